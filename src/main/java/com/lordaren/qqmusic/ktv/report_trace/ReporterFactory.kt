package com.lordaren.qqmusic.ktv.report_trace

/**
 * Makes the reporter for a key when KtvReporter has none registered.
 */
interface ReporterFactory {
    fun create(key: String): ReportApi2
}
