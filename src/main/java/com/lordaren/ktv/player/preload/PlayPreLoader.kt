/*
 * Contract for starting song preloads that report through PlayPreLoaderEvent callbacks, with
 * preloadNow for urgent requests, plus cancelAll and a loader type name.
 */
package com.lordaren.ktv.player.preload

import androidx.annotation.Keep
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent

@Keep
interface PlayPreLoader {

    fun loaderType(): String

    fun preload(
        songInfoObject: SongInfoObject, isAutoPreload: Boolean = false,
        result: (PlayPreLoaderEvent) -> Unit
    )

    fun preloadNow(songInfoObject: SongInfoObject, result: (PlayPreLoaderEvent) -> Unit)

    fun cancelAll()

}
