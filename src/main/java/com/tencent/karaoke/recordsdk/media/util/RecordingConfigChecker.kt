/*
 * Runs a background thread that repeatedly hands the system's active recording configurations to a
 * callback supplied by the caller. At most one worker is kept at a time. startCheck interrupts any
 * earlier worker before launching a new one, and stopThread interrupts and drops the current one.
 */
package com.tencent.karaoke.recordsdk.media.util

import android.media.AudioRecordingConfiguration
import com.tencent.karaoke.recordsdk.common.RecordingManagerProvider
import zenvivik.compat.Logger
import kotlin.concurrent.thread

class RecordingConfigChecker {

    companion object RecordingConfigCheckerCompanion {

    }

    private var workerThread: Thread? = null

    fun stopThread() {
        workerThread?.interrupt()
        workerThread = null
    }

    /**
     * Polls the active recording configurations every 32 ms for [duration] ms
     * until [block] returns false or the thread is interrupted.
     */
    fun startCheck(duration: Long, block: (configs: List<AudioRecordingConfiguration>) -> Boolean) {
        stopThread()
        workerThread = thread(name = "RecordingConfigCheckThread") {
            var count = duration
            // The budget drops by 32 on each pass and the loop runs while it stays positive, so it
            // rounds up. A duration of 100 gives 4 polls, and zero or a negative value gives none.
            while (count > 0) {
                if (Thread.currentThread().isInterrupted) {
                    return@thread
                }
                try {
                    Thread.sleep(32)
                } catch (e: Throwable) {
                    Logger.debug("RecordingConfigCheckHelper", "sleep has been interrupted")
                    return@thread
                }
                count -= 32
                val recordingConfigurations = RecordingManagerProvider.get().activeRecordingConfigurations
                // The callback runs on this worker thread, not on the thread that called
                // startCheck.
                val rc = block(recordingConfigurations)
                if (!rc) {
                    return@thread
                }
            }
        }
    }
}
