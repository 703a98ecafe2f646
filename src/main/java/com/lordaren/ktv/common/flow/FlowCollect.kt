package com.lordaren.ktv.common.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lordaren.ktv.log.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Wraps every value in a [FlowResult]: starts with Loading, values carrying an error
 * become Error, others Success, and a failure of the upstream becomes Error.
 */
fun <T> Flow<T>.toResultFlow(): Flow<FlowResult<T>> {
    val mapped = object : Flow<FlowResult<T>> {
        override suspend fun collect(collector: FlowCollector<FlowResult<T>>) {
            this@toResultFlow.collect(object : FlowCollector<T> {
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
    // catch wraps onStart, so an upstream failure is emitted as a final Error rather than
    // thrown to the collector.
    return mapped.onStart {
            // Loading goes out before upstream is collected, so it is always the first value.
            emit(FlowResult.Loading)
        }.catch { e ->
            KLog.d("FlowError", "" + e)
            emit(FlowResult.Error(e))
        }
}

fun <T> Flow<T>.stateInResult(coroutineScope: CoroutineScope): StateFlow<FlowResult<T>>{
    // The initial value is Loading, the same as the first value toResultFlow emits.
    return  this.toResultFlow().stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        FlowResult.Loading
    )
}


fun <T> Flow<T>.collectInLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.CREATED,
    action: FlowCollector<T>
) {
    owner.lifecycleScope.launch {
        // Collection is cancelled when the owner falls below minActiveState and restarts on
        // return; with CREATED it runs until destroy.
        owner.lifecycle.repeatOnLifecycle(minActiveState){
            this@collectInLifecycle.collect(action)
        }
    }
}
