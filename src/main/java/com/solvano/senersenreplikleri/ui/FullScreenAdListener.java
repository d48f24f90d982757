package com.solvano.senersenreplikleri.ui;

import android.util.Log;

import app.ads.AdError;
import app.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the interstitial shown by MainActivity.
 */
public class FullScreenAdListener extends FullScreenContentCallback {
    public final MainActivity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        activity.interstitialAd = null;
        // A new ad is loaded right after dismissal so the next trigger can show one.
        activity.loadInterstitialAd();
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        // Set the ad reference to null so you don't show the ad a second time.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }
    public FullScreenAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
