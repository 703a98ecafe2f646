package com.tencent.news.qnrouter.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs route work off the caller's thread, on a pool of daemon threads.
 */
object AsyncExecutor {
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "qnrouter-async").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
