/*
 * Keeps a list of result listeners and fans errors and data out to them. Subclasses, as
 * interceptors, can override the notify hooks and onRequest.
 */
package com.tencent.news.qnrouter.data

import com.tencent.news.qnrouter.base.BaseInterceptor
import com.tencent.news.qnrouter.base.BaseRequest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 介入「实际数据」的数据源
 */
abstract class RouteDataSource<T> : BaseInterceptor<T>() {
    /**
     * The copy-on-write list lets listeners be iterated while others are added.
     */
    private var listeners: CopyOnWriteArrayList<ParticleEmitter.ResultListener<T>> = CopyOnWriteArrayList()
    private var completed = false

    /**
     * Empty hook that ResultDispatcher calls after data has been delivered, so an override can
     * observe the request.
     */
    open fun onRequest(request: BaseRequest<T>) {
    }

    /**
     * @return 是否已经处理
     */
    open fun notifyError(code: Int, msg: String): Boolean {
        // Every registered listener is called in list order. The method then returns false
        // whatever the listeners did.
        listeners.forEach {
            it.onError(code, msg)
        }
        return false
    }

    /**
     * @return 是否已经处理
     */
    open fun notifyData(data: T): Boolean {
        listeners.forEach {
            it.onData(data)
        }
        return false
    }

    fun isCompleted() = completed
}
