package com.lordaren.ktv.common.util

import com.lordaren.ktv.log.KLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import zenvivik.compat.cl
import zenvivik.compat.dc0
import zenvivik.compat.dl
import zenvivik.compat.va2
import zenvivik.compat.yk

object CoroutineUtil {
    fun RetrofitScope(mainDispatcher: Boolean = false): cl =
        dl.a(if (mainDispatcher) dc0.c() else dc0.b() + va2.b() + ErrorHandler())

    //捕获协程抛出的异常，打印日志
    fun ErrorHandler(): yk {
        // The element is registered under the key yk.c0, so it is found under that key in the
        // coroutine context.
        return object : AbstractCoroutineContextElement(yk.c0), yk {
            /**
             * Only the message is logged, without the stack trace.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // 打印异常
                KLog.error("CoroutineUtil", "errorHandler: job execute error ${exception.message}")
            }
        }
    }

}
