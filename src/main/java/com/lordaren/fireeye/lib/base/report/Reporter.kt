package com.lordaren.fireeye.lib.base.report

/**
 * Sends reports; true when the report was taken (the result comes to the listener later).
 */
interface Reporter {
    fun report(reportData: ReportData, listener: ReportListener?): Boolean

    interface ReportListener {
        fun onSuccess(dbId: Int)

        fun onFailure(errorCode: Int?, errorMsg: String?, dbId: Int, e: Throwable?)
    }
}
