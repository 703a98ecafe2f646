/*
 * Lazily creates two long-lived HandlerThread loopers and hands them out process-wide through the
 * companion object. Each getter uses double-checked locking on the class object with @Volatile
 * fields. The first caller starts the thread, and later callers get the same Looper without taking
 * the lock. The default getter also builds a Handler on its looper and keeps it in a private
 * field.
 */
package com.lordaren.fireeye.lib.base.util.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

public class LooperManager public constructor() {
    public companion object {
        @Volatile
        private var reporterLooper: Looper? = null
        @Volatile
        private var defaultLooper: Looper? = null
        @Volatile
        private var defaultThread: HandlerThread? = null
        @Volatile
        private var defaultHandler: Handler? = null

        @JvmStatic
        public fun getReporterLooper(): Looper {
            // Only initialize HandlerThread when we need it
            if (reporterLooper == null) {
                // Only need lock when HandlerThread is null
                synchronized(LooperManager::class.java) {
                    // Checked again inside the lock because another thread may have created the
                    // looper while this one was waiting.
                    if (reporterLooper == null) {
                        val thread = HandlerThread("RMonitor_Reporter")
                        thread.start()
                        // HandlerThread.getLooper blocks until the started thread has prepared its
                        // looper, so the value stored here is non-null.
                        reporterLooper = thread.looper
                    }
                }
            }
            return reporterLooper!!
        }

        @JvmStatic
        public fun getDefaultLooper(): Looper {
            // Only initialize HandlerThread when we need it
            if (defaultLooper == null) {
                // Only need lock when HandlerThread is null
                synchronized(LooperManager::class.java) {
                    if (defaultLooper == null) {
                        defaultThread = HandlerThread("RMonitor_Default_thread")
                        defaultThread!!.start()
                        defaultLooper = defaultThread!!.looper
                        defaultHandler = Handler(defaultLooper!!)
                    }
                }
            }
            return defaultLooper!!
        }
    }
}
