/*
 * Receives ad event callbacks; subclasses must handle clicks, and every other event defaults to
 * doing nothing.
 */
package app.ads;

/** A listener for various ad-related events. */
public abstract class AdEventListener {
    public abstract void onAdClicked();

    public void onAdClosed() {}

    public void onAdFailedToLoad(AdFailure error) {}

    public void onAdLeftApplication() {}

    public void onAdLoaded() {}

    public void onAdImpression() {}
}
