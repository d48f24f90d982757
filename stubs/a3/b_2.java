/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package a3;

import app.ads.l_2;

/** Answers an interstitial load: a with the failure, b with the loaded a_2. */
public abstract class b_2 {
    public abstract void a(l_2 adError);

    public abstract void b(Object ad);
}
