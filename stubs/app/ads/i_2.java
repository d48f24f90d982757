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
public class i_2 extends FrameLayout {
    public g_2 adSize = g_2.n;
    public String adUnitId;
    public AdEventListener adListener;
    public boolean loadPending;
    public boolean paused;
    public boolean destroyed;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request. */
    public void b(AdRequestHolder request) {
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
    public void a() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }

    /** Pauses the banner. */
    public void c() {
        paused = true;
    }

    /** Resumes the banner, answering a load that came while it was paused. */
    public void d() {
        paused = false;
        showLoaded();
    }
}
