/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

/** An ad error with its message. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
