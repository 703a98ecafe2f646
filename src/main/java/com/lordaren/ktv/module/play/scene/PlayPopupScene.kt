/*
 * Hosts the play screen's popups. When the view is set up, it first binds the shared PopupManager
 * to this scene's owner and container. It then defers registering eight popup views until the
 * calling thread's message queue is idle. Most of these popups receive the shared base-info view
 * model, while the voice and playlist popups take the console singleton or the player's playlist.
 */
package com.lordaren.ktv.module.play.scene

import android.os.Looper
import android.view.ViewGroup
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.scene.console.ChangeToKaraokeModePopupView
import com.lordaren.ktv.module.play.scene.console.ChangeToListenModePopupView
import com.lordaren.ktv.module.play.scene.console.ChangeVoicePopupView
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.PlayConsolePopupView
import com.lordaren.ktv.module.play.scene.console.micguide.NewMicGuidePopupView
import com.lordaren.ktv.module.play.scene.console.playlist.PlayListView
import com.lordaren.ktv.module.play.scene.mediainfo.SeekInfoViewPopupView
import com.lordaren.ktv.module.play.viewmodel.PlayBaseInfoVM
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.scene.GroupScene

open class PlayPopupScene(private val baseInfoVM: PlayBaseInfoVM, private val containerView: ViewGroup) : GroupScene(containerView) {
    override fun initView() {
        // This attach runs synchronously, before the deferred adds. So the manager is already
        // bound to this owner and container when any popup is registered.
        PopupManager.get().attach(owner, containerView)
        KLog.debug("PlayPopupScene", "PopupManager.get().attach")
        // Register the popups once the main looper is idle
        Looper.myQueue().addIdleHandler {
            initPopupView()
            // Returning false removes the idle handler after its first run, so the popups are
            // added exactly once.
            false
        }
    }

    private fun initPopupView() {
        PopupManager.get().apply {
            add(SeekInfoViewPopupView(baseInfoVM))
            add(PlayConsolePopupView(baseInfoVM))
            add(ChangeVoicePopupView(PlayConsole.get()))
            add(PlayListView(baseInfoVM, PlayerManager.playList))
            add(NewMicGuidePopupView())
            add(SkipPreludePopupView(baseInfoVM))
            add(ChangeToListenModePopupView(baseInfoVM))
            add(ChangeToKaraokeModePopupView(baseInfoVM))
        }
    }

    /**
     * No listeners are needed; the popups are driven through PopupManager.
     */
    override fun initListener() {
    }
}
