/*
 * Bundles an audio position sample of frame position, nanoTime and latency with track and
 * timestamp objects. The AudioTrack constructor adds a fresh AudioTimestamp and leaves the longs
 * at 0; the other fills every field from ByteBuffers and given values, hence the Object-typed
 * fields.
 */
package app.ads3;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import java.nio.ByteBuffer;

public final class AudioTimestampHolder {
    public final Object track;
    public long nanoTime;
    public final Object timestamp;
    public long framePosition;
    public long latency;

    public AudioTimestampHolder(AudioTrack audioTrack) {
        this.track = audioTrack;
        this.timestamp = new AudioTimestamp();
    }

    public AudioTimestampHolder(ByteBuffer buffer, long framePosition, long nanoTime, long latency, ByteBuffer timestampBuffer) {
        this.track = buffer;
        this.framePosition = framePosition;
        this.nanoTime = nanoTime;
        this.latency = latency;
        this.timestamp = timestampBuffer;
    }
}
