/*
 * FIFO of QueueEntry objects that drops entries from the head once their age reaches maxAgeMillis;
 * poll and size evict first, and poll also updates QueueStats counters and the last access time.
 */
package app.ads3;

import java.util.LinkedList;

public final class SlidingWindowQueue {
    public final QueueStats stats;
    public final LinkedList entries = new LinkedList<>();
    public final int maxCount;
    public final int maxAgeMillis;

    public SlidingWindowQueue(int maxCount, int maxAgeMillis) {
        this.maxCount = maxCount;
        this.maxAgeMillis = maxAgeMillis;
        this.stats = new QueueStats();
    }

    public final QueueEntry poll() {
        QueueStats stats = this.stats;
        stats.lastAccessMillis = sdk.ServiceLocator.INSTANCE.clock.currentTimeMillis();
        stats.accessCount++;
        evictExpired();
        if (this.entries.isEmpty()) {
            return null;
        }
        QueueEntry entry = (QueueEntry) this.entries.remove();
        if (entry != null) {
            this.stats.hitCount++;
            this.stats.snapshot.polled = true;
        }
        return entry;
    }

    /**
     * Stops at the first entry younger than maxAgeMillis, so entries must be added oldest first
     * for every expired one to go; maxAgeMillis 60000, created 1000 and now 61000 give age 60000,
     * which is evicted.
     */
    public final void evictExpired() {
        while (!this.entries.isEmpty()) {
            if (sdk.ServiceLocator.INSTANCE.clock.currentTimeMillis() - ((QueueEntry) this.entries.getFirst()).createdAtMillis >= ((long) this.maxAgeMillis)) {
                this.stats.evictedCount++;
                this.stats.snapshot.evictions++;
                this.entries.remove();
            } else {
                return;
            }
        }
    }

    public final int size() {
        evictExpired();
        return this.entries.size();
    }
}
