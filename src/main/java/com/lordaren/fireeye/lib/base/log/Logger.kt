package com.lordaren.fireeye.lib.base.log

import android.util.Log

/**
 * The crash and performance reporter's log, written to the Android log.
 */
object Logger {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun error(tag: String, msg: String, t: Throwable? = null) {
        Log.e(tag, msg, t)
    }

    fun e(tag: String, msg: String, t: Throwable? = null) = error(tag, msg, t)
}
