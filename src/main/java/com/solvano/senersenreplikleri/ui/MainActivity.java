/*
 * Lists a fixed set of raw audio clips in a vertical RecyclerView, plays a clip on tap, and lets
 * the user share a clip or set it as a ringtone, notification or alarm tone. Share and ringtone
 * clicks store the chosen Sound, and the tone type, in fields. runWithStoragePermission then runs
 * shareSound or setRingtone at once, or leaves it to onRequestPermissionsResult. Both actions get
 * a URI for a copy of the clip, from insertIntoMediaStore on API 29 and up or from
 * copySoundToStorage below that. onCreate sets up a banner and an interstitial ad; the
 * interstitial is reloaded through loadInterstitialAd, which shares interstitialAd and isAdLoading
 * with its load callback and with FullScreenAdListener.
 */
package com.solvano.senersenreplikleri.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvano.senersenreplikleri.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import adapter.SoundAdapter;

import model.Sound;

import app.ads.AdFailure;
import app.ads.AdRequestHolder;
import app.ads.AdSize;
import app.ads.AdView;
import app.ads.InterstitialAd;
import app.ads.InterstitialAdLoadCallback;

import util.AdsInitListener;
import util.BannerAdListener;
import util.ContinueClickListener;
import util.NotNowClickListener;
import util.RingtoneUtils;

import app.ads.task.ClientSettings;
import app.ads.task.InitCompletionListener;
import app.ads.task.InitializationTask;
import app.ads.task.SerialInitializationTask;
import app.ads.task.SessionInitializer;

import app.ads3.AdFlags;
import app.ads3.AdLog;
import app.ads3.InitFlags;
import app.ads3.MediationAdapterFactory;
import app.ads3.TaskExecutors;

/**
 * Receives the list rows' play, share, ringtone and rate clicks through
 * SoundAdapter.SoundActionListener, because onCreate hands this activity to the adapter.
 */
public class MainActivity extends AppCompatActivity implements SoundAdapter.SoundActionListener {


    public static final int ZERO = 0;
    /**
     * Request codes pass through requestPermissions and ContinueClickListener and come back in
     * onRequestPermissionsResult. Both handlers run shareSound for code 1 and setRingtone for any
     * other code.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE_FOR_SHARE = 1;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE_FOR_RINGTONE = 2;

    public RecyclerView recyclerView;
    public LinearLayout rootContainer;
    public ArrayList<Sound> songs;
    /**
     * Holds at most one player at a time: onPlayClick stops and releases the old one before
     * creating a new one, and onPause releases it and sets the field to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set by the click handlers before the action runs, because the action may be deferred to the
     * permission callback, which gets no Sound. The copy and media store methods read the clip's
     * name and resource id from here.
     */
    public Sound selectedSound;
    /**
     * Passed unchanged to RingtoneUtils.setRingtone to choose which tone is replaced.
     */
    public int ringtoneType;
    /**
     * The counters start at 1 and are incremented after the check, so the Nth click tests N. With
     * modulo 3 the ad is tried on the 3rd, 6th, 9th click.
     */
    public int shareClickCount = 1;
    public int ringtoneClickCount = 1;
    public int playCount = 1;

    public AdView bannerAd;
    public LinearLayout adContainer;
    /**
     * Non-null only while a loaded ad is waiting to be shown; FullScreenAdListener sets it to null
     * again after the ad is dismissed or fails to show.
     */
    public InterstitialAd interstitialAd;
    /**
     * True from the start of a load until its callback runs, so repeated calls do not start
     * parallel loads.
     */
    public boolean isAdLoading;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial load.
     */
    public AdRequestHolder adRequest;

    /**
     * Writes the selected clip to a file under getSoundDirectory() and returns that file, or null
     * after an I/O error. Used below API 29 by both setRingtone and shareSound.
     */
    public File copySoundToStorage(){

        final File myDir = new File(getSoundDirectory());
        // Checking first means mkdirs runs only for a missing directory; it also creates any
        // missing parent directories.
        if (!myDir.exists()){
            myDir.mkdirs();
        }

        // Strips the characters ? : " * | / < > from the title so it can be used as a file name;
        // for example "Ne demek bitti?" becomes "Ne demek bitti.mp3". An existing file with the
        // same name is overwritten, because FileOutputStream truncates it.
        final File dest = new File(getSoundDirectory(), selectedSound.name.replaceAll("[?:\"*|/\\<>]","") + ".mp3");
        // An android.resource URI built from the package and the numeric resource id lets the
        // content resolver open the raw resource as an asset descriptor.
        Uri soundUri = Uri.parse("android.resource://com.solvano.senersenreplikleri/" + selectedSound.resId);

        AssetFileDescriptor assetFd = null;
        try {
            assetFd = getContentResolver().openAssetFileDescriptor(soundUri, "r");
        } catch (FileNotFoundException e) {
            // AssetFileDescriptor is null
        }

        // If openAssetFileDescriptor threw, assetFd is still null here and creating the input
        // stream throws a NullPointerException, which the IOException handler below does not catch.
        // Both streams are closed, and closing the input stream closes the descriptor too.
        try (FileInputStream is = assetFd.createInputStream();
             FileOutputStream fos = new FileOutputStream(dest)) {
            // Copies in 1024-byte chunks until read returns -1. Writing only the count that was
            // read keeps stale buffer bytes out of the last, partial chunk.
            byte[] buffer = new byte[1024];
            int read;

            while((read = is.read(buffer)) != -1){
                fos.write(buffer, 0, read);
            }

        } catch (IOException e) {
            Log.e("MainActivity", "io exception");
            return null;
        }
        return dest;

    }


    /**
     * Used from API 29 on, where files are written through a media store entry rather than a raw
     * path; returns the new entry's URI, or null if the insert or the copy failed.
     */
    public Uri insertIntoMediaStore() {
        // Describes an mp3 entry flagged as a ringtone, notification and alarm but not as music,
        // with the app name as artist, so the system tone pickers can list it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                selectedSound.name + ".mp3");
        values.put(MediaStore.Audio.AudioColumns.MIME_TYPE,
                "audio/mpeg");
        values.put(MediaStore.Audio.AudioColumns.ARTIST, getString(R.string.app_name));
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

        // A null projection, selection and sort order return every column of every row in the
        // external audio collection, so the scan below compares each row's display name.
        Cursor cursor = getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        // Remove earlier entries with the same display name before inserting again
        while (cursor.moveToNext()) {
            int displayNameIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
            String name = cursor.getString(displayNameIndex);

            // getString can return null for a row without a display name, so equals is called on
            // the wanted name.
            if((selectedSound.name + ".mp3").equals(name)) {
                // The delete matches on display name across the whole collection, so one match
                // removes every row with that name. Later cursor rows with the same name repeat a
                // delete that no longer finds anything.
                getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DISPLAY_NAME + " = ? "
                        , new String[] {selectedSound.name + ".mp3"});
            }
            // String.valueOf prints a missing display name as "null" rather than throwing.
            Log.i("tag2", String.valueOf(name));
        }
        cursor.close();


        // The insert creates the new row and returns its content URI; the clip's bytes are then
        // streamed into that URI.
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        try {
        // If insert returned null, opening the stream throws and the outer handler logs it; null
        // is then returned. If the copy fails, the entry is deleted and null is returned.
        OutputStream output = getContentResolver().openOutputStream(uri);

        // The same resource URI form as in copySoundToStorage.
        Uri soundUri = Uri.parse("android.resource://com.solvano.senersenreplikleri/" + selectedSound.resId);

        AssetFileDescriptor assetFd = null;
        try {
            assetFd = getContentResolver().openAssetFileDescriptor(soundUri, "r");
        } catch (FileNotFoundException e) {
            // AssetFileDescriptor is null
        }

        // This try-with-resources names the existing output variable, so both streams are closed
        // after the copy, even when it throws. The exception then reaches the outer handler.
        try (output; FileInputStream is = assetFd.createInputStream()) {
            byte[] buffer = new byte[1024];
            int read;

            while((read = is.read(buffer)) != -1){
                output.write(buffer, 0, read);
            }

        }



        } catch (Exception e) {
            Log.e("MainActivity", "io exception");
            // The null check covers an insert that returned no URI, where there is no row to
            // remove.
            if (uri != null) getContentResolver().delete(uri, null, null);
            return null;
        }

        return uri;
    }

    /**
     * Gets a media store URI for selectedSound and hands it to RingtoneUtils.setRingtone with
     * ringtoneType. On Marshmallow and above this happens only when the app may write system
     * settings.
     */
    public void setRingtone(){
        Uri uri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = insertIntoMediaStore();
        } else {
            // copySoundToStorage returns null on an I/O failure, and nothing is set then.
            File file = copySoundToStorage();
            if (file == null) return;
            ContentValues values = new ContentValues();
            // Below Q the row points at the copied file through the DATA column; the title is the
            // clip name without its extension.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, selectedSound.name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.Audio.AudioColumns.ARTIST, getString(R.string.app_name));
            values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
            values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
            values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

            // Any row already recorded for the same absolute path is deleted before the insert, so
            // a repeated click leaves one row for the file.
            Uri newUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getContentResolver().delete(newUri, MediaStore.MediaColumns.DATA + "=?", new String[] {file.getAbsolutePath()});
            uri = getContentResolver().insert(newUri, values);
        }


        // A failed insert or copy ends here without changing any tone.
        if (uri == null) return;
        Log.v("RingtoneUtils", "Setting Ringtone to: " + uri);

        // The inner tests repeat the outer condition. With write-settings access the code falls
        // through to set the tone; without it, the settings screen opens and the method returns.
        if (RingtoneUtils.isMarshmallowOrAbove()){
            if (RingtoneUtils.isMarshmallowOrAbove() && Settings.System.canWrite(this.getApplicationContext()))
            {
                Log.v("RingtoneUtils", "On a marshmallow or above device but app has the permission to edit system settings");
            }
            else
            {
                if (RingtoneUtils.isMarshmallowOrAbove() && Settings.System.canWrite(this.getApplicationContext())==false) {
                    Log.d("RingtoneUtils", "On android Marshmallow and above but app does not have permission to edit system settings. Opening the manage write settings activity...");
                    Intent goToSettings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    goToSettings.setData(Uri.parse("package:" + this.getApplicationContext().getPackageName()));
                    goToSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The settings screen is opened for this package only. The tone is not set on
                    // this call; the user has to repeat the click after granting access.
                    startActivity(goToSettings);
                    Toast.makeText(this, "Please allow app to edit settings so your ringtone/notification can be updated", Toast.LENGTH_LONG).show();
                }
                return;

            }
        } else {
            Log.v("RingtoneUtils", "On a Lollipop or below device, so go ahead and change device ringtone");
        }

        // Reached on devices below Marshmallow, or when write-settings access is already granted.
        RingtoneUtils.setRingtone(this, uri, ringtoneType);
    }

    /**
     * Builds the clip's URI as setRingtone does, then offers it to other apps through a chooser.
     */
    public void shareSound() {

        Uri uri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = insertIntoMediaStore();
        } else {
        File file = copySoundToStorage();
        // The copy is offered through the FileProvider's content URI; a file URI may not leave
        // the app from API 24 on.
        if (file != null) uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        // A failed copy or insert on either path returns here, so no chooser is shown.
        if (uri == null) return;

        Intent myIntent = new Intent(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI, which it could not read
        // otherwise.
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        myIntent.setType("audio/mp3");
        // The chooser asks for a target on every share, with a title taken from resources.
        startActivity(Intent.createChooser(myIntent, getString(R.string.pleasechoosesharingenvironment)));
    }


    @Override
    public void onShareClick(Sound song) {
        // Stored first because the share may run later from the permission callback.
        this.selectedSound = song;
        runWithStoragePermission(REQUEST_WRITE_EXTERNAL_STORAGE_FOR_SHARE);


        // The ad check does not depend on whether the share ran. For example, on the third share
        // click the count is 3 and 3 % 3 == 0, so the ad is tried.
        if (shareClickCount % 3 == 0) showInterstitialAd();

        shareClickCount++;

    }

    @Override
    public void onPlayClick(Sound song) {
        // Stopping and releasing the previous player keeps only one clip playing and frees its
        // resources.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once.
        mediaPlayer = MediaPlayer.create(this, song.resId);
        mediaPlayer.start();

        // The ad is tried on the 10th, 20th and every later tenth play.
        if (playCount % 10 == 0) showInterstitialAd();

        playCount++;

    }

    @Override
    public void onRateClick() {
        // The market: scheme opens the store app. When no activity handles it,
        // ActivityNotFoundException falls back to the web page for the same package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store page in its own document task and keep it out of the back
        // stack.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void onSetRingtoneClick(Sound song, int type) {
        this.selectedSound = song;
        // Stored with the song so the deferred setRingtone call knows which tone to replace.
        this.ringtoneType = type;
        runWithStoragePermission(REQUEST_WRITE_EXTERNAL_STORAGE_FOR_RINGTONE);

        if (ringtoneClickCount % 3 == 0) showInterstitialAd();

        ringtoneClickCount++;

    }

    /**
     * For both request codes, a grant with exactly one result runs the matching action. A denial
     * with "don't ask again" shows a snackbar; any other denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_FOR_SHARE ||
                requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_FOR_RINGTONE) {
            // Request for storage permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted.
                if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_FOR_SHARE)
                    shareSound();
                else
                    setRingtone();
            } else {
                // Permission request was denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    // The snackbar's action opens this app's details screen, which is where
                    // storage access can still be granted after "don't ask again".
                    Snackbar.make(rootContainer, R.string.
                            external_storage_snackbar_message, Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.settings), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package: URI with this app's own package name makes the
                                    // details screen show this app.
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .show();
                }

            }
        }
    }

    /**
     * From API 30 the storage permission is not requested and the action runs at once; below that
     * it runs only after the grant, or later from onRequestPermissionsResult, with requestCode as
     * the permission request's code.
     */
    public void runWithStoragePermission(int requestCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_FOR_SHARE) {
                shareSound();
            } else {
                setRingtone();
            }
        }else {
            // Below API 30 the storage permission is checked before each share or ringtone action.
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // The rationale is only due after an earlier denial. The dialog cannot be
                // cancelled, so the user must pick Continue, whose listener gets requestCode, or
                // Not now.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("");
                    builder.setMessage(getString(R.string.external_storage_rationale_message))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.continue_btn_message),
                                    new ContinueClickListener(this, requestCode))
                            .setNegativeButton(getString(R.string.not_now_btn_message),
                                    new NotNowClickListener(this));
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // Runs on the first request, and also after "don't ask again". In that case
                    // the system returns a denial right away, and the callback shows the snackbar.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            requestCode);
                }

            } else {

                // The permission is already granted, so the action runs at once.
                if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_FOR_SHARE) {
                    shareSound();
                } else {
                    setRingtone();
                }

            }
        }
    }

    /**
     * Finds the root of primary shared storage, through StorageVolume.getDirectory from API 30 and
     * through Environment.getExternalStorageDirectory below that, and appends a fixed subfolder.
     */
    public String getSoundDirectory(){
        File sdCard;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            StorageManager sm = (StorageManager) getApplicationContext().getSystemService(Context.STORAGE_SERVICE);
            StorageVolume volume = sm.getPrimaryStorageVolume();
            sdCard = volume.getDirectory();
        }else
            sdCard = Environment.getExternalStorageDirectory();

        return sdCard.getAbsolutePath() + "/michaelscottsoundboard";


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);
        rootContainer = findViewById(R.id.container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Each Sound pairs a display title with a raw resource id; this list order is the order
        // the rows appear in.
        songs = new ArrayList<>();

        songs.add(new Sound("Aman efendim siz verdikten sonra", R.raw.aman_efendim_siz_verdikten_sonra));
        songs.add(new Sound("Bana öyle bakma ciğerim parçalanıyor", R.raw.bana_oyle_bakma_cigerim_parcalaniir));
        songs.add(new Sound("Ben istemem", R.raw.ben_istemem));
        songs.add(new Sound("Ben seni söyletmesini bilirim", R.raw.ben_seni_soyletmesini_bilirim));
        songs.add(new Sound("Bu ne lan", R.raw.bu_ne_lan));
        songs.add(new Sound("Bu nedir la? Neye yarıyor ki?", R.raw.bu_nedir_la_neye_yarir_ki));
        songs.add(new Sound("Bugün içimde bana evet diyecekmişsiniz", R.raw.bugun_icimde_bana_evet_diyecekmissiniz));
        songs.add(new Sound("E canınız sağolsun", R.raw.e_canininz_saolsun));
        songs.add(new Sound("E şaka yaptım oğlum", R.raw.e_saka_yaptim_oglum));
        songs.add(new Sound("Efendim sevgiler saygılar", R.raw.efendim_sevgiler_saygilar));
        songs.add(new Sound("Get de belanı bul", R.raw.get_de_belani_bul));
        songs.add(new Sound("Kabız eşek", R.raw.kabiz_esek));
        songs.add(new Sound("Kara vicdanlı", R.raw.kara_vicdanli));
        songs.add(new Sound("Kovmuyorum!", R.raw.kovmirim));
        songs.add(new Sound("Ne demek bitti?", R.raw.ne_demek_bitti));
        songs.add(new Sound("Şakir abi, dayı, ağa", R.raw.sakir_abi_dayi_aga));
        songs.add(new Sound("Sen bana nasıl Şakir dersin?", R.raw.sen_bana_nasil_sakir_dersin));
        songs.add(new Sound("Utanmaz, rezil", R.raw.utanmaz_rezil_ibnetor));
        songs.add(new Sound("Vallaha iftira", R.raw.vallah_iftira));
        songs.add(new Sound("Vay anam be", R.raw.vay_anam_be));
        songs.add(new Sound("Ya bu ne lan?", R.raw.ya_bu_ne_lan));
        songs.add(new Sound("Yahu insan bu kadar hıyar olur mu?", R.raw.yahu_insan_bu_kadar_hiyar_olur_mu));


        // The adapter gets this activity as its click listener, which is how the handlers above
        // are reached.
        SoundAdapter adapter = new SoundAdapter(this, songs);
        recyclerView.setAdapter(adapter);

        // The hardware volume keys then change the music stream while this activity is in front,
        // rather than the ringer volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Prepare the ad
        adContainer = findViewById(R.id.adContainer);
        // The banner uses the application context, the fixed BANNER size and a unit id from
        // resources.
        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // Initialize the ads SDK once; while it is running or done, only the listener is registered
        Context applicationContext = getApplicationContext();
        AdsInitListener initListener = new AdsInitListener(this);
        SessionInitializer adsManager = SessionInitializer.getInstance();
        boolean startInitialization = false;
        // Under listenerLock: an initialization in progress only queues the listener. A
        // never-started one is marked initializing and queued before it starts, so a second caller
        // only queues. A finished one calls isInitialized.
        synchronized (adsManager.listenerLock) {
            if (adsManager.initializing) {
                adsManager.listeners.add(initListener);
            } else if (!adsManager.initialized) {
                adsManager.initializing = true;
                adsManager.listeners.add(initListener);
                startInitialization = true;
            } else {
                adsManager.isInitialized();
            }
        }
        if (startInitialization) {
            // Checked before the setup below, which needs a context for connect, AdFlags and
            // initialization.
            if (applicationContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (adsManager.lock) {
                try {
                    adsManager.connect(applicationContext);
                    adsManager.settingManager.setInitCompletionListener(new InitCompletionListener(adsManager));
                    adsManager.settingManager.setAdapterCreator(new MediationAdapterFactory());
                } catch (RemoteException e) {
                    // A RemoteException is only logged; flag setup and initialization still run
                    // afterwards.
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdFlags.init(applicationContext);
                // The background executor is used when both the BACKGROUND flag and
                // backgroundInitEnabled are true. The serial executor is used when SERIAL and
                // backgroundInitEnabled are true. Otherwise initialization runs on this thread.
                if ((Boolean) InitFlags.BACKGROUND.value() && (Boolean) ClientSettings.instance.flags.get(AdFlags.backgroundInitEnabled)) {
                    AdLog.debug("Initializing on bg thread");
                    TaskExecutors.background.execute(new InitializationTask(adsManager, applicationContext));
                } else if ((Boolean) InitFlags.SERIAL.value() && (Boolean) ClientSettings.instance.flags.get(AdFlags.backgroundInitEnabled)) {
                    TaskExecutors.serial.execute(new SerialInitializationTask(adsManager, applicationContext));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    adsManager.initialize(applicationContext);
                }
            }
        }

        // The request must exist before the first loadAd and interstitial load below, which both
        // use it.
        adRequest = new AdRequestHolder(new AdRequestHolder.DefaultAdRequestBuilder());
        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new BannerAdListener(this));
        // The banner fills the width and height of adContainer.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        adContainer.addView(bannerAd,layoutParams);

        // Preloading means the first share, ringtone or play that reaches an ad trigger can show
        // an ad at once.
        loadInterstitialAd();
    }

    /**
     * Starts an interstitial load unless one is already running or a loaded ad is waiting, so
     * repeated calls start only one load.
     */
    public void loadInterstitialAd() {
        if (isAdLoading || interstitialAd != null) {
            return;
        }
        // Set before load is called, so a call from showInterstitialAd while this load runs
        // returns at the guard.
        isAdLoading = true;
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(AdFailure adError) {
                        Log.i("MainActivity",
                                adError.message);
                        // Clearing both fields on failure lets the next showInterstitialAd call
                        // start a new load.
                        interstitialAd = null;
                        isAdLoading = false;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The loaded ad gets a FullScreenAdListener bound to this activity, which
                        // clears the field after the ad closes and reloads after a dismissal.
                        interstitialAd = ad;
                        isAdLoading = false;
                        Log.i("MainActivity", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenAdListener(MainActivity.this));
                    }
                });
    }

    /**
     * Shows the waiting ad if there is one. Otherwise it starts a load, and the click that
     * triggered the call passes without an ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }



    @Override
    public void onDestroy() {
        // Destroying the banner before super.onDestroy releases its resources together with the
        // activity.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner and releases the player. Setting the field to null keeps onPlayClick
        // from stopping a player that is already released.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes only after super.onResume, matching the pause done in onPause.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

}
