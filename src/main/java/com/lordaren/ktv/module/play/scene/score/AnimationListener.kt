/*
 * Callback contract for reporting animation progress and completion.
 */
package com.lordaren.ktv.module.play.scene.score

interface AnimationListener {
    /**
     * 正在进行
     */
    fun onAnimationProgress(progress: Float)

    /**
     * 动画结束
     */
    fun onAnimationFinish()
}
