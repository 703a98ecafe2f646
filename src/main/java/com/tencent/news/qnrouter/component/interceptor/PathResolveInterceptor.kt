/*
 * Resolves the request's route path, preloading once if the first lookup is empty. It then records
 * the path as the route name, adds interceptors for the route keys and for the path to the chain,
 * and proceeds. If no path is found even after preload, nothing is added and the chain still
 * proceeds, so a preload failure is not an error here.
 */
package com.tencent.news.qnrouter.component.interceptor

import android.content.Intent
import android.text.TextUtils
import com.tencent.news.chain.Chain
import com.tencent.news.chain.Request
import com.tencent.news.qnrouter.base.BaseInterceptor
import com.tencent.news.qnrouter.component.RouterDefaults
import com.tencent.news.qnrouter.component.request.ComponentRequest
import com.tencent.news.qnrouter.utils.RouteUtils

/**
 * 路径解析
 */
class PathResolveInterceptor : BaseInterceptor<Intent>() {
    public override fun handle(request: Request<Intent?>, chain: Chain<Intent?>, intent: Intent?) {
        val req = request as ComponentRequest
        var path: String? = RouteUtils.resolvePath(req.getRouteKeys(), req.routeConfig, req)
        if (TextUtils.isEmpty(path)) {
            // The preload error is ignored, and the chain proceeds whether or not the second
            // lookup finds a path.
            RouteUtils.preload(req) { success: Boolean, _: String?, _: Throwable? ->
                if (success) {
                    path =
                        RouteUtils.resolvePath(req.getRouteKeys(), req.routeConfig, req)
                }
                proceed(path, req, chain, intent)
            }
        } else {
            proceed(path, req, chain, intent)
        }
    }

    private fun proceed(
        path: String?,
        req: ComponentRequest,
        chain: Chain<Intent?>,
        intent: Intent?
    ) {
        if (!TextUtils.isEmpty(path)) {
            req.setRouteName(path)
            // Interceptors for the route keys are added before the registry's interceptors for the
            // path.
            RouteUtils.interceptorsFor(req.getRouteKeys(), req.routeConfig, req)
                ?.forEach(chain::addInterceptor)
            // The emptiness check above rules out null here.
            val interceptors = RouterDefaults.registry.resolveInterceptors(path!!)
            if (interceptors != null) {
                for (interceptor in interceptors.filterNotNull()) {
                    chain.addInterceptor(interceptor)
                }
            }
        }
        chain.proceed(intent)
    }
}
