package com.lordaren.ktv.route.api

/**
 * The host's hook on SDK page routes (KtvSdk.setRouteInterceptor): decides per route whether the
 * host takes it over, and which fragment to show instead.
 */
fun interface SdkRouteInterceptor {
    fun intercept(routePath: String): SdkRouteInterceptorResult
}
