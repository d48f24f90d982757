/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

/** The full-screen ad's callback: when it is dismissed, when it failed to show, when it is shown. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
