/*
 * Builds the MV area from two sub-scenes, video and loading, each keyed by its class name and
 * created by a factory from the shared view model and container.
 */
package com.lordaren.ktv.module.play.scene

import android.view.ViewGroup
import com.lordaren.ktv.module.play.viewmodel.PlayBaseInfoVM
import com.lordaren.ktv.scene.GroupScene

class PlayMvAreaScene(private val baseInfoVM: PlayBaseInfoVM, containerView: ViewGroup) : GroupScene(containerView) {
    override fun initListener() {

    }

    override fun initView() {
        bindSubScene(PlayVideoScene::class.java.name) {
            PlayVideoScene(baseInfoVM, mContainerView)
        }

        bindSubScene(PlayLoadingScene::class.java.name) {
            PlayLoadingScene(baseInfoVM, mContainerView)
        }
    }
}
