package zenvivik.compat;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of an analytics event as they are sent.
 */
public final class ReportHelper {
    private ReportHelper() {
    }

    /** The event's parameters with its code under "A1"; null without a code. */
    public static Map<String, String> buildEventParams(String eventCode, Map<String, String> params) {
        if (eventCode == null || eventCode.isEmpty()) {
            return null;
        }
        Map<String, String> map = params == null ? new HashMap<>() : new HashMap<>(params);
        map.put("A1", eventCode);
        return map;
    }

    /** The access point name of the network; none is known here. */
    public static String getApn() {
        return "unknown";
    }
}
