package com.tencent.news.qnrouter

import androidx.fragment.app.Fragment

/**
 * Fragment side of the router: the target that loads missing route modules, and detaching the
 * fragments a request attached. While disabled, detach leaves fragments as they are.
 */
object FragmentHelper {
    @Volatile
    private var enabled = true

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    /**
     * Held by RouterHolder, softly: the caller keeps the target alive.
     */
    @JvmStatic
    fun registerRouteTarget(target: RouteTarget?) {
        RouterHolder.cachedRouter = target
    }

    @JvmStatic
    fun detach(fragment: Fragment) {
        if (!enabled || !fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction()
            .detach(fragment)
            .commitAllowingStateLoss()
    }
}
