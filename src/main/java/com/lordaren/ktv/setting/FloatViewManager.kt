package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.perf.IKPerfMonitor

/**
 * The floating performance panel of the developer settings page, shown by the perf monitor service.
 */
object FloatViewManager {
    fun showPanelView() {
        val monitor = KServiceManager.getService(IKPerfMonitor::class.java)
        if (monitor == null) {
            KLog.warn("FloatViewManager", "showPanelView: no perf monitor")
            return
        }
        monitor.showCherryPanel()
    }
}
