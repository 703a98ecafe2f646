/*
 * Shows a singer's running score as a text label, a horizontal progress fill and a row of six rank
 * labels, and briefly enlarges the label for the rank the score has reached. initScoreRank must
 * supply the rank thresholds before any score update, because refreshLevel and getProgressWidth
 * read them through a lateinit field. Each updateUserScore call checks and clamps the score,
 * stores it, updates the text and then calls refreshLevel to find the level. It then turns that
 * level and the score into a fill width for startProgressAnim. initScoreBar loads the avatar and
 * calls reset, which returns the labels, the text and the fill to their starting state.
 */
package com.lordaren.ktv.intonation.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import com.lordaren.ktv.api.ImageLoaderOption
import com.lordaren.ktv.api.KtvProxyCenter
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog

@Keep
class SimpleScoreBar : FrameLayout {
    private var mUserCRankTV: CustomFontTextView? = null
    private var mUserBRankTV: CustomFontTextView? = null
    private var mUserARankTV: CustomFontTextView? = null
    private var mUserSRankTV: CustomFontTextView? = null
    private var mUserSsRankTV: CustomFontTextView? = null
    private var mUserSssRankTV: CustomFontTextView? = null
    private var mUserCurScore: Int = 0
    /**
     * Holds the result of refreshLevel, the number of thresholds the score has met, capped at 5;
     * getProgressWidth reads it as the count of fully filled segments.
     */
    private var mUserScoreLevel: Int = C_LEVEL//正常评分初始等级
    /**
     * refreshLevel walks these thresholds in order, so entry n must be the score for level n+1;
     * neighbouring entries must differ, or getProgressWidth divides by zero.
     */
    private lateinit var mRankTargetScores: IntArray
    private var mUserIcon: ImageView? = null
    private var mSingleBg: View? = null
    private var mScoreUser: CustomFontTextView? = null
    private var mScoreLevelBar: LinearLayout? = null
    private var mUserScoreProgress: ScoreBackgroundView? = null
    /**
     * Ordered C to SSS, so an index into this array equals the level found by refreshLevel.
     */
    private lateinit var mUserScoreViewList: Array<CustomFontTextView>
    private var mTotalUserScore = 100

    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }

    /**
     * Fills one levelWith-wide segment for each level reached, plus the share of the next segment.
     * With thresholds 60,70,80 and score 75 at level 2, the width is 2*w + (75-70)/(80-70)*w =
     * 2.5w. The level is used as stored, so refreshLevel must run first.
     */
    private fun getProgressWidth(score: Int, levelWith: Int): Float {
        val targets = mRankTargetScores
        val width: Float
        if (mUserScoreLevel <= 0) {
            //未达到第一档分数
            width = (score.toFloat() / targets[0]) * levelWith
        } else if (mUserScoreLevel < targets.size) {
            //已达到某档分数，按当前档内的进度计算
            width =
                (mUserScoreLevel * levelWith + (score - targets[mUserScoreLevel - 1]).toFloat() / (targets[mUserScoreLevel] - targets[mUserScoreLevel - 1]) * levelWith)
        } else {
            width = 0.toFloat()
        }
        return width
    }

    private fun initUI() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and each
        // findViewById below searches them.
        val pkScoreBar = LayoutInflater.from(context)
            .inflate(R.layout.karaoke_simple_layout_score_pk_bar, this, true)
        mUserCRankTV = pkScoreBar.findViewById(R.id.user_c)
        mUserBRankTV = pkScoreBar.findViewById(R.id.user_b)
        mUserARankTV = pkScoreBar.findViewById(R.id.user_a)
        mUserSRankTV = pkScoreBar.findViewById(R.id.user_s)
        mUserSsRankTV = pkScoreBar.findViewById(R.id.user_ss)
        mUserSssRankTV = pkScoreBar.findViewById(R.id.user_sss)
        mUserIcon = pkScoreBar.findViewById(R.id.user_icon)
        mSingleBg = pkScoreBar.findViewById(R.id.single_bg)
        mUserScoreProgress = pkScoreBar.findViewById(R.id.user_score_progress)
        mScoreUser = pkScoreBar.findViewById(R.id.score_user)
        mScoreLevelBar = pkScoreBar.findViewById(R.id.score_level_bar)

        // The non-null assertions throw during construction if the layout lacks any of the six
        // rank ids.
        mUserScoreViewList = arrayOf(
            mUserCRankTV!!,
            mUserBRankTV!!,
            mUserARankTV!!,
            mUserSRankTV!!,
            mUserSsRankTV!!,
            mUserSssRankTV!!
        )
        // No other code in this class makes the C label visible again.
        mUserCRankTV!!.visibility = View.INVISIBLE
    }

    /**
     * Pops the view to 1.3 times its size and back, 300 ms each way, scaling from pivotX and
     * pivotY; callers pass the bottom-left corner. A view that is not shown is left unchanged.
     */
    private fun startAnim(v: View, pivotX: Float, pivotY: Float) {
        if (!isShown) {
            return
        }
        v.pivotX = pivotX
        v.pivotY = pivotY
        val scaleXAnimator1 = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.3f)
        val scaleYAnimator1 = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.3f)
        val scaleXAnimator2 = ObjectAnimator.ofFloat(v, "scaleX", 1.3f, 1.0f)
        val scaleYAnimator2 = ObjectAnimator.ofFloat(v, "scaleY", 1.3f, 1.0f)
        scaleXAnimator1.duration = 300
        scaleYAnimator1.duration = 300
        scaleXAnimator2.duration = 300
        scaleYAnimator2.duration = 300
        val set = AnimatorSet()
        set.play(scaleXAnimator1).with(scaleYAnimator1)
        // The shrink pair starts only after the grow pair ends, so the pop lasts 600 ms in total.
        set.play(scaleXAnimator2).with(scaleYAnimator2).after(scaleXAnimator1)
        set.start()
    }

    /**
     * A hidden view gets its final width at once, so it is correct the next time it is shown.
     * Otherwise the width moves from its current value to endWidth over 600 ms.
     */
    private fun startProgressAnim(view: ScoreBackgroundView, endWidth: Float) {
        if (!view.isShown) {
            view.drawableWidth = endWidth.toInt()
            return
        }
        var v = 0;
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val currentVal = view.drawableWidth
        animator.setDuration(600)
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            // 每 5 帧才更新一次宽度
            if (v++ % 5 != 0 && animation.animatedFraction < 1f) {
                return@AnimatorUpdateListener
            }
            val fraction = animation.animatedValue as Float
            val curWidth: Int = (currentVal + fraction * (endWidth - currentVal)).toInt()
            if (view.drawableWidth != curWidth) {
                view.drawableWidth = curWidth
            }
        })
        animator.start()
    }

    val userScore: Int
        get() = mUserCurScore

    val level: Int
        get() = mUserScoreLevel

    fun initScoreBar(userTotalScore: Int, userIcon: String) {
        KLog.debug(TAG, "initScoreBar userScore:$userTotalScore  userIcon:$userIcon")
        val options = ImageLoaderOption()
        options.placeHolder = (
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.empty_icon,
                null
            )
        )
        options.isRoundImage = true
        var imageLoader = KtvProxyCenter.getImageLoader()
        // Without an image loader the avatar is not loaded, and the rest of the setup still runs.
        if (null != imageLoader) {
            imageLoader.displayImage(
                userIcon,
                mUserIcon!!,
                options
            )
        }
        mTotalUserScore = userTotalScore
        mUserCurScore = 0
        mSingleBg!!.visibility = View.VISIBLE
        reset()
    }

    fun initScoreRank(rankTargetScores: IntArray) {
        mRankTargetScores = rankTargetScores
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (!isVisible) {
            return
        }
        // Asks the progress view to lay itself out again once this bar becomes visible, since its
        // width may have been set while hidden.
        mUserScoreProgress!!.requestLayout()
    }

    /**
     * Counts thresholds from the start until one is above the score. With thresholds
     * 60,70,80,90,95 a score of 85 gives level 3, and any score of 95 or more gives 5.
     */
    fun refreshLevel() {
        var scoreLevel = 0;
        val targets = mRankTargetScores
        for (i in targets.indices) {
            val t = targets[i]
            if (mUserCurScore < t) {
                break
            }
            scoreLevel++
        }
        // Keeps the level a valid index into the six rank labels.
        if (scoreLevel >= mUserScoreViewList.size) {
            scoreLevel = mUserScoreViewList.size - 1
        }

        KLog.debug(TAG, "scoreLevel : $scoreLevel")
        mUserScoreLevel = scoreLevel
        if (scoreLevel < mUserScoreViewList.size) {
            val rankView = mUserScoreViewList[mUserScoreLevel]
            startAnim(rankView, 0f, rankView.height.toFloat())
            // Rank labels are never dimmed here, so once reached they stay white until reset.
            rankView.setTextColor(resources.getColor(R.color.white))
        }
    }

    fun reset() {
        // Starts at level 1, not 0, so an update that arrives before refreshLevel has run still
        // lands in the second branch of getProgressWidth.
        mUserScoreLevel = 1
        mUserCurScore = 0
        mTotalUserScore = 100
        val progressWidth = resources.getDimensionPixelSize(R.dimen.pk_score_bar_progress_0)
        for (i in mUserScoreViewList.indices) {
            mUserScoreViewList[i].setTextColor(resources.getColor(R.color.white_50))
        }
        mScoreUser!!.text = "0"
        mUserScoreProgress!!.drawableWidth = progressWidth
    }

    fun setScoreBackground(drawable: Drawable) {
        mUserScoreProgress?.setDrawable(drawable)
    }

    fun updateUserScore(score: Int, totalScore: Int, calorie: Int) {
        // Bad input is logged and ignored, leaving the text, the level and the fill as they were.
        if (totalScore <= 0 || score < 0) {
            KLog.error(
                TAG,
                "SCORE_ERROR: updateUserScore --> score:$score, totalScore:$totalScore, currentScore:$mUserCurScore"
            )
            return
        }
        mTotalUserScore = totalScore
        mUserCurScore = score
        if (score > totalScore) {
            mUserCurScore = totalScore
        }
        KLog.debug(
            TAG,
            "SCORE_OK : updateUserScore --> mTotalUserScore:$mTotalUserScore, mUserCurScore:$mUserCurScore"
        )
        // A positive calorie replaces the score text with the calorie count and a 卡 suffix; the
        // level and fill still follow the score.
        mScoreUser!!.text = if (calorie > 0) "" + calorie + "卡" else mUserCurScore.toString()
        startAnim(mScoreUser!!, 0f, mScoreUser!!.height.toFloat())
        refreshLevel()
        // The fill width is measured from this bar's left edge, so the level bar's left offset is
        // added. Each label gets an equal share of the bar's width, using integer division.
        val baseWidth: Int = mScoreLevelBar!!.left
        val perLevelWidth = mScoreLevelBar!!.width / mScoreLevelBar!!.childCount
        val curWidth: Float = getProgressWidth(mUserCurScore, perLevelWidth) + baseWidth
        startProgressAnim(mUserScoreProgress!!, curWidth)
    }

    fun updateUserScore(
        userCurTotalScore: Int,
        realTotalScore: Int,
        calorie: Int,
        maxWeightScore: Int
    ) {
        if (realTotalScore <= 0 || userCurTotalScore < 0) {
            KLog.error(
                TAG,
                "SCORE_ERROR: updateUserScore --> userCurTotalScore:" + userCurTotalScore + ", realTotalScore:" + realTotalScore + ", currentScore:" + mUserCurScore
            )
            return
        }
        mTotalUserScore = realTotalScore
        mUserCurScore = userCurTotalScore
        // Lets the stored score go above realTotalScore by up to maxWeightScore; with 100 and 20,
        // a score of 130 is stored as 120. refreshLevel ranks that stored value.
        if (userCurTotalScore > realTotalScore + maxWeightScore) {
            mUserCurScore = realTotalScore + maxWeightScore
        }
        KLog.debug(
            TAG,
            "SCORE_OK : updateUserScore --> mTotalUserScore:" + mTotalUserScore + ", mUserCurScore:" + mUserCurScore + " , maxWeightScore:" + maxWeightScore
        )
        if (calorie > 0) {
            mScoreUser?.text = "" + calorie + "卡"
        } else {
            mScoreUser?.text = mUserCurScore.toString()
        }
        mScoreUser?.let { startAnim(it, 0f, it.height.toFloat()) }
        refreshLevel()
        // Without the level bar, the text and level are still updated but the fill is not.
        val levelBar = mScoreLevelBar ?: return
        val baseWidth: Int = levelBar.left
        val perLevelWidth = levelBar.width / levelBar.childCount
        // The fill uses the score capped at realTotalScore, while the level still comes from the
        // stored score. A score of 110 against a total of 100 draws 100 in the level found for
        // 110.
        val drawLabelScore =
            if (userCurTotalScore > realTotalScore) realTotalScore else userCurTotalScore
        val curWidth: Float = getProgressWidth(drawLabelScore, perLevelWidth) + baseWidth
        mUserScoreProgress?.let { startProgressAnim(it, curWidth) }
    }

    companion object {
        const val TAG: String = "SimpleScoreBar"
        const val C_LEVEL = 1
        const val B_LEVEL = 2
        const val A_LEVEL = 3
        const val S_LEVEL = 4
        const val SS_LEVEL = 5
        const val SSSS_LEVEL = 6
    }
}
