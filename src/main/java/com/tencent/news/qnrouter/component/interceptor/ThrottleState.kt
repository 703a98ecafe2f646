package com.tencent.news.qnrouter.component.interceptor

import android.net.Uri

/**
 * What ThrottleInterceptor remembers between requests: the time of the last one and its uri.
 */
internal object ThrottleState {
    @Volatile
    var lastTime: Long = 0L

    @Volatile
    var lastKey: Uri? = null
}
