/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

/** An ad size in dp. */
public class g_2 {
    /** The standard banner. */
    public static final g_2 n = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
