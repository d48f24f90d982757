/*
 * Immutable pairing of an AdConfig with a ResponseHandler, handed as one result to
 * DispatchWrapper.onLoaded for kind 19.
 */
package app.ads3;

public final class AdConfigBundle {
    public final AdConfig adConfig;
    public final ResponseHandler signals;
    public AdConfigBundle(AdConfig c, ResponseHandler s) {
        this.adConfig = c;
        this.signals = s;
    }
}
