/*
 * Adapts call callbacks to a producer channel: a result whose code and subCode are both zero is
 * sent and the channel closed normally, while any other code or a reported failure closes the
 * channel with a TmeCallException carrying the call's code.
 */
package com.lordaren.ktv.plugin.module.util

import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallException
import com.lordaren.ktv.network.core.TmeCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.trySendBlocking

class CallbackFlowCallback(private val scope: ProducerScope<Any?>) : TmeCallback<Any?>() {

    override fun onSuccess(call: TmeCall<*>, result: Any?) {
        try {
            if (call.code == 0 && call.subCode == 0) {
                scope.trySendBlocking(result).onSuccess {
                    scope.close()
                }
            } else {
                onFail(
                    call,
                    TmeCallException(
                        call.code,
                        "code: ${call.code}, subCode: ${call.subCode} msg: ${call.msg}, response: $result"
                    )
                )
                // onFail has already closed the channel with the exception, so this later close
                // has no effect.
                scope.close()
            }
        } catch (e: Throwable) {
            // A throw from sending or closing becomes a failure close instead of escaping the
            // callback.
            onFail(call, e)
        }
    }

    override fun onFail(call: TmeCall<*>, error: Throwable?) {
        val exception = TmeCallException(call.code, error?.message)
        KLog.debug("FlowError", "${call.url} onFail: $exception")
        scope.close(exception)
    }
}
