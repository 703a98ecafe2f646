/*
 * Reads the reply to an upload sent to the crash endpoint and reports it to a StrategyCallback.
 * onResponse fails on a thrown error, a non-200 status, an empty body, or a ResponsePkg whose
 * result isn't 0. Unlike the performance upload, it checks no headers.
 */
package com.lordaren.fireeye.lib.base.report.upload

import com.lordaren.fireeye.lib.base.log.Logger
import com.lordaren.fireeye.lib.base.protocol.ParticleHost
import com.lordaren.fireeye.lib.base.protocol.fireeye.ResponsePkg
import com.lordaren.fireeye.lib.base.protocol.fireeye.RqdStrategy
import com.lordaren.fireeye.lib.base.report.db.StrategyCallback

class UvReportUpload(bs: ByteArray?, private val callback: StrategyCallback?) :
    ReportUploader("https://report.example/api/v1/crash", bs) {

    companion object {
        private const val TAG = "PerfUVReportUpload"
    }

    override fun onResponse(
        headers: Map<String, String>?,
        body: ByteArray?,
        status: Int?,
        e: Throwable?
    ) {

        if (e != null) {
            callback?.onFailure(status, null, e)
            return
        }
        if (status == null || status != 200) {
            callback?.onFailure(status, null, null)
            return
        }
        if (body == null || body.isEmpty()) {
            callback?.onFailure(status, "response body is null or empty", null)
            return
        }
        try {
            val resp = ParticleHost.decode(
                body,
                ResponsePkg::class.java
            )
            if (resp == null || resp.result != 0) {
                callback?.onFailure(status, "decode to ResponsePkg failed", null)
                return
            }
            // Only a cmd of 511 carries a strategy: its sBuffer is decoded as RqdStrategy and
            // passed to onSuccess, and a missing buffer or failed decode counts as a failure. Any
            // other cmd is a success with null.
            if (resp.cmd == 511) {//解析下发策略
                val sBuffer = resp.sBuffer
                if (sBuffer == null) {
                    callback?.onFailure(status, "sBuffer is null", null)
                    return
                }
                val strategy = ParticleHost.decode(sBuffer, RqdStrategy::class.java)
                if (strategy == null) {
                    callback?.onFailure(status, "decode to RqdStrategy failed", null)
                    return
                }
                callback?.onSuccess(strategy)
            } else {
                callback?.onSuccess(null)
            }
        } catch (t: Throwable) {
            // Exceptions thrown while decoding land here and are reported with the Throwable.
            Logger.error(TAG, "[dealResp] err=", t)
            callback?.onFailure(status, null, t)
        }
    }
}
