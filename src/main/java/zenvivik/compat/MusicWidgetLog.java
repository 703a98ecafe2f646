/*
 * Logs under one fixed tag with IPv4-like numbers masked. Debug output obeys the shared enabled
 * flag, while logError always logs.
 */
package zenvivik.compat;

import android.util.Log;

import java.util.regex.Pattern;

public class MusicWidgetLog {
    public static boolean enabled = true;
    private static final String TAG = "[BYD_MUSIC_WIDGET]";
    public static final Pattern ipPattern =
            Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}");
    public static void logDebug(String msg) {
        if (enabled) {
            Log.d(TAG, maskIps(msg));
        }
    }
    public static void logDebugTagged(String tag, String msg) {
        if (enabled) {
            Log.d(TAG, tag + ":" + maskIps(msg));
        }
    }
    public static void logError(String tag, String msg) {
        Log.e(TAG, tag + ":" + maskIps(msg));
    }
    // Replaces IPv4-like addresses with "***"
    public static String maskIps(String msg) {
        if (msg == null) return "";
        return ipPattern.matcher(msg).replaceAll("***");
    }

}
