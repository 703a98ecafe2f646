/*
 * Builds coroutine scopes whose uncaught failures are logged instead of being rethrown. Each scope
 * joins an IO or Main dispatcher, a SupervisorJob and the logging handler from ErrorHandler, so
 * every call returns a fresh, independent scope.
 */
package com.lordaren.ktv.common.util

import com.lordaren.ktv.log.KLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineUtil {
    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings or the scope. Uncaught
     * exceptions from launch then reach the handler.
     */
    fun RetrofitScope(mainDispatcher: Boolean = false): CoroutineScope =
        CoroutineScope((if (mainDispatcher) Dispatchers.Main else Dispatchers.IO) + SupervisorJob() + ErrorHandler())

    //捕获协程抛出的异常，打印日志
    fun ErrorHandler(): CoroutineExceptionHandler {
        // The element is registered under CoroutineExceptionHandler's key, so it is found under
        // that key in the coroutine context.
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            /**
             * Only the exception message is logged, so a null message shows as "null" and no stack
             * trace is kept.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // 打印异常
                KLog.error("CoroutineUtil", "errorHandler: job execute error ${exception.message}")
            }
        }
    }

}
