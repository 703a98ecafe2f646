/*
 * A group scene whose view and listener setup are both empty.
 */
package com.lordaren.ktv.module.play.scene

import android.view.ViewGroup
import com.lordaren.ktv.scene.GroupScene

class PlayBgScene(containerView: ViewGroup) : GroupScene(containerView) {

    override fun initView() {
    }

    override fun initListener() {
    }
}
