package com.lordaren.ktv.common.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lordaren.ktv.log.KLog
import zenvivik.compat.CoroutineLauncher
import zenvivik.compat.DataCollector
import zenvivik.compat.DataFlow
import zenvivik.compat.FlowBuilder
import zenvivik.compat.PlayScope
import zenvivik.compat.SharingPolicy
import zenvivik.compat.StateDataFlow

/**
 * Wraps every value in a [FlowResult]: starts with Loading, values carrying an error
 * become Error, others Success, and a failure of the upstream becomes Error.
 */
fun <T> DataFlow<T>.toResultFlow(): DataFlow<FlowResult<T>> {
    val mapped = object : DataFlow<FlowResult<T>> {
        override suspend fun collect(collector: DataCollector<FlowResult<T>>) {
            this@toResultFlow.collect(object : DataCollector<T> {
                override suspend fun emit(value: T) {
                    // Only a carrier with a non-null error becomes Error; any other value, null
                    // included, becomes Success.
                    val result: FlowResult<T> = if (value is ThrowableCarrier && value.error != null) {
                        KLog.d("FlowError", "" + value.error)
                        FlowResult.Error(value.error)
                    } else {
                        FlowResult.Success(value)
                    }
                    collector.emit(result)
                }
            })
        }
    }
    // catchErrors wraps onStart, so an upstream failure is emitted as a final Error rather than
    // thrown to the collector.
    return FlowBuilder.catchErrors(
        FlowBuilder.onStart(mapped) {
            // Loading goes out before upstream is collected, so it is always the first value.
            emit(FlowResult.Loading)
        },
        { e ->
            KLog.d("FlowError", "" + e)
            emit(FlowResult.Error(e))
        }
    )
}

fun <T> DataFlow<T>.stateInResult(coroutineScope: PlayScope): StateDataFlow<FlowResult<T>>{
    // The initial value is Loading, the same as the first value toResultFlow emits.
    return  FlowBuilder.stateIn(
        this.toResultFlow(),
        coroutineScope,
        SharingPolicy.Companion.started(),
        FlowResult.Loading
    )
}


fun <T> DataFlow<T>.collectInLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.CREATED,
    collector: DataCollector<T>
) {
    CoroutineLauncher.launch(owner.lifecycleScope) {
        // Collection is cancelled when the owner falls below minActiveState and restarts on
        // return; with CREATED it runs until destroy.
        owner.lifecycle.repeatOnLifecycle(minActiveState){
            this@collectInLifecycle.collect(collector)
        }
    }
}
