/*
 * Plays a FrameDrawable as the view's background and stops it after loopCount loops. start()
 * resets the count, each dispatchDraw runs checkFinish to count passes over the last frame, and
 * stop() ends it. The listener hears each start and stop.
 */
package com.lordaren.ktv.intonation.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.lordaren.ktv.intonation.util.DrawableLoader

class FrameAnimView : View {
    var animationDrawable: FrameDrawable? = null
        set(value) {
            field = value
            // Frame size is only pushed when the view already has a width and height; before
            // layout it is not set here.
            if (width > 0 && height > 0 && value != null) {
                value.setFrameSize(width, height)
            }
            background = value
        }

    var curLoop = 0
        private set
    var running = false

    var loopingRunning = false
    var listener: AnimListener? = null

    public override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        checkFinish()
    }

    val TAG = "FrameAnimView"

    var disappearWhenAnimEnd = true
    var loopCount = 1

    fun setAnimationFrameResources(resId: Int) {
        // The old drawable is made inactive before being replaced; the cast throws if the resource
        // loads as some other drawable type.
        val frames = DrawableLoader.load(resources, resId, null) as FrameDrawable?
        animationDrawable?.setActive(false)
        animationDrawable = frames
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {

    }

    // A loop is counted once the last frame is reached after other frames were shown
    private fun checkFinish() {
        // Because loopingRunning is cleared on the last frame, repeated draws of that frame add
        // only one loop; with loopCount 2, the animation stops on the second arrival at the last
        // frame.
        animationDrawable?.let { anim ->
            if (running) {
                val frameCount = anim.frameCount()
                if (anim.currentFrame() == anim.frameAt(frameCount - 1)) {
                    if (loopingRunning) {
                        curLoop++
                    }
                    loopingRunning = false
                    Log.d(TAG, "checkFinish: curLoop =$curLoop, loopCount =$loopCount")
                    if (curLoop >= loopCount) {
                        stop()
                    }
                } else {
                    loopingRunning = true
                }
            }
        }
    }

    fun isRunning() = running

    fun start() {
        // Calls made while the animation is running are ignored, so the loop count is not reset
        // partway through.
        if (isRunning()) {
            return
        }
        curLoop = 0
        animationDrawable?.start()
        running = true
        Log.d(TAG, "start: ")
        listener?.onStart(this)
        if (disappearWhenAnimEnd) visibility = VISIBLE
    }

    fun stop() {
        // There is no running check here, so every call notifies the listener and sets the
        // visibility again.
        animationDrawable?.stop()
        Log.d(TAG, "stop: ")
        running = false
        listener?.onStop(this)
        if (disappearWhenAnimEnd) visibility = INVISIBLE
    }

    interface AnimListener {
        fun onStart(view: FrameAnimView)
        fun onStop(view: FrameAnimView)
    }

}
