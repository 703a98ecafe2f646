/*
 * Gives any view a focus zoom through one FocusAnimator cached in the view's tag, so later calls
 * keep the first call's scale and continue from the current progress.
 */
@file:JvmName("FocusAnimatorKt")

package com.lordaren.ktv.plugin.widget

import android.view.View
import com.lordaren.ktv.buildaar.R

    /**
     * 设置焦点变换动画
     *
     * @param scale      放大倍数
     */
    fun View.animateFocus(isSelected: Boolean, scale: Float) {
        var focusAnimator = getTag(R.id.ktv_focus_animator) as? FocusAnimator
        if (focusAnimator == null) {
            focusAnimator = FocusAnimator(this, scale, 0f, 150)
            setTag(R.id.ktv_focus_animator, focusAnimator)
        }

        focusAnimator.setFocused(isSelected, false)
    }
