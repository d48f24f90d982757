/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import java.util.ArrayList;

/** Hears that initialisation ended: marks it done and tells each waiting listener once. */
public class q2_2 {
    public final r2_2 manager;

    public q2_2(r2_2 manager) {
        this.manager = manager;
    }

    public void a() {
        ArrayList<r2_2.InitListener> waiting;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            waiting = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (r2_2.InitListener listener : waiting) {
            listener.onInitialized();
        }
    }
}
