/*
 * Collects a Context, a tag and a SessionConfig, then builds a SessionComponent from them and the
 * AppModule given at construction. build checks that each of the three was set before
 * constructing, so all three setters must be called first.
 */
package app.ads3;

import android.content.Context;

import app.ads.task.SessionConfig;

public final class SessionComponentBuilder {
    public Context context;

    public String tag;

    public SessionConfig configProvider;

    public final AppModule module;

    public SessionComponentBuilder(AppModule module, int variant) {
        if (variant != 1) {
            this.module = module;
            return;
        }
        this.module = module;
    }

    public SessionComponent build() {
        InputHandler.requireSet(this.context, Context.class);
        InputHandler.requireSet(this.tag, String.class);
        InputHandler.requireSet(this.configProvider, SessionConfig.class);
        return new SessionComponent(module, context, tag, configProvider);
    }
}
