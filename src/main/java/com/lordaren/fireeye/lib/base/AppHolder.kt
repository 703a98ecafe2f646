package com.lordaren.fireeye.lib.base

import android.app.Application

/**
 * The application the reporter runs in; CrashApi.init sets it.
 */
object AppHolder {
    @Volatile
    @JvmStatic
    var application: Application? = null
}
