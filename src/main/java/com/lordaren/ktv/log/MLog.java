/*
 * Static logging entry that writes through a LogDelegate once init has succeeded and otherwise
 * falls back to android.util.Log under the fixed tag "MLogTag". Before init, or after a failed
 * one, every message goes through buildMessage so the original tag and any stack trace survive in
 * a single logcat line. KLog calls these methods for every message it logs.
 */
package com.lordaren.ktv.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class MLog {
    /**
     * Null until init; set by init and never cleared by flush, so calls after a flush still reach
     * the file log.
     */
    private static LogDelegate delegate;

    public static void debug(String tag, Object obj) {
        if (delegate != null) {
            delegate.debug(tag, obj);
        } else {
            Log.d("MLogTag", buildMessage(tag, obj, null));
        }
    }

    public static void debug(String tag, String message) {
        if (delegate != null) {
            delegate.debug(tag, message);
        } else {
            Log.d("MLogTag", buildMessage(tag, message, null));
        }
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (delegate != null) {
            delegate.debug(tag, message, throwable);
        } else {
            Log.d("MLogTag", buildMessage(tag, message, throwable));
        }
    }

    public static void info(String tag, Object obj) {
        if (delegate != null) {
            delegate.info(tag, obj);
        } else {
            Log.i("MLogTag", buildMessage(tag, obj, null));
        }
    }

    public static void info(String tag, String message) {
        if (delegate != null) {
            delegate.info(tag, message);
        } else {
            Log.i("MLogTag", buildMessage(tag, message, null));
        }
    }

    public static void info(String tag, String message, Throwable throwable) {
        if (delegate != null) {
            delegate.info(tag, message, throwable);
        } else {
            Log.i("MLogTag", buildMessage(tag, message, throwable));
        }
    }

    public static void warn(String tag, String message) {
        if (delegate != null) {
            delegate.warn(tag, message);
        } else {
            Log.w("MLogTag", buildMessage(tag, message, null));
        }
    }

    public static void error(String tag, String message) {
        if (delegate != null) {
            delegate.error(tag, message);
        } else {
            Log.e("MLogTag", buildMessage(tag, message, null));
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (delegate != null) {
            delegate.error(tag, message, throwable);
        } else {
            Log.e("MLogTag", buildMessage(tag, message, throwable));
        }
    }

    /**
     * Creates a fresh delegate on each call, and that delegate's init result alone decides whether
     * file logging is used.
     */
    public static void init(Context context) {
        LogDelegate logger = new LogDelegate();
        if (logger.init(context)) {
            delegate = logger;
        } else {
            delegate = null;
            Log.e("MLogTag", "initLog  fail...");
        }
    }

    /**
     * Prefixes "log fail: " to mark that file logging was unavailable; an empty tag and a null
     * info or throwable are left out, so tag "A" with info "x" gives "log fail: tag= A info= x".
     */
    public static String buildMessage(String tag, Object info, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append("log fail: ");
        if (!TextUtils.isEmpty(tag)) {
            sb.append("tag= ").append(tag);
        }
        if (info != null) {
            sb.append(" info= ").append(info);
        }
        if (throwable != null) {
            sb.append(" throwable= ").append(Log.getStackTraceString(throwable));
        }
        return sb.toString();
    }

    /**
     * Does nothing before init; otherwise asks the delegate to write its buffered entries.
     */
    public static void flush() {
        if (delegate != null) {
            delegate.shutdown();
        }
    }
}
