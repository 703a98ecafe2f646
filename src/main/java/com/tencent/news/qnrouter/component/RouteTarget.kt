package com.tencent.news.qnrouter.component

import com.tencent.news.qnrouter.component.request.ComponentRequest

/**
 * Picks the component a route opens among its candidates; type is the wanted Component type, or
 * zero or less when the caller gives none.
 */
abstract class RouteTarget {
    abstract fun getResult(
        candidates: MutableList<Component?>?,
        request: ComponentRequest?,
        type: Int
    ): Component?
}
