/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The shared initialisation state. Under lock a: b holds the listeners waiting for it, c is set
 * while it runs and d once it has ended. e is the lock that the initialisation itself runs under.
 */
public class r2_2 {
    private static r2_2 instance;

    public final Object a = new Object();
    public final ArrayList<InitListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;

    public static synchronized r2_2 c() {
        if (instance == null) {
            instance = new r2_2();
        }
        return instance;
    }

    /** Whether initialisation has ended. */
    public boolean b() {
        synchronized (a) {
            return d;
        }
    }

    /** Connects the setting manager that the initialisation runs through. */
    public void a(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    /** Runs the initialisation; its end reaches the q2_2 given to the setting manager. */
    public void e(Context context) {
        f.initialize();
    }

    /** Told once when initialisation has ended. */
    public interface InitListener {
        void onInitialized();
    }

    /** Runs the initialisation and tells its listener when it ends. */
    public static class SettingManager {
        public q2_2 listener;

        public void z1(q2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        /** Takes the mediation adapters; the stand-in serves no mediation. */
        public void k3(app.ads3.ev adapters) throws RemoteException {
        }

        void initialize() {
            if (listener != null) {
                listener.a();
            }
        }
    }
}
