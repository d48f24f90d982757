/*
 * Holds a single shared IndexedValueFactory, built with argument 1, in a static field.
 */
package app.ads3;

public final class TaskHolder {

    public static final IndexedValueFactory INSTANCE = new IndexedValueFactory(1);
}
