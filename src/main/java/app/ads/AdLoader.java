/*
 * Sends ad requests through a backend obtained from a builder. Builder turns a context and an
 * ad-unit id into a backend builder, and build() wraps the resulting backend in an AdLoader with
 * the default request factory. loadAd either converts the request data and sends it on the calling
 * thread, or hands the data and the loader to a task on the background executor.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import client.AdLoaderBackend;
import client.AdLoaderBuilder;
import client.AdLoaderBuilderFactory;
import client.AdLoaderFactory;
import client.AdRequestData;
import client.AdsBuilderFactory;
import client.AdsComponents;
import client.AdsSdk;
import client.NoOpAdLoaderBackend;
import client.NoOpAdsCallback;
import app.ads.task.TaskRunnable;

import common.ArgChecks;

import internal.AdsExecutors;
import internal.AdsLog;
import internal.AdsSetup;
import internal.AdsTracker;
import internal.FlagHolder;

/**
 * The top-level entry point for requesting ads.
 */
public class AdLoader {

    public final Context context;
    public final AdLoaderBackend backend;
    public final AdLoaderFactory adFactory;
   
    public AdLoader(Context context, AdLoaderBackend backend, AdLoaderFactory factory) {
        this.context = context;
        this.backend = backend;
        this.adFactory = factory;
    }

    /**
     * Loads an ad for the given request, on a background executor when that is enabled.
     */
    public void loadAd(AdRequestHolder adRequest) {
        AdRequestData data = adRequest.adRequest;
        AdsSetup.initialize(context);
        // The request is sent on the calling thread unless both the default flag and the
        // RUN_ON_EXECUTOR config entry are true.
        if (!(Boolean) FlagHolder.DEFAULT.getValue()
                || !(Boolean) AdsSdk.services.config.get(AdsSetup.RUN_ON_EXECUTOR)) {
            try {
                backend.sendRequest(adFactory.create(context, data));
                return;
            } catch (RemoteException e) {
                AdsLog.error("Failed to load ad.", e);
                return;
            }
        }
        // The loader and the raw request data go to a TaskRunnable on the background executor, and
        // loadAd returns without waiting for it.
        AdsExecutors.BACKGROUND.execute(new TaskRunnable(this, data));
    }

    /**
     * A builder for constructing {@link AdLoader} objects.
     */
    public static class Builder {

        public final Context context;

        public final AdLoaderBuilder builder;

        /**
         * Creates a new builder for an {@link AdLoader}.
         */
        public Builder(Context context, String adUnitId) {
            ArgChecks.notNull(context, "context cannot be null");
            AdsComponents components = AdsComponents.INSTANCE;
            AdsBuilderFactory factory = components.factory;
            // A fresh tracker is created for each builder, and the factory's result is cast to
            // AdLoaderBuilder.
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderFactory(factory,
                    context, adUnitId, new AdsTracker()).create(context, false);
            this.context = context;
            this.builder = builder;
        }


        /**
         * Returns the created {@link AdLoader}.
         */
        public AdLoader build() {
            AdLoaderBackend backend;
            try {
                // If creating the backend throws RemoteException, the catch returns a loader over
                // a NoOpAdLoaderBackend instead, so build() does not pass the exception on.
                backend = builder.create();
                return new AdLoader(context, backend, AdLoaderFactory.DEFAULT);
            } catch (RemoteException e) {
                AdsLog.error("Failed to build AdLoader.", e);
                NoOpAdsCallback callback = new NoOpAdsCallback();
                Context context = this.context;
                return new AdLoader(context, new NoOpAdLoaderBackend(callback), AdLoaderFactory.DEFAULT);
            }
        }
    }
}
