package com.lordaren.ktv.thread

import android.os.Handler
import android.os.Looper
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

    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs the task on the main thread: at once when called there, otherwise posted. type is the
     * caller's task kind, as for post.
     */
    fun executeOnUi(runnable: Runnable, type: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            uiHandler.post(runnable)
        }
    }

}
