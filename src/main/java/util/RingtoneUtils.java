package util;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

/**
 * Makes a clip the default ringtone, notification or alarm sound.
 */
public class RingtoneUtils {

    public static boolean isMarshmallowOrAbove() {
        // API 23 is where runtime permissions and the WRITE_SETTINGS grant begin.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** type is RingtoneManager.TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM. */
    public static void setRingtone(Context context, Uri uri, int type) {
        // Only the given type changes. On API 23 and up this needs the WRITE_SETTINGS grant.
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
    }
}
