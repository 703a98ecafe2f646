/*
 * Logging interface. Implementers supply report and check, while the static helpers are shorthand
 * entry points that each end in one of five Logger calls: verbose, debug, info, warn or error.
 * Single-argument forms use TAG, and the many aliases differ only in name, forwarding to the level
 * helper they call.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger3 {
    void report(int type, @Nullable String tag, @NonNull String msg);

    boolean check(int type, @Nullable String key);

    /** Tag of the app's log lines written without one. */
    String TAG = "Karaoke";

    static void verbose(String msg) {
        verbose(TAG, msg);
    }

    static void verbose(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Logger.
        Logger.verbose(tag, String.valueOf(msg));
    }

    static void trace(String tag, String msg) {
        verbose(tag, msg);
    }

    static void debug(String msg) {
        debug(TAG, msg);
    }

    static void debug(String tag, String msg) {
        Logger.debug(tag, String.valueOf(msg));
    }

    static void d(String tag, String msg) {
        debug(tag, msg);
    }

    static void b(String tag, String msg) {
        // Like d, this forwards to debug unchanged.
        debug(tag, msg);
    }

    static void info(String msg) {
        info(TAG, msg);
    }

    static void info(String tag, String msg) {
        Logger.info(tag, String.valueOf(msg));
    }

    static void i(String tag, String msg) {
        info(tag, msg);
    }

    static void f(String tag, String msg) {
        // Like i, this forwards at info level.
        info(tag, msg);
    }

    static void log(String msg) {
        // The log, logInfo and logTag forms all write at info level, not at a separate level of
        // their own.
        info(TAG, msg);
    }

    static void log(String tag, String msg) {
        info(tag, msg);
    }

    static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    static void logTag(String tag, String msg) {
        info(tag, msg);
    }

    static void warn(String tag, String msg) {
        Logger.warn(tag, String.valueOf(msg));
    }

    static void w(String tag, String msg) {
        warn(tag, msg);
    }

    static void error(String msg) {
        error(TAG, msg);
    }

    static void error(String tag, String msg) {
        Logger.error(tag, String.valueOf(msg));
    }

    static void e(String msg) {
        error(TAG, msg);
    }

    static void e(String tag, String msg) {
        error(tag, msg);
    }

    static void logError(String msg) {
        error(TAG, msg);
    }

    static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
