package com.lordaren.fireeye.lib.base.report.batch

/**
 * How many more failed reports may be cached (ReportMachine keeps it within 0..10).
 */
object BuiltinMicKaraokeClient {
    @Volatile
    var canCacheDataNum: Int = 10
}
