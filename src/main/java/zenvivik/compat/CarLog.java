/*
 * Wraps android.util.Log. Each level is gated by its own public static flag, and every message
 * goes through println, which substitutes a default tag and can log a throwable's stack trace. The
 * flags are shared by all callers, and setEnabled switches them together.
 */
package zenvivik.compat;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CarLog {
    public static boolean enabled = true;
    public static boolean debugEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean errorEnabled = true;

    public static void error(String tag, String msg) {
        if (!errorEnabled) {
            return;
        }
        println(tag, Log.ERROR, msg, (Throwable) null);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        if (!errorEnabled) {
            return;
        }
        println(tag, Log.ERROR, msg, e);
    }

    public static String getTag(String tag) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one becomes the fallback
        // tag.
        return TextUtils.isEmpty(tag) ? "CAR.LOG" : tag;
    }

    public static void info(String tag, String msg) {
        if (!infoEnabled) {
            return;
        }
        println(tag, Log.INFO, msg, (Throwable) null);
    }

    // With a throwable, its stack trace is logged in place of the message
    public static void println(String tag, int level, String msg, Throwable e) {
        if (e != null) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            // Closing the PrintWriter flushes it, so the StringWriter holds the whole trace before
            // toString is called.
            printWriter.close();
            Log.println(level, getTag(tag), writer.toString());
            return;
        }
        Log.println(level, getTag(tag), msg);
    }

    public static void setEnabled(boolean enabled) {
        // This also overwrites every per-level flag, so setEnabled(true) switches back on any
        // level that was turned off on its own earlier.
        CarLog.enabled = enabled;
        debugEnabled = enabled;
        warnEnabled = enabled;
        infoEnabled = enabled;
        errorEnabled = enabled;
    }

    public static void warn(String tag, String msg) {
        if (!warnEnabled) {
            return;
        }
        println(tag, Log.WARN, msg, (Throwable) null);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable e) {
        if (!warnEnabled) {
            return;
        }
        println(tag, Log.WARN, msg, e);
    }
}
