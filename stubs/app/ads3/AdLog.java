/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads3;

import android.util.Log;

/** The SDK's log. */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
