/*
 * Declares observable song state: position, duration, preload progress and the song info objects
 * that callbacks and scenes share.
 */
package com.lordaren.ktv.module.play.api

import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.common.util.BetterLiveData

interface IPlaySongInfoVM {

    /**
     * CallbackImpl sets this on every position change, together with duration.
     */
    fun currentTime(): BetterLiveData<Long>

    fun duration(): BetterLiveData<Long>

    // 预加载资源的进度 0-100
    fun preloadProgress(): BetterLiveData<Int>

    fun waitQuerySongInfo(): BetterLiveData<SongInfoObject>

    fun currSongInfo(): BetterLiveData<SongInfoObject?>

    fun currEditSongInfo(): BetterLiveData<SongInfoObject?>
}
