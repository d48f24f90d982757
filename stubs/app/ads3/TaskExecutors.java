/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's executors. */
public final class TaskExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
    public static final Executor serial = Executors.newSingleThreadExecutor();
}
