package com.lordaren.fireeye.lib.base.report.batch

import android.os.Handler
import com.lordaren.fireeye.lib.base.report.BatchReporter
import com.lordaren.fireeye.lib.base.report.ReportData

/**
 * A BatchReporter whose list is changed only on the reporting handler's thread.
 */
class BatchHandlerReporter(private val handler: Handler) : BatchReporter {
    private val cached = ArrayList<ReportData>()

    override fun cache(data: ReportData) {
        handler.post { cached.add(data) }
    }

    override fun remove(dbId: Int) {
        handler.post { cached.removeAll { it.dbId == dbId } }
    }
}
