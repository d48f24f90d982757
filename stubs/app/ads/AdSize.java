/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

/** An ad size in dp. */
public class AdSize {
    /** The standard banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
