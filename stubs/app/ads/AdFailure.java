/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

/** A failed ad load. */
public class AdFailure extends AdError {
    public AdFailure(String message) {
        super(message);
    }
}
