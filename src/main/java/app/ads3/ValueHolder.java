/*
 * Holds a single shared ValueFactory, built with argument 7, in a static field.
 */
package app.ads3;

public final class ValueHolder {

    public static final ValueFactory INSTANCE = new ValueFactory(7);
}
