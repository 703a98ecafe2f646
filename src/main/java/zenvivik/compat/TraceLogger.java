package zenvivik.compat;

import android.util.Log;

/**
 * Trace lines of the over-scroll helpers (spring animation, edge effects), written to the debug
 * log.
 */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
