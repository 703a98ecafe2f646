/*
 * Runs as a chain step that starts a stream preload for the chain's song from its mid, accUrl and
 * oriUrl, then stores the preload result on the chain. It reports every result code it receives as
 * a cache miss.
 */
package com.lordaren.ktv.player.preload.mobile

import android.os.Build
import androidx.annotation.RequiresApi
import com.lordaren.ktv.audio.mobile.source.StreamPreLoader2
import com.lordaren.ktv.player.report.PlayReport
import privinix.support.video.ktv.KtvPlayRequestChain
import privinix.support.video.ktv.KtvPlayRequestStep

/**
 * 流式资源下载拦截器
 *
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class StreamSourceInterceptor : KtvPlayRequestStep(), StreamPreLoader2.PreloadListener {

    private val sourceLoader = StreamPreLoader2()

    @Throws(InterruptedException::class)
    override fun execute(chain: KtvPlayRequestChain) {
        val model = chain.song
        // The result is stored before chain.start is called, so later steps can fetch it as a
        // service.
        chain.putService(sourceLoader.preload(
                model.mid,
                model.accUrl,
                model.oriUrl,
                this
            )
        )
        chain.start()
    }

    override fun onResult(code: Int, message: String?) {
        PlayReport.reportCacheHit(false, code, message)
    }

}
