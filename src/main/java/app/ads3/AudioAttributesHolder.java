/*
 * Builds one AudioAttributes at construction with content type 0, flags 0 and usage 1, then adds
 * capture policy 1 only from API 29 and spatialization behavior 0 only from API 32, as read from
 * DeviceInfo.sdkInt.
 */
package app.ads3;

import android.media.AudioAttributes;

public final class AudioAttributesHolder {
    public final AudioAttributes attributes;

    public AudioAttributesHolder(AudioAttributesSpec spec) {
        AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdkInt = DeviceInfo.sdkInt;
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(usage, 1);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(usage, 0);
        }
        this.attributes = usage.build();
    }
}
