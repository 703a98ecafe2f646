/*
 * Declares the player side of the view model: the current player, which may be null, the video
 * layout and an error channel.
 */
package com.lordaren.ktv.module.play.api

import androidx.lifecycle.MutableLiveData
import com.lordaren.ktv.player.api.KaraokePlayer
import privinix.support.video.ktv.KtvVideoLayout

interface IPlayerInfoVM {

    /**
     * 获取当前的播放实例
     * @return 如果返回null，则表示，播放实体还没创建，可以忽略此次操作
     */
    fun currPlayer(): KaraokePlayer?

    /**
     * 设置视频layout
     * @param videoLayout
     */
    fun setVideoLayout(videoLayout: KtvVideoLayout)

    /**
     * 通知当前播放异常
     */
    fun currPlayError(): MutableLiveData<Throwable>


    /**
     * Holds the picture URL chosen by CallbackImpl, which falls back to a default when no URL is
     * given.
     */
    fun getShouldShowPicUrl(): MutableLiveData<String>
}
