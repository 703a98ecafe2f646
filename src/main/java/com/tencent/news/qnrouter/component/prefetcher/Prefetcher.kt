package com.tencent.news.qnrouter.component.prefetcher

import com.tencent.news.qnrouter.component.Component
import com.tencent.news.qnrouter.component.request.ComponentRequest

/**
 * Holds the request and the component a prefetch is for.
 */
interface Prefetcher {
    fun request(): ComponentRequest?

    fun component(): Component?
}
