/*
 * Runnable whose mode, fixed at construction, makes its run either initialise DigestHolder's
 * shared digest or shut down the running thread's looper.
 */
package app.ads3;

import android.os.Looper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SetupTask implements Runnable {
    public final int mode;

    public SetupTask(final int mode) {
        this.mode = mode;
    }

    // Mode 0 prepares the shared digest and releases waiters; any other mode stops the current looper.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    DigestHolder.digest = MessageDigest.getInstance("");
                }
                catch (NoSuchAlgorithmException ex) {}
                finally {
                    // The latch is counted down in finally, so threads waiting on it are released
                    // even when the lookup throws and the digest field is not assigned.
                    DigestHolder.readyLatch.countDown();
                }
                return;
            default:
                Looper.myLooper().quit();
        }
    }
}
