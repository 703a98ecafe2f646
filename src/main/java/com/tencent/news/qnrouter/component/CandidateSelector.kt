package com.tencent.news.qnrouter.component

import com.tencent.news.qnrouter.base.BaseInterceptor
import com.tencent.news.qnrouter.component.request.ComponentRequest

/**
 * Picks one of a provider's candidate names for a request, and the interceptors that go with it
 * (none unless a selector names them).
 */
abstract class CandidateSelector {
    abstract fun getResult(
        candidates: MutableList<String?>?,
        request: ComponentRequest?,
        type: Int
    ): String?

    open fun resolveInterceptors(
        candidates: MutableList<String?>?,
        request: ComponentRequest?,
        type: Int
    ): MutableList<BaseInterceptor<*>?>? = null
}
