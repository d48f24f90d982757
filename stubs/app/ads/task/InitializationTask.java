/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import android.content.Context;

/** Runs the initialisation on an executor, under the manager's initialisation lock. */
public class InitializationTask implements Runnable {
    public final SessionInitializer manager;
    public final Context context;

    public InitializationTask(SessionInitializer manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            manager.initialize(context);
        }
    }
}
