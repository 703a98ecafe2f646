/*
 * Scale-on-focus animations for any view: grow from 1 to the factor, or shrink from the factor
 * back to 1, with X and Y animated together. The running AnimatorSet is kept in the view's tag
 * under a resource id key. Each start first ends the previous set, which jumps it to its final
 * values. This keeps two animations from changing the same view's scale at once.
 */
@file:JvmName("FocusScaleKt")

package com.lordaren.ktv.module.play.scene.console

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.lordaren.ktv.buildaar.R

/**
 * 焦点缩放效果
 * 缩放中心为控件中心，透明度均保持不变。
 */

private val SCALE_ANIM_TAG = R.id.scale_anim_tag

/**
 * 结束正在进行的缩放动画
 */
private fun View.endAnim() {
    val tag = getTag(SCALE_ANIM_TAG)
    if (tag != null && tag is AnimatorSet) {
        if (tag.isRunning) {
            tag.end()
        }
    }
    // Clears the key so an ended set is not kept on the view.
    setTag(SCALE_ANIM_TAG, null)
}

/**
 * 获取焦点缩放效果
 */
val View.focusScale: FocusScale
    get() = FocusScale

/**
 * 以当前view为中心动画式地放大
 */
fun startGetFocusAnimation(view: View, scaleFactor: Float, animDuration: Int) {
    view.endAnim()
    val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleFactor)
    val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleFactor)
    val animatorSet = AnimatorSet().apply {
        duration = animDuration.toLong()
        play(scaleXAnim).with(scaleYAnim)
    }
    animatorSet.start()
    view.setTag(SCALE_ANIM_TAG, animatorSet)
}

/**
 * 以当前view为中心动画式地缩小
 */
fun startLossFocusAnimation(view: View, scaleFactor: Float, animDuration: Int) {
    view.endAnim()
    // Always starts from scaleFactor; a view still growing is first snapped to the factor by
    // endAnim and then shrinks from there.
    val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", scaleFactor, 1f)
    val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", scaleFactor, 1f)
    val animatorSet = AnimatorSet().apply {
        duration = animDuration.toLong()
        play(scaleXAnim).with(scaleYAnim)
    }
    animatorSet.start()
    view.setTag(SCALE_ANIM_TAG, animatorSet)
}
