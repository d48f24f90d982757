/*
 * Wraps a string so that equality, hashing and printing go by its content.
 */
package app.ads3;

public final class StringValue implements kc1 {

    public final String value;

    public StringValue(String value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringValue)) {
            return false;
        }
        // value must be non-null, because equals and hashCode call methods on it.
        return value.equals(((StringValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
