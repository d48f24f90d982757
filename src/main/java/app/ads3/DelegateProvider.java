/*
 * Late-bound provider: created empty, setDelegate binds its delegate once, and get forwards to it.
 * Binding a second time, or calling get before binding, throws IllegalStateException.
 */
package app.ads3;

public final class DelegateProvider implements LazySource {
    public ValueProvider delegate;

    public static void setDelegate(ValueProvider provider, ValueProvider delegate) {
        DelegateProvider delegateProvider = (DelegateProvider) provider;
        if (delegateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegateProvider.delegate = delegate;
    }

    @Override
    public final Object get() {
        InstanceSource source = this.delegate;
        if (source == null) {
            throw new IllegalStateException();
        }
        return source.get();
    }
}
