/*
 * Receives the ad initializer's completion callback and logs one debug line under tag "TAG";
 * AdsTest counts that line to check the callback comes once.
 */
package util;

import android.util.Log;

import app.ads.task.SessionInitializer;

import com.solvano.senersenreplikleri.ui.MainActivity;

/**
 * Told when the ad SDK's initialisation has ended.
 */
public class AdsInitListener implements SessionInitializer.InitListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitialized() {
        Log.d("TAG", "The ads SDK is initialized.");
    }
}
