/*
 * Creates a delayed task for the source on the given executor, using the timeout read from the
 * scheduledTaskTimeout flag.
 */
package app.ads3;

import java.util.concurrent.ScheduledExecutorService;

import app.ads.task.AdsClient;

public final class SchedulerFactory {
    public static ScheduledTask createScheduledTask(final TaskSource source, ScheduledExecutorService scheduledExecutorService) {
        return new DelayedTask(source, (long)AdsClient.instance.flags.get(AdFlags.scheduledTaskTimeout), scheduledExecutorService);
    }

}
