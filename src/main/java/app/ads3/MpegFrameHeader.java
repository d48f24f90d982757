/*
 * Decodes a 32-bit MPEG audio frame header into version, layer info, sample rate, bitrate, samples
 * per frame, channel count and frame size in bytes. parseHeader sets the fields only after every
 * check passes. Otherwise it returns false and leaves earlier values in place. The second
 * constructor sets all fields directly. Lookup tables and the sync-word test come from
 * ServiceConfig.
 */
package app.ads3;

public final class MpegFrameHeader {
    public int bitrate;
    public int channels;
    public int frameSize;
    public int sampleRate;
    public int samplesPerFrame;
    public int version;
    public Object layerInfo;

    public MpegFrameHeader() {
    }

    public boolean parseHeader(int header) {
        if (ServiceConfig.hasSyncWord(header)) {
            // Bit fields of the 32-bit frame header.
            int version = header >>> 19 & 3;
            // Rejected values are version 1, layer 0, bitrate index 0, bitrate index 15 and
            // sample-rate index 3, the reserved, free-format or invalid codes of the MPEG audio
            // header.
            if (version != 1) {
                int layer = header >>> 17 & 3;
                if (layer != 0) {
                    int bitrateIndex = header >>> 12 & 15;
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = header >>> 10 & 3;
                        if (sampleRateIndex != 3) {
                            // Valid bitrate indices 1 to 14 become table positions 0 to 13.
                            bitrateIndex--;
                            this.version = version;
                            this.layerInfo = ServiceConfig.LAYER_INFO[3 - layer];
                            int sampleRate = ServiceConfig.SAMPLE_RATES[sampleRateIndex];
                            this.sampleRate = sampleRate;
                            int defaultChannels = 2;
                            // MPEG-2 (version 2) halves the table rate and MPEG-2.5 (version 0)
                            // quarters it, so a table entry of 44100 becomes 22050 or 11025.
                            if (version == 2) {
                                sampleRate /= 2;
                                this.sampleRate = sampleRate;
                            } else if (version == 0) {
                                sampleRate /= 4;
                                this.sampleRate = sampleRate;
                            }

                            int padding = header >>> 9 & 1;
                            this.samplesPerFrame = ServiceConfig.getSamplesPerFrame(version, layer);
                            // Layer bits 3 mean Layer I, whose frame length is counted in 4-byte
                            // slots, so padding adds 4 bytes rather than 1.
                            if (layer == 3) {
                                int bitrate;
                                if (version == 3) {
                                    bitrate = ServiceConfig.BITRATES_MPEG1_LAYER1[bitrateIndex];
                                } else {
                                    bitrate = ServiceConfig.BITRATES_MPEG2_LAYER1[bitrateIndex];
                                }

                                this.bitrate = bitrate;
                                this.frameSize = (bitrate * 12 / sampleRate + padding) * 4;
                            } else {
                                if (version != 3) {
                                    int bitrate = ServiceConfig.BITRATES_MPEG2_LAYER23[bitrateIndex];
                                    this.bitrate = bitrate;
                                    // For MPEG-2 and 2.5, Layer III (layer bits 1) uses 72 as the
                                    // coefficient and Layer II uses 144.
                                    this.frameSize = (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
                                } else {
                                    int bitrate;
                                    if (layer == 2) {
                                        bitrate = ServiceConfig.BITRATES_MPEG1_LAYER2[bitrateIndex];
                                    } else {
                                        bitrate = ServiceConfig.BITRATES_MPEG1_LAYER3[bitrateIndex];
                                    }

                                    this.bitrate = bitrate;
                                    // For example, a bitrate of 128000 at 44100 gives
                                    // 18432000/44100 = 417 after integer division, plus padding.
                                    this.frameSize = bitrate * 144 / sampleRate + padding;
                                }
                            }

                            // Channel mode 3, single channel, gives 1 channel; every other mode
                            // gives 2.
                            this.channels = (header >> 6 & 3) == 3 ? 1 : defaultChannels;
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public MpegFrameHeader(int version, int frameSize, int sampleRate, int channels, int bitrate, int samplesPerFrame, byte[] layerInfo) {
        this.version = version;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitrate = bitrate;
        this.samplesPerFrame = samplesPerFrame;
        this.layerInfo = layerInfo;
    }
}
