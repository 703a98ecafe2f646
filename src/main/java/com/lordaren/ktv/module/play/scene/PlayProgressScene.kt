/*
 * Drives a player progress bar from the base-info view model. Each time the current time changes,
 * the bar is set to the elapsed fraction of the duration, expressed in thousandths.
 */
package com.lordaren.ktv.module.play.scene

import android.view.ViewGroup
import android.widget.ProgressBar
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.scene.Scene

class PlayProgressScene(private val vm: IPlayBaseInfoVM, val containerView: ViewGroup) : Scene(containerView) {
    companion object {
        private const val TAG = "PlayProgressScene"
    }
    private lateinit var progressBarPlayer: ProgressBar

    override fun initView() {
        setRootView(R.layout.play_scene_progress_bar)
        progressBarPlayer = mRootView!!.findViewById(R.id.progress_bar_player)
    }

    override fun initListener() {
        // Progress is currentTime * 1000 / duration. For example, 30000 of 120000 gives 250. When
        // the duration is null or zero, the bar is shown full (1000) rather than dividing by zero.
        vm.currentTime().observe(owner, {
            val total = vm.duration().value ?: 0L
            if (total.toInt() == 0) {
                progressBarPlayer.progress = 1000
            } else
                progressBarPlayer.progress = ((vm.currentTime().value!!* 1000) / vm.duration().value!!).toInt()
        })
    }
}
