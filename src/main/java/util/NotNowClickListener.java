package util;

import android.content.DialogInterface;

import com.solvano.senersenreplikleri.ui.MainActivity;

/**
 * The rationale dialog's Not now button: closes the dialog and asks nothing.
 */
public class NotNowClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public NotNowClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is requested; MainActivityTest checks that no permission request follows.
        dialog.dismiss();
    }
}
