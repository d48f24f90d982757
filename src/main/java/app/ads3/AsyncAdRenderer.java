/*
 * Renders an ad asynchronously from signals carried in the request config. canHandle accepts only
 * requests whose signalsInfo and payload are both non-null. render chains an AsyncSignalsTask onto
 * an already-completed future on the executor, then attaches a SignalsConsumer that shares one
 * SignalsHolder with that task.
 */
package app.ads3;

import android.content.Context;

import java.util.concurrent.Executor;

import app.ads.task.AdsSettings;
import n5.a_2;

public final class AsyncAdRenderer implements AdRenderer {
    public final Context context;
    public final AdConfigData adConfig;
    public final VersionInfo adRequestFactory;
    public final Executor executor;
    public final SignalsProvider signalsProvider;
    public final Renderer renderer;
    public final AdListener adListener;
    public final boolean enabled;
    public final RenderFlags flags;

    public AsyncAdRenderer(Context context, VersionInfo adRequestFactory, AdConfigData adConfig, Executor executor, SignalsProvider signalsProvider, Renderer renderer, AdListener adListener, RenderFlags flags) {
        this.context = context;
        this.adConfig = adConfig;
        this.adRequestFactory = adRequestFactory;
        this.executor = executor;
        this.signalsProvider = signalsProvider;
        this.renderer = renderer;
        this.adListener = adListener;
        Flag flag = AdFlags.ASYNC_RENDER_ENABLED;
        AdsSettings settings = AdsSettings.INSTANCE;
        // Read once at construction, so later settings changes do not reach an existing renderer;
        // a null setting throws on unboxing.
        this.enabled = (Boolean) settings.settings.get(flag);
        this.flags = flags;
    }

    @Override
    public final boolean canHandle(AdConfigBundle adConfigBundle, AdRequestConfig requestConfig) {
        SignalsInfo signalsInfo = requestConfig.signalsInfo;
        return signalsInfo != null && signalsInfo.payload != null;
    }

    @Override
    public final a_2 render(AdConfigBundle adConfigBundle, AdRequestConfig requestConfig) {
        SignalsHolder holder = new SignalsHolder();
        // The task and the consumer built below receive the same holder instance.
        a_2 future = AdFutures.transformAsync(AdFutures.immediateFuture(null), new AsyncSignalsTask(this, requestConfig, adConfigBundle, holder), executor);
        SignalsConsumer consumer = new SignalsConsumer(holder, 2);
        Executor callbackExecutor = executor;
        com.google.android.gms.internal.ads.s0_2 chained = (com.google.android.gms.internal.ads.s0_2) future;
        chained.b(consumer, callbackExecutor);
        // The caller gets the same future that the consumer was attached to.
        return future;
    }
}
