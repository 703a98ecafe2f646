/*
 * Wraps android.util.Log so that each call logs only when the boolean system property
 * debug.uikit.log is true. The property is read through reflection on the hidden
 * android.os.SystemProperties class.
 */
package com.fenvevia.widget.utils;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * UIKit 统一日志工具
 */
public class UiKitLogUtil {

    private UiKitLogUtil() {}

    public static void d(String tag , String message) {
        if (logDebug()) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag , String message) {
        if (logDebug()) {
            Log.e(tag, message);
        }
    }

    public static void v(String tag , String message) {
        if (logDebug()) {
            Log.v(tag, message);
        }
    }

    public static void w(String tag , String message) {
        if (logDebug()) {
            Log.w(tag, message);
        }
    }

    public static void i(String tag , String message) {
        if (logDebug()) {
            Log.i(tag, message);
        }
    }

    private static boolean logDebug() {
        // Read on every log call, so a change to the property takes effect without a restart.
        return invokeSystemProperties("debug.uikit.log");
    }

    public static boolean invokeSystemProperties(String key) {
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("getBoolean", new Class[]{String.class, boolean.class});
            // The method is static, so the receiver is null, and false is the default when the
            // property is unset.
            Object ret = method.invoke(null, key, (boolean) false);
            return (boolean) ret;
        } catch (Exception e) {
            // Any reflection failure is logged unconditionally and treated as false, which keeps
            // logging off.
            Log.d("UiKitLogUtil", "Exception e:" + e);
        }
        return false;
    }
}
