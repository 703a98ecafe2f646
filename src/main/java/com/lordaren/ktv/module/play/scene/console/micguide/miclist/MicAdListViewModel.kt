/*
 * Holds the mic ad list the fragment displays and exposes the network request for it as a Flow.
 */
package com.lordaren.ktv.module.play.scene.console.micguide.miclist

import androidx.lifecycle.ViewModel
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.api.MicApi
import com.lordaren.ktv.network.api.bean.KgAdListInfo
import com.lordaren.ktv.network.core.TmeCallUtils
import kotlinx.coroutines.flow.Flow

class MicAdListViewModel : ViewModel() {
    /**
     * Starts as a new KgAdListInfo so it is never null; the fragment fills it through setList.
     */
    var micAdList: KgAdListInfo = KgAdListInfo()

    // A new request flow is built on every access.
    val micAd: Flow<KgAdListInfo>
        get() = TmeCallUtils.asFlow(
            KtvRetrofitService.get().getService(MicApi::class.java).getMicAd()
        )
}
