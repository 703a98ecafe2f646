/*
 * Counts timer ticks on a Handler and dispatches a "timeout" event to the subject once the tick
 * count exceeds maxTimeoutCount. start clears pending messages, resets the count and posts the
 * first tick. Each handled tick runs onTimeoutCheck and reposts itself while running, so one
 * message chain drives the count. Checkers built without a looper share one static HandlerThread,
 * named after the subject that first created it.
 */
package com.lordaren.ktv.common.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.lordaren.ktv.log.KLog
import java.util.concurrent.atomic.AtomicBoolean

open class TimeoutChecker(
    private val subject: TimeoutSubject,
    private val timeoutMillis: Long,
    private val maxTimeoutCount: Int,
    private val looper: Looper?,
) : Handler.Callback {

    interface TimeoutSubject {
        fun getName(): String

        fun dispatchEvent(event: String, data: Any?)
    }

    companion object {
        private var handlerThread: HandlerThread? = null
        private const val TAG = "TimeoutChecker"
        private const val MSG_TIMEOUT = 1
        private const val EVENT_TIMEOUT = "timeout"
    }

    private var timeoutCount = 0

    // Without a given looper, the handler runs on the shared thread
    private val handlerLazy = lazy {
        val looper = looper ?: handlerThread!!.looper
        Handler(looper, this)
    }

    private val running = AtomicBoolean(false)

    private fun getHandler(): Handler {
        return handlerLazy.value
    }

    init {
        if (looper == null && handlerThread == null) {
            handlerThread = HandlerThread(subject.getName()).apply {
                start()
            }
        }
    }

    private fun rescheduleTimeout() {
        if (running.get()) {
            getHandler().sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMillis)
        }
    }

    fun getLooper(): Looper? {
        return looper
    }

    fun logWithTag(message: String) {
        KLog.info(getSubjectName(), message)
    }

    open fun onTimeoutCheck() {
        // With maxTimeoutCount 3 and timeoutMillis 1000, the fourth tick makes the count 4, so the
        // event fires about 4000 ms after start. stop then clears running, and no further tick is
        // posted.
        if (++timeoutCount > maxTimeoutCount) {
            logWithTag("onTimeout")
            subject.dispatchEvent(EVENT_TIMEOUT, subject)
            stop()
        }
    }

    fun start() {
        // Stopping first drops any chain that is still pending, so a restart never runs two
        // chains.
        stop()
        logWithTag("start")
        timeoutCount = 0
        running.set(true)
        getHandler().removeMessages(MSG_TIMEOUT)
        getHandler().sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMillis)
    }

    fun stop() {
        logWithTag("stop")
        running.set(false)
        getHandler().removeCallbacksAndMessages(null)
    }

    fun getSubjectName() = subject.getName()

    override fun handleMessage(msg: Message): Boolean {
        try {
            onTimeoutCheck()
        } catch (e: Exception) {
            KLog.error(TAG + getSubjectName(), "${getSubjectName()} check timeout error: $e")
        } finally {
            // Reposting in finally keeps the chain going even when a check throws, and the running
            // flag ends it after stop.
            rescheduleTimeout()
        }
        return false
    }

}
