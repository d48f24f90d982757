/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import app.ads3.nn;

/** Holds the flag store, d.c. */
public class p_2 {
    public static final p_2 d = new p_2();

    public final Store c = new Store();

    public static class Store {
        public Object a(nn.Flag flag) {
            return flag.i();
        }
    }
}
