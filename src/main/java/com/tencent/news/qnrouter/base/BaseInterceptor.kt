/*
 * Base for chain interceptors: when enabled, intercept runs handle and then afterHandle. When
 * disabled, intercept does nothing further.
 */
package com.tencent.news.qnrouter.base

import com.tencent.news.chain.Chain
import com.tencent.news.chain.Interceptor2
import com.tencent.news.chain.Request

abstract class BaseInterceptor<T> : Interceptor2<T> {
    override fun intercept(seedValue: Request<T?>, track: Chain<T?>, callback: T?) {
        if (isEnabled()) {
            // 只处理 BaseRequest 类型的请求
            handle(seedValue as BaseRequest<T?>, track, callback)
            afterHandle(seedValue, track, callback)
        }
    }

    /**
     * Subclasses override this to skip both handle and afterHandle.
     */
    open fun isEnabled(): Boolean {
        return true
    }

    /**
     * 在 handle 之后调用，默认不做任何处理
     */
    open fun afterHandle(seedValue: Request<T?>, track: Chain<T?>, callback: T?) {
    }

    abstract fun handle(seedValue: Request<T?>, track: Chain<T?>, callback: T?)
}
