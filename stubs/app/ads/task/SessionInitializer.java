/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import android.content.Context;
import android.os.RemoteException;

import app.ads3.MediationAdapterFactory;

import java.util.ArrayList;

/**
 * The shared initialisation state. Under listenerLock: listeners holds those waiting for it,
 * initializing is set while it runs and initialized once it has ended. lock is the lock that the
 * initialisation itself runs under.
 */
public class SessionInitializer {
    private static SessionInitializer instance;

    public final Object listenerLock = new Object();
    public final ArrayList<InitListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object lock = new Object();
    public SettingManager settingManager;

    public static synchronized SessionInitializer getInstance() {
        if (instance == null) {
            instance = new SessionInitializer();
        }
        return instance;
    }

    /** Whether initialisation has ended. */
    public boolean isInitialized() {
        synchronized (listenerLock) {
            return initialized;
        }
    }

    /** Connects the setting manager that the initialisation runs through. */
    public void connect(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    /** Runs the initialisation; its end reaches the listener given to the setting manager. */
    public void initialize(Context context) {
        settingManager.initialize();
    }

    /** Told once when initialisation has ended. */
    public interface InitListener {
        void onInitialized();
    }

    /** Runs the initialisation and tells its listener when it ends. */
    public static class SettingManager {
        public InitCompletionListener listener;

        public void setInitCompletionListener(InitCompletionListener listener) throws RemoteException {
            this.listener = listener;
        }

        /** Takes the mediation adapters; the stand-in serves no mediation. */
        public void setAdapterCreator(MediationAdapterFactory adapters) throws RemoteException {
        }

        void initialize() {
            if (listener != null) {
                listener.onInitializationComplete();
            }
        }
    }
}
