/*
 * Popup whose content is an empty FrameLayout and which answers the should-show check with its own
 * current visibility.
 */
package com.lordaren.ktv.module.play.scene.score

import android.widget.FrameLayout
import com.lordaren.ktv.popup.BasePopupView
import com.lordaren.ktv.popup.PopupResultListener

class ScorePopupView : BasePopupView() {

    override fun doShouldShow(callback: PopupResultListener<Boolean, Unit>) {
        super.doShouldShow(callback)
        //real result by whether view is showing
        callback.onResult(isShown())
    }

    override fun initView() {
        val view = FrameLayout(mContext)
        setRootView(view)
    }

    override fun initListener() {
    }

}
