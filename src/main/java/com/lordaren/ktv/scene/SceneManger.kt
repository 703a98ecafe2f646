/*
 * Popup manager owned by one GroupScene, with logging and loop mode switched off and sendEvent
 * refused. It turns lifecycle events from the attached owner into calls that wrap the child
 * dispatch: first the group's own callback, then its children, then the post hook.
 */
package com.lordaren.ktv.scene

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.popup.PopupEvent
import com.lordaren.ktv.popup.PopupManager

/**
 * 场景的管理器
 */
class SceneManger(val groupScene: GroupScene) : PopupManager() {
    init {
        // 先关闭log
        mEnableLog = false
        isLoopMode = false
    }


    override fun sendEvent(event: PopupEvent) {
        throw UnsupportedOperationException("SceneManger can not call 'sendEvent'")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        log("onStateChanged: $event")
        when (event) {
            Lifecycle.Event.ON_START -> {
                groupScene.onStart()
                dispatchOnStart()
                groupScene.onPostStart()
            }
            Lifecycle.Event.ON_STOP -> {
                groupScene.onStop()
                dispatchOnStop()
                groupScene.onPostStop()
            }
            // Destroy only dismisses the children and then calls onPostDismiss; other events are
            // ignored.
            Lifecycle.Event.ON_DESTROY -> {
                dispatchOnDismiss()
                groupScene.onPostDismiss()
            }
            else -> {
            }
        }
    }
}
