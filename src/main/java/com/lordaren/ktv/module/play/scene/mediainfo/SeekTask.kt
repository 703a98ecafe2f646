/*
 * Computes how far a held seek step jumps, in milliseconds, from the time since startTime, with
 * faster rates after 10 and 20 seconds.
 */
package com.lordaren.ktv.module.play.scene.mediainfo

class SeekTask {
    var position: Long = 0
    var startTime: Long = 0
    private var seekSense = 10

    fun getSeekPosition(): Long {
        if (startTime == 0L) {
            return 1
        }
        val deltaTime = System.currentTimeMillis() - startTime
        // The first call past a threshold returns its base jump; later calls add the faster rate,
        // e.g. 25000 ms gives 400000 + 60 × 5000 = 700000.
        if (deltaTime > 20000) {
            if (seekSense == 60) {
                return 400000 + 60 * (deltaTime - 20000)
            }
            seekSense = 60
            return 400000
        } else if (deltaTime > 10000) {
            if (seekSense == 30) {
                return 100000 + 30 * (deltaTime - 10000)
            }
            seekSense = 30
            return 100000
        }

        // 基础：每个 1ms 跳跃 10ms
        return 10 * deltaTime
    }

    fun resetSeekSense() {
        seekSense = 10
    }
}
