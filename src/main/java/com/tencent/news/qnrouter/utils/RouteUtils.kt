package com.tencent.news.qnrouter.utils

import com.tencent.news.chain.Interceptor2
import com.tencent.news.qnrouter.RouterHolder
import com.tencent.news.qnrouter.base.ErrorMessages
import com.tencent.news.qnrouter.base.RouteRegistry
import com.tencent.news.qnrouter.component.RouterException
import com.tencent.news.qnrouter.component.request.ComponentRequest
import com.tencent.news.qnrouter.service.IModuleLoadCallback

/**
 * Lookups the route interceptors share: the path a request's keys name, the interceptors of its
 * provider, and loading the module of a route nothing answers yet.
 */
object RouteUtils {
    /**
     * Keys are tried in order, nulls skipped. A key names a path through its provider's chosen
     * candidate, else its alias, else itself when a route is registered under it.
     */
    @JvmStatic
    fun resolvePath(keys: Array<String?>, registry: RouteRegistry, request: ComponentRequest): String? {
        for (key in keys) {
            if (key.isNullOrEmpty()) continue
            val path = registry.resolveProvider(key, request)
                ?: registry.resolveAlias(key)
                ?: key.takeIf { registry.resolveInterceptors(it) != null }
            if (!path.isNullOrEmpty()) return path
        }
        return null
    }

    /**
     * The provider interceptors of the first key that has a provider.
     */
    @JvmStatic
    fun interceptorsFor(keys: Array<String?>, registry: RouteRegistry, request: ComponentRequest): List<Interceptor2<*>>? {
        for (key in keys) {
            if (key.isNullOrEmpty()) continue
            val interceptors = registry.resolveProviderInterceptors(key, request) ?: continue
            return interceptors.filterNotNull()
        }
        return null
    }

    /**
     * Asks the registered RouteTarget to load the request's module; callback gets (loaded, module
     * name, error). With no target, it fails at once with a 404 RouterException.
     */
    @JvmStatic
    fun preload(request: ComponentRequest, callback: (Boolean, String?, Throwable?) -> Unit) {
        val target = RouterHolder.cachedRouter
        if (target == null) {
            callback(false, null, RouterException(404, ErrorMessages.describeCode(404)))
            return
        }
        target.onNeedDynamicModule(null, request, object : IModuleLoadCallback {
            override fun onLoadSuccess(moduleName: String) {
                callback(true, moduleName, null)
            }

            override fun onLoadError(moduleName: String, throwable: Throwable?) {
                callback(false, moduleName, throwable)
            }

            @Throws(ReflectiveOperationException::class)
            override fun initModule(moduleName: String) {
                RouterConfig.initModule(moduleName)
            }
        })
    }
}
