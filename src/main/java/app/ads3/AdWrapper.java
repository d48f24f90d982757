/*
 * Controller that forwards pause, resume, destroy and show calls to a LoadedAd once one is stored
 * in ad, and answers loaded-state, metadata and response-info queries from that ad. Until ad is
 * set, lifecycle and show calls do nothing and queries return an empty Bundle, null or false. Most
 * methods require the main thread and are synchronized on the wrapper. getAdMetadata instead
 * copies ad into a local and locks only that ad's metadata holder. Custom data goes into the
 * shared data holder, while immersive mode is kept here until showAd passes it to the ad.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.checks.ThreadChecks;
import app.client.ClientServices;
import app.client.ResponseDetails;
import app.wrapper.Unwrapper;
import app.wrapper.WrappedObject;

public final class AdWrapper extends AdControllerStub {
    public final CustomDataHolder dataHolder;
    public final ListenerHolder stateHolder;
    /**
     * Assigned from outside this class; every method that uses it checks for null first.
     */
    public LoadedAd ad;
    public final AdRequestRunner responseConfig;
    /**
     * Starts false and reaches the ad only when showAd runs, so later changes affect only later
     * shows.
     */
    public boolean immersiveMode;

    public AdWrapper(AdRequestRunner responseConfig, ListenerHolder stateHolder, CustomDataHolder dataHolder) {
        this.immersiveMode = false;
        this.responseConfig = responseConfig;
        this.stateHolder = stateHolder;
        this.dataHolder = dataHolder;
    }


    public final synchronized void pause(final WrappedObject wrapper) {
        ThreadChecks.requireMainThread("pause must be called on the main UI thread.");
        if (this.ad != null) {
            // A null wrapper gives a null context; otherwise the unwrapped object is cast to
            // Context, and any other type fails the cast.
            final Context context = (Context) ((wrapper == null) ? null : Unwrapper.unwrap(wrapper));
            this.ad.lifecycle.pause(context);
        }
    }

    public final synchronized void resume(final WrappedObject wrapper) {
        ThreadChecks.requireMainThread("resume must be called on the main UI thread.");
        if (this.ad != null) {
            final Context context = (Context) ((wrapper == null) ? null : Unwrapper.unwrap(wrapper));
            this.ad.lifecycle.resume(context);
        }
    }

    public final Bundle getAdMetadata() {
        ThreadChecks.requireMainThread("getAdMetadata can only be called from the UI thread.");
        // Reading the field once means the null check and the metadata access use the same ad.
        final LoadedAd ad = this.ad;
        if (ad == null) {
            return new Bundle();
        }
        final MetadataHolder metadataHolder = ad.metadataHolder;
        synchronized (metadataHolder) {
            // The copy is made under the holder's lock, so the caller gets a separate Bundle that
            // later metadata updates do not change.
            return new Bundle(metadataHolder.metadata);
        }
    }

    public final synchronized ResponseDetails getResponseInfo() {
        // Returns details only when the response-info flag is on and an ad is stored; otherwise
        // null.
        if ((Boolean) ClientServices.current.flags.get(ConfigFlags.responseInfoEnabled)) {
            final AdBase ad = this.ad;
            if (ad != null) {
                return ad.responseDetails;
            }
        }
        return null;
    }

    public final synchronized void destroy(final WrappedObject wrapper) {
        ThreadChecks.requireMainThread("destroy must be called on the main UI thread.");
        // The listener is cleared before the null check, so it is released even when no ad was
        // ever loaded.
        this.stateHolder.listener.set(null);
        if (this.ad != null) {
            final Context context = (Context) ((wrapper == null) ? null : Unwrapper.unwrap(wrapper));
            this.ad.lifecycle.destroy(context);
        }
    }

    public final synchronized boolean isLoaded() {
        final LoadedAd ad = this.ad;
        // True only while an ad is stored and its shown flag is still false; once the ad has been
        // shown this returns false.
        return null != ad && !ad.shownTracker.shown.get();
    }

    public final synchronized void setCustomData(final String customData) {
        ThreadChecks.requireMainThread("#008 Must be called on the main UI thread.: setCustomData");
        this.dataHolder.customData = customData;
    }

    public final synchronized void setImmersiveMode(final boolean immersiveMode) {
        ThreadChecks.requireMainThread("setImmersiveMode must be called on the main UI thread.");
        this.immersiveMode = immersiveMode;
    }

    public final synchronized void showAd(final WrappedObject wrapper) {
        ThreadChecks.requireMainThread("showAd must be called on the main UI thread.");
        if (this.ad != null) {
            Activity activity = null;
            // Only an unwrapped Activity is passed on; a null wrapper or any other object gives a
            // null activity instead of an exception.
            if (wrapper != null) {
                final Object unwrapped = Unwrapper.unwrap(wrapper);
                if (unwrapped instanceof Activity) {
                    activity = (Activity) unwrapped;
                }
            }
            this.ad.show(this.immersiveMode, activity);
        }
    }
}
