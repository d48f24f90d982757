/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads3;

/**
 * The stand-in's settings: BACKGROUND runs the initialisation on TaskExecutors.background and
 * SERIAL on TaskExecutors.serial when AdFlags.backgroundInitEnabled is on too. All are off by
 * default, so it runs on the calling thread.
 */
public final class InitFlags {
    public static final AdFlags.Flag BACKGROUND = new AdFlags.Flag();
    public static final AdFlags.Flag SERIAL = new AdFlags.Flag();
}
