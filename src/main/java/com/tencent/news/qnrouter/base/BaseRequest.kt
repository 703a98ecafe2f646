/*
 * Holds a request's context, uri, callback and a list of interceptors for the chain's Request
 * interface. The add methods lock the list, skip null input and return the request for chaining.
 * The three getters hand these values to the chain.
 */
package com.tencent.news.qnrouter.base

import android.content.Context
import android.net.Uri
import com.tencent.news.chain.Callback2
import com.tencent.news.chain.Interceptor2
import com.tencent.news.chain.Request

abstract class BaseRequest<T>(context: Context, uri: Uri?) : Request<T> {

    @JvmField
    val interceptors = ArrayList<Interceptor2<*>>()

    @JvmField
    var context: Context = context
    @JvmField
    var uri: Uri = uri ?: Uri.EMPTY
    open var callback: Callback2<T>? = null

    open fun addInterceptor(interceptor: Interceptor2<*>?): BaseRequest<T> {
        if (interceptor == null) return this
        synchronized(interceptors) {
            interceptors.add(interceptor)
        }
        return this
    }

    open fun addInterceptors(interceptors: List<Interceptor2<*>?>?): BaseRequest<T> {
        if (interceptors.isNullOrEmpty()) return this
        synchronized(this.interceptors) {
            // Null entries are dropped, and a null or empty list leaves the request unchanged.
            this.interceptors.addAll(interceptors.filterNotNull())
        }
        return this
    }

    open fun withCallback(callback: Callback2<T>?) = apply {
        this.callback = callback
    }

    override fun getContextValue(): Context = context

    override fun getCallbackValue(): Callback2<T>? = callback

    override fun getUriValue(): Uri = uri
}
