/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import android.content.Context;

/** The same initialisation task, for the serial executor. */
public class SerialInitializationTask extends InitializationTask {
    public SerialInitializationTask(SessionInitializer manager, Context context) {
        super(manager, context);
    }
}
