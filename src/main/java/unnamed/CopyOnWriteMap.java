/*
 * A map that may be shared: only its owner writes it, and others copy it first. A new empty map
 * belongs to whoever made it; a copy is owned once its maker says so.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CopyOnWriteMap extends LinkedHashMap<Object, Object> {
    public boolean owned;

    public CopyOnWriteMap() {
        owned = true;
    }

    public CopyOnWriteMap(Map<?, ?> source) {
        super(source);
    }

    /** Fails when this map may not be written. */
    public void ensureMutable() {
        if (!owned) {
            throw new IllegalStateException("The map is shared and may not be written");
        }
    }
}
