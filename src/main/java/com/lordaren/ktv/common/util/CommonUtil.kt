package com.lordaren.ktv.common.util

/**
 * Server time as the SDK knows it: each server response's time updates the difference to the
 * device clock, and the current server time is the device time plus that difference.
 */
object CommonUtil {
    @Volatile
    private var timeDiffMs = 0L

    @Volatile
    private var latestUpdateTime = 0L

    fun updateServerTime(serverTimeMs: Long) {
        if (serverTimeMs <= 0) {
            return
        }
        timeDiffMs = serverTimeMs - System.currentTimeMillis()
        latestUpdateTime = serverTimeMs
    }

    /** Server time minus device time, in ms; 0 before any server time is known. */
    fun getTimeDiffMs(): Long = timeDiffMs

    /** The last server time received, in ms; 0 before any. */
    fun getLatestUpdateTime(): Long = latestUpdateTime

    fun getCurrentTime(): Long = System.currentTimeMillis() + timeDiffMs

    fun serverTimeMs(): Long = getCurrentTime()

    fun serverTimeMillis(): Long = getCurrentTime()
}
