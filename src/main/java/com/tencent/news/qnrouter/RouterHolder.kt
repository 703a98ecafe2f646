/*
 * Caches one RouteTarget. Reading gives null until a value is set, or after memory pressure clears
 * it, and each set wraps the new value in a fresh reference.
 */
package com.tencent.news.qnrouter

import java.lang.ref.SoftReference

object RouterHolder {
    // 软引用持有，内存紧张时可被回收
    private var softRouter: SoftReference<RouteTarget?>? = null

    var cachedRouter: RouteTarget?
        get() = softRouter?.get()
        set(value) {
            softRouter = SoftReference(value)
        }
}
