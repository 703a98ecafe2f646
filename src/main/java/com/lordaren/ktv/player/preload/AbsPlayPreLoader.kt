/*
 * Runs song preloads as request chains on the looper of the given Handler. Subclasses supply
 * readiness, the request steps and the listener. preload and cancelAll do their work at once when
 * called on that looper and otherwise post it there. Each started chain is tracked by a weak
 * reference. A Success or Failed event that passes through the wrapped callback drops the entry
 * whose song id matches the song's mid.
 */
package com.lordaren.ktv.player.preload

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.annotation.Keep
import com.lordaren.ktv.audio.exceptions.PlayException
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.common.os.info.NetworkMonitor
import com.lordaren.ktv.common.util.NetworkUtil
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import privinix.support.video.ktv.KtvPlayRequestChain
import privinix.support.video.ktv.KtvPlayRequestStep

@Keep
abstract class AbsPlayPreLoader(
    private val handler: Handler
) : PlayPreLoader {

    /**
     * Includes this instance's hash code, so logs from several preloaders can be told apart.
     */
    open val TAG = "PlayPreLoader-${hashCode()}"

    /**
     * Weak references let an unused chain be collected; cleared entries are pruned during
     * iteration. CopyOnWriteArrayList iterates a snapshot, so the loops below may remove entries
     * mid-iteration.
     */
    private val chainList: CopyOnWriteArrayList<WeakReference<KtvPlayRequestChain>> =
        CopyOnWriteArrayList()

    private val CANCEL_MANUALLY = "preload cancel manually"

    abstract fun downloaderReady(): Boolean

    abstract fun createInterceptors(
        songInfoObject: SongInfoObject,
        result: (PlayPreLoaderEvent) -> Unit
    ): List<KtvPlayRequestStep>

    abstract fun createPreLoaderListener(resultCallback: PlayPreLoaderCallback): PreLoaderListener

    private fun buildPreloadChain(
        songInfo: SongInfoObject,
        result: ((PlayPreLoaderEvent) -> Unit)
    ): KtvPlayRequestChain {
        // Steps get the raw result, while the listener gets the wrapped one. Only listener events
        // are therefore logged and prune the list. The chain is named after the listener's loader
        // type.
        val interceptors = createInterceptors(songInfo, result)
        val preloadListener = createPreLoaderListener(wrapResult(songInfo, result))
        return KtvPlayRequestChain(
            songInfo,
            handler.looper,
            interceptors,
            preloadListener
        ).setChainName(preloadListener.loaderType)
    }

    @Synchronized
    override fun cancelAll() {
        KLog.i(TAG, "cancelAll")
        // Cancelling runs inline on the handler's looper, otherwise it is posted, so it runs after
        // any preload already queued there.
        if (Looper.myLooper() == handler.looper) {
            cancelAllInternal()
        } else {
            handler.post {
                cancelAllInternal()
            }
        }
    }

    /**
     * Cancels every live chain with the manual cause and removes each entry seen, live or cleared.
     */
    private fun cancelAllInternal() {
        chainList.forEach { chainRef ->
            chainRef.get()?.let { chain ->
                KLog.i(TAG, "cancel ${chain.songId}")
                chain.cancel(CANCEL_MANUALLY)
            }
            chainList.remove(chainRef)
        }
    }

    /**
     * Keeps this song's chain, finished chains and offline-download chains. Other live chains are
     * cancelled with the cause and removed, and cleared references are dropped.
     */
    private fun cancelExcept(songInfoObject: SongInfoObject, cause: String) {
        chainList.forEach { chainRef ->
            chainRef.get()?.let { chain ->
                if (!chain.isDone() && !TextUtils.equals(
                        chain.songId,
                        songInfoObject.mid
                    )
                ) {
                    if (!chain.song.isOfflineDownload) {
                        chain.cancel(cause)
                        KLog.d(TAG, "chain.cancel ${chain.songId}, cause: $cause")
                        chainList.remove(chainRef)
                    }
                }
            } ?: chainList.remove(chainRef)
        }
    }

    private fun removeInternal(songInfoObject: SongInfoObject) {
        chainList.forEach { chainRef ->
            chainRef.get()?.let { chain ->
                if (TextUtils.equals(chain.songId, songInfoObject.mid)) {
                    KLog.d(TAG, "chain.remove ${chain.songId}")
                    chainList.remove(chainRef)
                    // This is a non-local return from the inline forEach, so only the first chain
                    // with a matching id is removed.
                    return
                }
            } ?: chainList.remove(chainRef)
        }
    }

    private fun preloadInternal(
        songInfoObject: SongInfoObject,
        result: (PlayPreLoaderEvent) -> Unit,
        isAutoPreload: Boolean
    ) {
        if (downloaderReady()) {
            // The flag is set by preloadNow, and it stops other unfinished chains before this one
            // starts.
            if (songInfoObject.isPreloadNow) {
                cancelExcept(songInfoObject, cause = "preloadNow")
            }

            if (songInfoObject.isSkipQuerySong) {
                KLog.w(TAG, "isSkipQuerySong() not support since sdk3.0")
            }

            val chain = buildPreloadChain(songInfoObject, result)
            // The chain is started before it is recorded and before its retry flag is set. Only
            // automatic preloads are retryable.
            chain.start()
            chainList.add(WeakReference(chain))
            chain.setRetryable(isAutoPreload)
        } else {
            // Reported synchronously as Failed with code -1 through the wrapped callback, so it is
            // logged and no chain is built.
            wrapResult(songInfoObject, result).onPreloadEvent(
                PlayPreLoaderEvent.Failed(PlayException(-1, "downloader has not ready!"))
            )
        }
    }

    @Synchronized
    override fun preload(
        songInfoObject: SongInfoObject,
        isAutoPreload: Boolean,
        result: (PlayPreLoaderEvent) -> Unit
    ) {
        KLog.i(
            TAG,
            "preload $songInfoObject \nCALL_STACK: ${NetworkUtil.getStackTraceString()}"
        )
        if (Looper.myLooper() == handler.looper) {
            preloadInternal(songInfoObject, result, isAutoPreload)
        } else {
            handler.post {
                preloadInternal(songInfoObject, result, isAutoPreload)
            }
        }
    }

    override fun preloadNow(songInfoObject: SongInfoObject, result: (PlayPreLoaderEvent) -> Unit) {
        // Mutates the caller's object, so the flag stays set if the same object is preloaded
        // again.
        songInfoObject.isPreloadNow = true
        preload(songInfoObject, isAutoPreload = false, result = result)
    }

    private fun wrapResult(
        songInfo: SongInfoObject,
        result: (PlayPreLoaderEvent) -> Unit
    ) =
        object : PlayPreLoaderCallback {
            override fun onPreloadEvent(event: PlayPreLoaderEvent) {
                // Progress events are forwarded unlogged; failures also log the network state.
                if (event !is PlayPreLoaderEvent.Progress) {
                    val msg = when (event) {
                        is PlayPreLoaderEvent.Failed -> {
                            "onPreloadEvent onPlayerError $event, networkType: ${NetworkMonitor.getCurrentState()}"
                        }
                        else -> {
                            "onPreloadEvent $event"
                        }
                    }
                    KLog.i(TAG, msg)
                }
                // Terminal events remove this song's entry before the caller is notified.
                if (event is PlayPreLoaderEvent.Success || event is PlayPreLoaderEvent.Failed) {
                    removeInternal(songInfo)
                }
                result(event)
            }
        }
}
