/*
 * A popup view that renders into the container passed in, is not a singleton and does not show the
 * next popup when dismissed. Each scene takes at most one parent GroupScene, and setting a second
 * one throws. The scene id is the popup id, which SceneManger uses to show it.
 */
package com.lordaren.ktv.scene

import android.view.ViewGroup
import com.lordaren.ktv.popup.BasePopupView

/**
 * 场景，不按单例处理，dismiss 时不自动展示下一个
 */
abstract class Scene(inputContainerView: ViewGroup) : BasePopupView() {
    open val TAG = "Scene-${javaClass.simpleName}"

    override fun tag(): String {
        return TAG
    }

    private var parentScene: GroupScene? = null

    init {
        val popupInfo = getPopupInfo()
        popupInfo.containerView = inputContainerView
        popupInfo.isSingleton = false
        popupInfo.showNextWhenDismiss = false
    }



    override fun onStart() {
        super.onStart()
    }

    internal open fun setParentScene(parentScene: GroupScene) {
        if (this.parentScene != null) {
            throw IllegalStateException("The specified child already has a parent. ")
        }
        this.parentScene = parentScene
    }

    fun getParentScene(): GroupScene? {
        return parentScene
    }

    fun getSceneId(): String {
        return getPopupInfo().popupId
    }

    fun getSceneContainerView(): ViewGroup {
        return mContainerView
    }
}
