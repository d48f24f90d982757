/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package u1;

import app.ads.AdError;

/** The full-screen ad's callback: b when dismissed, c when it failed to show, d when shown. */
public abstract class f_2 {
    /** The argument is ignored. */
    public f_2(int unused) {
    }

    public void b() {
    }

    public void c(AdError adError) {
    }

    public void d() {
    }
}
