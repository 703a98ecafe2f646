/*
 * Listens to NetworkMonitor for network state changes. Whenever the new state reports a
 * connection, it posts a refresh that re-requests user info, refreshes the CDN list and uploads
 * report data saved offline in MMKV. init runs the first-update path, which skips the refresh,
 * when refreshThrottled returns true, and then registers itself as a listener.
 */
package com.lordaren.ktv.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.lordaren.ktv.common.os.info.NetworkMonitor
import com.lordaren.ktv.common.os.info.NetworkState
import com.lordaren.ktv.common.os.info.NetworkStateListener
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.reporter.superset.KgReportManager
import com.lordaren.ktv.reporter.superset.ReportData
import com.lordaren.ktv.storage.MMKVStore
import com.lordaren.ktv.thread.ThreadHelper
import privinix.support.player.cdn.CdnSpeedService

/**
 * Function:
 * 1. 网络变化时上报
 * 2. 网络变化时网络相关配置项刷新
 */
internal object KtvNetworkObserver : NetworkStateListener {

    override fun onNetworkStateChanged(previousState: NetworkState?, currentState: NetworkState?) {
        KLog.info("KtvSdk", "onNetworkStateChanged $previousState -> $currentState")
        // Only a connected current state triggers a refresh; a disconnect or a null state is
        // ignored.
        if (currentState?.isConnectedNow == true) {
            onNetworkConnectedOrChanged(false)
        }
    }

    private fun onNetworkConnectedOrChanged(isFirstUpdate: Boolean) {
        KLog.info("KtvSdk", "onNetworkConnectedOrChanged isFirstUpdate: $isFirstUpdate")
        // init passes true, so startup never refreshes; only later state changes do.
        if (!isFirstUpdate) {
            updateConfig()
        }
    }

    /**
     * 上报缓存数据
     */
    private fun upLoadSavedData() {
        // Each key in this store holds one JSON map of report fields.
        val mmkv: MMKV? = MMKVStore.kvStorage.open("offline_report_data")
        val gson = Gson()
        mmkv?.allKeys()?.forEach {
            val json: String? = mmkv.decodeString(it)
            val type = object : TypeToken<HashMap<String, String?>>() {}.type
            val map = gson.fromJson<HashMap<String, String>>(json, type)
            KgReportManager.get().report(ReportData(map))
            // Each entry is removed right after report is called, so the next upload does not send
            // it again.
            mmkv.removeValueForKey(it)
        }
    }

    /**
     * 1. 刷新配置项
     * 2. UpLoadOfflineData
     *
     */
    private fun updateConfig() {
        ThreadHelper.post({
            KServiceManager.getService(IKUser::class.java)?.requestUserInfo(null)
            CdnSpeedService.getInstance().refreshCdnList()
            upLoadSavedData()
        }, 64)
    }

    fun init() {
        if (NetworkMonitor.refreshThrottled()) {
            onNetworkConnectedOrChanged(true)
        }
        // Removing before adding avoids a duplicate registration if init runs more than once.
        NetworkMonitor.removeListener(this)
        NetworkMonitor.addListener(this)
    }

}
