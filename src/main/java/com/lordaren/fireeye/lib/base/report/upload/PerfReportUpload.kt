/*
 * Checks the server's reply to one performance upload and tells the listener the result, tagged
 * with the report's dbId. onResponse tests these in order: a thrown error, HTTP status 200, the
 * "Fireeye-Version" header, a "status" header of 0, a non-empty body, and a decoded
 * PerfResponsePkg whose result is 0. The first check that fails calls onFailure and stops. Only a
 * reply that passes all of them calls onSuccess.
 */
package com.lordaren.fireeye.lib.base.report.upload

import com.lordaren.fireeye.lib.base.log.Logger
import com.lordaren.fireeye.lib.base.protocol.ParticleHost
import com.lordaren.fireeye.lib.base.protocol.fireeye.PerfResponsePkg
import com.lordaren.fireeye.lib.base.report.ReportData
import com.lordaren.fireeye.lib.base.report.Reporter.ReportListener
import java.util.Locale

/**
 * @Desc 默认是走的HttpUrlConnection
 */
class PerfReportUpload
(bs: ByteArray?, private val reportData: ReportData, private val callback: ReportListener?) :
    ReportUploader("https://report.example/api/v1/perf", bs) {

    companion object {
        private const val TAG = "PerfReportUpload"
    }

    private fun verifyHeaders(headers: Map<String, String>?): Boolean {
        if (headers == null || headers.isEmpty()) {
            return false
        }
        // readHeaders builds a plain HashMap, so the "Fireeye-Version" name is looked up ignoring
        // letter case.
        val versionKey = headers.keys.firstOrNull { it.equals("Fireeye-Version", ignoreCase = true) }
        if (versionKey == null) {
            Logger.warn(TAG, "[verifyHeaders] Header does not contain 'FireEye-Version'")
            return false
        }
        val version = headers[versionKey]
        // The value must begin with "fireeye", ignoring case, so "FireEye/2" passes and "2.0"
        // fails.
        if (version?.lowercase(Locale.ROOT)?.startsWith("fireeye") != true) {
            Logger.warn(TAG, "[verifyHeaders] header[\"FireEye-Version\"]=$version")
            return false
        }
        return true
    }

    // Only the names "status" and "Status" are tried, lowercase first, so a header spelled
    // "STATUS" is not found and gives false. A value of "0" passes and "1" fails. A non-numeric
    // value throws, which onResponse catches and reports as a failure.
    private fun checkStatus(headers: Map<String, String>?): Boolean {
        var status: Int? = null
        if (headers != null && headers.containsKey("status")) {
            status = headers["status"]?.toInt()
        } else if (headers != null && headers.containsKey("Status")) {
            status = headers["Status"]?.toInt()
        }
        return status != null && status == 0
    }

    override fun onResponse(
        headers: Map<String, String>?,
        body: ByteArray?,
        status: Int?,
        e: Throwable?
    ) {
        if (e != null) {
            callback?.onFailure(status, null, reportData.dbId, e)
            return
        }
        // Here status is the HTTP response code, not the "status" header that checkStatus reads.
        if (status == null || status != 200) {
            callback?.onFailure(status, null, reportData.dbId, null)
            return
        }
        try {
            if (!verifyHeaders(headers)) {
                callback?.onFailure(status, "check header failed", reportData.dbId, null)
                return
            }
            if (!checkStatus(headers)) {
                callback?.onFailure(status, "check Status failed", reportData.dbId, null)
                return
            }
            if (body == null || body.isEmpty()) {
                callback?.onFailure(status, "response body is null or empty", reportData.dbId, null)
                return
            }
            val resp = ParticleHost.decode(body, PerfResponsePkg::class.java)
            // A nonzero result is reported with the same message as a failed decode.
            if (resp == null || resp.result != 0) {
                callback?.onFailure(status, "decode to PerfResponsePkg failed", reportData.dbId, null)
                return
            }
            callback?.onSuccess(reportData.dbId)
        } catch (t: Throwable) {
            Logger.error(TAG, "[dealResp] err=", t)
            callback?.onFailure(status, null, reportData.dbId, t)
        }
    }
}
