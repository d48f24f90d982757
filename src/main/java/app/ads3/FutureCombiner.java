/*
 * Pairs two providers with n and wraps the pair in ProviderCache.cached.
 */
package app.ads3;

public final class FutureCombiner {

    public static ValueProvider combineFutures(final ValueProvider first, final ValueProvider second, final int n) {
        return ProviderCache.cached(new PairedProvider(first, second, n));
    }
}
