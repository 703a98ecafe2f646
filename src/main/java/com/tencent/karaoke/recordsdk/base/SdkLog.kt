/*
 * Sends SDK log calls through a replaceable LogProxy whose default forwards to Logger. The numeric
 * log entry point and the d/e/i/w methods all delegate to whichever proxy is currently set, so
 * swapping the proxy redirects every call.
 */
package com.tencent.karaoke.recordsdk.base

import androidx.annotation.Keep
import zenvivik.compat.Logger

object SdkLog {
    interface LogProxy {
        fun info(tag: String, msg: String?)
        fun errorWithCause(tag: String, msg: String?, cause: Throwable)
        fun debug(tag: String, msg: String?)
        fun warn(tag: String, msg: String?)
        fun error(tag: String, msg: String?)
    }

    /**
     * Setting this to null silences all logging, because each level method uses a safe call. The
     * default turns null messages into empty strings for debug, error and errorWithCause, but
     * passes them unchanged to info and warn.
     */
    var logProxy: LogProxy? = object : LogProxy {
        override fun info(tag: String, msg: String?) {
            Logger.info(tag, msg)
        }

        override fun errorWithCause(tag: String, msg: String?, cause: Throwable) {
            Logger.errorWithThrowable(tag, msg ?: "", cause)
        }

        override fun debug(tag: String, msg: String?) {
            Logger.debug(tag, msg ?: "")
        }

        override fun warn(tag: String, msg: String?) {
            Logger.warn(tag, msg)
        }

        override fun error(tag: String, msg: String?) {
            Logger.error(tag, msg ?: "")
        }
    }


    /**
     * JVM-static and annotated with Keep so it can be called with a numeric level. For example, 5
     * goes to w. Any level outside 3 to 6 falls back to debug.
     */
    @JvmStatic
    @Keep
    fun log(level:Int, tag:String, msg:String) {
        when(level) {
            3 -> d(tag, msg)
            4 -> i(tag, msg)
            5 -> w(tag, msg)
            6 -> e(tag, msg)
            else -> d(tag, msg)
        }
    }

    fun d(tag: String, msg: String?) {
        logProxy?.debug(tag, msg)
    }

    fun e(tag: String, msg: String?) {
        logProxy?.error(tag, msg)
    }

    fun e(tag: String, msg: String?, tr: Throwable) {
        logProxy?.errorWithCause(tag, msg, tr)
    }

    fun i(tag: String, msg: String?) {
        logProxy?.info(tag, msg)
    }

    fun w(tag: String, msg: String?) {
        logProxy?.warn(tag, msg)
    }
}
