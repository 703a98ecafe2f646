/*
 * Logs each request at info level and passes the result on unchanged, so it never stops the chain.
 */
package com.tencent.news.qnrouter.log

import android.util.Log
import com.tencent.news.chain.Chain
import com.tencent.news.chain.Request
import com.tencent.news.qnrouter.base.BaseInterceptor

class LogInterceptor : BaseInterceptor<Any>() {
    override fun handle(request: Request<Any?>, chain: Chain<Any?>, result: Any?) {
        Log.i("LogInterceptor", "intercept, request:$request")
        chain.proceed(result);
    }
}
