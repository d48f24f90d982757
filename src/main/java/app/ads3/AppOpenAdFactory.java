/*
 * Builds the AdFetcher used for app-open ads, choosing between a plain DirectFetcher and a
 * CachingFetcher from client flags and the stored app settings. get() pulls a Context, an
 * AdRequestInfo and an AdLoaderFactory from the three injected providers. It reads AppSettings
 * either through SettingsStore.getSettings() or straight from the store's field under its lock.
 * When the app-open limit flag is positive, and enabled settings are either not required or
 * present, an app-open loader is created and wrapped for caching on the main executor. Otherwise a
 * DirectFetcher is returned.
 */
package app.ads3;

import android.content.Context;

import app.ads.core.AdServices;
import app.ads.task.ClientSettings;
import app.ads.util.SettingsStore;

import com.google.android.gms.internal.ads.u_2;

public final class AppOpenAdFactory implements InstanceFactory {
    public final InstanceProvider contextProvider;

    public final InstanceProvider requestProvider;

    public final InstanceProvider loaderProvider;

    /**
     * Example: appOpenLimit 0 gives a DirectFetcher at once. With limit 2, requireEnabled true and
     * null settings, enabled stays 0 and the result is also a DirectFetcher. With requireEnabled
     * false, the caching path runs whatever the settings hold.
     */
    @Override
    public final AdFetcher get() {
        Context context = (Context) this.contextProvider.get();
        AdRequestInfo requestInfo = (AdRequestInfo) this.requestProvider.get();
        AdLoaderFactory loaderFactory = (AdLoaderFactory) loaderProvider.get();
        Flag freshSettingsFlag = Flags.freshSettings;
        ClientSettings clientSettings = ClientSettings.INSTANCE;
        AppSettings appSettings;
        // The freshSettings flag picks the access path. When it is off, the store's settings field
        // is read while holding store.lock so a concurrent write is not seen half-done.
        if ((Boolean) clientSettings.flags.get(freshSettingsFlag)) {
            appSettings = ((SettingsStore) AdServices.INSTANCE.settingsStore.get()).getSettings();
        } else {
            SettingsStore store = (SettingsStore) AdServices.INSTANCE.settingsStore.get();
            synchronized (store.lock) {
                appSettings = store.settings;
            }
        }
        int enabled = 0;
        if (appSettings != null && appSettings.enabled) {
            enabled = 1;
        }
        Flag limitFlag = Flags.appOpenLimit;
        if (((Integer) clientSettings.flags.get(limitFlag)).intValue() > 0) {
            Flag requireFlag = Flags.requireEnabled;
            if (!(Boolean) clientSettings.flags.get(requireFlag) || enabled != 0) {
                LoadListener listener = new LoadListener();
                // The loader's events reach a fresh LoadListener through a ListenerAdapter. The
                // bundle supplies both the loader and its callbacks for the CachingFetcher.
                LoaderBundle bundle = loaderFactory.create(u_2.AppOpen, context, requestInfo, new ListenerAdapter(listener));
                DirectFetcher directFetcher = new DirectFetcher();
                FetcherWrapper fetcherWrapper = new FetcherWrapper(directFetcher);
                RequestLoader loader = bundle.loader;
                TaskExecutor executor = AdExecutors.main;
                ExecutorFetcher executorFetcher = new ExecutorFetcher(loader, executor);
                LoaderCallbacks callbacks = bundle.callbacks;
                // Precondition: for the u_2.AppOpen kind the factory must return an AppOpenLoader,
                // or this cast throws ClassCastException. Its request's ad unit id keys the cache.
                String adUnitId = ((AppOpenLoader) bundle.loader).request.adUnitId;
                return new CachingFetcher(fetcherWrapper, executorFetcher, callbacks, adUnitId, executor);
            }
        }
        return new DirectFetcher();
    }

    public AppOpenAdFactory(InstanceProvider contextProvider, InstanceProvider requestProvider, InstanceProvider loaderProvider) {
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
        this.loaderProvider = loaderProvider;
    }
}
