/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import java.util.ArrayList;

/** Hears that initialisation ended: marks it done and tells each waiting listener once. */
public class InitCompletionListener {
    public final SessionInitializer manager;

    public InitCompletionListener(SessionInitializer manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        ArrayList<SessionInitializer.InitListener> waiting;
        synchronized (manager.listenerLock) {
            manager.initializing = false;
            manager.initialized = true;
            waiting = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (SessionInitializer.InitListener listener : waiting) {
            listener.onInitialized();
        }
    }
}
