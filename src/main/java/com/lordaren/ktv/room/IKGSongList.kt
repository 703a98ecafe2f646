package com.lordaren.ktv.room

import android.content.Context
import com.lordaren.ktv.player.playlist.PendSong

/**
 * The song-ordering room's song list: songs waiting to be sung (each with its wait id) and the
 * songs already sung. KServiceManager finds its implementation by name (KGSongListImpl).
 */
interface IKGSongList {
    /** Records a song as sung. */
    fun addHistorySong(song: PendSong)

    /** Puts a song at the end of the waiting list and tells the user with a toast. */
    fun addLastThenToast(context: Context, song: PendSong)

    /** The waiting song with this wait id in the list as last fetched, or null. */
    fun getByWaitId(waitId: Int): PendSong?

    /** Fetches the waiting list again. */
    fun refreshSongList(force: Boolean)

    /** Suspends until a fetch started by refreshSongList has finished. */
    suspend fun waitRefreshSongListFinish()

    /** Moves a waiting song to the top of the list. */
    fun top(song: PendSong)
}
