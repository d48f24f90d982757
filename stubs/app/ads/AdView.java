/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The banner view. A load answers on the main thread with a placeholder, one solid colour and the
 * word "Ad"; while paused the answer waits for resume, and a destroyed banner shows nothing.
 */
public class AdView extends FrameLayout {
    public AdSize adSize = AdSize.BANNER;
    public String adUnitId;
    public AdEventListener adListener;
    public boolean loadPending;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequestHolder request) {
        loadPending = true;
        new Handler(Looper.getMainLooper()).post(this::showLoaded);
    }

    void showLoaded() {
        if (destroyed || paused || !loadPending) {
            return;
        }
        loadPending = false;
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(255, 193, 7));
        placeholder.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(placeholder, new LayoutParams(Math.round(adSize.width * density),
                Math.round(adSize.height * density), Gravity.CENTER));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Destroys the banner: the placeholder goes and the listener hears nothing more. */
    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }

    /** Pauses the banner. */
    public void pause() {
        paused = true;
    }

    /** Resumes the banner, answering a load that came while it was paused. */
    public void resume() {
        paused = false;
        showLoaded();
    }
}
