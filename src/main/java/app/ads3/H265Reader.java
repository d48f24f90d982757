/*
 * Splits an H.265 byte stream into NAL units and turns them into samples, a track format and
 * caption data. createTracks must run first, since consume and onFlush require the SampleSink and
 * NalSampleReader it sets. consume passes each chunk to the sink, then scans the same bytes for
 * start codes, copying NAL bodies into NalBuffers via appendToBuffers. Each start code both closes
 * the previous NAL and opens the next one. The NalSampleReader fields carry state across calls and
 * chunks, deciding where one sample ends and the next begins.
 */
package app.ads3;

import app.media.CaptionParser;
import app.media.Checks;

import java.util.Collections;

public final class H265Reader implements StreamReader {
    /**
     * Start-code matching state kept across chunks, so a start code split between two consume
     * calls is still found. reset clears it.
     */
    public final boolean[] prefixFlags;
    public NalSampleReader frameState;
    public boolean formatWritten;
    public SampleSink output;
    public final ByteReader scratch;
    public final NalBuffer spsBuffer;
    public String _trackId;
    public long totalBytes;
    public final NalBuffer ppsBuffer;
    public final NalBuffer seiBuffer;
    public final NalBuffer vpsBuffer;
    public final NalBuffer suffixBuffer;
    /**
     * Time stamped on each NAL started after it is set. onSeek sets it and reset restores this
     * initial value.
     */
    public long pendingTimeUs = -9223372036854775807L;
    public final CaptionTrackSet outputSink;

    public H265Reader(CaptionTrackSet captions) {
        this.outputSink = captions;
        this.prefixFlags = new boolean[3];
        // The numbers are the NAL unit types each buffer collects: 32, 33 and 34 feed the format,
        // while 39 and 40 feed caption parsing.
        this.vpsBuffer = new NalBuffer(32);
        this.spsBuffer = new NalBuffer(33);
        this.ppsBuffer = new NalBuffer(34);
        this.seiBuffer = new NalBuffer(39);
        this.suffixBuffer = new NalBuffer(40);
        this.scratch = new ByteReader();
    }

    @Override
    public final void createTracks(OutputFactory outputFactory, TrackIdGenerator idGenerator) {
        idGenerator.generate();
        _trackId = idGenerator.formatId();
        SampleSink track = outputFactory.track(idGenerator.trackId(), 2);
        this.output = track;
        this.frameState = new NalSampleReader(track);
        outputSink.createTracks(outputFactory, idGenerator);
    }

    @Override
    public final void onSeek(long position, int flags) {
        this.pendingTimeUs = position;
    }

    /**
     * Order matters here. Offset, limit and data are captured before writeData hands the bytes to
     * the sink, and the scan then walks that captured range. totalBytes is increased by the whole
     * chunk up front, so positions are later derived backwards from it.
     */
    @Override
    public final void consume(ByteReader reader) {
        Checks.notNull(this.output);
        int sdkVersion = DeviceInfo.sdkInt;
        while (reader.bytesLeft() > 0) {
            int offset = reader.position;
            int limit = reader.limit;
            byte[] data = reader.data;
            this.totalBytes += (long) reader.bytesLeft();
            this.output.writeData(reader, reader.bytesLeft());
            while (offset < limit) {
                int nalOffset = NalUtil.findNalUnit(data, offset, limit, this.prefixFlags);
                // With no further start code in the chunk, the rest belongs to the current NAL and
                // is only appended. The next chunk continues it.
                if (nalOffset == limit) {
                    appendToBuffers(data, offset, limit);
                    return;
                }
                // The 6-bit type sits in bits 1 to 6 of the first header byte after the 3-byte
                // start code. Example: header byte 0x40 gives 64 & 126 = 64, shifted gives 32.
                // Byte 0x26 gives 38, then 19.
                int nalHeader = data[nalOffset + 3] & 126;
                int lengthToNal = nalOffset - offset;
                if (lengthToNal > 0) {
                    appendToBuffers(data, offset, nalOffset);
                }
                int bytesToLimit = limit - nalOffset;
                // Absolute stream offset of this start code. Example: a 200-byte chunk raises
                // totalBytes to 1000, and with 50 bytes left from the start code to the limit, the
                // position is 950.
                long position = this.totalBytes - bytesToLimit;
                // A negative distance means part of the start code was already appended in an
                // earlier chunk. That many bytes are dropped from each buffer as it ends. Example:
                // -2 discards 2.
                int discardPadding = lengthToNal < 0 ? -lengthToNal : 0;
                long pesTimeUs = this.pendingTimeUs;
                NalSampleReader sampleReader = this.frameState;
                boolean hasFormat = this.formatWritten;
                // This block closes out the NAL that has just ended. If prefix NALs were waiting
                // and this was a picture's first slice, they join that slice's sample, which takes
                // the slice's keyframe flag. Otherwise a new prefix run or first slice ends any
                // sample in progress and opens a new one at the finished NAL's start.
                if (sampleReader.readingPrefix && sampleReader.firstSlice) {
                    sampleReader.sampleIsKeyframe = sampleReader.nalIsKeyframe;
                    sampleReader.readingPrefix = false;
                } else if (sampleReader.firstPrefixNal || sampleReader.firstSlice) {
                    if (hasFormat && sampleReader.readingSample) {
                        sampleReader.outputSample((int) (position - sampleReader.nalStartPosition) + bytesToLimit);
                    }
                    sampleReader.samplePosition = sampleReader.nalStartPosition;
                    sampleReader.sampleTimeUs = sampleReader.nalTimeUs;
                    sampleReader.sampleIsKeyframe = sampleReader.nalIsKeyframe;
                    sampleReader.readingSample = true;
                }
                // Stays active until VPS, SPS and PPS have all completed once. The three are then
                // concatenated in that order as the single init-data entry, and the SPS is parsed,
                // skipping its first 5 bytes, for codec string, size, color and pixel ratio.
                if (!this.formatWritten) {
                    this.vpsBuffer.end(discardPadding);
                    this.spsBuffer.end(discardPadding);
                    this.ppsBuffer.end(discardPadding);
                    NalBuffer vps = this.vpsBuffer;
                    if (vps.completed) {
                        NalBuffer sps = this.spsBuffer;
                        if (sps.completed) {
                            NalBuffer pps = this.ppsBuffer;
                            if (pps.completed) {
                                SampleSink sink = this.output;
                                String trackId = this._trackId;
                                int vpsLength = vps.length;
                                byte[] initData = new byte[sps.length + vpsLength + pps.length];
                                System.arraycopy(vps.data, 0, initData, 0, vpsLength);
                                System.arraycopy(sps.data, 0, initData, vps.length, sps.length);
                                System.arraycopy(pps.data, 0, initData, vps.length + sps.length, pps.length);
                                SpsInfo spsInfo = NalUtil.parseSps(sps.data, 5, sps.length);
                                String codecs = CodecStrings.hevc(spsInfo.profileSpace, spsInfo.tierFlag, spsInfo.profileIdc, spsInfo.compatibilityFlags, spsInfo.constraintBytes, spsInfo.levelIdc);
                                FormatBuilder format = new FormatBuilder();
                                format.id = trackId;
                                format.setMimeType("video/hevc");
                                format.codecs = codecs;
                                format.width = spsInfo.width;
                                format.height = spsInfo.height;
                                int colorSpace = spsInfo.colorSpace;
                                int colorRange = spsInfo.colorRange;
                                int colorTransfer = spsInfo.colorTransfer;
                                int lumaBitDepth = spsInfo.lumaBitDepthMinus8;
                                // Bit depths are stored less 8. Example: a stored 2 gives 10-bit
                                // luma.
                                lumaBitDepth += 8;
                                int chromaBitDepth = spsInfo.chromaBitDepthMinus8;
                                chromaBitDepth += 8;
                                format.colorSpec = new ColorSpec(colorSpace, colorRange, colorTransfer, (byte[]) null, lumaBitDepth, chromaBitDepth);
                                format.pixelRatio = spsInfo.pixelRatio;
                                format.initData = Collections.singletonList(initData);
                                sink.setFormat(new TrackFormat(format));
                                this.formatWritten = true;
                            }
                        }
                    }
                }
                // A completed SEI NAL is unescaped in place. Only the unescaped length is read,
                // and the scratch reader skips 5 leading bytes before caption parsing at the
                // pending time. The suffix buffer below is handled the same way.
                if (this.seiBuffer.end(discardPadding)) {
                    NalBuffer seiNal = this.seiBuffer;
                    int unescapedLength = NalUtil.unescape(seiNal.data, seiNal.length);
                    this.scratch.reset(this.seiBuffer.data, unescapedLength);
                    this.scratch.skip(5);
                    CaptionParser.consume(pesTimeUs, this.scratch, this.outputSink.outputs);
                }
                if (this.suffixBuffer.end(discardPadding)) {
                    NalBuffer suffixNal = this.suffixBuffer;
                    int unescapedLength2 = NalUtil.unescape(suffixNal.data, suffixNal.length);
                    this.scratch.reset(this.suffixBuffer.data, unescapedLength2);
                    this.scratch.skip(5);
                    CaptionParser.consume(pesTimeUs, this.scratch, this.outputSink.outputs);
                }
                int nalUnitType = nalHeader >> 1;
                long timeUs = this.pendingTimeUs;
                NalSampleReader nextReader = this.frameState;
                boolean formatReady = this.formatWritten;
                // Per-NAL state for the NAL that starts here: no flags yet, bytes counted from
                // zero, and the start offset and time taken from this start code.
                nextReader.firstSlice = false;
                nextReader.firstPrefixNal = false;
                nextReader.nalTimeUs = timeUs;
                nextReader.nalBytesRead = 0;
                nextReader.nalStartPosition = position;
                // Types from 32 upward, except 40, end a sample in progress that is not in a
                // prefix run. Only then is it output, and only if a format exists. Types 32 to 35
                // and 39 open or extend a prefix run, with firstPrefixNal true only for the first
                // in the run.
                if (nalUnitType >= 32 && nalUnitType != 40) {
                    if (nextReader.readingSample && !nextReader.readingPrefix) {
                        if (formatReady) {
                            nextReader.outputSample(bytesToLimit);
                        }
                        nextReader.readingSample = false;
                    }
                    if (nalUnitType <= 35 || nalUnitType == 39) {
                        nextReader.firstPrefixNal = !nextReader.readingPrefix;
                        nextReader.readingPrefix = true;
                    }
                }
                boolean keyframe = nalUnitType >= 16 && nalUnitType <= 21;
                nextReader.nalIsKeyframe = keyframe;
                // Types 16 to 21 count as keyframes. Those and types up to 9 need the first-slice
                // flag read by appendToBuffers.
                nextReader.lookingForSliceFlag = keyframe || nalUnitType <= 9;
                if (!this.formatWritten) {
                    this.vpsBuffer.start(nalUnitType);
                    this.spsBuffer.start(nalUnitType);
                    this.ppsBuffer.start(nalUnitType);
                }
                this.seiBuffer.start(nalUnitType);
                this.suffixBuffer.start(nalUnitType);
                // Scanning resumes at the header byte, just past the 3-byte start code.
                offset = nalOffset + 3;
            }
        }
    }

    /**
     * Only a true argument acts. It ends the last sample at the current stream end and stops
     * sample reading.
     */
    @Override
    public final void onFlush(boolean z) {
        Checks.notNull(this.output);
        int i = DeviceInfo.sdkInt;
        if (z) {
            NalSampleReader sampleReader = this.frameState;
            sampleReader.nalStartPosition = this.totalBytes;
            sampleReader.outputSample(0);
            sampleReader.readingSample = false;
        }
    }

    /**
     * Clears counters, timing, start-code state, NAL buffers and sample flags. frameState is
     * null-checked because reset may run before createTracks. formatWritten is left as it is.
     */
    @Override
    public final void reset() {
        this.totalBytes = 0L;
        this.pendingTimeUs = -9223372036854775807L;
        NalUtil.clearPrefixFlags(this.prefixFlags);
        this.vpsBuffer.reset();
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.seiBuffer.reset();
        this.suffixBuffer.reset();
        NalSampleReader sampleReader = this.frameState;
        if (sampleReader != null) {
            sampleReader.lookingForSliceFlag = false;
            sampleReader.firstSlice = false;
            sampleReader.firstPrefixNal = false;
            sampleReader.readingSample = false;
            sampleReader.readingPrefix = false;
        }
    }

    /**
     * Copies a NAL body range into the buffers and watches for the first-slice flag. That flag is
     * the high bit of the byte 2 positions into the NAL, counted from its header. nalBytesRead
     * tracks how much of the NAL came in earlier chunks. Example: one byte arrived before, so the
     * flag is at start + 1 of the next range. If the range is too short, the count grows and the
     * check waits for the next call.
     */
    public void appendToBuffers(byte[] data, int start, int end) {
        NalSampleReader sampleReader = this.frameState;
        if (sampleReader.lookingForSliceFlag) {
            int bytesRead = sampleReader.nalBytesRead;
            int flagOffset = (start + 2) - bytesRead;
            if (flagOffset < end) {
                sampleReader.firstSlice = (data[flagOffset] & 128) != 0;
                sampleReader.lookingForSliceFlag = false;
            } else {
                sampleReader.nalBytesRead = (end - start) + bytesRead;
            }
        }
        // Parameter-set buffers are fed only until the format is written. Caption buffers are
        // always fed.
        if (!this.formatWritten) {
            this.vpsBuffer.append(data, start, end);
            this.spsBuffer.append(data, start, end);
            this.ppsBuffer.append(data, start, end);
        }
        this.seiBuffer.append(data, start, end);
        this.suffixBuffer.append(data, start, end);
    }
}
