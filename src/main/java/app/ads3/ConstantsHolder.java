/*
 * Holds one shared IndexedValueFactory, built with index 0, for use as a default.
 */
package app.ads3;

public final class ConstantsHolder {
    public static final IndexedValueFactory defaultProvider = new IndexedValueFactory(0);
}
