/*
 * Keeps the device screen awake while a song is loaded. It observes the current song and sets or
 * clears the window's keep-screen-on flag on the owner's activity. The flag is also cleared when
 * the scene is dismissed.
 */
package com.lordaren.ktv.module.play.scene

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.scene.Scene

class PlayScreenOnScene(private val viewModel: IPlayBaseInfoVM, containerView: ViewGroup) : Scene(containerView) {
    override fun initView() {

    }

    override fun initListener() {
        // A non-null song turns the flag on; null turns it off.
        viewModel.currSongInfo().observe(owner, {
            setScreenOn(it != null)
        })
    }

    private fun setScreenOn(isScreenOn: Boolean) {
        var activity: Activity? = null
        // The owner is resolved to an activity directly or through a fragment's host. Any other
        // owner type, or a fragment that is not attached, leaves activity null and the call is
        // skipped.
        when (owner) {
            is Activity ->
                activity = owner as Activity
            is Fragment ->
                activity = (owner as Fragment).activity
        }

        if (activity == null) {
            log("setScreen activity is NULL, owner: $owner")
            return
        }
        log("setScreenOn: $isScreenOn")
        // Any exception thrown while changing the window flags is caught and logged instead of
        // propagating.
        runCatching {
            if (isScreenOn) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }.onFailure { log("setScreenOn error: $it") }
    }

    override fun onDismiss() {
        // The flag is cleared before the parent dismiss runs, so the screen never stays pinned on
        // after this scene goes away.
        setScreenOn(false)
        super.onDismiss()
    }
}
