package com.lordaren.ktv.room.room

import com.lordaren.ktv.log.KLog

/**
 * Entry of the song-ordering room (phones ordering songs onto this device). KtvLoginObserver starts
 * it only when DefaultValues.ENABLE_ORDER_SONG is on, which this build leaves off; it keeps whether
 * it runs against the test environment.
 */
object KtvRoom {
    private const val TAG = "KtvRoom"

    @Volatile
    var isTestEnv: Boolean = false
        private set

    fun init(testEnv: Boolean) {
        KLog.info(TAG, "init testEnv: $testEnv")
        isTestEnv = testEnv
    }
}
