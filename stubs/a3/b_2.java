/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package a3;

import app.ads.AdFailure;

/** Answers an interstitial load: a with the failure, b with the loaded a_2. */
public abstract class b_2 {
    public abstract void a(AdFailure adError);

    public abstract void b(Object ad);
}
