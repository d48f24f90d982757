/*
 * Robolectric tests of the ad flow as MainActivity drives it: the banner placeholder after start,
 * an interstitial after every third share or set-as click and on the tenth play, and a single init
 * callback. Each test starts the app through AppHost and clicks rows with AppHost.click, which
 * idles the main looper so posted ad loads and dialogs have settled. The interstitial on screen is
 * read as the latest Dialog, and closeShownAd closes it the way the user does.
 */
package com.solvano.senersenreplikleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.AdView;
import app.ads.InterstitialAd;
import app.ads.task.SessionInitializer;

import com.solvano.senersenreplikleri.ui.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void startShowsTheBannerPlaceholderInTheAdContainer() {
        MainActivity activity = AppHost.start();

        AdView banner = (AdView) activity.adContainer.getChildAt(0);
        // The placeholder TextView reading "Ad" is the banner's only child once its posted load
        // has run.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(1, ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("The banner loaded.")).count());
    }

    @Test
    public void everyThirdShareAndRingtoneClickShowsAnInterstitialAndClosingLoadsTheNext() {
        MainActivity activity = AppHost.start();
        // Kept so the test can tell that closing the ad loaded a different interstitial.
        InterstitialAd loaded = activity.interstitialAd;
        assertNotNull(loaded);

        AppHost.click(activity, 0, R.id.shareButton);
        AppHost.click(activity, 1, R.id.shareButton);
        // Two shares have not reached the threshold of three, so no dialog exists yet.
        assertNull(ShadowDialog.getLatestDialog());
        AppHost.click(activity, 2, R.id.shareButton);
        Dialog ad = closeShownAd();
        assertFalse(ad.isShowing());
        assertNotNull(activity.interstitialAd);
        assertNotSame(loaded, activity.interstitialAd);

        // Set-as clicks count toward the same threshold: two leave the closed ad as the latest
        // dialog, and the third shows a new one.
        AppHost.click(activity, 0, R.id.ringtoneButton);
        AppHost.click(activity, 0, R.id.alarmButton);
        assertSame(ad, ShadowDialog.getLatestDialog());
        AppHost.click(activity, 0, R.id.notificationButton);
        assertNotSame(ad, closeShownAd());
    }

    @Test
    public void theTenthPlayShowsAnInterstitial() {
        MainActivity activity = AppHost.start();

        // Nine plays spread over rows 1, 2, 0 and so on; none shows an ad, and the tenth does.
        for (int play = 1; play < 10; play++) {
            AppHost.click(activity, play % 3, R.id.playButton);
        }
        assertNull(ShadowDialog.getLatestDialog());
        AppHost.click(activity, 0, R.id.playButton);
        closeShownAd();
    }

    @Test
    public void theInitListenerIsToldOnce() {
        SessionInitializer ads = SessionInitializer.getInstance();
        // Clears the singleton's state under its lock so this test's starts begin uninitialised,
        // whatever earlier tests in the same JVM left behind.
        synchronized (ads.listenerLock) {
            ads.initializing = false;
            ads.initialized = false;
        }

        AppHost.start();
        // A second activity goes through setup too; a log count of 1 shows the listener is not
        // told again.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(ads.isInitialized());
        assertEquals(1, ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("The ads SDK is initialized.")).count());
    }

    /** The interstitial showing now, closed by its button as the user closes it. */
    static Dialog closeShownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ArrayList<View> close = new ArrayList<>();
        // Finds the Close button by its label, as a user would.
        ad.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        // Idles so the dismiss callback and any reload it posts have run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }
}
