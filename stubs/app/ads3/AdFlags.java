/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads3;

import android.content.Context;

public final class AdFlags {
    /** Whether the initialisation may leave the calling thread. */
    public static final Flag backgroundInitEnabled = new Flag();

    /** Loads the flags; here they are plain settings, so there is nothing to load. */
    public static void init(Context context) {
    }

    /** A flag that is off until it is set. */
    public static final class Flag {
        public volatile boolean enabled;

        public Object value() {
            return enabled;
        }
    }
}
