/*
 * Feeds a call's result into a producer coroutine by enqueuing it with a channel-closing callback,
 * then suspending until that close.
 */
package com.lordaren.ktv.plugin.module.util

import com.lordaren.ktv.network.core.TmeCall
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.produceCall(call: TmeCall<*>) {
    @Suppress("UNCHECKED_CAST")
    (call as TmeCall<Any?>).enqueue(CallbackFlowCallback(this))
    // Suspends until the callback closes the channel.
    awaitClose {}
}
