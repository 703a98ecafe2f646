/*
 * Static logging front end that sends each message to two targets: an optional app-supplied IKLog
 * delegate and MLog, which writes to the EasyLog file or to logcat. The delegate starts as a no-op
 * logger and can be replaced or cleared through setDelegate; a null delegate only skips the first
 * target. The short-form methods and verbose just forward to the named levels.
 */
package com.lordaren.ktv.log;

import com.lordaren.ktv.api.IKLog;

public class KLog {
    private static final IKLog NO_OP_LOGGER = new NoOpLogger();
    private static IKLog delegate = NO_OP_LOGGER;

    public static void debug(String tag, String message) {
        if (delegate != null) {
            delegate.d(tag, message);
        }
        MLog.debug(tag, message);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (delegate != null) {
            // IKLog takes only strings, so the throwable is appended through its toString and
            // loses its stack trace there; MLog still receives the throwable itself.
            delegate.d(tag, message + ", error: " + throwable);
        }
        MLog.debug(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        if (delegate != null) {
            delegate.e(tag, message);
        }
        MLog.error(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (delegate != null) {
            delegate.e(tag, message + ", error: " + throwable);
        }
        MLog.error(tag, message, throwable);
    }

    public static void flush() {
        if (delegate != null) {
            delegate.flush();
        }
        MLog.flush();
    }

    public static void info(String tag, String message) {
        if (delegate != null) {
            delegate.i(tag, message);
        }
        MLog.info(tag, message);
    }

    public static void info(String tag, String message, Throwable throwable) {
        if (delegate != null) {
            delegate.i(tag, message + ", error: " + throwable);
        }
        MLog.info(tag, message, throwable);
    }

    /**
     * Passing null turns off the app target without affecting MLog output.
     */
    public static void setDelegate(IKLog appLogger) {
        delegate = appLogger;
    }

    public static void warn(String tag, String message) {
        if (delegate != null) {
            delegate.w(tag, message);
        }
        MLog.warn(tag, message);
    }

    // Short forms that callers use for the levels above.

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    /**
     * There is no separate verbose level; these messages are logged as debug.
     */
    public static void verbose(String tag, String message) {
        debug(tag, message);
    }
}
