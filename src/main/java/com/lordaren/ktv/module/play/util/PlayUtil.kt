/*
 * Formats millisecond durations as zero-padded minutes and seconds.
 */
package com.lordaren.ktv.module.play.util

object PlayUtil {

    private val timeStrBuilder: StringBuilder = StringBuilder()

    /**
     * 将毫秒时长格式化为 mm:ss 形式，比如 01:03
     */
    fun formatPlayTime(time: Long): String {
        // Whole seconds are truncated, so 63_500 ms gives 63 s, which is 1 min 3 s and prints as
        // 01:03. Minutes are not capped, so 6_000_000 ms prints as 100:00.
        val sec = time / 1000
        val min = sec / 60
        val secRemainder = sec % 60
        // One shared builder is cleared and reused on every call.
        timeStrBuilder.run {
            clear()
            if (min < 10) append("0")
            append(min)
            append(":")
            if (secRemainder < 10) append("0")
            append(secRemainder)
            return toString()
        }
    }

}
