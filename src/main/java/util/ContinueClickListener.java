package util;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.solvano.senersenreplikleri.ui.MainActivity;

/**
 * The rationale dialog's Continue button: asks for the storage permission, with the action's
 * request code.
 */
public class ContinueClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int requestCode;

    public ContinueClickListener(MainActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request code comes back in onRequestPermissionsResult, so the activity can tell
        // which action asked. The set-as actions use 2.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
