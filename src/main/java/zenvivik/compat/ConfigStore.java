package zenvivik.compat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device-type settings of this process by key. Nothing in the app sets one, so each key gives
 * the caller's default.
 */
public final class ConfigStore {
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    private ConfigStore() {
    }

    public static String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
