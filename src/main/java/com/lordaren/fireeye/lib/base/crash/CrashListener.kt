package com.lordaren.fireeye.lib.base.crash

/**
 * Told of each crash, ANR and native crash CrashDispatcher dispatches.
 */
interface CrashListener {
    fun onCrash(crashDesc: CrashDesc)

    fun onAnr(crashDesc: CrashDesc)

    fun onNativeCrash(crashDesc: CrashDesc)
}
