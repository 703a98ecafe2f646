/*
 * Mutable result of a route interception, holding a fragment name and an intercept flag; toString
 * prints both along with the hash code.
 */
package com.lordaren.ktv.route.api

open class SdkRouteInterceptorResult {
    // fragment 名称
    var fragmentName: String? = null

    // 是否拦截
    var isIntercept: Boolean = false

    override fun toString(): String {
        return "hashcode: ${this.hashCode()}, fragmentName: $fragmentName, isIntercept: $isIntercept"
    }
}
