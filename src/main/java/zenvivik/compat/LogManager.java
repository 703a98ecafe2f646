package zenvivik.compat;

import android.util.Log;

/**
 * Holds the ErrorListener that coded error reports go to by default: logcat, at error level, under
 * the report's event type.
 */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private final ErrorListener errorListener = (code, eventType, message) ->
            Log.e(eventType == null ? "LogManager" : eventType, code + ": " + message);

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }
}
