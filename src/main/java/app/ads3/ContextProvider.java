/*
 * Factory whose provide call builds a new AdContextInfo each time from the context module's
 * context and the identifier in the config module's current config.
 */
package app.ads3;

import android.content.Context;

public final class ContextProvider implements InstanceFactory
{

    public final ValueProvider contextSource;
    public final ValueProvider configSource;
    public ContextProvider(final ViewHolderModule viewHolderModule, final ValueProvider contextSource, final ValueProvider configSource) {
        this.contextSource = contextSource;
        this.configSource = configSource;
    }

    @Override
    public final AdContextInfo provide() {
        // The two providers must be a ContextModule and a ConfigModule; any other type fails these
        // casts.
        final Context context = ((ContextModule) contextSource).getContext();
        final String identifier = ((ConfigModule) configSource).getConfig().identifier;
        return new AdContextInfo(context, identifier);
    }
}
