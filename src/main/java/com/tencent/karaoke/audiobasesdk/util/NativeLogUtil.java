/*
 * Static pass-throughs that map the short level names v, d, i, w and e, plus flush, onto the
 * matching Logger calls, one call each.
 */
package com.tencent.karaoke.audiobasesdk.util;

import zenvivik.compat.Logger;

class NativeLogUtil {
    public static void flush() {
        Logger.flush();
    }

    public static void v(String tag, String message) {
        Logger.verbose(tag, message);
    }

    public static void d(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void i(String tag, String message) {
        Logger.info(tag, message);
    }

    public static void w(String tag, String message) {
        Logger.warn(tag, message);
    }

    public static void e(String tag, String message) {
        Logger.error(tag, message);
    }
}
