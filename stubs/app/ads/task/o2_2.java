/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import android.content.Context;

/** Runs the initialisation on an executor, under the manager's initialisation lock. */
public class o2_2 implements Runnable {
    public final r2_2 manager;
    public final Context context;

    public o2_2(r2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.e) {
            manager.e(context);
        }
    }
}
