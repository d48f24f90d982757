/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

/** Answers an interstitial load, with the failure or with the loaded ad. */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(AdFailure adError);

    public abstract void onAdLoaded(InterstitialAd ad);
}
