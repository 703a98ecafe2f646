/*
 * Declares a generic song queue. It offers lookup by index, mid or wait id, changes that return
 * whether they took effect, a capacity limit and observer registration, plus Event kinds and
 * EventData payloads that describe a change.
 */
package com.lordaren.ktv.player.api.playlist

import androidx.annotation.Keep

@Keep
interface PlayList<T> {
    enum class Event {
        ADD_ALL,
        ADD_LAST,
        ADD_FRONT,
        DELETE,
        TOP,
        NEXT,
        UPSET
    }

    /**
     * Payload for one change: a single song, a previous and new pair, or a whole list. Fields that
     * the chosen constructor does not set stay null.
     */
    class EventData<T> {
        var lastSong: T? = null
        var updateSong: T? = null
        var updateSongList: List<T>? = null

        constructor(updateSong: T) {
            lastSong = null
            this.updateSong = updateSong
        }

        constructor(lastSong: T, updateSong: T) {
            this.lastSong = lastSong
            this.updateSong = updateSong
        }

        constructor(updateSongList: List<T>?) {
            // Copies the list into a new ArrayList, so later edits to the caller's list do not
            // alter this payload; null stays null.
            this.updateSongList = if (updateSongList != null) ArrayList(updateSongList) else null
        }
    }

    fun get(index: Int): T?

    fun getByMid(mid: String): T?

    fun getByWaitId(waitId: Int): T?

    fun getPendSongList(): List<T>?

    fun current(): T?

    operator fun next(): T?

    fun addLast(pendSong: T): Boolean

    fun addLastList(pendSongs: List<T>): Boolean

    fun addAll(songs: List<T>, insertAtFront: Boolean, isUpset: Boolean = false)

    fun addFront(pendSong: T): Boolean

    fun top(pendSong: T): Boolean

    fun remove(pendSong: T): Boolean

    fun removeList(pendSong: List<T>): Boolean

    fun clear()

    fun isEmpty(): Boolean

    fun size(): Int

    fun setCapacity(capacity: Int)

    fun addSongListObserver(observer: PlayListObserver)

    fun removeSongObserver(observer: PlayListObserver)
}
