/*
 * Holds a list of Components, a RouteTarget that chooses among them, and a list of Interceptor2
 * values. The list starts with the single component passed to the constructor. dispatch asks the
 * RouteTarget given to it, or else the stored one, to choose using the caller's type. The default
 * target matches a component by type, and works the type out from the request when the caller
 * passes zero or less.
 */
package com.tencent.news.qnrouter.component

import com.tencent.news.chain.Interceptor2
import com.tencent.news.qnrouter.component.request.ComponentRequest

/**
 * 分发器
 */
class Dispatcher(
    candidate: Component, selector: RouteTarget?,
    vararg interceptors: Interceptor2<*>?
) {
    val candidates: ArrayList<Component?>

    private var selector: RouteTarget?
    val interceptors: ArrayList<Interceptor2<*>?>

    init {
        this.candidates = ArrayList(mutableListOf(candidate))
        // A null selector becomes the default here, but setSelector can later store null. After
        // that, dispatch returns null unless a selector is passed to it.
        this.selector = selector ?: DEFAULT_SELECTOR
        this.interceptors = ArrayList(listOf(*interceptors))
    }

    fun setSelector(selector: RouteTarget?) {
        this.selector = selector
    }

    fun setInterceptors(vararg interceptors: Interceptor2<*>?) {
        // A call with no arguments keeps the current list. Otherwise the list is replaced with the
        // non-null entries only, whereas the constructor keeps nulls.
        if (interceptors.isNotEmpty()) {
            this.interceptors.clear()
            this.interceptors.addAll(arrayListOf(*interceptors).filterNotNull())
        }
    }

    fun dispatch(
        selector: RouteTarget?,
        request: ComponentRequest?,
        type: Int
    ): Component? {
        val sel = selector ?: this.selector
        return sel?.getResult(candidates, request, type)
    }

    companion object {
        private val DEFAULT_SELECTOR: RouteTarget = object : RouteTarget() {
            override fun getResult(
                candidates: MutableList<Component?>?,
                request: ComponentRequest?,
                type: Int
            ): Component? {
                if (candidates == null || candidates.isEmpty()) {
                    return null
                }
                // Example: type 3 with only a type-1 component returns null. Type 0 for an
                // untagged request computes 1 and returns the first type-1 component, or the first
                // entry if none matches.
                var t = type
                val provided = t > 0
                if (!provided) {
                    t = computeTypeOf(request)
                }
                for (c in candidates) {
                    if (c != null && c.type == t) {
                        return c
                    }
                }
                return if (provided) null else candidates[0]
            }
        }

        /**
         * Same rule as ComponentResolver.computeType: 2 only for a tagged, commit-enabled request,
         * else 1.
         */
        private fun computeTypeOf(request: ComponentRequest?): Int {
            val tagged = request != null && request.isTagged
            return if (tagged && request != null && request.isCommitEnabled) 2 else 1
        }
    }
}
