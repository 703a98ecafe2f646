/*
 * Watches a recorder through its listener callbacks and counts each 3-second stretch in which no
 * buffer arrives. Each non-empty buffer clears the count and rearms a timer on a main-thread
 * handler. Each time the timer fires, it raises the count and rearms itself. When the recorder
 * stops, the timers are cancelled and any pending count is reported as a record_no_buf event.
 */
package com.tencent.karaoke.recordsdk.media.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.tencent.karaoke.recordsdk.media.RecorderListener
import com.tencent.karaoke.recordsdk.media.audio.RecorderType
import com.tencent.karaoke.recordsdk.media.report.EventReporter
import zenvivik.compat.Logger
import java.util.concurrent.atomic.AtomicBoolean

class RecorderWatchDog : RecorderListener {

    companion object RecorderWatchDogCompanion {
        private const val TIMEOUT_MILLIS = 3000L
        private const val TAG = "RecorderWatchDog"
    }

    private val running = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())

    /** Where the count goes when the recorder stops; with none set, it is not reported. */
    var recorder: EventReporter? = null
    /**
     * Timeouts since the last non-empty buffer. It is written both by the main-thread timer and by
     * onBufferRecorded.
     */
    private var noBufCount = 0

    private fun stop() {
        handler.removeCallbacksAndMessages(null)
        running.set(false)
        if (noBufCount > 0) {
            reportNoBuf(noBufCount)
            noBufCount = 0
        }
    }

    private fun scheduleCheck(timeout: Long = TIMEOUT_MILLIS) {
        // Clearing pending callbacks first keeps at most one check queued, so a fresh buffer
        // postpones the timer instead of adding another.
        handler.removeCallbacksAndMessages(null)
        if (!running.get()) {
            return
        }
        handler.postDelayed({
            noBufCount++
            Logger.error(TAG, "no buf recorded in ${timeout}ms. times = $noBufCount")
            // Rearming with the default timeout keeps counting every 3 s until a buffer arrives or
            // stop runs.
            scheduleCheck()
        }, timeout)
    }

    private fun reportNoBuf(times: Int) {
        recorder?.let { reporter ->
            reporter.report("record_no_buf", hashMapOf<String, String>().apply {
                this["times"] = "$times"
                // Total time without buffers, in whole timeouts. For example, 3 misses gives 9000.
                this["duration"] = "${TIMEOUT_MILLIS * times}"
                this["recorder"] = RecorderType.current().name
                this["build_id"] = Build.ID
                this["build_time"] = "${Build.TIME}"
                this["build_fingerprint"] = Build.FINGERPRINT
            })
        }
    }

    override fun onStateChanged(prevState: Int, nextState: Int, error: Int) {

    }

    override fun onBufferRecorded(buf: ByteArray?, offset: Int, length: Int) {
        // Null or zero-length arrays are ignored, so they neither reset the count nor start the
        // watchdog.
        if ((buf?.size ?: 0) > 0) {
            noBufCount = 0
            running.set(true)
            scheduleCheck(TIMEOUT_MILLIS)
        }
    }

    override fun onStop(code: Int) {
        Logger.info(TAG, "recorder watchdog onStop")
        stop()
    }

}
