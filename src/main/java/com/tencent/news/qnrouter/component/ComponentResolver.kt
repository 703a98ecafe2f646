/*
 * Picks one candidate name from a stored list, and the interceptors for that list, through a
 * CandidateSelector. A selector passed to resolve or resolveInterceptors takes priority. Otherwise
 * the constructor's selector is used, and if that was null, a default that returns the first
 * candidate. Both calls also pass a type worked out from the request, so a selector can choose
 * differently for tagged, commit-enabled requests.
 */
package com.tencent.news.qnrouter.component

import com.tencent.news.qnrouter.base.BaseInterceptor
import com.tencent.news.qnrouter.component.request.ComponentRequest

class ComponentResolver(
    candidates: MutableList<String?>?,
    selector: CandidateSelector?
) {
    private val candidates: MutableList<String?>?
    private val selector: CandidateSelector?
    private val fallbackSelector: CandidateSelector

    init {
        this.candidates = candidates
        this.selector = selector
        fallbackSelector = selector ?: DEFAULT_SELECTOR
    }

    /**
     * A null request gives 1. Only a non-null request that is both tagged and commit-enabled gives
     * 2.
     */
    private fun computeType(request: ComponentRequest?): Int {
        val tagged = request != null && request.isTagged
        return if (tagged && request != null && request.isCommitEnabled) 2 else 1
    }

    fun resolve(selector: CandidateSelector?, request: ComponentRequest?): String? {
        val sel = selector ?: this.fallbackSelector
        return sel.getResult(candidates, request, computeType(request))
    }

    fun resolveInterceptors(
        selector: CandidateSelector?,
        request: ComponentRequest?
    ): MutableList<BaseInterceptor<*>?>? {
        val sel = selector ?: this.fallbackSelector
        return sel.resolveInterceptors(candidates, request, computeType(request))
    }

    /**
     * Returns the selector given to the constructor, which may be null even though resolution
     * itself falls back to the default.
     */
    fun getSelector(): CandidateSelector? {
        return selector
    }

    companion object {
        private val DEFAULT_SELECTOR: CandidateSelector = object : CandidateSelector() {
            override fun getResult(
                candidates: MutableList<String?>?,
                request: ComponentRequest?,
                type: Int
            ): String? {
                // A null or empty list gives null; the request and the type are ignored.
                return if (candidates == null || candidates.isEmpty()) null else candidates[0]
            }
        }
    }
}
