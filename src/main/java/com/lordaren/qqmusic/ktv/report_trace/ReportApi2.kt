package com.lordaren.qqmusic.ktv.report_trace

/**
 * One trace report for a key (see KaraokeBeaconReport): started, given params and stage events,
 * then finished with a result code, which sends it. The other names are the forms the callers use.
 */
interface ReportApi2 {
    fun getKey(): String

    fun start(): ReportApi2

    fun setStartTime(startTime: Long): ReportApi2

    fun setEndTime(endTime: Long): ReportApi2

    fun addEvent(eventName: String, errorCode: Int, errorMsg: String?): ReportApi2

    fun putParam(paramKey: String?, paramValue: String?): ReportApi2

    fun putParams(map: Map<String, String>?): ReportApi2

    fun isRecording(): Boolean

    fun finish(code: Int, msg: String? = null)

    fun begin(): ReportApi2 = start()

    fun stage(eventName: String, errorCode: Int, errorMsg: String? = null): ReportApi2 =
        addEvent(eventName, errorCode, errorMsg)

    fun end(code: Int, msg: String? = null) = finish(code, msg)

    fun addParam(paramKey: String?, paramValue: String?): ReportApi2 = putParam(paramKey, paramValue)

    fun addParams(map: Map<String, String>?): ReportApi2 = putParams(map)

    fun setParams(map: Map<String, String>?): ReportApi2 = putParams(map)

    fun withParams(map: Map<String, String>?): ReportApi2 = putParams(map)

    fun extras(map: Map<String, String>?): ReportApi2 = putParams(map)

    fun build(): ReportApi2 = this

    /** Ends a chain of params; the report keeps them until it finishes. */
    fun commit(): ReportApi2 = this

    fun put(paramKey: String?, paramValue: String?): ReportApi2 = putParam(paramKey, paramValue)

    fun subReport(eventName: String, errorCode: Int, errorMsg: String? = null): ReportApi2 =
        addEvent(eventName, errorCode, errorMsg)

    /** Starts the report; setResult later finishes it. */
    fun report(): ReportApi2 = start()

    /** Starts the report and finishes it with this result at once. */
    fun report(code: Int, msg: String?) {
        start()
        finish(code, msg)
    }

    fun setResult(code: Int, msg: String?) = finish(code, msg)

    companion object {
        /** Sends the report with result 0. */
        @JvmStatic
        fun report(reporter: ReportApi2) {
            reporter.report(0, null)
        }
    }
}
