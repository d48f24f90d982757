/*
 * Flag-and-count settings. clone and copy both return a field-by-field copy, which is independent
 * because both fields are primitives.
 */
package app.ads3;

public final class MutableSettings implements Cloneable {
    public boolean enabled;
    public int count;

    @Override
    public final Object clone() {
        try {
            return (MutableSettings) super.clone();
        }
        catch (CloneNotSupportedException cause) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError();
        }
    }

    public final MutableSettings copy() {
        try {
            return (MutableSettings) super.clone();
        }
        catch (CloneNotSupportedException cause) {
            throw new AssertionError();
        }
    }
}
