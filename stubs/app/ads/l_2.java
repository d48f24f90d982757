/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

/** The name the app's load callbacks give a failed load. */
public class l_2 extends AdFailure {
    public l_2(String message) {
        super(message);
    }
}
