/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads.task;

import android.content.Context;

/** The same initialisation task, for the second executor. */
public class p2_2 extends o2_2 {
    public p2_2(r2_2 manager, Context context) {
        super(manager, context);
    }
}
