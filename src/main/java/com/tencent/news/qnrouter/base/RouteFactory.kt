package com.tencent.news.qnrouter.base

import android.content.Intent
import com.tencent.news.chain.Interceptor2

/**
 * Makes the interceptor a route key brings to its requests.
 */
fun interface RouteFactory {
    fun create(): Interceptor2<Intent>?
}
