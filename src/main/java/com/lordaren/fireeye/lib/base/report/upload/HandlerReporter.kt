/*
 * Turns one report into an encoded request package and posts its upload onto the given Handler;
 * the upload later calls the listener with the result.
 */
package com.lordaren.fireeye.lib.base.report.upload

import android.os.Handler
import com.lordaren.fireeye.lib.base.AppHolder
import com.lordaren.fireeye.lib.base.protocol.ParticleHost
import com.lordaren.fireeye.lib.base.report.ReportData
import com.lordaren.fireeye.lib.base.report.Reporter
import com.lordaren.fireeye.lib.base.report.Reporter.ReportListener

/**
 * @Desc 通过Handler投递上报任务
 */
class HandlerReporter(private val handler: Handler) : Reporter {

    /**
     * A null package returns false with nothing posted, and the listener is never called.
     */
    override fun report(reportData: ReportData, listener: ReportListener?): Boolean {
        val pkg = ParticleHost.buildPerfRequestPkg(
            AppHolder.application, arrayListOf(reportData)
        ) ?: return false
        //开始进行上报
        val perfReportUpload =
            PerfReportUpload(ParticleHost.encode(pkg), reportData, listener)
        handler.post(perfReportUpload)
        return true
    }
}
