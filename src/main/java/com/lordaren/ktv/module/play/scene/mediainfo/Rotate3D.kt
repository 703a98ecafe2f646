package com.lordaren.ktv.module.play.scene.mediainfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Flips a container about its vertical axis: the first half turns the positive (shown) view away,
 * at the edge the positive view hides and the negative view shows, and the second half turns it in.
 */
class Rotate3D private constructor(
    context: Context,
    private val parentView: ViewGroup,
    private val positiveView: View,
    private val negativeView: View
) {
    private val cameraDistance = 16000 * context.resources.displayMetrics.density

    fun transform() {
        parentView.cameraDistance = cameraDistance
        val turnAway = ObjectAnimator.ofFloat(parentView, View.ROTATION_Y, 0f, 90f).setDuration(HALF_DURATION)
        val turnIn = ObjectAnimator.ofFloat(parentView, View.ROTATION_Y, -90f, 0f).setDuration(HALF_DURATION)
        turnAway.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                positiveView.visibility = View.GONE
                negativeView.visibility = View.VISIBLE
                turnIn.start()
            }
        })
        turnAway.start()
    }

    class Builder(private val context: Context) {
        private var parentView: ViewGroup? = null
        private var positiveView: View? = null
        private var negativeView: View? = null

        fun bindParentView(view: ViewGroup) = apply { parentView = view }

        fun bindPositiveView(view: View) = apply { positiveView = view }

        fun bindNegativeView(view: View) = apply { negativeView = view }

        /** Throws when a view is not bound. */
        fun create(): Rotate3D = Rotate3D(
            context,
            requireNotNull(parentView) { "parent view not bound" },
            requireNotNull(positiveView) { "positive view not bound" },
            requireNotNull(negativeView) { "negative view not bound" }
        )
    }

    private companion object {
        const val HALF_DURATION = 300L
    }
}
