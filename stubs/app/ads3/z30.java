/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads3;

import android.util.Log;

/** The SDK's log. */
public final class z30 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
