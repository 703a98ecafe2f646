/*
 * Maps route keys to factories; a lookup builds a new interceptor from the matching factory, or
 * returns null for an unregistered key.
 */
package com.tencent.news.qnrouter.component.request

import android.content.Intent
import com.tencent.news.chain.Interceptor2
import com.tencent.news.qnrouter.base.RouteFactory
import kotlin.jvm.JvmField

object ComponentRegistry {
    @JvmField
    val registry: MutableMap<String, RouteFactory> = HashMap(20)

    fun createRequest(key: String): Interceptor2<Intent>? {
        return registry[key]?.create()
    }
}
