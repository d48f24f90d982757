package com.solvano.senersenreplikleri;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvano.senersenreplikleri.ui.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part: what the device gives the app (clip media infos, the media store's audio rows),
 * then MainActivity started as the launcher starts it.
 */
public final class AppHost {

    public static MainActivity start(String... mediaStoreNames) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new AudioRows(mediaStoreNames));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list's row at position, scrolled into view. */
    public static View row(MainActivity activity, int position) {
        RecyclerView list = activity.recyclerView;
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(MainActivity activity, int position, int buttonId) {
        row(activity, position).findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Audio rows of the media store, by display name. */
    static final class AudioRows extends BaseCursor {
        final List<String> names;
        int position = -1;

        AudioRows(String... names) {
            this.names = Arrays.asList(names);
        }

        @Override
        public boolean moveToNext() {
            return ++position < names.size();
        }

        @Override
        public int getColumnIndex(String column) {
            return MediaStore.Audio.Media.DISPLAY_NAME.equals(column) ? 0 : -1;
        }

        @Override
        public String getString(int column) {
            return names.get(position);
        }
    }
}
