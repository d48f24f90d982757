/*
 * Tracks whether intervals between successive update timestamps stay within 1,000,000 units of the
 * first interval, using a 15-slot ring of unstable flags; isStable needs more than 15 samples and
 * no flag set.
 */
package app.ads3;

import java.util.Arrays;

public final class DriftTracker {
    public long baseline;
    public long firstTimestamp;
    public long lastTimestamp;
    public long sampleCount;
    public long steadyCount;
    public long sum;
    public int unstableCount;
    public final boolean[] unstableFlags = new boolean[15];

    public final void update(long now) {
        long count = this.sampleCount;
        if (count == 0) {
            this.firstTimestamp = now;
        } else if (count == 1) {
            long interval = now - this.firstTimestamp;
            this.baseline = interval;
            this.sum = interval;
            this.steadyCount = 1L;
        } else {
            long interval = now - this.lastTimestamp;
            long deviation = interval - this.baseline;
            // Sample n uses slot n % 15, so a steady sample clears a flag left 15 samples earlier;
            // baseline 33,000,000 and interval 35,000,000 give deviation 2,000,000 and set the
            // flag.
            long slot = count % 15;
            if (Math.abs(deviation) <= 1000000) {
                this.steadyCount++;
                this.sum += interval;
                boolean[] flags = this.unstableFlags;
                if (flags[(int) slot]) {
                    flags[(int) slot] = false;
                    this.unstableCount--;
                }
            } else {
                boolean[] flags = this.unstableFlags;
                if (!flags[(int) slot]) {
                    flags[(int) slot] = true;
                    this.unstableCount++;
                }
            }
        }
        this.sampleCount++;
        this.lastTimestamp = now;
    }

    /**
     * baseline and timestamps stay as they are; with sampleCount at 0 the next two updates
     * overwrite them.
     */
    public final void reset() {
        this.sampleCount = 0L;
        this.steadyCount = 0L;
        this.sum = 0L;
        this.unstableCount = 0;
        Arrays.fill(this.unstableFlags, false);
    }

    public final boolean isStable() {
        return this.sampleCount > 15 && this.unstableCount == 0;
    }
}
