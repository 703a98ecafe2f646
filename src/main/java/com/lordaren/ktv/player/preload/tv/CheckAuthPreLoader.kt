/*
 * Sets up a preloader whose step chain holds just one SongQueryInterceptor, so no permission check
 * or resource preload step runs. It reports the TV loader type and wraps the caller's callback in
 * a PreLoaderListener tagged with that type.
 */
package com.lordaren.ktv.player.preload.tv

import android.os.Handler
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.player.AudioPreLoaderType
import com.lordaren.ktv.player.preload.AbsPlayPreLoader
import com.lordaren.ktv.player.preload.PlayPreLoaderCallback
import com.lordaren.ktv.player.preload.PreLoaderListener
import com.lordaren.ktv.player.preload.common.SongQueryInterceptor
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent
import privinix.support.video.ktv.KtvPlayRequestStep

class CheckAuthPreLoader(handler: Handler) : AbsPlayPreLoader(handler) {
    override val TAG = "CheckAuthLoader"

    override fun createInterceptors(
        songInfoObject: SongInfoObject,
        result: (PlayPreLoaderEvent) -> Unit,
    ): List<KtvPlayRequestStep> {
        return listOf(SongQueryInterceptor())
    }

    override fun createPreLoaderListener(result: PlayPreLoaderCallback): PreLoaderListener {
        return PreLoaderListener(result, loaderType())
    }

    override fun loaderType(): String = AudioPreLoaderType.TV.getName()

    /**
     * Reports the downloader as ready no matter what state it is in.
     */
    override fun downloaderReady(): Boolean = true
}
