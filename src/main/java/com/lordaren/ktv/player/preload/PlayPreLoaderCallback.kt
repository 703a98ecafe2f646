/*
 * Single-method receiver for preload events.
 */
package com.lordaren.ktv.player.preload

import androidx.annotation.Keep
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent

@Keep
interface PlayPreLoaderCallback {
    fun onPreloadEvent(event: PlayPreLoaderEvent)
}
