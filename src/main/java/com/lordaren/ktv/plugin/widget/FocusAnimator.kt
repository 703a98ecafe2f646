/*
 * Animates a view between its resting state and a focused state by moving a progress value between
 * 0 and 1 with a TimeAnimator. setFocused picks the target, records the start and the remaining
 * distance, then starts the animator. Each tick in onTimeUpdate turns elapsed time into an eased
 * fraction and passes the resulting progress to applyProgress, which sets the scale and horizontal
 * translation.
 */
package com.lordaren.ktv.plugin.widget

import android.animation.AnimatorListenerAdapter
import android.animation.TimeAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

class FocusAnimator(private val mView: View, scale: Float, translationX: Float
                    , private val mDuration: Int,
                    private val mAnimatorListener: AnimatorListenerAdapter? = null) : TimeAnimator.TimeListener {
    private var progress = 0f
    private var startProgress = 0f
    private var progressDelta = 0f
    /**
     * Stored as the distance from 1, so progress 0 gives scale 1 and progress 1 gives the full
     * scale; with scale 1.1, progress 0.5 gives 1.05.
     */
    private val scaleDelta: Float = scale - 1f
    private val translationDelta = translationX
    private val animator: TimeAnimator = TimeAnimator()
    private val interpolator: Interpolator? = AccelerateDecelerateInterpolator()

    init {
        animator.setTimeListener(this)
    }

    private fun endAnimation() {
        animator.end()
    }

    fun applyProgress(progress: Float) {
        this.progress = progress
        val newScale = 1.0f + scaleDelta * progress
        mView.scaleX = newScale
        mView.scaleY = newScale

        val newTranslation = translationDelta * progress
        mView.translationX = newTranslation
    }

    fun setFocused(focused: Boolean, immediate: Boolean) {
        // Stops any running animation first, so a new target always starts from the progress
        // reached so far.
        endAnimation()
        // target progress
        val targetProgress = if (focused) 1f else 0f
        if (immediate) {
            applyProgress(targetProgress)
        } else if (progress != targetProgress) {
            startProgress = progress
            progressDelta = targetProgress - startProgress
            animator.start()
        }
    }

    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        var fraction: Float
        // Elapsed time is clamped at the duration so the last tick lands exactly on the target.
        if (totalTime >= mDuration) {
            fraction = 1f
            animator.end()
        } else {
            fraction = (totalTime.toDouble() / mDuration).toFloat()
        }

        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction)
        }
        applyProgress(startProgress + fraction * progressDelta)
    }

}
