/*
 * Builds a new ContextBundle on every get by reading a Context and an AbstractLoader from the two
 * wrapped providers; a provider that returns another type makes the cast throw ClassCastException.
 */
package app.ads3;

import android.content.Context;

public final class ContextBundleProvider implements Provider {
    public final ValueProvider contextProvider;
    public final ValueProvider configProvider;

    public ContextBundleProvider(ValueProvider contextProvider, ValueProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final ContextBundle get() {
        Context ctx = (Context) this.contextProvider.get();
        AbstractLoader loader = (AbstractLoader) this.configProvider.get();
        return new ContextBundle(ctx, loader);
    }
}
