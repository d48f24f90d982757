/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads3;

/**
 * The stand-in's settings: a runs the initialisation on r30.a and b on r30.b when am.J9 is on
 * too. All are off by default, so it runs on the calling thread.
 */
public final class nn {
    public static final Flag a = new Flag();
    public static final Flag b = new Flag();

    public static final class Flag {
        public volatile boolean value;

        public Object i() {
            return value;
        }
    }
}
