package zenvivik.compat;

import com.tencent.beacon.event.open.EventType;

/**
 * Cleans values before they go into analytics events.
 */
public final class StringSanitizer {
    private static final int MAX_LENGTH = 10240;

    private StringSanitizer() {
    }

    /** The value without line breaks or tabs, at most 10240 chars; "" for null. */
    public static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        String clean = value.replace('\n', ' ').replace('\r', ' ').replace('\t', ' ');
        return clean.length() > MAX_LENGTH ? clean.substring(0, MAX_LENGTH) : clean;
    }

    /** The type an event is sent as: normal unless it says otherwise. */
    public static EventType toEventType(EventType type) {
        return type == null ? EventType.NORMAL : type;
    }
}
