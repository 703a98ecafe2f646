/*
 * Plays score-feedback animations for a karaoke intonation display: a "good" frame animation, a
 * "perfect" animation with a counter and an optional edge combo effect, and several multi-score
 * effect animations. Perfect and multi-score requests go into two FIFO queues. Each run is started
 * by a dequeue call, and after its drawable's duration a Runnable posted to this view hides the
 * container and dequeues the next run. The three kinds exclude each other: good is dropped while
 * either kind is busy, perfect is dropped while a multi-score effect is busy, and a multi-score
 * request stops good and any running perfect. Frame drawables are loaded once as templates and
 * copied through constantState for each play.
 */
package com.lordaren.ktv.intonation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.intonation.util.DrawableLoader
import com.lordaren.ktv.log.KLog
import java.util.LinkedList

@Keep
class PerfectAnimView : FrameLayout {
    /**
     * Cached templates, filled on first use by the getters below. Only copies made by
     * constantState.newDrawable() reach a view, so each play starts with its own frame state.
     */
    private var goodAnimationDrawable: Drawable? = null
    private var perfectAnimationDrawable: Drawable? = null
    private var wanMeiJieZouAnimationDrawable: Drawable? = null
    private var wanMeiYinZhunAnimationDrawable: Drawable? = null
    private var wanMeiQiXiAnimationDrawable: Drawable? = null

    /**
     * The PerfectRun now playing. dequeue sets it to null once the queue is empty, and
     * resetPerfectView also clears it; enqueue and isPerfectRunning read null as an idle chain.
     */
    private var running: PerfectRun? = null
    private var runningMultiScore: MultiScoreEffectRun? = null
    /**
     * Kept so that stopPerfect can cancel the counter's enlarge animation partway through.
     */
    private var enlargeAnim: AnimatorSet? = null
    private val queue: LinkedList<PerfectRun> = LinkedList()
    private val multiScoreEffectQueue = LinkedList<MultiScoreEffectRun>()

    /**
     * Set by good() and cleared by goodGone or stopGood; while it is true, good requests are
     * ignored and multi-score runs give up.
     */
    private var isGoodRunning = false

    private var comboContainer: ViewGroup? = null

    /**
     * When true, PerfectRun skips the edge combo effect, but the perfect animation itself still
     * plays.
     */
    private var disabledPerformanceAnimation = false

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

    /**
     * Polling an empty queue yields null, which marks the perfect chain idle until enqueue kicks
     * it again.
     */
    private fun dequeue() {
        running = queue.poll()
        Log.d(TAG, "dequeue: ${running?.perfectCount}")
        running?.start()
    }

    private fun dequeueMultiScoreEffect() {
        runningMultiScore = multiScoreEffectQueue.poll()
        runningMultiScore?.start()
    }

    /**
     * Only a count equal to the one now playing is dropped; an equal count already waiting in the
     * queue is not checked. The chain is started here only when nothing is queued or running,
     * otherwise perfectGone reaches the new entry. Example: while 3 plays, perfect(3) is ignored
     * and perfect(4) waits until 3's duration has passed.
     */
    private fun enqueue(perfectCount: Int) {
        if (running?.perfectCount == perfectCount) {
            Log.d(TAG, "enqueue: ignore same perfect count =$perfectCount")
            return
        }
        Log.d(TAG, "enqueue: perfect count =$perfectCount")
        val startDequeue = queue.isEmpty()
        queue.offer(PerfectRun(perfectCount))
        if (startDequeue && running == null) {
            dequeue()
        }
    }

    /**
     * Same queueing rule as enqueue, with the effect type in place of the count.
     */
    private fun enqueueMultiScoreEffect(whichEffect: Int) {
        if (runningMultiScore?.which == whichEffect) return
        val startDequeue = multiScoreEffectQueue.isEmpty()
        multiScoreEffectQueue.offer(MultiScoreEffectRun(whichEffect))
        if (startDequeue && runningMultiScore == null) {
            dequeueMultiScoreEffect()
        }
    }

    /**
     * Scales from 1.5 to 1 around the top-left corner while fading in; the scale animators take
     * 200 ms and alpha keeps the ObjectAnimator default. A hardware layer is used during the run
     * and dropped through post once the set ends.
     */
    private fun getEnlargeAnim(v: View, delay: Long): AnimatorSet {
        v.pivotX = 0f
        v.pivotY = 0f
        val aniX = ObjectAnimator.ofFloat(v, "scaleX", 1.5f, 1f)
        val aniY = ObjectAnimator.ofFloat(v, "scaleY", 1.5f, 1f)
        val aniAlpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f)
        aniX.duration = 200
        aniY.duration = 200
        val set = AnimatorSet()
        set.startDelay = delay
        set.play(aniX).with(aniY).with(aniAlpha)
        v.setLayerType(LAYER_TYPE_HARDWARE, null)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                v.post { v.setLayerType(LAYER_TYPE_NONE, null) }
            }
        })
        return set
    }

    /**
     * Returns a fresh copy on every call, or null when loading fails or the drawable has no
     * constant state.
     */
    private fun getGoodAnimation(): FrameDrawable? {
        if (goodAnimationDrawable == null) {
            goodAnimationDrawable =
                DrawableLoader.load(resources, R.drawable.score_anim_good, null) as FrameDrawable?
        }
        return goodAnimationDrawable?.constantState?.newDrawable() as FrameDrawable?
    }

    private fun getPerfectAnimation(): FrameDrawable? {
        if (perfectAnimationDrawable == null) {
            perfectAnimationDrawable =
                DrawableLoader.load(resources, R.drawable.score_anim_perfect, null) as FrameDrawable?
        }
        return perfectAnimationDrawable?.constantState?.newDrawable() as FrameDrawable?
    }

    private fun getPerfectRhythmAnimationDrawable(): FrameDrawable? {
        if (wanMeiJieZouAnimationDrawable == null) {
            wanMeiJieZouAnimationDrawable = DrawableLoader.load(
                resources,
                R.drawable.multi_score_perfect_rhythm,
                null
            ) as FrameDrawable?
        }
        return wanMeiJieZouAnimationDrawable?.constantState?.newDrawable() as FrameDrawable?
    }

    private fun getPerfectStableAnimationDrawable(): FrameDrawable? {
        if (wanMeiYinZhunAnimationDrawable == null) {
            wanMeiYinZhunAnimationDrawable = DrawableLoader.load(
                resources,
                R.drawable.multi_score_perfect_stable,
                null
            ) as FrameDrawable?
        }
        return wanMeiYinZhunAnimationDrawable?.constantState?.newDrawable() as FrameDrawable?
    }


    private fun getLongToneAnimationDrawable(): FrameDrawable? {
        if (wanMeiQiXiAnimationDrawable == null) {
            wanMeiQiXiAnimationDrawable = DrawableLoader.load(
                resources,
                R.drawable.multi_score_perfect_longtone,
                null
            ) as FrameDrawable?
        }
        return wanMeiQiXiAnimationDrawable?.constantState?.newDrawable() as FrameDrawable?
    }


    /**
     * Unknown effect values give null, and playMultiScoreEffect then shows nothing and posts no
     * multiScoreGone.
     */
    private fun getMultiScoreDrawable(whichEffect: Int): FrameDrawable? {
        return if (whichEffect == EffectType.PERFECT_RHYTHM) {
            getPerfectRhythmAnimationDrawable()
        } else if (whichEffect == EffectType.LONG_TONE) {
            getLongToneAnimationDrawable()
        } else if (whichEffect == EffectType.PERFECT_STABLE) {
            getPerfectStableAnimationDrawable()
        } else {
            null
        }
    }


    private lateinit var animContainer: FrameLayout
    private lateinit var multiScoreAnimContainer: FrameLayout
    private lateinit var perfectCountView: CustomFontTextView
    private lateinit var leftEdgeView: FrameAnimView
    private lateinit var rightEdgeView: FrameAnimView

    /**
     * Hides only the good/perfect container and flattens the counter; the multi-score container is
     * left as it is.
     */
    private fun gone() {
        perfectCountView.scaleX = 0f
        animContainer.visibility = View.INVISIBLE
    }

    /**
     * Must run before anything else, since every lateinit view below is read by the other methods.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.karaoketv_perfect_anim_view, this)
        animContainer = findViewById(R.id.perfect_anim_container)
        perfectCountView = findViewById(R.id.perfect_count)
        multiScoreAnimContainer = findViewById(R.id.multiScore_anim_container)
        leftEdgeView = findViewById(R.id.left_edge_anim)
        rightEdgeView = findViewById(R.id.right_edge_anim)
        // mirror the right edge animation horizontally
        rightEdgeView.scaleX = -1f
        gone()
    }

    /**
     * Ends a good animation; nothing is dequeued because good requests are never queued.
     */
    private val goodGone = Runnable {
        gone()
        isGoodRunning = false
    }

    /**
     * Ends one perfect run and starts the next queued one, or marks the chain idle.
     */
    private val perfectGone = Runnable {
        gone()
        dequeue()
    }

    /**
     * Ends one multi-score effect and starts the next queued one.
     */
    private val multiScoreGone = Runnable {
        multiScoreAnimContainer.visibility = INVISIBLE
        dequeueMultiScoreEffect()
    }

    /**
     * Good is dropped while hidden or while any animation is running or queued. It hides itself
     * after the drawable's duration, or after 1200 ms when the drawable is null.
     */
    fun good() {
        if (!isShown) {
            return
        }
        if (isGoodRunning || isPerfectRunning() || isMultiScoreEffectRunning()) {
            return
        }
        isGoodRunning = true
        animContainer.visibility = View.VISIBLE
        multiScoreAnimContainer.visibility = View.INVISIBLE
        val goodDrawable = getGoodAnimation()
        goodDrawable?.prepare(true)
        startAnimation(animContainer, goodDrawable)
        postDelayed(goodGone, goodDrawable?.duration ?: 1200)
    }

    private fun isMultiScoreEffectRunning() = runningMultiScore != null || multiScoreEffectQueue.isNotEmpty()

    private fun isPerfectRunning() = running != null || queue.isNotEmpty()

    /**
     * When hidden, pending effects are dropped. Otherwise good is stopped, and a running perfect
     * is stopped together with its queue, before the effect is queued.
     */
    fun multiScoreEffect(whichEffect: Int) {
        if (!isShown) {
            multiScoreEffectQueue.clear()
            KLog.debug(TAG, "give up multiScoreEffect")
            return
        }
        if (isGoodRunning) stopGood()
        if (running != null) stopPerfect()
        enqueueMultiScoreEffect(whichEffect)
    }

    /**
     * Good is stopped even when the view is hidden. A hidden view then drops its queued perfect
     * counts, and a busy multi-score effect drops this request.
     */
    fun perfect(perfectCount: Int) {
        if (isGoodRunning) stopGood()
        if (!isShown) {
            queue.clear()
            return
        }
        if (isMultiScoreEffectRunning()) return
        enqueue(perfectCount)
    }

    /**
     * Stops the edge effect and forgets queued and running perfects. A perfectGone already posted
     * is not removed here; stopPerfect does that.
     */
    fun resetPerfectView() {
        leftEdgeView.stop()
        rightEdgeView.stop()
        queue.clear()
        running = null
    }

    fun setComboContainer(container: ViewGroup) {
        this.comboContainer = container
    }

    private fun stopGood() {
        stopAnimation(animContainer)
        removeCallbacks(goodGone)
        gone()
        isGoodRunning = false
    }

    private fun stopPerfect() {
        enlargeAnim?.cancel()
        stopAnimation(animContainer)
        removeCallbacks(perfectGone)
        gone()
        resetPerfectView()
    }

    /**
     * Stops the current background first, fits a FrameDrawable to the laid-out size and sets it as
     * background. On OutOfMemoryError it asks for a GC and retries once; a second failure returns
     * without starting. A FrameDrawable with loopCount 0 is set to play twice.
     */
    fun startAnimation(v: View?, drawable: Drawable?) {
        if (v == null) {
            return
        }
        stopAnimation(v)
        try {
            if (v.width > 0 && v.height > 0 && drawable is FrameDrawable) {
                drawable.setFrameSize(v.width, v.height)
            }
            v.setBackgroundDrawable(drawable)
        } catch (e: OutOfMemoryError) {
            System.gc()
            try {
                v.setBackgroundDrawable(drawable)
            } catch (e2: OutOfMemoryError) {
                return
            }
        }
        val background = v.background
        if (background is AnimationDrawable) {
            background.start()
        } else if (background is FrameDrawable) {
            if (background.loopCount == 0) {
                background.loopCount = 2
            }
            background.start()
        }
    }

    /**
     * Stops the running background animation but leaves the drawable attached to the view.
     */
    fun stopAnimation(v: View?) {
        if (v == null) {
            return
        }
        val background = v.background
        if (background is AnimationDrawable) {
            background.stop()
        } else if (background is FrameDrawable) {
            background.stop()
        }
    }

    fun setDisabledHighPerformanceAnimation(isDisabled: Boolean) {
        disabledPerformanceAnimation = isDisabled
    }

    /**
     * One queued perfect event. The combo edge effect joins it from COMBO_THRESHOLD on, so a count
     * of 4 plays the edges and a count of 3 does not.
     */
    inner class PerfectRun internal constructor(val perfectCount: Int) {
        private val playCombo: Boolean = perfectCount >= COMBO_THRESHOLD

        private fun isComboPlaying() = leftEdgeView.isRunning() || rightEdgeView.isRunning()

        fun start() {
            // The edges are not restarted if they are still running from an earlier run.
            if (playCombo && !isComboPlaying()) {
                playCombo()
            }
            playPerfect()
        }

        /**
         * Edge frames are set up once: the left view loads them and the right view gets a copy,
         * each looping 6 times. Later calls only restart both views.
         */
        private fun playCombo() {
            if (disabledPerformanceAnimation) {
                return
            }
            if (leftEdgeView.animationDrawable == null) {
                leftEdgeView.setAnimationFrameResources(R.drawable.perfect_anim_edge)
                leftEdgeView.loopCount = 6
                leftEdgeView.animationDrawable?.let {
                    val rightEdgeDrawable =
                        it.constantState?.newDrawable() as FrameDrawable
                    rightEdgeView.animationDrawable = rightEdgeDrawable
                    rightEdgeView.loopCount = 6
                }
            }
            leftEdgeView.start()
            rightEdgeView.start()
        }

        /**
         * Shows the counter as "x" plus the count and enlarges it after a 600 ms delay. The
         * container is hidden after the drawable's duration, or after 1200 ms when the drawable is
         * null.
         */
        private fun playPerfect() {
            perfectCountView.text = "x$perfectCount"
            animContainer.visibility = View.VISIBLE
            multiScoreAnimContainer.visibility = View.INVISIBLE
            enlargeAnim = getEnlargeAnim(perfectCountView, 600).also { it.start() }
            val perfectDrawable = getPerfectAnimation()
            perfectDrawable?.prepare(true)
            startAnimation(animContainer, perfectDrawable)
            if (perfectDrawable != null) {
                postDelayed(perfectGone, perfectDrawable.duration)
            } else {
                postDelayed(perfectGone, 1200)
            }
        }
    }

    inner class MultiScoreEffectRun internal constructor(val which: Int) {

        fun start() {
            playMultiScoreEffect(which)
        }

        /**
         * Conditions are checked again at start time, because good or perfect may have begun while
         * this effect waited. A hidden view drops every pending effect.
         */
        private fun playMultiScoreEffect(which: Int) {
            if (!isShown) {
                KLog.debug(TAG, "give up multiScoreEffect bcs notShown")
                multiScoreEffectQueue.clear()
                runningMultiScore = null
                return
            }
            if (isGoodRunning || isPerfectRunning()) {
                KLog.debug(TAG, "give up multiScoreEffect isGoodRunning: $isGoodRunning")
                return
            }
            val drawable = getMultiScoreDrawable(which)
            if (drawable != null) {
                multiScoreAnimContainer.visibility = View.VISIBLE
                animContainer.visibility = View.INVISIBLE
                drawable.prepare(true)
                startAnimation(multiScoreAnimContainer, drawable)
                postDelayed(multiScoreGone, drawable.duration)
            }
        }
    }

    companion object {
        /**
         * Smallest perfect count that also plays the edge combo effect.
         */
        const val COMBO_THRESHOLD = 4
        const val TAG = "PAG/PerfectAnimView"
    }
}
