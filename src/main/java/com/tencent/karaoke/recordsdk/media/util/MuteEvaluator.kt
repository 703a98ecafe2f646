/*
 * Judges whether recorded input is effectively silent by counting, over a window of
 * RecordSilenceConfigDetector.getDefaultDelay() milliseconds, how many buffers SilenceDetector
 * reports as not silent. Callers feed each buffer to evaluate, which returns 0 until the window
 * has elapsed. It then gives a verdict and clears its counters, so the next call starts a fresh
 * window.
 */
package com.tencent.karaoke.recordsdk.media.util

import com.tencent.karaoke.recordsdk.media.audio.SilenceDetector
import zenvivik.compat.Logger

class MuteEvaluator {
    companion object MuteEvaluatorCompanion {

        private const val TAG = "MuteEvaluate"
    }

    /**
     * Start of the current window. It is set on the first buffer of each window, which is detected
     * by totalBufCount being zero.
     */
    private var startTimeMs = 0L
    private var totalBufCount = 0
    private var muteBufCount = 0
    private var lastBufMuted = false

    /**
     * Returns 0 while still evaluating, 1 when the input is judged muted, 2 when it is not muted.
     */
    fun evaluate(buf: ByteArray, count: Int): Int {
        if (totalBufCount == 0) {
            startTimeMs = System.currentTimeMillis()
        }
        totalBufCount++
        lastBufMuted = !SilenceDetector.isSilent(buf, count)
        if (lastBufMuted) {
            muteBufCount++
        }
        val duration = System.currentTimeMillis() - startTimeMs
        if (duration >= RecordSilenceConfigDetector.getDefaultDelay()) {
            Logger.info(TAG, "has evaluate ${duration}ms")
            // If the last buffer of the window is audible, the verdict is 2 at once, whatever the
            // earlier ratio was.
            if (lastBufMuted) {
                totalBufCount = 0
                muteBufCount = 0
                startTimeMs = 0L
                Logger.info(TAG, "evaluate not mute. last buf is not mute")
                return 2
            } else {
                // This is the share of audible buffers. Over 0.05 returns 2, and 0.05 or less
                // returns 1; for example, 3 audible out of 100 gives 0.03 and returns 1.
                val percent = muteBufCount.toDouble() / totalBufCount
                Logger.info(TAG, "not mute: $muteBufCount, total: $totalBufCount, percent: $percent")

                totalBufCount = 0
                muteBufCount = 0
                startTimeMs = 0L

                return if (percent > 0.05) {
                    2
                } else {
                    Logger.warn(TAG, "evaluate muted.")
                    1
                }
            }
        }
        return 0
    }

    /**
     * Clearing totalBufCount is enough to restart the window, because the next evaluate reassigns
     * startTimeMs whenever that count is zero.
     */
    fun reset() {
        totalBufCount = 0
        muteBufCount = 0
    }
}
