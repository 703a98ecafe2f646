/*
 * Drops a request whose URI equals the previous request's URI when it arrives less than
 * minIntervalMillis after the previous request of any kind. The last time and URI live in
 * ThrottleState, which every instance shares. A dropped request completes the chain with a
 * RouterException coded 429 instead of failing it.
 */
package com.tencent.news.qnrouter.component.interceptor

import android.os.SystemClock
import android.util.Log
import com.tencent.news.chain.Chain
import com.tencent.news.chain.Request
import com.tencent.news.qnrouter.base.BaseInterceptor
import com.tencent.news.qnrouter.base.BaseRequest
import com.tencent.news.qnrouter.base.ErrorMessages
import com.tencent.news.qnrouter.component.RouterException

/**
 * 请求节流：相同uri的发送间隔时间小于指定时间时拦截
 */
class ThrottleInterceptor @JvmOverloads constructor(minIntervalMillis: Int = 200) :
    BaseInterceptor<Any>() {
    private val minIntervalMillis: Int

    init {
        this.minIntervalMillis = minIntervalMillis
    }

    public override fun handle(request: Request<Any?>, chain: Chain<Any?>, result: Any?) {
        val current = SystemClock.elapsedRealtime()
        val lastTime = ThrottleState.lastTime
        // The time is updated for every request, including dropped ones and non-BaseRequest ones.
        // Example with the default 200 ms: the same URI at 0, 150 and 300 ms drops both later
        // requests, since each gap is 150 ms.
        ThrottleState.lastTime = current
        if (request is BaseRequest<*>) {
            val uri = request.uri
            if (uri == ThrottleState.lastKey && current - lastTime < minIntervalMillis) {
                Log.w("ThrottleInterceptor", "request too fast, ignore, request:$request")
                ThrottleState.lastKey = request.uri
                chain.complete(RouterException(429, ErrorMessages.describeCode(429)))
                return
            }
            // Only a BaseRequest updates the stored URI; other requests update the time alone.
            ThrottleState.lastKey = uri
        }
        chain.proceed(result)
    }
}
