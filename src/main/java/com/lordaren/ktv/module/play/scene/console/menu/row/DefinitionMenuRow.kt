/*
 * A menu row for picking video definition. It builds a DefinitionRowView bound to the shared
 * PlayConsole and keeps a reference to it so that focus can be moved there later. Its title shows
 * the current definition: the player's configured quality, or else a VIP-based default. That value
 * is replaced when exactly one of the 480, 720 and 1080 entries is shown. updateTitle recomputes
 * the label after those inputs change.
 */
package com.lordaren.ktv.module.play.scene.console.menu.row

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.menu.ControlLayout
import com.lordaren.ktv.plugin.module.user.IKUser
import privinix.support.player.KtvPlayerConfig

class DefinitionMenuRow(
    private val lifecycleOwner: LifecycleOwner,
    controlLayout: ControlLayout
) : MenuRow(controlLayout) {

    /**
     * Set only when the row view is created; stays null before then, so the focus request does
     * nothing.
     */
    private var definitionRowView: DefinitionRowView? = null

    override fun onCreateRowView(parent: ViewGroup, position: Int): ViewGroup {
        return DefinitionRowView(parent.context).also {
            definitionRowView = it
            it.setConsole(lifecycleOwner, PlayConsole.get())
        }
    }

    override fun onCreateTitleView(parent: ViewGroup, position: Int): View =
        createDefaultTitleView(parent, getDefinitionMenuTitle()) {
            controlLayout.setSelectedPosition(position, true)
            // Runs after the selection change, so the button gets focus once the row is selected.
            updateFocus()
        }

    private fun updateFocus() {
        definitionRowView?.let { view ->
            view.postDelayed({
                definitionRowView?.focusOnBtn()
            }, 500)
        }
    }

    private fun getDefinitionMenuTitle(): String {
        val videoQuality = KtvPlayerConfig.getInstance().videoQuality
        // A quality of 0 means none is configured. Example: 0 with a non-VIP user gives 720, so
        // the label reads 720P unless a single-entry rule below overrides it.
        var currentQuality = if (videoQuality != 0) {
            KtvPlayerConfig.getInstance().videoQuality
        } else {
            val isVip = KServiceManager.getService(IKUser::class.java)?.isVip() == true
            if (isVip) 1080 else 720
        }

        // When only one definition is available, show that one
        if (PlayConsole.get().mv480Info.value?.isShow == true &&
            PlayConsole.get().mv720Info.value?.isShow == false &&
            PlayConsole.get().mv1080Info.value?.isShow == false
        ) {
            currentQuality = 480
        }
        if (PlayConsole.get().mv720Info.value?.isShow == true &&
            PlayConsole.get().mv480Info.value?.isShow == false &&
            PlayConsole.get().mv1080Info.value?.isShow == false
        ) {
            currentQuality = 720
        }
        if (PlayConsole.get().mv1080Info.value?.isShow == true &&
            PlayConsole.get().mv720Info.value?.isShow == false &&
            PlayConsole.get().mv480Info.value?.isShow == false
        ) {
            currentQuality = 1080
        }
        // Any quality other than 480, 720 or 1080 gets the plain label with no resolution.
        return when (currentQuality) {
            480 -> {
                "清晰度（480P）"
            }
            720 -> {
                "清晰度（720P）"
            }
            1080 -> {
                "清晰度（1080P）"
            }
            else -> {
                "清晰度"
            }
        }
    }

    fun updateTitle() {
        setTitleText(getDefinitionMenuTitle())
    }

}
