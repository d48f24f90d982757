/*
 * Robolectric tests of what MainActivity shows and does: the list, playback, sharing through the
 * media store, set-as ringtone, notification or alarm, the storage-permission path and the rate
 * row. Most tests start with AppHost.start and act through AppHost.click. They then read what the
 * shadows recorded, such as started intents, requested permissions, dialogs, toasts and player
 * state. Tests of older API levels overwrite the static Build.VERSION.SDK_INT by reflection and
 * restore it in finally, so the value does not leak into later tests. entry finds the single media
 * store row for a display name and returns its content Uri, which the share and ringtone checks
 * compare against.
 */
package com.solvano.senersenreplikleri;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.solvano.senersenreplikleri.ui.MainActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The external audio collection the tests expect the app to write clips into.
     */
    static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    @Test
    public void startShowsTheActionBarTheClipsAndTheRateRow() {
        MainActivity activity = AppHost.start();

        assertEquals("Replikler", activity.getSupportActionBar().getTitle().toString());
        // 22 clips plus the rate row give 23.
        assertEquals(23, activity.recyclerView.getAdapter().getItemCount());
        // Position 21 is the last clip and 22 is the rate row.
        TextView last = AppHost.row(activity, 21).findViewById(R.id.soundName);
        assertEquals("Yahu insan bu kadar hıyar olur mu?", last.getText().toString());
        assertNotNull(AppHost.row(activity, 22).findViewById(R.id.rateButton));
    }

    @Test
    public void playStartsTheTappedClipAndASecondPlayReleasesTheFirst() {
        MainActivity activity = AppHost.start();

        AppHost.click(activity, 2, R.id.playButton);
        ShadowMediaPlayer first = shadowOf(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, first.getState());
        // The player is expected to read the clip through an android.resource Uri built from the
        // package name and the raw id.
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/"
                + R.raw.ben_istemem), first.getDataSource());

        AppHost.click(activity, 3, R.id.playButton);
        // END is the shadow's state after release, so the first player was released when the
        // second play started.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void shareReplacesTheMediaStoreEntryAndOffersTheClip() throws Exception {
        MainActivity activity = AppHost.start();

        AppHost.click(activity, 2, R.id.shareButton);
        Uri first = entry(activity, "Ben istemem.mp3");
        // Takes the first chooser so the later getNextStartedActivity returns the second share's.
        shadowOf(activity).getNextStartedActivity();
        AppHost.click(activity, 2, R.id.shareButton);

        // entry asserts exactly one row with this name, and the new id differs, so the second
        // share removed the old entry and inserted a new one.
        Uri entry = entry(activity, "Ben istemem.mp3");
        assertNotEquals(first, entry);
        try (InputStream clip = activity.getResources().openRawResource(R.raw.ben_istemem);
             InputStream copy = activity.getContentResolver().openInputStream(entry)) {
            assertArrayEquals(clip.readAllBytes(), copy.readAllBytes());
        }
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        assertEquals(entry, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void belowApi29ShareOffersAContentUriOfTheCopiedClip() throws Exception {
        MainActivity activity = AppHost.start();
        // With the permission already granted, the share runs instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // 28 sends the share down the path taken below API 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            AppHost.click(activity, 2, R.id.shareButton);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri clipUri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, clipUri.getScheme());
        // The read-grant flag lets the receiving app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream clip = activity.getResources().openRawResource(R.raw.ben_istemem);
             InputStream copy = activity.getContentResolver().openInputStream(clipUri)) {
            assertArrayEquals(clip.readAllBytes(), copy.readAllBytes());
        }
    }

    @Test
    public void setAsRingtoneNeedsTheWriteSettingsGrant() {
        MainActivity activity = AppHost.start();
        // MODE_ERRORED denies the write-settings app op; the test expects the app to open that
        // settings screen for its package, show a toast, and leave the ringtone unset.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);

        AppHost.click(activity, 0, R.id.ringtoneButton);

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        // Once the op is allowed, the notification button sets only the notification default to
        // row 0's media store entry, so the type passed by the button is the one that gets
        // written.
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        AppHost.click(activity, 0, R.id.notificationButton);

        assertEquals(entry(activity, "Aman efendim siz verdikten sonra.mp3"),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void storagePermissionResultShowsTheSnackbarOrRunsTheShare() {
        MainActivity activity = AppHost.start();
        // Set directly because the permission result acts on the sound chosen before the request.
        activity.selectedSound = activity.songs.get(0);

        // Request code 1 is the share's, as the end of the rationale test shows.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        // Idles so the snackbar has been shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.external_storage_snackbar_message), message.getText().toString());
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Ayarlar", action.getText().toString());
        // The snackbar action is expected to open this app's details settings.
        action.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + activity.getPackageName(), details.getDataString());

        // A granted result with the share code runs the share, which starts the chooser.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void belowApi30TheRationaleDialogAsksOrClosesFirst() {
        MainActivity activity = AppHost.start();
        int sdk = Build.VERSION.SDK_INT;
        // 29 takes the path below API 30, where the rationale dialog can show.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            shadowOf(activity.getPackageManager())
                    .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

            AppHost.click(activity, 0, R.id.alarmButton);
            AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(rationale.isShowing());
            // The negative button only closes the dialog, so no permission has been requested.
            rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(rationale.isShowing());
            assertNull(shadowOf(activity).getLastRequestedPermission());

            AppHost.click(activity, 0, R.id.alarmButton);
            // The positive button requests the permission with the set-as request code, 2.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);

            // Without a rationale, a share asks for the permission directly, with code 1.
            shadowOf(activity.getPackageManager())
                    .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
            AppHost.click(activity, 1, R.id.shareButton);
            assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebPage() {
        MainActivity activity = AppHost.start();

        // Row 22 is the rate row; its click goes to onRateClick.
        AppHost.row(activity, 22).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checks on, starting an intent that no activity resolves throws, so the
        // market intent now fails and the app is expected to fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registers an activity that handles http VIEW intents, so the fallback resolves.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);

        AppHost.row(activity, 22).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The one media store entry of that display name; its artist is the app's name. */
    static Uri entry(MainActivity activity, String displayName) {
        try (Cursor rows = activity.getContentResolver().query(AUDIO,
                new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.DISPLAY_NAME + " = ?", new String[] {displayName}, null)) {
            // Exactly one row, which is what lets the share test show that an entry was replaced
            // rather than added.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            // The artist column is expected to hold the app's name, "Replikler".
            assertEquals("Replikler", rows.getString(1));
            return ContentUris.withAppendedId(AUDIO, rows.getLong(0));
        }
    }

    /**
     * Sets the write-settings app op for this process's uid and package; the tests expect the app
     * to check this op before setting a default sound.
     */
    static void allowWriteSettings(int mode) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }
}
