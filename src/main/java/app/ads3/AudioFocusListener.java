/*
 * Forwards audio focus changes by posting a p3.s_2 task, carrying this listener and the focus
 * value, to the given handler.
 */
package app.ads3;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final ob2 owner;

    public final Handler handler;

    public AudioFocusListener(ob2 owner, Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Returns at once; the focus change is handled later on the handler's thread.
        handler.post(new p3.s_2(this, focusChange));
    }
}
