/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads3;

import android.content.Context;

public final class am {
    /** Whether the initialisation may leave the calling thread. */
    public static final nn.Flag J9 = new nn.Flag();

    /** Loads the flags; here they are plain settings in nn, so there is nothing to load. */
    public static void a(Context context) {
    }
}
