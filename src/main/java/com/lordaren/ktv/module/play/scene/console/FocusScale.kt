/*
 * Holds the default scale factors and duration (milliseconds, passed on to AnimatorSet) and routes
 * a focus change to the grow or shrink animation.
 */
package com.lordaren.ktv.module.play.scene.console

import android.view.View

object FocusScale {
    const val DEFAULT_ANIM_DURATION = 200
    const val DEFAULT_SCALE_FACTOR = 1.05f
    const val DEFAULT_SCALE_FACTOR_LARGE = 1.1f

    fun onFocusChanged(
        view: View,
        gainFocus: Boolean,
        scaleFactor: Float = DEFAULT_SCALE_FACTOR,
        animDuration: Int = DEFAULT_ANIM_DURATION
    ) {
        if (gainFocus) {
            startGetFocusAnimation(view, scaleFactor, animDuration)
        } else {
            startLossFocusAnimation(view, scaleFactor, animDuration)
        }
    }
}
