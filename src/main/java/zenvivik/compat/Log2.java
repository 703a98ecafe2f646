package zenvivik.compat;

import android.util.Log;

/**
 * Logcat lines of the report module's threads, events and strategy.
 */
public final class Log2 {
    private static final String TAG = "beacon";

    private Log2() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
