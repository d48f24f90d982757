/*
 * Accepts a value when, once cast to String, it is non-null.
 */
package app.ads3;

public final class NonNullFilter implements ValueFilter {
    public static final NonNullFilter INSTANCE = new NonNullFilter();
    @Override
    public final boolean isPresent(Object x) {
        return ((String)x) != null;
    }
}
