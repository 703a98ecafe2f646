/*
 * Forwards play-page navigation to the host's AppRequestProvider as a "type_play"/"goto_play_page"
 * request that carries the song and no extra data.
 */
package com.lordaren.ktv.api

import android.content.Context
import androidx.annotation.Keep
import com.lordaren.ktv.player.playlist.PendSong
import com.lordaren.ktv.player.preload.common.GotoPlayPageProvider

@Keep
class KGGoToPlayPageProvider(private val pageProvider: AppRequestProvider) : GotoPlayPageProvider {
    override fun gotoPlayPage(context: Context, song: PendSong?) {
        pageProvider.request(context, "type_play", "goto_play_page", song, null)
    }
}
