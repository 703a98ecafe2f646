/*
 * Turns the callbacks of a preload play-request chain into PlayPreLoaderEvent values for one
 * callback. onChainStart reports the start and, when the config allows it, starts a timeout
 * checker on the current thread's looper. The error, manual-cancel and normal-finish paths stop
 * that checker. Steps whose class is in quickStartInterceptors are timed by a Trace from their
 * start to their end. On finish, an offline-download song on one host type with appOnly 1 is
 * searched by name and singer, and the matched mid is preloaded again. lastSongInfo and midMap
 * link that asynchronous result back to the request until a DownLoadSuccess is sent.
 */
package com.lordaren.ktv.player.preload

import android.os.Looper
import android.text.TextUtils
import com.lordaren.ktv.audio.exceptions.PlayException
import com.lordaren.ktv.audio.mobile.source.FileAudioData
import com.lordaren.ktv.audio.model.AudioData
import com.lordaren.ktv.audio.model.SongBean
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.common.util.HostEnvironment
import com.lordaren.ktv.common.util.TimeoutChecker
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.player.SongApi
import com.lordaren.ktv.player.convert.SearchMatchResult
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent
import com.lordaren.ktv.player.report.PlayReport
import com.lordaren.ktv.reporter.EventReporter
import privinix.support.player.KtvPlayerConfig
import privinix.support.video.ktv.KtvPlayRequestChain
import privinix.support.video.ktv.KtvPlayRequestListener
import privinix.support.video.ktv.KtvPlayRequestStep
import privinix.support.video.preload.ResourcePreloadStep
import java.util.HashMap

/**
 * loaderType is only used for the prepare report in onChainStart. result becomes the public
 * callback, which PreloadTimeoutCallback also uses.
 */
open class PreLoaderListener(
    result: PlayPreLoaderCallback,
    open val loaderType: String
) : KtvPlayRequestListener {

    companion object {
        private const val TAG = "PlayPreLoaderListener"
    }

    val callback: PlayPreLoaderCallback = result

    /**
     * A new Trace is created each time a listed step starts. It stays null until such a step runs,
     * so onStepEnd sends nothing before that.
     */
    var trace: PlayPreLoaderEvent.Trace? = null
        private set

    private var timeoutChecker: TimeoutChecker? = null
    /**
     * This is the song that started the search-and-download path. It is the key into midMap and
     * the first value of DownLoadSuccess, and it is reset to null when that path ends.
     */
    private var lastSongInfo: SongInfoObject? = null
    /**
     * Maps the requested song's mid to the mid found by the search, so the later preload result
     * can be matched to the request.
     */
    private val midMap = HashMap<String, String>()
    /**
     * onCancel only acts when the cancel message equals this text; any other message is ignored.
     */
    private val cancelMessage = "preload cancel manually"

    /**
     * Computed once during construction from the open factory. The step checks compare exact
     * runtime classes, so a subclass of a listed step does not match.
     */
    val quickStartInterceptors: Set<Class<out KtvPlayRequestStep>> =
        createQuickStartInterceptors()

    /**
     * Only the normal finish path calls this; the result is stored on the song before Success is
     * sent.
     */
    open fun createAudioData(chain: KtvPlayRequestChain): AudioData? = FileAudioData()
    open fun createQuickStartInterceptors(): Set<Class<out KtvPlayRequestStep>> {
        return setOf(ResourcePreloadStep::class.java)
    }

    override fun onChainStart(chain: KtvPlayRequestChain) {
        PlayReport.reportPrepareInfo(chain.song, loaderType)
        // When the timeout is disabled no checker exists, and every later timeoutChecker?.stop()
        // does nothing.
        if (!KtvPlayerConfig.getInstance().isEnablePreloadTimeout) {
            return
        }
        // The subject gets this listener so a timeout can send Failed through the same callback.
        // Looper.myLooper() is null on a thread without a looper.
        val timer = TimeoutChecker(
            PreloadTimeoutCallback(chain, this@PreLoaderListener),
            KtvPlayerConfig.getInstance().preloadTimeout.toLong(),
            0,
            Looper.myLooper()
        )
        val self = this@PreLoaderListener
        timeoutChecker = timer
        timer.start()
        KLog.debug(TAG, "timeoutChecker start $self")
    }

    override fun onProgress(chain: KtvPlayRequestChain, current: Int, index: Int, total: Int) {
        // Only total is sent as the progress value; current and index are dropped.
        callback.onPreloadEvent(PlayPreLoaderEvent.Progress(total))
    }

    override fun onCancel(chain: KtvPlayRequestChain, message: String?) {
        KLog.debug(TAG, "timeoutChecker onCancel stop ${this@PreLoaderListener}")

        if (cancelMessage == message) {
            // A manual cancel is reported as a failure that carries the cancel text. The checker
            // is then stopped, and an offline download is counted as unsuccessful.
            callback.onPreloadEvent(PlayPreLoaderEvent.Failed(PlayException(3103, message)))
            timeoutChecker?.stop()

            if (chain.song.isOfflineDownload) {
                EventReporter.reportDownload(chain.song.mid, false)
            }
        }
    }

    override fun onStepStart(chain: KtvPlayRequestChain, step: KtvPlayRequestStep) {
        if (step.javaClass in quickStartInterceptors) {
            trace = PlayPreLoaderEvent.Trace()
        }
    }

    override fun onStepEnd(chain: KtvPlayRequestChain, step: KtvPlayRequestStep) {
        if (step.javaClass in quickStartInterceptors) {
            // With no trace, nothing is sent. onEnd labels the timing, and then the same Trace
            // object is sent as the event.
            trace?.apply {
                onEnd("快速起播资源下载耗时")
                callback.onPreloadEvent(this)
            }
        }
    }

    override fun onStepError(chain: KtvPlayRequestChain, step: KtvPlayRequestStep?, cause: Throwable?) {
        // cause may be null and is passed to Failed unchanged; step is not used here.
        val event = PlayPreLoaderEvent.Failed(cause)
        cause?.printStackTrace()
        callback.onPreloadEvent(event)
        timeoutChecker?.stop()
        KLog.debug(TAG, "timeoutChecker stop ${this@PreLoaderListener}")

        if (chain.song.isOfflineDownload) {
            EventReporter.reportDownload(chain.song.mid, false)
        }
    }

    override fun onChainFinish(chain: KtvPlayRequestChain) {
        // Offline Yinchuang songs with appOnly == 1 first look up and download a matching song
        if (chain.song.isOfflineDownload && HostEnvironment.isSeventhPartnerHost() && chain.song.appOnly == 1) {
            // The search path returns before the checker stop and before the DAU and download
            // reports. Its outcome arrives later as DownLoadSuccess.
            lastSongInfo = chain.song
            searchAndDownload(chain.song)
            return
        } else {
            // Normal finish: audio data is attached first, then Success is sent with the chain's
            // headers.
            chain.song.audioData = createAudioData(chain)
            callback.onPreloadEvent(PlayPreLoaderEvent.Success(chain.song, chain.headers))
        }
        timeoutChecker?.stop()
        KLog.debug(TAG, "timeoutChecker finish stop ${this@PreLoaderListener}")

        EventReporter.reportDau()

        // Offline downloads only reach this point when the search path was not taken, and they are
        // counted as successful.
        if (chain.song.isOfflineDownload) {
            EventReporter.reportDownload(chain.song.mid, true)
        }

    }

    /**
     * The parameter is the chain's song. It is dereferenced with !!, so a null argument throws.
     */
    private fun searchAndDownload(chain: SongInfoObject?) {
        val service = KtvRetrofitService.get().getService(SongApi::class.java)
        // Cut off a trailing bracketed part of the song name before searching
        val songName =
            chain!!.songName?.let {
                // This drops everything from the last "(" onward, e.g. "Love (Live)" becomes "Love
                // ". The full-width "（" is searched when the name has no "(" or ends with "(".
                // A name without either bracket is kept whole.
                var index = it.lastIndexOf("(")
                // For example, "Song (" has "(" as its last character, so "（" is looked up
                // instead. If that is not found, index is -1 and "Song (" is kept whole.
                if (index < 0 || index == it.length - 1) {
                    index = it.lastIndexOf("（")
                }
                if (index >= 0) it.substring(0, index)
                else it
            }
        KLog.debug(TAG, "getMatchSong ${songName}  ${chain!!.singerName}")
        // If the song has no name, songName stays null and is passed to searchMatch as null.
        val call =
            service.searchMatch(songName, chain!!.singerName)
        call.enqueue(object : TmeCallback<SearchMatchResult>() {
            override fun onSuccess(call: TmeCall<*>, searchSongInfo: SearchMatchResult) {
                super.onSuccess(call, searchSongInfo)
                val songBean: SongBean = searchSongInfo.songBean
                // A missing or empty mid counts as no match and goes straight to finishDownload.
                if (songBean.songMid != null && songBean.songMid!!.length != 0) {
                    KLog.debug(
                        TAG,
                        "onSuccess: acquired a matching song, mid: " + songBean.songMid
                    )
                    // The mapping is recorded before downloading so that downloadSong can pair the
                    // preload result with this request.
                    val key: String = chain!!.mid
                    midMap[key] = songBean.songMid
                    // One specific videoQuality value is replaced with 720 in the shared config,
                    // and the change remains after this download.
                    if (KtvPlayerConfig.getInstance().videoQuality == 8874) {
                        KtvPlayerConfig.getInstance().videoQuality = 720
                    }
                    // The new request carries only the matched mid, the original song type and the
                    // offline flag.
                    val builder = SongInfoObject.Builder()
                    builder.setMid(songBean.songMid)
                    builder.setSongType(chain!!.songType)
                    builder.setIsOfflineDownload(true)
                    downloadSong(builder.build())
                } else {
                    finishDownload()
                }
            }

            override fun onFail(call: TmeCall<*>, error: Throwable) {
                super.onFail(call, error)
                finishDownload()
            }
        })
    }

    private fun downloadSong(songInfo: SongInfoObject) {
        PlayerManager.playPreloader.preload(
            songInfo,
            false
        ) { chain ->
            if (chain is PlayPreLoaderEvent.Success) {
                KLog.debug(
                    TAG,
                    "yinChaungMidMap[lastYinChaungSongInfo?.mid] ${midMap[lastSongInfo?.mid]} chain.songInfoObject.mid ${chain!!.songInfoObject?.mid} lastYinChaungSongInfo?.mid ${lastSongInfo?.mid}"
                )
                // Example: lastSongInfo.mid "A" and midMap {"A" to "B"}. A Success for mid "B"
                // sends DownLoadSuccess(lastSongInfo, that song), while any other mid is only
                // logged.
                if (TextUtils.equals(
                        chain!!.songInfoObject?.mid,
                        midMap[lastSongInfo?.mid]
                    )
                ) {
                    callback.onPreloadEvent(
                        PlayPreLoaderEvent.DownLoadSuccess(
                            lastSongInfo,
                            chain!!.songInfoObject
                        )
                    )
                    // After clearing, lookups return null, so later Success events for other mids
                    // fail the match and are only logged.
                    midMap.clear()
                    lastSongInfo = null
                } else {
                    KLog.debug(TAG, "downloadKgSongInternal mid not match")
                }
            } else if (chain is PlayPreLoaderEvent.Progress) {
                KLog.debug(TAG, "downloadKgSongInternal progress " + (chain as PlayPreLoaderEvent.Progress).progress)
            } else if (chain is PlayPreLoaderEvent.Failed) {
                KLog.debug(TAG, "downloadKgSongInternal failed")
                // A failed preload still ends in DownLoadSuccess, with null as the second song.
                finishDownload()
            }


        }
    }

    /**
     * Ends the search path on no match, search failure or preload failure. The null second song
     * marks that no matched download succeeded.
     */
    private fun finishDownload() {
        callback.onPreloadEvent(PlayPreLoaderEvent.DownLoadSuccess(lastSongInfo, null))
        midMap.clear()
        lastSongInfo = null
    }
}
