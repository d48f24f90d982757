/*
 * Sets up what the device gives the app and then launches MainActivity. start gives every clip a
 * playable media info and wraps Robolectric's media store so deletes that match several rows work
 * row by row. It then runs the activity through its full lifecycle. row scrolls to a position and
 * forces a measure and layout so that the holder exists. click presses a button in that row and
 * drains the main looper so that posted work has finished before the caller asserts.
 */
package com.solvano.senersenreplikleri;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvano.senersenreplikleri.ui.MainActivity;

import java.io.FileNotFoundException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part: what the device gives the app (a media info for each clip and the media store),
 * then MainActivity started as the launcher starts it.
 */
public final class AppHost {

    public static MainActivity start() {
        // Every data source gets a 500 ms duration and no preparation delay, so MediaPlayer can
        // prepare and start without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Wraps the provider Robolectric already serves for the external audio collection.
        MediaStoreHost media = new MediaStoreHost(ShadowContentResolver.getProvider(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo gives the wrapper its context and authority before the resolver can route
        // calls to it.
        media.attachInfo(RuntimeEnvironment.getApplication(), info);
        // Registering under the media store authority sends the app's resolver calls to the
        // wrapper instead of the inner provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        // setup runs create, start, resume and makes the window visible, so the list is laid out
        // before the test acts.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list's row at position, scrolled into view. */
    public static View row(MainActivity activity, int position) {
        RecyclerView list = activity.recyclerView;
        // Scrolling only requests a layout; measuring and laying out at the list's current size
        // binds the holder now, without which findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(MainActivity activity, int position, int buttonId) {
        row(activity, position).findViewById(buttonId).performClick();
        // Runs whatever the click posted, such as ad loads, dialogs and snackbars.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The media store: Robolectric's, whose delete takes one item at a time, so a delete of the
     * matching rows of a collection goes through them one by one, as the device's does.
     */
    static final class MediaStoreHost extends ContentProvider {
        /**
         * Receives every call; only delete is reshaped here.
         */
        final ContentProvider media;

        MediaStoreHost(ContentProvider media) {
            this.media = media;
        }

        /**
         * Queries the ids matching the selection and deletes each by its own id Uri, summing the
         * counts. Three matching rows give three single-item deletes and a return of 3; no match
         * returns 0.
         */
        @Override
        public int delete(Uri collection, String selection, String[] selectionArgs) {
            int deleted = 0;
            try (Cursor rows = media.query(collection, new String[] {MediaStore.Audio.Media._ID},
                    selection, selectionArgs, null)) {
                while (rows.moveToNext()) {
                    deleted += media.delete(ContentUris.withAppendedId(collection, rows.getLong(0)), null, null);
                }
            }
            return deleted;
        }

        @Override
        public boolean onCreate() {
            // Nothing to set up: the wrapped provider already exists.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every method other than delete passes straight through to the wrapped provider.
            return media.query(uri, projection, selection, selectionArgs, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return media.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return media.insert(uri, values);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return media.update(uri, values, selection, selectionArgs);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return media.openFile(uri, mode);
        }
    }
}
