/*
 * Holds at most one value per exact runtime class, guarded by this instance's lock.
 */
package privinix.support.audio;

import java.util.HashMap;
import java.util.Map;

/**
 * Values attached to one playback, one per class.
 */
public class PlayExtras {
    private final Map<Class<?>, Object> values = new HashMap<>();

    public synchronized <T> T get(Class<T> type) {
        Object v = values.get(type);
        // Values put as a subclass are keyed by that subclass, so a lookup by their supertype
        // returns null.
        return type.isInstance(v) ? type.cast(v) : null;
    }

    public synchronized void put(Object value) {
        if (value != null) {
            values.put(value.getClass(), value);
        }
    }
}
