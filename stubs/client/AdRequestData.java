/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package client;

import android.os.Bundle;

import java.util.HashSet;

/** An ad request's parameters, copied from its builder's. */
public class AdRequestData {
    public final HashSet<String> testDevices;
    public final Bundle extras;

    public AdRequestData(AdRequestParams params) {
        this.testDevices = new HashSet<>(params.testDevices);
        this.extras = new Bundle(params.extras);
    }
}
