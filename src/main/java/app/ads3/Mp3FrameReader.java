/*
 * Splits an MPEG audio byte stream into frames for a SampleSink. consume runs a three-state
 * machine that can stop anywhere in a buffer and resume on the next call: state 0 scans for a
 * sync, a 0xFF byte followed by one with its top three bits set, state 1 collects the four-byte
 * header and parses it with MpegHeader, and state 2 copies the rest of the frame and emits its
 * metadata. consume starts with checkNotNull on output, so createTracks comes first, and seek must
 * set a time before a frame completes or checkState receives false.
 */
package app.ads3;

public final class Mp3FrameReader implements StreamReader {
    public long frameDurationUs;
    public int frameLength;
    public final MpegHeader frameHeader;
    public final ParsableBuffer headerBuffer;
    public boolean hasOutputFormat;
    public String language;
    public SampleSink output;
    public boolean previousFrameSync;
    public int state = 0;
    public long timeUs;
    public int bytesInFrame;
    public final String trackName;

    public Mp3FrameReader(String trackName) {
        ParsableBuffer buffer = new ParsableBuffer(4);
        this.headerBuffer = buffer;
        // Byte 0 of the header is fixed at 0xFF (-1 as a signed byte) because state 0 only stops
        // after that byte; state 0 stores byte 1 and state 1 reads bytes 2 and 3.
        buffer.data[0] = -1;
        this.frameHeader = new MpegHeader();
        // The same sentinel reset assigns; seek replaces it with a real time.
        this.timeUs = -9223372036854775807L;
        this.trackName = trackName;
    }

    @Override
    public final void consume(ParsableBuffer buffer) {
        util.Checks.checkNotNull(this.output);
        outer:
        while (buffer.bytesLeft() > 0) {
            int currentState = this.state;
            boolean timeKnown = true;
            if (currentState == 0) {
                byte[] data = buffer.data;
                int position = buffer.position;
                int limit = buffer.limit;
                while (true) {
                    if (position >= limit) {
                        buffer.setPosition(limit);
                        continue outer;
                    }
                    int next = position + 1;
                    byte current = data[position];
                    boolean isSyncByte = (current & 255) == 255;
                    boolean foundHeader = this.previousFrameSync && (current & 224) == 224;
                    // Carried across calls, so a sync byte ending one buffer still pairs with the
                    // first byte of the next.
                    this.previousFrameSync = isSyncByte;
                    if (foundHeader) {
                        buffer.setPosition(next);
                        this.previousFrameSync = false;
                        this.headerBuffer.data[1] = data[position];
                        this.bytesInFrame = 2;
                        break;
                    }
                    position = next;
                }
            } else if (currentState != 1) {
                // Copies at most what the frame still lacks: frameLength 417 with the 4 header
                // bytes already counted needs 413 more, over one call or several.
                int bytesToRead = Math.min(buffer.bytesLeft(), this.frameLength - this.bytesInFrame);
                this.output.sampleData(buffer, bytesToRead);
                int read = this.bytesInFrame + bytesToRead;
                this.bytesInFrame = read;
                if (read >= this.frameLength) {
                    if (this.timeUs == -9223372036854775807L) {
                        timeKnown = false;
                    }
                    util.Checks.checkState(timeKnown);
                    this.output.sampleMetadata(this.timeUs, 1, this.frameLength, 0, null);
                    // Frame times advance by one fixed duration taken from the first valid header.
                    this.timeUs += this.frameDurationUs;
                    this.bytesInFrame = 0;
                    this.state = 0;
                }
                continue;
            } else {
                int bytesToRead = Math.min(buffer.bytesLeft(), 4 - this.bytesInFrame);
                buffer.readBytes(this.headerBuffer.data, this.bytesInFrame, bytesToRead);
                int read = this.bytesInFrame + bytesToRead;
                this.bytesInFrame = read;
                if (read < 4) {
                    continue;
                }
                this.headerBuffer.setPosition(0);
                // If setForHeader rejects the int, bytesInFrame goes back to 0 below and nothing
                // is emitted.
                if (this.frameHeader.setForHeader(this.headerBuffer.readInt())) {
                    MpegHeader header = this.frameHeader;
                    this.frameLength = header.frameSize;
                    // The format goes out once, from the first valid header; later headers only
                    // update frameLength.
                    if (!this.hasOutputFormat) {
                        // Integer microseconds per frame: 1152 samples at 44100 Hz give
                        // 1,152,000,000 / 44100 = 26122.
                        this.frameDurationUs = (header.samplesPerFrame * 1000000L) / header.sampleRate;
                        TrackFormatBuilder builder = new TrackFormatBuilder();
                        builder.id = this.language;
                        builder.setMimeType((String) header.mimeType);
                        builder.maxInputSize = 4096;
                        builder.channelCount = this.frameHeader.channels;
                        builder.sampleRate = this.frameHeader.sampleRate;
                        builder.languageCode = this.trackName;
                        this.output.format(new TrackFormat(builder));
                        this.hasOutputFormat = true;
                    }
                    this.headerBuffer.setPosition(0);
                    // The four header bytes are written first, which is why state 2 starts with
                    // bytesInFrame at 4 and frameLength includes them.
                    this.output.sampleData(this.headerBuffer, 4);
                    this.state = 2;
                    continue;
                }
                this.bytesInFrame = 0;
            }
            this.state = 1;
        }
    }

    @Override
    public final void seek(long timeUs, int flags) {
        // Only sets the time of the next emitted frame; parsing state is untouched.
        this.timeUs = timeUs;
    }

    @Override
    public final void createTracks(ExtractorSink sink, TrackIdGenerator idGenerator) {
        // generateNewId runs before both id reads so they refer to the new id.
        idGenerator.generateNewId();
        this.language = idGenerator.getFormatId();
        this.output = sink.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public final void seekTo(boolean finished) {
    }

    @Override
    public final void reset() {
        this.state = 0;
        this.bytesInFrame = 0;
        this.previousFrameSync = false;
        this.timeUs = -9223372036854775807L;
    }
}
