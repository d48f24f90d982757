package util;

import android.util.Log;

import app.ads.task.r2_2;

import com.solvano.senersenreplikleri.ui.MainActivity;

/**
 * Told when the ad SDK's initialisation has ended.
 */
public class AdsInitListener implements r2_2.InitListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitialized() {
        Log.d("TAG", "The ads SDK is initialized.");
    }
}
