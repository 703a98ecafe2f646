/*
 * Adds up two durations and a call count for each task type 6, 7, 8, 9 and 99. record is the only
 * entry point. It does nothing while enabled is false.
 */
package com.lordaren.ktv.thread.qq

/**
 * 线程任务耗时统计，按类型(6、7、8、9、99)分别累计两项耗时及次数
 */
object ThreadStats {

    // =============================== 99 ==============================//
    private var sum99First: Long = 0
    private var sum99Second: Long = 0
    /**
     * This count is a Long, while the counts for the other types are Int.
     */
    private var count99: Long = 0

    // =============================== 9 ==============================//
    private var sum9First: Long = 0
    private var sum9Second: Long = 0
    private var count9: Int = 0

    // =============================== 8 ==============================//
    private var sum8First: Long = 0
    private var sum8Second: Long = 0
    private var count8: Int = 0

    // =============================== 7 ==============================//
    private var sum7First: Long = 0
    private var sum7Second: Long = 0
    private var count7: Int = 0

    // =============================== 6 ==============================//
    private var sum6First: Long = 0
    private var sum6Second: Long = 0
    private var count6: Int = 0

    private val items = mutableListOf<Any>()

    private var enabled = false

    fun record(type: Int, first: Long, second: Long) {
        if (!enabled) {
            return
        }
        // Any other type matches no branch and is not counted. For example, record(9, 12, 30)
        // called twice leaves sum9First at 24, sum9Second at 60 and count9 at 2.
        when (type) {
            9 -> {
                sum9First += first
                sum9Second += second
                ++count9
            }
            99 -> {
                sum99First += first
                sum99Second += second
                ++count99
            }
            8 -> {
                sum8First += first
                sum8Second += second
                ++count8
            }
            7 -> {
                sum7First += first
                sum7Second += second
                ++count7
            }
            6 -> {
                sum6First += first
                sum6Second += second
                ++count6
            }
        }
    }
}
