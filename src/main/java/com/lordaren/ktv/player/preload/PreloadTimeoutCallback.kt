/*
 * Handles a timeout for one preload chain. When notified while the chain is not done, it sends a
 * Failed event through the listener's callback, reports the step the chain is on, and counts an
 * offline download as failed. PreLoaderListener creates one for each chain it starts and gives it
 * to its TimeoutChecker.
 */
package com.lordaren.ktv.player.preload

import com.lordaren.ktv.audio.exceptions.PlayException
import com.lordaren.ktv.common.util.TimeoutChecker
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent
import com.lordaren.ktv.reporter.EventReporter
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter
import com.lordaren.qqmusic.ktv.report_trace.ReportApi2
import privinix.support.video.ktv.KtvPlayRequestChain

class PreloadTimeoutCallback(
    private val chain: KtvPlayRequestChain,
    private val preLoader: PreLoaderListener
) : TimeoutChecker.TimeoutSubject {

    /**
     * The name includes the current time, so each call can return a different value.
     */
    override fun getName() = "PreloadChecker_${System.currentTimeMillis()}"

    override fun dispatchEvent(eventName: String, args: Any?) {
        // If the chain is already done when notified, the timeout is only logged.
        if (chain.isDone()) {
            KLog.info("PlayPreLoaderListener", "onTimeout isCancelOrFinish: true")
            return
        }
        KLog.info("PlayPreLoaderListener", "onTimeout isCancelOrFinish: false")
        // The node at the chain's current index is reported as block_interceptor. A null songId is
        // sent as an empty string.
        val node = chain.getNode(chain.index)
        val nodeName = node.javaClass.name
        preLoader.callback.onPreloadEvent(
            PlayPreLoaderEvent.Failed(
                PlayException(
                    3000,
                    "preload timeout"
                )
            )
        )
        ReportApi2.report(
            KtvReporter.getReporter("kiot_play_prepare_timeout")
                .withParams(
                    mapOf(
                        "mid" to (chain.songId ?: ""),
                        "block_interceptor" to nodeName
                    )
                )
                .build()
        )

        if (chain.song.isOfflineDownload) {
            EventReporter.reportDownload(chain.song.mid, false)
        }
    }
}
