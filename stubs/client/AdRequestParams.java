/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package client;

import android.os.Bundle;

import java.util.HashSet;

/** The parameters an ad request builder collects. */
public class AdRequestParams {
    public final HashSet<String> testDevices = new HashSet<>();
    public final Bundle extras = new Bundle();
}
