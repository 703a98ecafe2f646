/*
 * Beacon event reporter that sets up the shared KaraokeBeaconReport once and then adds SDK, user
 * and host identifiers to each report's common parameters.
 */
package com.lordaren.ktv.reporter.beacon

import android.os.Build
import com.lordaren.ktv.common.util.NetworkUtil
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.reporter.ReportUtils
import com.lordaren.qqmusic.ktv.report_trace.KaraokeBeaconReport

class KtvBeaconReporter(key: String) : KaraokeBeaconReport(key) {


    companion object {

        /**
         * Runs once, when the class is first initialized, so the beacon SDK has the application
         * and its fixed common params before any instance reports.
         */
        init {
            KaraokeBeaconReport.init(KtvSdkManager.getApplication(), "YOUR_BEACON_APP_KEY")
            KaraokeBeaconReport.replaceCommonParams(mapOf(
                "sdk_int" to Build.VERSION.SDK_INT.toString(),
                "app_platform" to ReportUtils.getDeviceId()
            ))
        }
    }

    /**
     * Calls super first and then reads KtvSdkManager again on every call, so a changed value such
     * as uid shows up in later reports.
     */
    override fun applyCommonParams() {
        super.applyCommonParams()
        val params = HashMap<String, String>().apply {
            put("network_type", NetworkUtil.getCurrentNetworkCode().toString()) // 网络类型
            put("tme_qua", KtvSdkManager.getInstance().qua)
            put("uid", KtvSdkManager.getInstance().uid)
            put("kgimei", KtvSdkManager.getInstance().imei)
            put("kgsdk_version", KtvSdkManager.getInstance().versionName)
            put("host_id", KtvSdkManager.getInstance().hostId)
            put("host_imei",KtvSdkManager.getInstance().hostImei)
            put("host_channel_id", KtvSdkManager.getInstance().appChannelId)
        }
        putParams(params)
    }
}
