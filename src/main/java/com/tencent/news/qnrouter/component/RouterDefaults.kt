package com.tencent.news.qnrouter.component

import com.tencent.news.chain.Interceptor2
import com.tencent.news.qnrouter.base.RouteRegistry

/**
 * The registry requests use unless they name another, and the interceptors kept per route key.
 */
object RouterDefaults {
    @JvmField
    val registry: RouteRegistry = object : RouteRegistry() {}

    @JvmField
    val executors: MutableMap<String, List<Interceptor2<*>>> = HashMap(20)

    @JvmStatic
    fun getExecutors(key: String): List<Interceptor2<*>>? = executors[key]
}
