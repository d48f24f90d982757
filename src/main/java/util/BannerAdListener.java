/*
 * Hears the banner's click and load events and logs each under tag "TAG"; AdsTest expects exactly
 * one "loaded" line after start.
 */
package util;

import android.util.Log;

import app.ads.AdEventListener;

import com.solvano.senersenreplikleri.ui.MainActivity;

/**
 * Hears the banner's events.
 */
public class BannerAdListener extends AdEventListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Log.d("TAG", "The banner was clicked.");
    }

    @Override
    public void onAdLoaded() {
        Log.d("TAG", "The banner loaded.");
    }
}
