package app.ads3;

public interface ValueProvider {
    /**
     * Gets a value.
     *
     * @return the value.
     */
    Object get();
}
