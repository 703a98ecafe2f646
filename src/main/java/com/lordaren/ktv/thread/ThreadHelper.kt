package com.lordaren.ktv.thread

import android.os.Handler
import com.lordaren.ktv.thread.qq.ThreadDispatcher

object ThreadHelper {

    /**
     * ThreadDispatcher.setup() runs once, on first access to ThreadHelper.
     */
    init {
        ThreadDispatcher.setup()
    }

    val handler: Handler
        get() = ThreadDispatcher.getHandler() as Handler

    fun post(runnable: Runnable, type: Int) {
        ThreadDispatcher.post(runnable, type, null, false, 0L)
    }

}
