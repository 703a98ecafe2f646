/*
 * Groups the play-area scenes: song info, progress, lyrics, editing, screen-on and one scoring
 * scene. Each one is built with the shared view model and container. Each is bound when the
 * current thread's message queue goes idle rather than during initView itself, and initListener
 * adds nothing.
 */
package com.lordaren.ktv.module.play.scene

import android.os.Looper
import android.view.ViewGroup
import com.lordaren.ktv.module.play.scene.edit.KaraokeEditViewScene
import com.lordaren.ktv.module.play.scene.mediainfo.MediaInfoScene
import com.lordaren.ktv.module.play.viewmodel.PlayBaseInfoVM
import com.lordaren.ktv.scene.GroupScene
import com.lordaren.ktv.scene.Scene
import privinix.support.video.MediaProperties

open class PlayAreaScene(private val baseInfoVM: PlayBaseInfoVM, containerView: ViewGroup): GroupScene(containerView) {

    /**
     * 在主线程空闲时绑定子场景
     */
    private fun bindSubSceneWhenIdle(scene : Scene) {
        // The idle handler runs when the queue has no pending messages. Returning false removes
        // it, so each scene is bound only once.
        Looper.myQueue().addIdleHandler {
            bindSubScene(scene.javaClass.name) {
                scene
            }
            false
        }
    }

    override fun initView() {
        // 歌曲信息
        bindSubSceneWhenIdle(MediaInfoScene(baseInfoVM, mContainerView))
        // 进度条
        bindSubSceneWhenIdle(PlayProgressScene(baseInfoVM, mContainerView))
        // 歌词
        bindSubSceneWhenIdle(PlayLyricScene(baseInfoVM, mContainerView))
        // 编辑
        bindSubSceneWhenIdle(KaraokeEditViewScene(baseInfoVM, mContainerView))

        bindSubSceneWhenIdle(PlayScreenOnScene(baseInfoVM, mContainerView))

        // 评分
        val scoreUiType = MediaProperties.getInstance().scoreUiTypeOption.get()
        // A scoreUiType of 0 binds PlayScoreIntonationScene and any other value binds
        // PlayMidiScene, so exactly one scoring scene is bound.
        if (scoreUiType == 0) {
            bindSubSceneWhenIdle(PlayScoreIntonationScene(baseInfoVM, mContainerView))
        } else {
            bindSubSceneWhenIdle(PlayMidiScene(baseInfoVM, mContainerView))
        }
    }

    override fun initListener() {
    }
}
