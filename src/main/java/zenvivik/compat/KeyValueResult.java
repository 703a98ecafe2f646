/*
 * Holds a final integer code and a string map; the map is stored as given, not copied.
 */
package zenvivik.compat;

import java.util.Map;

public class KeyValueResult {
    public final int code;
    public final Map<String, String> params;

    public KeyValueResult(int code, Map<String, String> params) {
        this.code = code;
        this.params = params;
    }
}
