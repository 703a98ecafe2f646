/*
 * Feeds play-preparation metrics into KtvReporter's named reporters. "kiot_play_prepare" gathers
 * download, audio, query and mv sub-reports, while "kiot_play_start" and "kiot_play_event" carry
 * song and device parameters. Some methods only add parameters or sub-reports, and they rely on a
 * later report or commit on the same reporter name to send them. reportQueryAsync runs its work on
 * a posted task, where a failed query leads to synchronous pings.
 */
package com.lordaren.ktv.player.report

import android.os.SystemClock
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.common.util.ServerPinger
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.thread.ThreadHelper
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter
import privinix.support.audio.AudioDeviceNames
import privinix.support.audio.AudioSpeaker
import okhttp3.HttpUrl

object PlayReport {

    fun reportCacheHit(hitCache: Boolean, errCode: Int, errMsg: String?) {
        val codeParams = LinkedHashMap<String, String>()
        // A hit is "1" and a miss is "2", not 0.
        codeParams["hit_cache"] = if (hitCache) "1" else "2"
        KtvReporter
            .getReporter("kiot_play_prepare")
            .subReport("download", errCode, errMsg)
            .addParams(codeParams)
        // Only a failure makes the prepare reporter send now. On success, the download sub-report
        // waits for a later report or commit.
        if (errCode != 0) {
            KtvReporter
                .getReporter("kiot_play_prepare")
                .report(errCode, errMsg)
        }
        KtvReporter.getReporter("kiot_play_start").addParam("hit_cache", if (hitCache) "1" else "2")
    }

    fun reportAudioDevices(code: Int, errMsg: String?) {
        // Without a speaker instance, every value below is null, and the name lookups still
        // receive those nulls.
        val speaker = AudioSpeaker.getInstance()
        val currentAudioReceiver = speaker?.getAudioReceiver()
        val deviceInfo = speaker?.getAudioOutput()
        val defaultAudioDevice = speaker?.getDeviceInstaller()
        val defaultOutputAudioDevice = speaker?.getOutputInstaller()
        val deviceName = AudioDeviceNames.getDeviceName(currentAudioReceiver, defaultAudioDevice)
        val outputDeviceName =
            AudioDeviceNames.getOutputDeviceName(currentAudioReceiver, defaultAudioDevice, defaultOutputAudioDevice)
        val code1 = LinkedHashMap<String, String>()
        code1["input_name"] = deviceName
        code1["output_name"] = outputDeviceName
        // deviceInfo is only logged, by class name.
        KLog.d(
            "TechPlayReport",
            "currentAudioReceiver ${currentAudioReceiver?.javaClass?.name}  deviceInfo ${deviceInfo?.javaClass?.name}"
        )
        KtvReporter.getReporter("kiot_play_prepare")
            .addParams(code1)
            .subReport("audio", 0)
            .report(code, errMsg)

        KtvReporter.getReporter("kiot_play_start")
            .addParams(code1)
            .report(code, errMsg)
    }

    // 音频播放准备流程
    fun reportPrepareInfo(info: SongInfoObject?, loaderType: String) {
        val codeParams = LinkedHashMap<String, String>()
        // With info null, every field falls back: mid is "", song_type is "-1", app_only is "-1",
        // is_offline_download is "0" and is_offline_play is "-1".
        codeParams["mid"] = info?.mid ?: ""
        codeParams["audio_loader_type"] = loaderType
        codeParams["song_type"] = info?.songType?.toString() ?: "-1"
        // Only an appOnly of 0 is passed through; any other value, such as 1, becomes "-1".
        codeParams["app_only"] = if (info?.appOnly == 0) info.appOnly.toString() else "-1"
        codeParams["is_offline_download"] = if (info?.isOfflineDownload == true) "1" else "0"
        codeParams["is_offline_play"] = info?.isOfflinePlay?.toString() ?: "-1"
        KtvReporter.getReporter("kiot_play_prepare").addParams(codeParams).commit()
        KtvReporter.getReporter("kiot_play_event").addParams(codeParams).commit()
    }

    // query 结束上报
    fun reportQueryAsync(url: String, code: Int, errMsg: String?, info: SongInfoObject?) {
        // Captured on the calling thread before posting, so the reported duration starts at the
        // call, not when the task runs.
        val start = SystemClock.elapsedRealtime()
        ThreadHelper.post({
            reportQueryEnd(code, errMsg, url, start, info)
        }, 128)
    }

    private fun reportQueryEnd(code: Int, errMsg: String?, url: String, startTime: Long, info: SongInfoObject?) {
        KtvReporter.getReporter("kiot_play_prepare")
            .subReport("query", code, errMsg)

        val codeParams = LinkedHashMap<String, String>()
        info?.let {
            // app_only is kept only for a successful query. These three values go only to the
            // event reporter.
            codeParams["app_only"] = if (code == 0) info.appOnly.toString() else "-1"
            codeParams["is_offline_download"] = info.isOfflineDownload.toString()
            codeParams["is_offline_play"] = info.isOfflinePlay.toString()
        }
        // 上报失败的ping
        if (code != 0) {
            try {
                // An unparsable URL makes parse return null, so !! throws; the catch logs it and
                // no ping parameters are added.
                val url = HttpUrl.parse(url)!!
                // Pings the query server's own host and port, and then a fixed public host. Each
                // result becomes "1" or "0".
                var httpPing = if (ServerPinger(url.host(), url.port()).pingSync(1, 5000)) 1 else 0
                var baiduPing = if (ServerPinger("www.baidu.com", 443).pingSync(1, 5000)) 1 else 0
                val pingParams = LinkedHashMap<String, String>()
                pingParams["http_ping"] = if (httpPing == 1) "1" else "0"
                pingParams["baidu_ping"] = if (baiduPing == 1) "1" else "0"
                KtvReporter.getReporter("kiot_play_prepare").addParams(pingParams)
                KtvReporter.getReporter("kiot_play_event").addParams(pingParams)
            } catch (e: Exception) {
                KLog.w("kiot_play_prepare", "reportQueryEnd error: $e")
            }
        }
        // On success, the prepare reporter keeps only the query sub-report. On failure, it sends,
        // timed from startTime.
        if (code != 0) {
            KtvReporter.getReporter("kiot_play_prepare")
                .setStartTime(startTime)
                .report(code, errMsg)
        }

        // The event reporter always sends, with the same start time.
        KtvReporter.getReporter("kiot_play_event")
            .addParams(codeParams)
            .setStartTime(startTime)
            .report(code, errMsg)
    }

    // MV准备上报
    fun reportMvPrepare(mid: String?, type: Int, loaderType: String) {
        // The mv step is recorded with code 0 before the start report is committed.
        KtvReporter.getReporter("kiot_play_prepare").subReport("mv", 0)
        reportPlayStart(mid, type, loaderType)
    }

    private fun reportPlayStart(mid: String?,type: Int, loaderType: String) {
        // start上报
        val codeParams = LinkedHashMap<String, String>()
        // A null mid is sent as an empty string, and song_type is the raw type number.
        codeParams["mid"] = mid ?: ""
        codeParams["audio_loader_type"] = loaderType
        codeParams["song_type"] = type.toString()
        KtvReporter.getReporter("kiot_play_start").addParams(codeParams)
            .commit()
    }
}
