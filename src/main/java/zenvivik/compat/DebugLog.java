/*
 * Gates Android error and debug logging behind one shared static flag. The flag is off by default,
 * so every call is a no-op until enabled is set to true.
 */
package zenvivik.compat;

import android.util.Log;

public class DebugLog {
    /**
     * Public and mutable, so a new value applies to every later log call.
     */
    public static String TAG = "2g.outt";

    public static boolean enabled = false;

    public static void error(String s) {
        if (enabled) {
            Log.e(TAG, s);
        }
    }

    public static void debug(String s) {
        if (enabled) {
            Log.d(TAG, s);
        }
    }
}
