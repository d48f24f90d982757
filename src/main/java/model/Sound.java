package model;

/**
 * A bundled clip: the name shown in the list and its raw resource id.
 */
public class Sound {
    /**
     * Shown as the row's text on each bind.
     */
    public String name;
    public int resId;

    public Sound(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
