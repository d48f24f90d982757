/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import app.ads3.AdFlags;

/** Holds the flag store, instance.flags. */
public class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final FlagStore flags = new FlagStore();

    public static class FlagStore {
        public Object get(AdFlags.Flag flag) {
            return flag.value();
        }
    }
}
