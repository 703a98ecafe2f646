/*
 * Base view for a circular score chart with one axis per score. setScoreData stores the scores and
 * creates one empty ScorePoint per score in both scorePoints and mTonedScorePoints. It also sets
 * the angle between axes. onSizeChanged derives the centre, the radius and a square rect around
 * the circle, then calls the radiusChange hook for subclasses. processPosition appends the
 * animated fill outline to mDestPath from the points and the current animationPosition.
 * setStyleResourceFromRank picks the rank bitmap, and the animator in animation is only started or
 * cancelled here.
 */
package com.lordaren.ktv.module.play.scene.score

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.midi.util.DensityUtil

private const val TAG = "RadarBaseView"

open class RadarBaseView(
    context: Context,
    attr: AttributeSet
) : View(context, attr) {
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var animation: ValueAnimator? = null
    var scores: ArrayList<RadarScore>? = null
    var scorePoints: ArrayList<ScorePoint>? = null

    //已点亮的分数数据
    var mTonedScores: ArrayList<RadarScore>? = null
    //待点亮的分数数据
    lateinit var mTonedScorePoints: ArrayList<ScorePoint>
    val mScorePath = Path()
    //分数显示动画绘制路径
    val mDestPath = Path()
    /**
     * Default animation progress before any animator updates it.
     */
    var animatorProgress = 0.7f
    val mPathMeasure = PathMeasure()
    /**
     * Index of the point where the animated outline starts and ends its circuit.
     */
    val fromDrawIndex = 1

    var itemAngel = 0f
    //待点亮的分数圆点颜色
    var mTonedScoreColor: Int? = null

    var centerPointX = 0f
    var centerPointY = 0f
    var radius = 0f

    var lineColor = this.resources.getColor(R.color.per_25_FFFFFF)
    var miniCircleColor = Color.WHITE
    val titleTextColor = this.resources.getColor(R.color.per_80_FFFFFF)
    var scoreTextColor = Color.WHITE

    val lineWidth = DensityUtil.dp2px(context, 1f).toFloat()
    val minCircleWidth = DensityUtil.dp2px(context, 4f ).toFloat()
    val titleTextSize = DensityUtil.dp2px(context, 10f ).toFloat()
    val scoreTextSize = DensityUtil.dp2px(context, 16f ).toFloat()
    val textTopMargin = DensityUtil.dp2px(context, 8f ).toFloat()
    val centerTextTopMargin = DensityUtil.dp2px(context, 10f ).toFloat()
    val textBottomMargin = DensityUtil.dp2px(context, 13f ).toFloat()
    val textWidthMargin = DensityUtil.dp2px(context, 80f ).toFloat()
    val titleScoreMargin =  DensityUtil.dp2px(context, 5f ).toFloat()
    val bottomTitleMargin =  DensityUtil.dp2px(context, 5f ).toFloat()
    val radarHorizontalMargin =  DensityUtil.dp2px(context, 30f ).toFloat()
    /**
     * Position (x, y) on the animated outline, read by processPosition to place the leading edge
     * of the fill.
     */
    val animationPosition = FloatArray(2)
    val animationTan = FloatArray(2)
    // 等级bitmap
    var rankBitmap: Bitmap? = null

    /**
     * Square that bounds the radar circle, set in onSizeChanged.
     */
    val bitmapPositionRectF = RectF()
    var scoreTypeface: Typeface = Typeface.DEFAULT_BOLD
    var circleWidth = 0f

    var isInited = false

    var mAnimationListener: AnimationListener? = null

    /**
     * Renders the drawable into a new ARGB_8888 bitmap at its intrinsic size. Bitmap.createBitmap
     * requires that width and height are both positive.
     */
    private fun getRankBitmapFromDrawable(drawableId: Int): Bitmap? {
        val drawable = context.resources.getDrawable(drawableId)
        var bitmap: Bitmap? = null
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
        return bitmap
    }

    /**
     * Has effect only on the first call, because isInited is then set. Subclasses override this to
     * load their resources.
     */
    open fun initResource(isAnimation: Boolean) {
        if (isInited) {
            return
        }
        val option = BitmapFactory.Options()
        option.inPreferredConfig = Bitmap.Config.RGB_565
        isInited = true
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerPointX = w / 2f
        centerPointY = h / 2f
        // The diameter comes from the view height, not the width. If the height is 400px and the
        // margins convert to 80px and 30px, circleWidth is 290 and radius is 145.
        circleWidth = (height - textWidthMargin - radarHorizontalMargin)
        radius = circleWidth / 2f
        bitmapPositionRectF.set(centerPointX - radius, centerPointY - radius, centerPointX + radius, centerPointY + radius)
        // Runs after the centre and radius are updated, so overrides can use the new values.
        radiusChange()

    }

    //从 fromDrawIndex 起绕一圈连接各点，只连到 currentLength 已到达的点，再连到当前动画位置并闭合
    fun processPosition(points: ArrayList<ScorePoint>, currentLength: Float) {
        // Visits every index once, starting at fromDrawIndex and wrapping around. With 5 points
        // the order is 1, 2, 3, 4, 0. Points whose length the animation has not reached are
        // skipped. mDestPath is never reset here, so any reset must happen before the call. The
        // list needs more than fromDrawIndex points, or points[fromDrawIndex] throws.
        for (pointIndex in fromDrawIndex until points.size + fromDrawIndex) {
            val drawIndex = if (pointIndex >= points.size) {
                pointIndex - points.size
            } else {
                pointIndex
            }
            val point = points[drawIndex]
            if (drawIndex == fromDrawIndex) {
                mDestPath.moveTo(point.scoreX, point.scoreY)
            } else if (currentLength >= point.length) {
                mDestPath.lineTo(point.scoreX, point.scoreY)
            }
        }
        // When the animation position sits on the start point, the outline closes there. Otherwise
        // it runs through the centre before closing, which keeps the fill a wedge up to the
        // current position.
        if (animationPosition[0] == points[fromDrawIndex].scoreX && animationPosition[1] == points[fromDrawIndex].scoreY) {
            mDestPath.lineTo(animationPosition[0], animationPosition[1])
        } else {
            mDestPath.lineTo(animationPosition[0], animationPosition[1])
            mDestPath.lineTo(centerPointX, centerPointY)
        }
        mDestPath.close()
    }

    open fun radiusChange() {}

    fun setAnimationListener(animationListener: AnimationListener) {
        mAnimationListener = animationListener
    }

    fun startAnimation() {
        animation?.start()
    }

    fun cancelAnimation() {
        animation?.cancel()
    }

    /**
     * Only scores is cleared. The points, the toned data and the animator are kept.
     */
    fun clearData() {
        scores = null
        postInvalidate()
    }


    /**
     * @param isAnimation 是否有动画
     */
    fun setScoreData(scores: ArrayList<RadarScore>?, tonedScores: ArrayList<RadarScore>? = null, tonedScoreColor: Int? = null, isAnimation: Boolean = true) {
        // initResource runs even when the scores are null or empty. The method then returns and
        // leaves any earlier data in place.
        initResource(isAnimation)
        if (scores == null || scores.isEmpty()) {
            return
        }
        this.scores = scores
        // A null tonedScores keeps the previous toned list. mTonedScoreColor, however, is always
        // overwritten, even with null.
        if (tonedScores != null) {
            mTonedScores = tonedScores
        }
        mTonedScoreColor = tonedScoreColor
        scorePoints = ArrayList()
        // mTonedScorePoints is lateinit, so reading it before a call with non-empty scores throws.
        mTonedScorePoints = ArrayList()

        for (i in scores.indices) {
            scorePoints?.add(ScorePoint())
        }
        for (i in scores.indices) {
            mTonedScorePoints.add(ScorePoint())
        }
        // Each axis gets an equal share of the circle, e.g. 5 scores give 72 degrees per axis.
        itemAngel = 360f / scores.size
        postInvalidate()
    }


    fun setStyleResourceFromRank(scoreRank: Int) {
        // Ranks 1 and 2 and ranks 3 to 5 get their own drawables. Any other value, including 0 and
        // negatives, falls back to the last one.
        var rankResource = when (scoreRank) {
            1, 2 -> R.drawable.ktv_multi_score_radar_ba
            3, 4, 5 ->  R.drawable.ktv_multi_score_radar_s
            else -> R.drawable.ktv_multi_score_radar_c
        }
        rankBitmap = getRankBitmapFromDrawable(rankResource)
    }
}
