/*
 * Prepares a song for recording playback by choosing its chain of request steps from the song's
 * skip flag and type, and gives the base loader a stream-specific listener. Before loading, the
 * shared downloader is configured from the SDK manager's context and identity fields. A lock
 * guards that setup so concurrent callers run it only once across all instances.
 */
package com.lordaren.ktv.player.preload.mobile

import android.Manifest
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresApi
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.player.AudioPreLoaderType
import com.lordaren.ktv.player.preload.AbsPlayPreLoader
import com.lordaren.ktv.player.preload.PlayPreLoaderCallback
import com.lordaren.ktv.player.preload.PreLoaderListener
import com.lordaren.ktv.player.preload.common.CallbackInterceptor
import com.lordaren.ktv.player.preload.common.LoadBackupMvInterceptor
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent
import quavolix.common.download.protocol.DownloadAppInfo
import quavolix.common.download.protocol.DownloadConfig
import quavolix.common.download.protocol.DownloaderMgr
import privinix.support.player.KtvPlayerConfig
import privinix.support.video.ktv.KtvPlayRequestStep
import privinix.support.video.preload.PermissionCheckStep

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class StreamPreLoader(
    handler: Handler
) : AbsPlayPreLoader(handler) {

    companion object {
        /**
         * Shared by every instance; volatile so a thread that skips the lock still sees the write
         * made inside it.
         */
        @Volatile
        private var isInited = false
    }

    override fun loaderType(): String {
        return AudioPreLoaderType.RECORD.getName()
    }

    override fun createInterceptors(
        songInfoObject: SongInfoObject,
        result: (PlayPreLoaderEvent) -> Unit
    ): List<KtvPlayRequestStep> {
        // Songs that skip the query get only the stream download step, with no callback, backup MV
        // or permission check.
        if (songInfoObject.isSkipQuerySong) {
            return listOf(StreamSourceInterceptor())
        }
        // When the check is disabled an empty array is passed, so the permission step asks for
        // nothing.
        val permissions = if (KtvPlayerConfig.getInstance().isEnableRecordPermissionCheck) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
        } else {
            arrayOf()
        }
        return when (songInfoObject.songType) {
            0, 3 -> {
                listOf(
                    CallbackInterceptor(result),
                    LoadBackupMvInterceptor(),
                    PermissionCheckStep(permissions),
                    StreamSourceInterceptor()
                )
            }
            // Type 2 stops after the backup MV step, so no permission check or stream download
            // runs; any other type gets a callback step built without the result lambda.
            2 -> {
                listOf(CallbackInterceptor(result), LoadBackupMvInterceptor())
            }
            else -> {
                listOf(CallbackInterceptor())
            }
        }
    }

    override fun createPreLoaderListener(result: PlayPreLoaderCallback): PreLoaderListener {
        return StreamPreLoaderListener(result, loaderType())
    }

    override fun downloaderReady(): Boolean {
        if (!isInited) {
            synchronized(StreamPreLoader::class.java) {
                // Second check under the lock: a thread that waited here returns without
                // initialising again.
                if (isInited) return@synchronized
                val config = DownloadConfig()
                config.context = KtvSdkManager.getInstance().context
                val appId = KtvSdkManager.getInstance().appId
                val callback = DownloadAppInfo(
                    appId.toInt(),
                    KtvSdkManager.getInstance().uid,
                    KtvSdkManager.getInstance().imei,
                    KtvSdkManager.getInstance().qua
                )
                config.callback = callback
                DownloaderMgr.getDownloader().init(config)
                // Set only after init returns, so if init throws the flag stays false and the next
                // call tries again.
                isInited = true
            }
        }
        return true
    }

}
