package com.lordaren.fireeye.lib.base.util.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 异步执行器
 */
public object AsyncExecutor {

    private var executorService: ExecutorService? = null

    /**
     * Created only on the first execute call. A cached pool reuses idle threads and adds new ones
     * without bound.
     */
    private val defaultExecutorService: ExecutorService by lazy { Executors.newCachedThreadPool() }
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 执行异步操作
     * @param runnable 需要执行的任务
     */
    public fun execute(runnable: () -> Unit) {
        // executorService is never assigned here, so the default pool is always used.
        val excSources = this.executorService ?: defaultExecutorService
        excSources.execute(runnable)
    }
}
