/*
 * Loads native ads through an RTB loader and creates the matching RTB ad object. createRtbAd
 * checks that the ad config lists the required listener ids, builds a NativeAdComponent from the
 * factory and stores its AdResult in the slot's holder. loadAd hands the request to
 * slot.rtbLoader, choosing the call with or without extras from the request factory's version.
 * slot.holder is cast to ResultHolder in one method and to RtbResponseCallback in the other, so it
 * must be both.
 */
package app.ads3;

import android.content.Context;
import android.os.RemoteException;

import app.ads.task.AdsSettings;
import w3.b_2;

public final class NativeAdLoader implements AdLoader {
    public final Context context;
    public final AdLoaderFactory adLoaderFactory;
    public final VersionInfo adRequestFactory;
    /**
     * Not set by the constructor; createRtbAd reads whatever value was assigned to it, null by
     * default.
     */
    public ClientConfig clientConfig;

    public NativeAdLoader(Context context, AdLoaderFactory adLoaderFactory, VersionInfo adRequestFactory) {
        this.context = context;
        this.adLoaderFactory = adLoaderFactory;
        this.adRequestFactory = adRequestFactory;
    }

    @Override
    public final Object createRtbAd(AdConfigBundle bundle, AdRequestConfig adRequestConfig, AdSlot slot) throws AdValidationException {
        // The config must list listener id 6, or it fails with code 2. It must then also list the
        // session's native listener id, or it fails with code 1.
        if (!((AdConfigData) bundle.adConfig.data).listenerIds.contains(Integer.toString(6))) {
            throw new AdValidationException(2, "Unified must be used for RTB.");
        } else {
            SessionInfo sessionInfo = SessionInfo.fromClientConfig(this.clientConfig);
            AdConfigData configData = (AdConfigData) bundle.adConfig.data;
            String nativeListenerId = Integer.toString(sessionInfo.getNativeListenerId());
            if (!configData.listenerIds.contains(nativeListenerId)) {
                throw new AdValidationException(1, "No corresponding native ad listener");
            } else {
                AdLoaderFactory factory = this.adLoaderFactory;
                String adUnitId = slot.adUnitId;
                NativeAdComponent component = factory.create(new RequestContext(bundle, adRequestConfig, adUnitId),
                        new SessionInfoModule(sessionInfo), new NativeAdRequestConfig(null, null, this.clientConfig));
                ResultHolder holder = (ResultHolder) slot.holder;
                AdResult result = component.getAdResult();
                synchronized (holder) {
                    holder.result = result;
                }
                return component.getValue();
            }
        }
    }

    @Override
    public final void loadAd(AdConfigBundle bundle, AdRequestConfig adRequestConfig, AdSlot slot) throws AdLoadException {
        try {
            slot.rtbLoader.setRequestToken(adRequestConfig.requestToken);
            int version = this.adRequestFactory.version;

            Flag threshold = AdFlags.VERSION_THRESHOLD;
            AdsSettings settings = AdsSettings.INSTANCE;
            // The setting must be present because the Integer is unboxed. For example, with
            // threshold 7, version 6 takes the call without extras and version 7 passes the config
            // extras.
            if (version < (Integer) settings.settings.get(threshold)) {
                slot.rtbLoader.loadRtbAd(adRequestConfig.requestId, adRequestConfig.requestUri.toString(), ((AdConfigData) bundle.adConfig.data).adFormat, new b_2<>(this.context), new NativeAdCallbackStub(this, slot), (RtbResponseCallback) slot.holder);
            } else {
                slot.rtbLoader.loadRtbAdWithExtras(adRequestConfig.requestId, adRequestConfig.requestUri.toString(), ((AdConfigData) bundle.adConfig.data).adFormat, new b_2<>(this.context), new NativeAdCallbackStub(this, slot), (RtbResponseCallback) slot.holder, ((AdConfigData) bundle.adConfig.data).extras);
            }

        } catch (RemoteException e) {
            // A RemoteException from the loader is wrapped as AdLoadException, the only checked
            // failure this method reports.
            throw new AdLoadException(e);
        }
    }
}
