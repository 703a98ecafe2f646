package com.lordaren.ktv.intonation.view

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable

/**
 * A frame animation (an animation-list, as DrawableLoader loads it) that can stop by itself after
 * loopCount loops (0 runs until stopped), report one loop's duration, take the size of the view it
 * fills, and hand out independent copies through its constant state.
 */
class FrameDrawable : AnimationDrawable() {

    /** Loops to play before stopping; 0 plays until stop. */
    var loopCount = 0

    /** One loop's duration in ms. */
    val duration: Long
        get() {
            var total = 0L
            for (i in 0 until numberOfFrames) {
                total += getDuration(i)
            }
            return total
        }

    /** The animation-list's own one-shot flag. */
    private var oneShotConfigured = false
    private var playedLoops = 0
    private var lastIndex = -1
    private var frameWidth = -1
    private var frameHeight = -1

    fun frameCount(): Int = numberOfFrames

    fun currentFrame(): Drawable? = current

    fun frameAt(index: Int): Drawable? = getFrame(index)

    /** The size the frames are drawn at, the size of the view it fills. */
    fun setFrameSize(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = if (frameWidth > 0) frameWidth else super.getIntrinsicWidth()

    override fun getIntrinsicHeight(): Int = if (frameHeight > 0) frameHeight else super.getIntrinsicHeight()

    /** An inactive drawable is stopped and hidden. */
    fun setActive(active: Boolean) {
        if (!active) {
            stop()
        }
        setVisible(active, false)
    }

    /** Makes it ready to start; with reset, from the first frame with no loop played. */
    fun prepare(reset: Boolean) {
        if (reset) {
            stop()
            selectDrawable(0)
            playedLoops = 0
            lastIndex = 0
        }
        setVisible(true, false)
    }

    override fun start() {
        playedLoops = 0
        lastIndex = -1
        isOneShot = oneShotConfigured || loopCount == 1
        super.start()
    }

    /**
     * Counts a loop each time the last frame wraps to the first; the loop that reaches loopCount
     * runs one-shot, so it ends on its last frame.
     */
    override fun selectDrawable(index: Int): Boolean {
        if (index == 0 && lastIndex == numberOfFrames - 1) {
            playedLoops++
            if (loopCount > 0 && playedLoops >= loopCount - 1) {
                isOneShot = true
            }
        }
        lastIndex = index
        return super.selectDrawable(index)
    }

    override fun getConstantState(): ConstantState = FrameState(this)

    private class FrameState(source: FrameDrawable) : ConstantState() {
        private val frames = (0 until source.numberOfFrames).map { source.getFrame(it) to source.getDuration(it) }
        private val oneShot = source.oneShotConfigured
        private val loopCount = source.loopCount

        override fun newDrawable(): Drawable = FrameDrawable().also { copy ->
            frames.forEach { (frame, duration) ->
                copy.addFrame(frame.constantState?.newDrawable() ?: frame, duration)
            }
            copy.oneShotConfigured = oneShot
            copy.isOneShot = oneShot
            copy.loopCount = loopCount
        }

        override fun getChangingConfigurations(): Int = 0
    }

    companion object {
        /** A FrameDrawable with the frames, durations and one-shot flag of an animation-list. */
        fun from(animation: AnimationDrawable): FrameDrawable = FrameDrawable().also { frames ->
            for (i in 0 until animation.numberOfFrames) {
                frames.addFrame(animation.getFrame(i), animation.getDuration(i))
            }
            frames.oneShotConfigured = animation.isOneShot
            frames.isOneShot = animation.isOneShot
        }
    }
}
