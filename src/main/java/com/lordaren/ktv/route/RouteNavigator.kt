package com.lordaren.ktv.route

import android.content.Context
import android.net.Uri
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.route.api.RoutePath
import com.tencent.news.qnrouter.base.RouteRequestFactory

/**
 * Opens SDK pages by route path (RoutePath): the host's route interceptor may take the route over;
 * otherwise the router resolves the path to its registered page.
 */
class RouteNavigator private constructor() {

    fun navigate(context: Context, path: String) {
        val result = RoutePath.routeInterceptor?.intercept(path)
        if (result?.isIntercept == true) {
            KLog.info(TAG, "navigate $path intercepted by host: $result")
            return
        }
        RouteRequestFactory.create(context, Uri.parse(path)).runInterceptors()
    }

    companion object {
        private const val TAG = "RouteNavigator"

        val instance: RouteNavigator by lazy { RouteNavigator() }
    }
}
