/*
 * Stores the app key, channel and app version given to init, and forwards events to
 * BeaconReporter.reportEvent. report returns false until init has set a key, and also when the
 * reporter throws.
 */
package com.lordaren.qqmusic.ktv.report_trace

import zenvivik.compat.BeaconReporter

/**
 * Sends trace events to the analytics (beacon) service through zenvivik.compat.BeaconReporter,
 * under the app key given to init; nothing is sent before init.
 */
internal object BeaconSdk {
    @Volatile
    private var appKey: String? = null
    private var channel: String? = null
    private var appVersion: String? = null

    fun init(appKey: String, channel: String?, appVersion: String?) {
        this.appKey = appKey
        this.channel = channel
        this.appVersion = appVersion
    }

    fun report(
        appKey: String, eventName: String, success: Boolean, costTime: Long, sequence: Long,
        params: Map<String, String>, realtime: Boolean, allowUpload: Boolean
    ): Boolean {
        if (this.appKey == null) {
            return false
        }
        val extra = HashMap(params)
        // The params are copied first, so the caller's map is not changed. putIfAbsent gives
        // caller values priority: if params already holds "channel" or "app_version", the init
        // values are not added.
        channel?.let { extra.putIfAbsent("channel", it) }
        appVersion?.let { extra.putIfAbsent("app_version", it) }
        return try {
            BeaconReporter.reportEvent(appKey, eventName, success, costTime, sequence, extra, realtime, allowUpload)
        } catch (e: Exception) {
            Logger.log("BeaconSdk", "report $eventName failed: $e")
            false
        }
    }
}
