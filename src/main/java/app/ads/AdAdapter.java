/*
 * Declares the contract for an adapter around a loaded ad of type AdT. The adapter receives the ad
 * through bindAd or a failure through onLoadFailed. Subclasses supply getters for the ad's video,
 * mapper, mediation, adapter-info, size and response components.
 */
package app.ads;

import internal.AdapterInfo;
import internal.MediationData;
import internal.NativeMapper;
import internal.ResponseComponent;
import internal.SizeComponent;
import internal.UnifiedMapper;
import internal.VideoComponent;

/** Base for ad adapters exposing their loaded ad and its components. */
public abstract class AdAdapter<AdT> {

    public AdAdapter(int i) {}

    public abstract void bindAd(AdT ad);

    public abstract void onLoadFailed(AdFailure error);

    public abstract VideoComponent getVideoController();

    public abstract NativeMapper getNativeAdMapper();
    
    public abstract MediationData getMediationData();

    public abstract UnifiedMapper getUnifiedMapper();

    public abstract AdapterInfo getAdapterInfo();
    
    public abstract SizeComponent getAdSize();

    public abstract ResponseComponent getResponseInfo();
}
