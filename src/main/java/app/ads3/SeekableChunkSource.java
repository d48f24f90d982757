/*
 * Configures the BisectingSeeker base with a timestamp converter, a PacketTimestampSeeker over the
 * chunk source and timescale, the start and end offsets, and fixed constants.
 */
package app.ads3;

import extractor.BisectingSeeker;
import seek.TimestampConverter;

public final class SeekableChunkSource extends BisectingSeeker {
  public SeekableChunkSource(TimeOffsetAdjuster chunkSource, long isoStartOffsetBytes, long isoEndOffsetBytes, int timescale) {
    super(
        new TimestampConverter(1),
        new PacketTimestampSeeker(timescale, chunkSource),
        isoStartOffsetBytes,
        isoStartOffsetBytes + 1L,
        0L,
        isoEndOffsetBytes,
        188L,
        940);
  }
}
