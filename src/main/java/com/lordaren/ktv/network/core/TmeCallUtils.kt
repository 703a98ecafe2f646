/*
 * Bridges TmeCall's callback API into coroutines. api looks up a service interface by its reified
 * type from KtvRetrofitService. waitResponse suspends until the enqueued call reports, resumes at
 * most once, and cancels the call if the coroutine is cancelled. asFlow emits one response on
 * Dispatchers.IO and then completes. A nonzero code or subCode, or an exception while sending,
 * ends that flow with a TmeCallException, and cancelling collection cancels the call.
 */
package com.lordaren.ktv.network.core

import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.KtvRetrofitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object TmeCallUtils {

    /**
     * The reified T lets callers write api<SomeService>() without passing a Class object.
     */
    inline fun <reified T : Any> api(): T {
        return KtvRetrofitService.get().getService(T::class.java)
    }

    suspend fun <T> waitResponse(call: TmeCall<T>): T = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : TmeCallback<T>() {
            // Guards against a second callback, since resuming a continuation twice throws
            // IllegalStateException. Any later success or failure only logs.
            var isResumed = false
            override fun onSuccess(call: TmeCall<*>?, response: T) {
                KLog.debug("TmeCallUtils", "onSuccess: ")
                if (!isResumed) {
                    continuation.resume(response as T)
                    isResumed = true
                } else {
                    KLog.debug("TmeCallUtils", "already isResumed, not response onSuccess: ")
                }
            }

            override fun onFail(call: TmeCall<*>?, throwable: Throwable?) {
                KLog.error("TmeCallUtils", "onFail: call ${call?.code} ${call?.url}")
                if (!isResumed) {
                    // A null throwable is replaced with a NullPointerException, so the caller
                    // still gets an exception instead of waiting forever.
                    continuation.resumeWithException(
                        throwable ?: NullPointerException("tme call error")
                    )
                    isResumed = true
                } else {
                    KLog.debug("TmeCallUtils", "already isResumed, not response onFail: ")
                }
            }
        })
    }

    fun <T> asFlow(call: TmeCall<T>): Flow<T> {
        return callbackFlow {
            call.enqueue(object : TmeCallback<T>() {
                override fun onSuccess(call: TmeCall<*>, response: T) {
                    try {
                        // Success needs both code and subCode to be zero. For example, code 0 with
                        // subCode 3 goes to onFail with a message listing the code, subCode, msg
                        // and response.
                        if (call.code == 0 &&
                            call.subCode == 0
                        ) {
                            // trySendBlocking blocks the callback thread until the channel accepts
                            // the value. The flow is closed normally only after a successful send,
                            // so a successful call emits one item.
                            trySendBlocking(response as T).onSuccess {
                                close()
                            }
                        } else {
                            onFail(
                                call,
                                TmeCallException(
                                    call.code,
                                    "code: ${call.code}, " +
                                            "subCode: ${call.subCode} " +
                                            "msg: ${call.msg}, " +
                                            "response: $response"
                                )
                            )
                            close()
                        }
                    } catch (t: Throwable) {
                        // Any exception thrown while checking or sending is routed into onFail,
                        // which closes the flow with it.
                        onFail(call, t)
                    }
                }

                override fun onFail(call: TmeCall<*>, throwable: Throwable?) {
                    // Built from the call's code and the cause's message.
                    val exception = TmeCallException(call.code, throwable?.message)
                    KLog.debug("FlowError", "${call.url} onFail: $exception")
                    // Closing with an exception makes the collector's flow throw it.
                    close(exception)
                }
            })
            // Runs when the channel closes or the collector cancels, and cancels the call in
            // either case.
            awaitClose { call.cancel() }
        }.flowOn(Dispatchers.IO)
    }
}
