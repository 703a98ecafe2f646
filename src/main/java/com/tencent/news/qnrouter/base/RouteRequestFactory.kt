/*
 * Builds a ComponentRequest from a uri, taking its "from" query parameter, and attaches
 * interceptors found by key. Both lookups try the uri's path, host, scheme, _system_action_
 * parameter and full string, in that order. Each stops at the first key that yields a result.
 */
package com.tencent.news.qnrouter.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.news.chain.Interceptor2
import com.tencent.news.qnrouter.component.RouterDefaults
import com.tencent.news.qnrouter.component.request.ComponentRegistry
import com.tencent.news.qnrouter.component.request.ComponentRequest

object RouteRequestFactory {
    @JvmStatic
    fun create(context: Context, uri: Uri): ComponentRequest {
        // No origin intent is available here, so setOriginIntent receives null.
        return buildRequest(context, uri, null, uri.getQueryParameter("from"))
    }

    /**
     * 查找顺序：1 path，2 host，3 scheme，4 _system_action_ 参数，5 完整 uri
     */
    private val SCHEME_PARTS = intArrayOf(1, 2, 3, 4, 5)
    private fun buildRequest(
        context: Context,
        uri: Uri,
        intent: Intent?,
        from: String?
    ): ComponentRequest {
        val request = ComponentRequest(context, uri, from).setOriginIntent(intent)
        // The single Intent interceptor is added before the list, so it comes first among the
        // request's interceptors.
        findIntentInterceptor(uri)?.let {
            request.addInterceptor(it)
        }
        findListInterceptors(uri)?.let {
            request.addInterceptors(it)
        }
        return request
    }

    private fun findIntentInterceptor(uri: Uri): Interceptor2<Intent>? {
        var result: Interceptor2<Intent>? = null
        run loop@{
            SCHEME_PARTS.forEach { part ->
                val key: String? = when (part) {
                    1 -> uri.path
                    2 -> uri.host
                    3 -> uri.scheme
                    4 -> uri.getQueryParameter("_system_action_")
                    5 -> uri.toString()
                    else -> null
                }
                if (!key.isNullOrEmpty()) {
                    result = ComponentRegistry.createRequest(key)
                }
                // If all five parts fail, result stays null and the caller adds nothing.
                if (result != null) {
                    // return@loop leaves the run block, which ends the forEach early.
                    return@loop
                }
            }
        }
        return result
    }

    private fun findListInterceptors(uri: Uri): List<Interceptor2<*>>? {
        var result: List<Interceptor2<*>>? = null
        run loop@{
            SCHEME_PARTS.forEach { part ->
                val key: String? = when (part) {
                    1 -> uri.path
                    2 -> uri.host
                    3 -> uri.scheme
                    4 -> uri.getQueryParameter("_system_action_")
                    5 -> uri.toString()
                    else -> null
                }
                if (!key.isNullOrEmpty()) {
                    // The order is the same as above, and any non-null list, even an empty one,
                    // stops the search.
                    result = RouterDefaults.getExecutors(key)
                }
                if (result != null) {
                    return@loop
                }
            }
        }
        return result
    }
}
