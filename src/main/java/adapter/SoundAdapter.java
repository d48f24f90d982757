/*
 * Feeds a RecyclerView with one row per Sound and then one rate row, choosing the row type by
 * position alone, so the rate row always sits at index sounds.size(). Each sound row forwards its
 * buttons to the shared SoundActionListener along with the Sound bound to that holder. The rate
 * row forwards its click with no argument. A holder keeps its bound Sound in a field that bind
 * replaces on recycling, and the click lambdas read that field when clicked, so they report the
 * current clip.
 */
package adapter;

import android.media.RingtoneManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvano.senersenreplikleri.R;

import java.util.ArrayList;

import model.Sound;

/**
 * One row a clip, with its play, share and set-as buttons, and one rate row at the end.
 */
public class SoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions below sounds.size() use TYPE_SOUND; the single position after them uses TYPE_RATE.
     */
    private static final int TYPE_SOUND = 0;
    private static final int TYPE_RATE = 1;

    public interface SoundActionListener {
        void onPlayClick(Sound song);

        void onShareClick(Sound song);

        void onSetRingtoneClick(Sound song, int type);

        void onRateClick();
    }

    /**
     * Every holder and the rate row call this one listener.
     */
    public final SoundActionListener listener;
    /**
     * Kept as passed in and read on each count and bind, so its size decides where the rate row
     * falls.
     */
    public final ArrayList<Sound> sounds;

    public SoundAdapter(SoundActionListener listener, ArrayList<Sound> sounds) {
        this.listener = listener;
        this.sounds = sounds;
    }

    @Override
    public int getItemViewType(int position) {
        // With 22 sounds, positions 0 to 21 give TYPE_SOUND and position 22 gives TYPE_RATE.
        return position < sounds.size() ? TYPE_SOUND : TYPE_RATE;
    }

    @Override
    public int getItemCount() {
        // The +1 is the rate row; an empty list still shows that one row.
        return sounds.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_RATE) {
            View row = inflater.inflate(R.layout.item_rate, parent, false);
            row.setOnClickListener(v -> listener.onRateClick());
            // ViewHolder is abstract, so an empty anonymous subclass wraps the rate row, which has
            // nothing to bind.
            return new RecyclerView.ViewHolder(row) {};
        }
        return new SoundHolder(inflater.inflate(R.layout.item_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips the rate holder, whose position equals sounds.size() and would make sounds.get
        // throw.
        if (holder instanceof SoundHolder) {
            ((SoundHolder) holder).bind(sounds.get(position));
        }
    }

    /**
     * Non-static so its lambdas can reach the adapter's listener.
     */
    public class SoundHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public Sound sound;

        public SoundHolder(View row) {
            super(row);
            name = row.findViewById(R.id.soundName);
            row.findViewById(R.id.playButton).setOnClickListener(v -> listener.onPlayClick(sound));
            row.findViewById(R.id.shareButton).setOnClickListener(v -> listener.onShareClick(sound));
            // The three set-as buttons differ only in the RingtoneManager type they pass.
            row.findViewById(R.id.ringtoneButton).setOnClickListener(
                    v -> listener.onSetRingtoneClick(sound, RingtoneManager.TYPE_RINGTONE));
            row.findViewById(R.id.notificationButton).setOnClickListener(
                    v -> listener.onSetRingtoneClick(sound, RingtoneManager.TYPE_NOTIFICATION));
            row.findViewById(R.id.alarmButton).setOnClickListener(
                    v -> listener.onSetRingtoneClick(sound, RingtoneManager.TYPE_ALARM));
        }

        void bind(Sound sound) {
            this.sound = sound;
            name.setText(sound.name);
        }
    }
}
