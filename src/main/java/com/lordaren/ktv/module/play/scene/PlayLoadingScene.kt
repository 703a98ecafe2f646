/*
 * Shows a loading overlay while resources preload. initView inflates a frame layout, adds a
 * loading view with a starting message and makes the layout the root. initListener then follows
 * the view model's preload progress and updates the percentage text until it reaches 100, when it
 * hides the view and dismisses the scene.
 */
package com.lordaren.ktv.module.play.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.scene.Scene
import com.lordaren.ktv.widget.PlayLoadingView

/**
 * 播放器的加载布局
 *
 */
class PlayLoadingScene(private val viewModel: IPlayBaseInfoVM,
                       val containerView: ViewGroup)
    : Scene(containerView) {

    private var playLoadingView: PlayLoadingView? = null

    override fun initView() {
        val layout: ViewGroup = LayoutInflater.from(context)
                .inflate(R.layout.play_scene_loading, containerView, false) as FrameLayout

        playLoadingView = context?.let { context ->
            PlayLoadingView(context)
        }
        layout.addView(playLoadingView)
        playLoadingView?.show("加载中...")
        setRootView(layout)
    }

    override fun initListener() {
        viewModel.preloadProgress().observe(owner) {
            // Only exactly 100 ends loading. For example, 42 shows the 42 % text and keeps the
            // scene open.
            if (it == 100) {
                playLoadingView?.hide()
                dismiss()
            } else {
                playLoadingView?.show("加载资源中 $it %")
            }
        }
    }

    companion object {
        private const val TAG = "PlayLoadingScene"
    }
}
