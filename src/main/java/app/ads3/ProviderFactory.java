/*
 * Wraps a new SetHubBinding over the given set in CachedBinding.
 */
package app.ads3;

import inject.SetHubBinding;

public final class ProviderFactory {
  public static Binding create(SetBinding provider, int optimize) {
    return CachedBinding.wrap(new SetHubBinding(provider, optimize));
  }
}
