/*
 * Draws a radar score chart on top of RadarBaseView's shared state: five translucent concentric
 * bands, one axis per score, a score outline revealed by clipping a bitmap, a title and score
 * label per axis, and a dot at each axis end. initResource runs before drawing and either attaches
 * a two-second 0→1 animator or pins animatorProgress at 1. Each onDraw first writes every axis end
 * and score position into scorePoints. It then walks those points from fromDrawIndex to build
 * mScorePath and their lengths along it, and uses the animated distance along that path to reveal
 * the bitmap and fade in each score label in walk order.
 */
package com.lordaren.ktv.module.play.scene.score

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import com.lordaren.ktv.midi.util.DensityUtil
import kotlin.math.pow
import kotlin.math.sqrt

private const val TAG = "RadarView"

/**
 * Geometry and drawing state read here (radius, centerPointX/Y, itemAngel, scores, scorePoints,
 * paths, paints, text sizes and margins) is not declared in this class; it adds only the band
 * widths and the two band colors.
 */
class RadarView @JvmOverloads constructor(context: Context, attr : AttributeSet) : RadarBaseView(context, attr) {
    // 填充的宽度
    private var fillWidth = radius * 0.2f

    // 填充的宽度的一半
    private var halfFillWidth = fillWidth / 2

    // 描边的宽度
    private val strokeWidth = DensityUtil.dp2px(context, 1.0f).toFloat()

    // 填充的颜色
    private val color = Color.parseColor("#33ffffff")
    // 描边的颜色
    private val strokeColor = Color.parseColor("#23ffffff")

    /**
     * With isAnimation false, progress is fixed at 1, so the first onDraw shows the whole outline
     * and fully opaque labels; with true the animator is only built and given its listener here,
     * not started.
     */
    override fun initResource(isAnimation: Boolean) {
        super.initResource(isAnimation)
        if (isAnimation) {
            animation = ValueAnimator.ofFloat(0f, 1f).setDuration(2_000)
            animation?.let {
                // Each frame stores the fraction in animatorProgress, which onDraw multiplies by
                // the outline length; the finish callback fires only when the value is exactly 1,
                // every other frame reports progress, and invalidate() asks for the redraw that
                // uses the new value.
                it.addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    animatorProgress = value

                    if (animatorProgress == 1f) {
                        // 动画进度完成，回调用户动画结束
                        mAnimationListener?.onAnimationFinish()
                    } else {
                        // 动画进度中， 回调用户动画中
                        mAnimationListener?.onAnimationProgress(animator.animatedValue as Float)
                    }
                    invalidate()

                }
            }
        } else {
            animatorProgress = 1F
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 如果没有初始化成功不进行绘制
        if (!isInited) {
            // Skips everything this class draws, rings included, until isInited is set.
            return
        }

        mPaint.isAntiAlias = true
        mPaint.color = color
        mPaint.style = Paint.Style.STROKE

        /**
         * 绘制雷达区间背景，共5个圆环
         */
        for (i in (1 until 6)) {
            // Five rings from the outside in: i=1 gives radius, i=5 gives 0.2 × radius.
            val scoreRadius = radius * (0.2f * (6 - i))

            mPaint.strokeWidth = fillWidth
            mPaint.color = color
            // A band fillWidth wide, centered half a band inside scoreRadius, covers exactly
            // scoreRadius − fillWidth to scoreRadius; with radius 100, i=2 strokes at 70 with
            // width 20, covering 60 to 80. The five bands tile the disk without overlap, the
            // innermost being a full disk, so the translucent fill stays even.
            canvas.drawCircle(
                centerPointX,
                centerPointY,
                scoreRadius - halfFillWidth,
                mPaint)

            mPaint.strokeWidth = strokeWidth
            mPaint.color = strokeColor
            // Thin line on the outer edge of each band, at 20%, 40% … 100% of radius.
            canvas.drawCircle(
                centerPointX,
                centerPointY,
                scoreRadius,
                mPaint)
        }

        // 如果分数不合法，不进行绘制
        scores ?: return
        // A null or empty score list keeps the rings but skips axes, outline, labels and dots.
        if (scores?.isEmpty() == true) {
            return
        }

        // fromDrawIndex must index an existing score, because both later walks start at it.
        if ((scores?.size ?: 0) <= fromDrawIndex) {
            return
        }


        // 绘制各项评分的端点、连线和文字
        // 首先循环划线，记录点的位置
        var i = 0
        val scoresSize = scores?.size ?: 0
        // Axis ends are placed from the view's own width and height, lifted by half of
        // circleWidth, while score points below are placed from centerPointX/Y.
        val xCenter = width / 2f
        val yCenter = height / 2f - circleWidth / 2f
       // Fills scorePoints for every score, so scorePoints must hold at least as many entries as
       // scores; the outline loop later reads scoreX/Y and the label loop reads pointX/Y.
       while (i < scoresSize) {
            val score = scores!![i].score

            // 角度转化为弧度
            val radianToAngelEndX = Math.toRadians((itemAngel * i).toDouble())
            // 角度转化为弧度
            val radianToAngelEndY = Math.toRadians((itemAngel * i).toDouble())

            // 端点的位置
            val pointX = (xCenter + Math.sin(radianToAngelEndX) * radius).toFloat()
            // Angles run clockwise from the top: sin gives the x offset and y is (yCenter +
            // radius) − cos × radius, so angle 0 lands radius above yCenter + radius.
            val pointY = (radius - Math.cos(radianToAngelEndY) * radius + yCenter).toFloat()

            // 分数点的位置
            val scoreRadius = radius * (score / 100f)
            // The score point sits along the same axis at a distance that grows linearly with a
            // 0–100 score: with radius 100, a score of 50 at 90° lands at (centerPointX + 50,
            // centerPointY).
            val scoreX = (centerPointX + Math.sin(Math.toRadians((itemAngel * i).toDouble())) * scoreRadius).toFloat()
            val scoreY = (centerPointY - Math.cos(Math.toRadians((itemAngel * i).toDouble())) * scoreRadius).toFloat()

            // 保存端点和分数点的位置
            scorePoints?.let {
                // Overwritten on every draw, so the points always match the current scores and
                // size.
                val scorePoint1 = scorePoints!![i]
                scorePoint1.pointX = pointX
                scorePoint1.pointY = pointY
                scorePoint1.scoreX = scoreX
                scorePoint1.scoreY = scoreY
            }

            // --------------------绘制全部的背景线 --------------------------------
            mPaint.style = Paint.Style.STROKE
            mPaint.color = lineColor
            mPaint.isAntiAlias = true
            mPaint.strokeWidth = lineWidth
            // Axis from the center to the axis end.
            canvas.drawLine(centerPointX, centerPointY, pointX, pointY, mPaint)
            i++
        }

        // --------------------绘制分数显示的弧度线 --------------------------------
        // 为了不会重复绘制，只能两次循环
        scorePoints?.let {
            // The walk starts at fromDrawIndex; an index past the end wraps by subtracting the
            // size so the outline returns to the first point.
            val endIndex = fromDrawIndex + scorePoints!!.size
            // Visits every point once in ascending order, wrapping past the end: with 5 points and
            // fromDrawIndex 2 the order is 2, 3, 4, 0, 1.
            for (index in fromDrawIndex until endIndex) {
                // 当前的分数圈索引
                val currentIndex = if (index < scorePoints!!.size) {
                    index
                } else {
                    index - scorePoints!!.size
                }

                // 上一个分数圈索引
                val lastIndex = if (currentIndex != 0) {
                    // Previous index with wrap-around; in ascending order this is the point
                    // visited just before, and it is unused for the start point.
                    currentIndex - 1
                } else {
                    scorePoints!!.size - 1
                }

                // 获取当前点
                val currentPoint = scorePoints!![currentIndex]
                // 获取上一个点，主要获取分数点
                val lastPoint = scorePoints!![lastIndex]

                // 当前如果第一个点，记录开始绘制，否则表示不是第一个点
                if (currentIndex == fromDrawIndex) {
                    // The start point opens the path and gets length 0, which the label loop uses
                    // to recognize it.
                    mScorePath.moveTo(currentPoint.scoreX, currentPoint.scoreY)
                    currentPoint.length = 0f
                } else {
                    // 连线到当前分数点，并累计路径长度
                    mScorePath.lineTo(currentPoint.scoreX, currentPoint.scoreY)
                    // Each length is its point's distance from the start along the outline: a
                    // previous length of 30 plus a 3-by-4 step gives 35.
                    currentPoint.length = (lastPoint.length + sqrt((currentPoint.scoreX - lastPoint.scoreX).toDouble().pow(2f.toDouble()).toFloat()
                        + (currentPoint.scoreY - lastPoint.scoreY).toDouble().pow(2f.toDouble()).toFloat()))
                }
            }

            // 封闭的一个路径
            mScorePath.close()


            // close() adds the segment back to the start, so the measured length below exceeds the
            // last point's length by that segment; save/restore limit the clip to the bitmap.
            canvas.save()
            // 设置动画的路径
            mPathMeasure.setPath(mScorePath, false)
            // 动画路径的长度
            val length = mPathMeasure.length
            // 设置动画运行的位置
            val pos = length * animatorProgress

            // pos is how far the reveal has travelled: progress 0.5 on a 400-long outline gives
            // 200. getPosTan writes the point and tangent at that distance into animationPosition
            // and animationTan.
            mPathMeasure.getPosTan(pos, animationPosition, animationTan)

            // 清除Path
            mDestPath.reset()

            // 设置mDestPath的绘制路径
            processPosition(scorePoints!!, pos)

            // 设置画布剪切区域
            canvas.clipPath(mDestPath)

            // 设置需要绘制的图片
            rankBitmap?.let {
                // The bitmap fills bitmapPositionRectF but shows only inside mDestPath, which was
                // reset and passed to processPosition with the current pos.
                canvas.drawBitmap(rankBitmap!!, null, bitmapPositionRectF, null)
            }

            canvas.restore()
            // --------------------绘制分数显示文字，使用了重叠可选绘制刷新 -----------------------------
            for (index in fromDrawIndex until endIndex) {
                // 当前的分数圈索引
                val currentIndex = if (index >= scorePoints!!.size) {
                    // Same wrapped order as the outline walk.
                    index - scorePoints!!.size
                } else {
                    index
                }

                // 下一个分数圈索引
                val nextIndex = if (currentIndex != scorePoints!!.size - 1) {
                    // Next point in walk order; for the last visited point it wraps to the start
                    // point, whose length is 0.
                    currentIndex + 1
                } else {
                    0
                }

                // 获取当前点
                val currentPoint = scorePoints!![currentIndex]
                // 获取下一个点
                val nextPoint = scorePoints!![nextIndex]


                val startX = currentPoint.pointX
                var startY = currentPoint.pointY
                // 绘制评分的文字
                mPaint?.let {
                    // Reset per label so the previous label's alpha, size and typeface do not
                    // carry over.
                    mPaint?.reset()
                    mPaint!!.style = Paint.Style.FILL
                    mPaint!!.isAntiAlias = true
                    when {
                        // Exact float comparison, so only an axis end whose computed x equals
                        // centerPointX takes the centered layout; all others go left or right.
                        startX == centerPointX -> {
                            mPaint?.textSize = scoreTextSize
                            mPaint?.typeface = scoreTypeface
                            val scoreWidth = mPaint!!.measureText(scores!![currentIndex]!!.score.toString())
                            val scoreHeight = -mPaint!!.fontMetrics.ascent
                            mPaint?.textSize = titleTextSize
                            mPaint?.typeface = Typeface.DEFAULT
                            val titleWidth = mPaint!!.measureText(scores!![currentIndex]!!.title)
                            val titleHeight = -mPaint!!.fontMetrics.top
                            // Title and score sit side by side, centered on the axis end: titles
                            // of width 40, a score of width 20 and a margin of 4 give 64, so the
                            // title starts at x − 32 and the score at x + 12.
                            val textWidth = titleWidth + scoreWidth + titleScoreMargin
                            // 计算文字的起始位置
                            val startTitleTextStartX = startX - textWidth / 2
                            val startScoreTextStartX = startTitleTextStartX + titleWidth + titleScoreMargin
                            // Lifts the title baseline by the margin and by half the difference
                            // between the score ascent and the title top, while the score baseline
                            // uses only the margin, keeping the two texts vertically aligned.
                            startY = startY - centerTextTopMargin - (scoreHeight - titleHeight) / 2   // 文字上下居中位置，右边文字设置在标记点上方
                            // 分数文字的基线位置
                            val startY2 = currentPoint.pointY - centerTextTopMargin
                            // 首先第一次绘制所有，剩下的文字进行重叠绘制，修改其透明值
                            // 绘制标题
                            mPaint!!.color = titleTextColor
                            mPaint!!.textSize = titleTextSize
                            mPaint!!.typeface = Typeface.DEFAULT
                            canvas.drawText(scores!![currentIndex]!!.title, startTitleTextStartX, startY, mPaint!!)
                            // 绘制分数
                            mPaint!!.color = scoreTextColor
                            mPaint!!.textSize = scoreTextSize
                            mPaint!!.typeface = scoreTypeface
                            // 根据动画进度设置分数文字的透明度
                            if (nextPoint.length != 0f) {
                                // The score stays hidden until the reveal reaches its point, fades
                                // in linearly until the next point, then stays opaque: with
                                // lengths 100 and 200 and pos 150, alpha is 127.
                                if (pos >= currentPoint.length) {
                                    mPaint!!.alpha = 255
                                    if (pos < nextPoint.length) {
                                        val alphaTotalLength = nextPoint.length - currentPoint.length
                                        if (alphaTotalLength > 0) {
                                            mPaint!!.alpha = (255 * (pos - currentPoint.length) / alphaTotalLength).toInt()
                                        } else {
                                            // Two points at the same spot give a zero-length span,
                                            // so alpha follows the overall progress instead.
                                            mPaint!!.alpha = (255 * animatorProgress).toInt()
                                        }
                                    }
                                    canvas.drawText(scores!![currentIndex]!!.score.toString(), startScoreTextStartX, startY2, mPaint!!)
                                }
                            } else {
                                if (pos >= currentPoint.length) {
                                    // The last point's next is the start point, so its fade spans
                                    // the closing segment up to the full outline length.
                                    val alphaTotalLength = length - currentPoint.length
                                    if (alphaTotalLength > 0) {
                                        mPaint!!.alpha = (255 * (pos - currentPoint.length) / alphaTotalLength).toInt()
                                    } else {
                                        mPaint!!.alpha = (255 * animatorProgress).toInt()
                                    }
                                    canvas.drawText(scores!![currentIndex]!!.score.toString(), startScoreTextStartX, startY2, mPaint!!)
                                }

                            }
                        }
                        // Axis end on the left half: labels grow leftwards from the anchor.
                        startX < centerPointX -> {
                            mPaint?.textSize = scoreTextSize
                            mPaint?.typeface = scoreTypeface
                            val scoreWidth = mPaint!!.measureText(scores!![currentIndex]!!.score.toString())
                            mPaint?.textSize = titleTextSize
                            mPaint?.typeface = Typeface.DEFAULT
                            val titleWidth = mPaint!!.measureText(scores!![currentIndex]!!.title)
                            val totalHeight = mPaint!!.fontMetrics.descent - mPaint!!.fontMetrics.top
                            val startTitleTextStartX: Float
                            val startTitleTextStartY: Float
                            // 开始的坐标xy的绘制文字, 分为左上和左下
                            val startScoreTextStartX: Float
                            // Above the center the text is right-aligned to a column at
                            // centerPointX − radius − textTopMargin, and the narrower of title and
                            // score is centered under the wider: title 60 and score 20 put the
                            // score 20 in from the title's left edge.
                            if (startY < centerPointY) {
                                // The score baseline sits below the title baseline by
                                // titleScoreMargin plus the title's line height.
                                startTitleTextStartY = startY + titleScoreMargin + totalHeight
                                if (titleWidth > scoreWidth) {
                                    // 标题文字靠最左边
                                    startTitleTextStartX = centerPointX - radius - textTopMargin - titleWidth
                                    // 分数文字居中
                                    startScoreTextStartX = centerPointX - radius - textTopMargin - scoreWidth - (titleWidth - scoreWidth) / 2
                                } else {
                                    // 标题文字居中
                                    startTitleTextStartX = centerPointX - radius - textTopMargin - titleWidth - (scoreWidth - titleWidth) / 2
                                    // 分数文字靠最左边
                                    startScoreTextStartX = centerPointX - radius - textTopMargin - scoreWidth
                                }
                            } else {
                                // Below the center the labels move down by bottomTitleMargin and
                                // anchor to the axis end's own x instead of the fixed column.
                                startY += bottomTitleMargin
                                startTitleTextStartY = startY + titleScoreMargin + totalHeight
                                if (titleWidth > scoreWidth) {
                                    // 标题文字靠最左边
                                    startTitleTextStartX = startX - textBottomMargin - titleWidth
                                    // 分数文字居中
                                    startScoreTextStartX = startX - textBottomMargin - scoreWidth - (titleWidth - scoreWidth) / 2
                                } else {
                                    // 标题文字居中
                                    startTitleTextStartX = startX - textBottomMargin - titleWidth - (scoreWidth - titleWidth) / 2
                                    // 分数文字靠最左边
                                    startScoreTextStartX = startX - textBottomMargin - scoreWidth
                                }
                            }
                            // 首先第一次绘制所有，剩下的文字进行重叠绘制，修改其透明值
                            // 绘制标题
                            mPaint!!.color = titleTextColor
                            mPaint!!.textSize = titleTextSize
                            mPaint!!.typeface = Typeface.DEFAULT
                            // The title uses startY as its baseline and the score uses
                            // startTitleTextStartY.
                            canvas.drawText(scores!![currentIndex]!!.title, startTitleTextStartX, startY, mPaint!!)
                            // 绘制分数
                            mPaint!!.color = scoreTextColor
                            mPaint!!.textSize = scoreTextSize
                            mPaint!!.typeface = scoreTypeface
                            // 根据动画进度设置分数文字的透明度
                            if (nextPoint.length != 0f) {
                                if (pos >= currentPoint.length) {
                                    mPaint!!.alpha = 255
                                    if (pos < nextPoint.length) {
                                        val alphaTotalLength = nextPoint.length - currentPoint.length
                                        if (alphaTotalLength > 0) {
                                            mPaint!!.alpha = (255 * (pos - currentPoint.length) / alphaTotalLength).toInt()
                                        } else {
                                            mPaint!!.alpha = (255 * animatorProgress).toInt()
                                        }
                                    }
                                    canvas.drawText(scores!![currentIndex]!!.score.toString(), startScoreTextStartX, startTitleTextStartY, mPaint!!)
                                }
                            } else {
                                if (pos >= currentPoint.length) {
                                    val alphaTotalLength = length - currentPoint.length
                                    if (alphaTotalLength > 0) {
                                        mPaint!!.alpha = (255 * (pos - currentPoint.length) / alphaTotalLength).toInt()
                                    } else {
                                        mPaint!!.alpha = (255 * animatorProgress).toInt()
                                    }
                                    canvas.drawText(scores!![currentIndex]!!.score.toString(), startScoreTextStartX, startTitleTextStartY, mPaint!!)
                                }
                            }
                        }
                        else -> {
                            // Axis end on the right half: mirrors the left layout, left-aligned at
                            // centerPointX + radius + textTopMargin above the center and at the
                            // axis end plus textBottomMargin below it.
                            mPaint?.textSize = scoreTextSize
                            mPaint?.typeface = scoreTypeface
                            val scoreWidth = mPaint!!.measureText(scores!![currentIndex]!!.score.toString())
                            mPaint?.textSize = titleTextSize
                            mPaint?.typeface = Typeface.DEFAULT
                            val titleWidth = mPaint!!.measureText(scores!![currentIndex]!!.title)
                            val totalHeight = mPaint!!.fontMetrics.descent - mPaint!!.fontMetrics.top
                            val startScoreTextStartX: Float
                            val startTitleTextStartY: Float
                            val startTitleTextStartX: Float
                            if (startY < centerPointY) { // 上方的文字
                                startTitleTextStartY = startY + titleScoreMargin + totalHeight
                                if (titleWidth > scoreWidth) {
                                    // 标题文字靠最左边
                                    startTitleTextStartX = centerPointX + radius + textTopMargin
                                    // 分数文字居中
                                    startScoreTextStartX = centerPointX + radius + textTopMargin + (titleWidth - scoreWidth) / 2
                                } else {
                                    // 标题文字居中
                                    startTitleTextStartX = centerPointX + radius + textTopMargin + (scoreWidth - titleWidth) / 2
                                    // 分数文字靠最左边
                                    startScoreTextStartX = centerPointX + radius + textTopMargin
                                }
                            } else { // 下方的文字
                                startY += bottomTitleMargin
                                startTitleTextStartY = startY + titleScoreMargin + totalHeight
                                if (titleWidth > scoreWidth) {
                                    // 标题文字靠最左边
                                    startTitleTextStartX = startX + textBottomMargin
                                    // 分数文字居中
                                    startScoreTextStartX = startX + textBottomMargin + (titleWidth - scoreWidth) / 2
                                } else {
                                    // 标题文字居中
                                    startTitleTextStartX = startX + textBottomMargin + (scoreWidth - titleWidth) / 2
                                    // 分数文字靠最左边
                                    startScoreTextStartX = startX + textBottomMargin
                                }
                            }
                            // 首先第一次绘制所有，剩下的文字进行重叠绘制，修改其透明值
                            // 绘制标题
                            mPaint!!.color = titleTextColor
                            mPaint!!.textSize = titleTextSize
                            mPaint!!.typeface = Typeface.DEFAULT
                            canvas.drawText(scores!![currentIndex]!!.title, startTitleTextStartX, startY, mPaint!!)
                            // 绘制分数
                            mPaint!!.color = scoreTextColor
                            mPaint!!.textSize = scoreTextSize
                            mPaint!!.typeface = scoreTypeface
                            // 根据动画进度设置分数文字的透明度
                            if (nextPoint.length != 0f) {
                                // Same fade as the other branches, written with the opaque case
                                // last.
                                if (pos >= currentPoint.length) {
                                    if (pos < nextPoint.length) {
                                        val alphaTotalLength = nextPoint.length - currentPoint.length
                                        if (alphaTotalLength > 0) {
                                            mPaint!!.alpha = (255 * (pos - currentPoint.length) / alphaTotalLength).toInt()
                                        } else {
                                            mPaint!!.alpha = (255 * animatorProgress).toInt()
                                        }
                                    } else {
                                        mPaint!!.alpha = 255
                                    }
                                    canvas.drawText(scores!![currentIndex]!!.score.toString(), startScoreTextStartX, startTitleTextStartY, mPaint!!)
                                }
                            } else {
                                if (pos >= currentPoint.length) {
                                    val alphaTotalLength = length - currentPoint.length
                                    if (alphaTotalLength > 0) {
                                        mPaint!!.alpha = (255 * (pos - currentPoint.length) / alphaTotalLength).toInt()
                                    } else {
                                        mPaint!!.alpha = (255 * animatorProgress).toInt()
                                    }
                                    canvas.drawText(scores!![currentIndex]!!.score.toString(), startScoreTextStartX, startTitleTextStartY, mPaint!!)
                                }
                            }
                        }
                    }
                    mPaint!!.reset()
                }
            }

            // Dots are drawn after the labels, so they sit on top at every axis end.
            for (radarScore in scorePoints!!) {
                mPaint!!.style = Paint.Style.FILL
                mPaint!!.isAntiAlias = true
                mPaint!!.color = miniCircleColor
                canvas.drawCircle(radarScore.pointX, radarScore.pointY, minCircleWidth, mPaint!!)
            }
        }
    }

    /**
     * The band widths derive from radius, so they are recomputed whenever it changes; stale widths
     * would make the bands stop tiling the disk.
     */
    override fun radiusChange() {
        super.radiusChange()
        fillWidth = radius * 0.2f
        halfFillWidth = fillWidth / 2
    }
}
