package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import client.AdRequestParams;

/** A builder for creating {@link AdRequestHolder} objects. */
public abstract class AdRequestBuilder<T extends AdRequestBuilder<T>> {
    public final AdRequestParams adRequest = new AdRequestParams();

    public AdRequestBuilder() {
        // The emulator is registered as a test device unless live ads are requested for it.
        adRequest.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    public T addNetworkExtras(Class<Object> adapterClass, Bundle networkExtras) {
        // Extras are keyed by class name, so a second call for the same class replaces the earlier
        // bundle.
        adRequest.extras.putBundle(adapterClass.getName(), networkExtras);
        // Only AdMobAdapter extras carrying _emulatorLiveAds set to true drop the emulator test
        // device; other classes are only stored.
        if (adapterClass.equals(AdMobAdapter.class)
                && networkExtras.getBoolean("_emulatorLiveAds")) {
            adRequest.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        // Unchecked cast to the self type lets subclass builders chain calls.
        return (T) this;
    }
}
