/*
 * Builds an ad component for each request and sends it either straight to the primary fetcher or
 * first through the fallback fetcher, remembering the most recently routed component.
 * fetchAndCache picks the route from the component's request parcel. onFallbackResult completes
 * the fallback route by reusing a cached response or handing the component to the primary fetcher.
 * Both paths and getLastValue share lastResult under the instance lock.
 */
package app.ads3;

import java.util.concurrent.Executor;

import app.ads.task.RequestParcel;
import app.ads.task.SizeParcel;
import app.concurrent.AsyncResult;

public final class CachingFetcher implements AdFetcher {
    public final AdFetcher primaryFetcher;
    public final AdFetcher fallbackFetcher;
    public final TaskScheduler scheduler;
    public final String cacheKey;
    public final Executor executor;
    /**
     * Written only inside synchronized(this) blocks and read by getLastValue under the same lock,
     * so readers see a fully assigned component.
     */
    public AdComponent lastResult;

    public CachingFetcher(final AdFetcher primaryFetcher, final AdFetcher fallbackFetcher, final TaskScheduler scheduler, final String cacheKey, final Executor executor) {
        this.primaryFetcher = primaryFetcher;
        this.fallbackFetcher = fallbackFetcher;
        this.scheduler = scheduler;
        this.cacheKey = cacheKey;
        this.executor = executor;
    }

    @Override
    public final AsyncResult fetchAndCache(final com.google.android.gms.internal.ads.j_2 params, final ComponentFactory factory, final Object o) {
        AsyncResult result;
        synchronized (this) {
            final ComponentBuilder builder = factory.resolve((ComponentConfig)params.j);
            builder.setToken(new TokenHolder(this.cacheKey));
            final AdComponent component = (AdComponent)builder.build();
            component.requestInfo();
            component.requestInfo();
            final RequestParcel request = component.requestInfo().request;
            // A request with neither an inline response nor inline content takes the fallback
            // path; if either one is present, the primary fetcher handles the component directly.
            if (request.inlineResponse == null && request.inlineContent == null) {
                final RequestInfo info = component.requestInfo();
                final RequestParcel d = info.request;
                final String f = info.adUnitId;
                final SizeParcel size = info.adSize;
                final FallbackRequest fallbackRequest = new FallbackRequest(factory, params, d, f, this.executor, size, null);
                // The fallback fetch result is chained to a FallbackContinuation that runs on the
                // executor, and lastResult is left unchanged on this path.
                result = FutureUtils.chain(ChainedFuture.from(((SecondaryFetcher)this.fallbackFetcher).fetch(params, component)), new FallbackContinuation(this, params, fallbackRequest, factory, component), this.executor);
            } else {
                this.lastResult = component;
                result = ((PrimaryFetcher)this.primaryFetcher).fetch(params, factory, component);
            }
        }
        return result;
    }

    public final AsyncResult onFallbackResult(final CachedResult cached, final com.google.android.gms.internal.ads.j_2 params) {
        final AdComponent component = cached.component;
        synchronized (this) {
            this.lastResult = component;
        }
        // A cached response cuts the fetch short: the component's listener, when set, is added to
        // the response's listeners before the response is returned as an already completed result.
        if (cached.response != null) {
            if (component.getListener() != null) {
                cached.response.listeners.add(cached.component.getListener());
            }
            return FutureUtils.immediate(cached.response);
        }
        // Without a cached response, the cached outcome is copied onto the component's state and
        // the primary fetcher runs with a null factory.
        component.state().outcome = cached.outcome;
        final AdFetcher primary = this.primaryFetcher;
        final AdComponent current = cached.component;
        return ((PrimaryFetcher)primary).fetch(params, null, current);
    }

    @Override
    public final Object getLastValue() {
        synchronized (this) {
            return this.lastResult;
        }
    }
}
