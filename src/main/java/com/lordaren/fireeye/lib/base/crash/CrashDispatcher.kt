/*
 * Fans crash, ANR and native crash descriptions out to every listener in the list, in list order.
 */
package com.lordaren.fireeye.lib.base.crash

import java.util.concurrent.CopyOnWriteArrayList

object CrashDispatcher {

    private val listeners = CopyOnWriteArrayList<CrashListener>()

    fun dispatchCrash(crashDesc: CrashDesc) {
        // The copy-on-write list iterates over a snapshot, so listeners added during a dispatch
        // are not called until the next one; a listener that throws ends the loop for those after
        // it.
        for (listener in listeners) {
            listener.onCrash(crashDesc)
        }
    }

    fun dispatchAnr(crashDesc: CrashDesc) {
        for (listener in listeners) {
            listener.onAnr(crashDesc)
        }
    }

    fun dispatchNativeCrash(crashDesc: CrashDesc) {
        for (listener in listeners) {
            listener.onNativeCrash(crashDesc)
        }
    }
}
