/*
 * ViewModel for the basic play screen. It owns the LiveData holders for the queried, current and
 * edited song, the background picture URL, preload progress, play time, duration and play errors,
 * and it also owns a karaoke player. Each accessor returns the same holder instance on every call,
 * so observers and writers elsewhere share it; nothing in this class posts values itself. The
 * player is created only through setVideoLayout, so currPlayer() returns null until that call has
 * succeeded once.
 */
package com.lordaren.ktv.module.play.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.common.util.BetterLiveData
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.player.api.KaraokePlayer
import privinix.support.video.ktv.KtvVideoLayout

/**
 * 播放界面最基础播放页面的VM
 */
class PlayBaseInfoVM : ViewModel(), IPlayBaseInfoVM {

    private val TAG = "PlayerVM"

    /**
     * Null until setVideoLayout succeeds; a later successful call replaces it.
     */
    private var player: KaraokePlayer? = null

    /**
     * 正在等待查询的歌曲信息
     */
    private val mWaitQuerySongInfo: BetterLiveData<SongInfoObject> = BetterLiveData()

    /**
     * 当前播放的歌曲信息
     */
    private val mCurrSongInfo: BetterLiveData<SongInfoObject?> = BetterLiveData(null, false)

    /**
     * 用来显示的背景图片
     */
    private val mShouldShowPicUrl: BetterLiveData<String> = BetterLiveData()

    /**
     * 当前编辑切换成功的歌曲信息
     */
    private val mEditSongInfo: BetterLiveData<SongInfoObject?> = BetterLiveData(null, false)

    /**
     * 预加载进度
     */
    private val mPreLoadProgress: BetterLiveData<Int> = BetterLiveData()

    /**
     * 当前播放的时间
     */
    private val mCurrentTime = BetterLiveData(0L) //ms

    /**
     * 当前播放视频的时长
     */
    private val mDuration = BetterLiveData(0L) // ms

    /**
     * 当前播放异常信息
     */
    private val mCurrPlayError = BetterLiveData<Throwable>()

    override fun waitQuerySongInfo(): BetterLiveData<SongInfoObject> {
        return mWaitQuerySongInfo
    }

    override fun currEditSongInfo(): BetterLiveData<SongInfoObject?> {
        return mEditSongInfo
    }

    override fun currSongInfo(): BetterLiveData<SongInfoObject?> {
        return mCurrSongInfo
    }

    override fun getShouldShowPicUrl(): MutableLiveData<String> {
        return mShouldShowPicUrl
    }

    override fun preloadProgress(): BetterLiveData<Int> {
        return mPreLoadProgress
    }

    override fun currPlayError(): MutableLiveData<Throwable> {
        return mCurrPlayError
    }

    override fun currentTime(): BetterLiveData<Long> {
        return mCurrentTime
    }

    override fun duration(): BetterLiveData<Long> {
        return mDuration
    }

    override fun setVideoLayout(videoLayout: KtvVideoLayout) {
        try {
            // The implementation is loaded by class name and built with its no-argument
            // constructor. A missing class, a failed construction, or a class that is not a
            // KaraokePlayer ends in the catch below.
            val player = Class.forName("privinix.support.video.ktv.KtvPlayerImpl").getConstructor()
                .newInstance() as KaraokePlayer
            player.setKtvVideoLayout(videoLayout)
            // Assigned only after the layout is attached, so a failure leaves the previous player,
            // or null, in place.
            this.player = player
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.error(TAG, "setVideoLayout error: $e")
        }
    }

    override fun currPlayer(): KaraokePlayer? {
        return player
    }

}
