package com.lordaren.qqmusic.ktv.report_trace

/**
 * Makes the span id that tags every event of one report.
 */
interface IdGenerator {
    fun generateSpanId(): String
}

/**
 * Span ids of 16 random hex digits.
 */
object KaraokeRandomIdGenerator : IdGenerator {
    private val random = java.security.SecureRandom()

    override fun generateSpanId(): String {
        return String.format("%016x", random.nextLong())
    }
}
