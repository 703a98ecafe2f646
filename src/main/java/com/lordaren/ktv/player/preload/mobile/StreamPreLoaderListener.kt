/*
 * Supplies the stream-specific parts of the preload listener: the set of quick-start steps, the
 * audio data built from the chain, and timing reports sent when those steps end.
 */
package com.lordaren.ktv.player.preload.mobile

import android.os.Build
import androidx.annotation.RequiresApi
import com.lordaren.ktv.audio.mobile.source.StreamAudioData
import com.lordaren.ktv.audio.model.AudioData
import com.lordaren.ktv.player.preload.PlayPreLoaderCallback
import com.lordaren.ktv.player.preload.PreLoaderListener
import com.tencent.karaoke.recordsdk.refactor.stream.player.StreamPlayerParam
import privinix.support.video.ktv.KtvPlayRequestChain
import privinix.support.video.ktv.KtvPlayRequestStep

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class StreamPreLoaderListener(
    result: PlayPreLoaderCallback,
    loaderType: String
) : PreLoaderListener(result, loaderType) {

    /**
     * Only the stream download step is treated as quick-start here.
     */
    override fun createQuickStartInterceptors(): Set<Class<out KtvPlayRequestStep>> {
        return setOf(StreamSourceInterceptor::class.java)
    }

    override fun createAudioData(chain: KtvPlayRequestChain): AudioData {
        // StreamAudioData is built from whatever StreamPlayerParam the chain holds as a service.
        val streamPlayerParamV2 = chain.getService(StreamPlayerParam::class.java)
        return StreamAudioData(streamPlayerParamV2)
    }

    override fun onStepEnd(chain: KtvPlayRequestChain, interceptor: KtvPlayRequestStep) {
        // Timing is reported only for quick-start interceptor types, and nothing is sent when trace
        // is null.
        if (quickStartInterceptors.contains(interceptor::class.java)) {
            // The same trace object is ended and sent after each matching step, so its text gives
            // the time since the trace was created, not since the step began.
            trace?.let {
                it.onEnd("流式资源下载耗时")
                callback.onPreloadEvent(it)
            }
        }
    }

}
