/*
 * Wraps a provider so the result of its c() is computed on the first call and returned from then
 * on.
 */
package app.ads3;

public final class LazyProvider implements ka2 {

    public static final Object UNINITIALIZED = new Object();

    public volatile ka2 provider;
    public volatile Object value = UNINITIALIZED;

    public LazyProvider(ka2 provider) {
        this.provider = provider;
    }

    /**
     * Returns the argument unchanged when it is already a LazyProvider or an ea2, so it is never
     * wrapped twice.
     */
    public static ka2 lazy(ka2 provider) {
        if (provider instanceof LazyProvider || provider instanceof ea2) {
            return provider;
        }
        return new LazyProvider(provider);
    }

    // Caches the first value without locking; concurrent callers may compute it more than once.
    @Override
    public final Object c() {
        Object value = this.value;
        if (value == UNINITIALIZED) {
            ka2 localProvider = provider;
            // A null provider means another call already stored the value and cleared the
            // provider. If the wrapper was constructed with null, the UNINITIALIZED sentinel
            // itself is returned.
            if (localProvider == null) {
                return this.value;
            }

            value = localProvider.c();
            this.value = value;
            // Cleared only after value is written, so a reader that sees null also sees the value,
            // and the wrapped provider can be released.
            this.provider = null;
        }

        return value;
    }

}
