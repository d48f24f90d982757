/*
 * Three boolean checks on microsecond timings and a last-frame flag that decide whether a frame is
 * force-rendered, skipped or droppable.
 */
package app.ads3;

public interface FrameDropPolicy {
  boolean shouldForceRender(
      long positionUs,
      long elapsedRealtimeUs,
      long outputStreamOffsetUs,
      boolean isLastFrame,
      boolean treatDroppedBuffersAsSkipped);
  boolean shouldSkipFrame(
      long earlyUs, long elapsedRealtimeUs, boolean isLastFrame);
  boolean isDroppable(long earlyUs, long elapsedSinceLastReleaseUs);
}
