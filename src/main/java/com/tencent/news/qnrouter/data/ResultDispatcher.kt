/*
 * Passes listener callbacks on to a route data source. Each error or data callback runs through
 * AsyncExecutor rather than directly on the caller.
 */
package com.tencent.news.qnrouter.data

import com.tencent.news.chain.Chain
import com.tencent.news.qnrouter.base.BaseRequest
import com.tencent.news.qnrouter.utils.AsyncExecutor

class ResultDispatcher(
    private val source: RouteDataSource<Any?>,
    private val request: BaseRequest<Any?>,
    private val chain: Chain<Any?>,
    private val result: Any?
) : ParticleEmitter.ResultListener<Any?> {
    override fun onError(code: Int, msg: String) {
        AsyncExecutor.execute {
            source.notifyError(code, msg)
        }
    }

    override fun onData(data: Any?) {
        AsyncExecutor.execute {
            source.notifyData(data)
            // Order matters: listeners receive the data before onRequest runs. The chain then
            // resumes with the constructor's result, not with the data just received.
            source.onRequest(request)
            // 数据源未完成时继续向下游传递
            if (!source.isCompleted()) chain.proceed(result)
        }
    }
}
