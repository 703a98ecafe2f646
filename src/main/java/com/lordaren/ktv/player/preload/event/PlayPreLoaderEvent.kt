/*
 * Defines the events a play preloader reports: progress, failure, download success, final success
 * with an optional path map, and a Trace that measures elapsed time from its own creation.
 */
package com.lordaren.ktv.player.preload.event

import android.os.SystemClock
import com.lordaren.ktv.audio.model.SongInfoObject

sealed class PlayPreLoaderEvent {

    data class Progress(val progress: Int) : PlayPreLoaderEvent()

    data class Failed(val exception: Throwable?) : PlayPreLoaderEvent()

    data class DownLoadSuccess(
        val appOnlySongInfoObject: SongInfoObject?,
        val kgSongInfoObject: SongInfoObject?
    ) : PlayPreLoaderEvent()

    data class Success(
        val songInfoObject: SongInfoObject?,
        val pathMap: HashMap<String, String>? = null
    ) : PlayPreLoaderEvent()

    data class Trace(
        val start: Long = SystemClock.elapsedRealtime()
    ) : PlayPreLoaderEvent() {
        // 追踪耗时信息
        lateinit var traceInfo: String

        /**
         * With start 1000 and end 1250 this stores "tag 耗时[250]ms"; tracePrint throws if called
         * before this, because traceInfo is lateinit.
         */
        fun onEnd(traceTag: String) {
            traceInfo = "$traceTag 耗时[${SystemClock.elapsedRealtime() - start}]ms"
        }

        fun tracePrint(): String {
            return traceInfo
        }
    }
}
