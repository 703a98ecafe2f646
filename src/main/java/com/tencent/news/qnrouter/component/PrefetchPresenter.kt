package com.tencent.news.qnrouter.component

import com.tencent.news.qnrouter.component.request.ComponentRequest

/**
 * Fetches ahead the data of the page a request will open.
 */
interface PrefetchPresenter {
    fun prefetch(request: ComponentRequest?, component: Component?)
}
