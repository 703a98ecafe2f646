package com.lordaren.fireeye.lib.base.report

/**
 * Keeps reports that could not be sent, and drops them once sent.
 */
interface BatchReporter {
    fun cache(data: ReportData)

    fun remove(dbId: Int)
}
