/*
 * Base for factories backed by a map, which is wrapped once in an unmodifiable view. Subclasses
 * cannot change the map through entries_, but changes made to the original map still show through
 * the view.
 */
package app.ads3;

import java.util.Collections;
import java.util.Map;

public abstract class MapBackedProvider implements InstanceFactory {
    public final Map entries_;

    public MapBackedProvider(Map map) {
        this.entries_ = Collections.unmodifiableMap(map);
    }
}
