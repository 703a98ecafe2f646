/*
 * An open group scene with empty view and listener setup, which subclasses may override.
 */
package com.lordaren.ktv.module.play.scene

import android.view.ViewGroup
import com.lordaren.ktv.scene.GroupScene

open class PlayInteractiveScene(containerView: ViewGroup) : GroupScene(containerView) {

    override fun initView() {
    }

    override fun initListener() {
    }
}
