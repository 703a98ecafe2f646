/*
 * Wraps a single child view and, while the container is focused, selected or activated, draws a
 * highlight around it. The highlight is a shadow drawable behind the child, then a dimmer and
 * outline on top (or, for the rect shape, a translucent fill when not highlighted), then an
 * optional centered indicator. Styled attributes read in init choose the content shape, which
 * picks how measuring, layout and drawing work: round and rect follow an aspect ratio with
 * padding, while any other value gets a square child. Selection also starts a timer that calls the
 * hover listener if the same view is still selected after hoverDuration milliseconds.
 */
package com.lordaren.ktv.plugin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import kotlin.math.max

/**
 * 对焦点绑定的控件包装，显示选中效果
 */
class FocusShadowContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private var gradientPaint: Paint? = null
    private var circlePath: Path? = null
    private var shadowDrawable: Drawable? = null
    /**
     * Set when the size or the shadow drawable changes and cleared by updateShadowBounds, so the
     * drawable is resized only on the next highlighted draw after such a change.
     */
    private var shadowBoundsDirty = false
    private var selectionStateListener: OnSelectionStateChangeListener? = null
    private var hoverListener: OnSelectHoverListener? = null
    /**
     * The view id captured at selection; the hover callback fires only if the id is unchanged when
     * it runs.
     */
    private var selectedId = -1
    /**
     * Milliseconds from a selection to the hover callback; read each time a selection posts the
     * timer.
     */
    var hoverDuration: Long = 1500
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance, so removeCallbacks can cancel the pending hover before a new one
     * is posted.
     */
    private val hoverRunnable = Runnable { notifyHoverComplete(this) }

    /** debug info */
    var cardInfo: String = ""

    /** listener to monitor the view visible change. */
    var onVisibleChangeListener: OnVisibleChangeListener? = null

    var outlineEnabled = true

    var dimmerEnabled = true

    @ColorInt
    private var dimmerColor = if (USE_DEBUG_COLOR) Color.RED else Color.argb(DEFAULT_DIMMER_ALPHA, 0, 0, 0)

    @ColorInt
    private var fillColor = Color.argb(DEFAULT_FILL_ALPHA, 0, 0, 0)

    private var scaleFactor = 1f

    private val outlinePaint = Paint()

    private val dimmerPaint = Paint()

    private val selectedFillPaint = Paint()

    var drawIndicator = true

    /**
     * Padding reported by the shadow drawable; the shadow is drawn that far outside the view on
     * each side.
     */
    private val shadowPadding = Rect()

    /**
     * Ratio = width/height.
     */
    var contentAspectRadio = 0f

    /**
     * Set the shape of the focusable Ui element
     * value declared in [R.styleable.GeneralCardContainer_contentShape]
     */
    private var contentShape = 0

    /**
     * Set to true to draw no shadow background
     */
    var noBackground = false

    /**
     * Set to true to make GeneralCardContainer obey MeasureSpecs strictly
     */
    var exactSize = false
    /**
     * Stroke width in pixels; it also insets the dimmer and outline paths so the stroke stays
     * inside the padded area.
     */
    private var outlineWidth = 0f

    /**
     * The color of the outline frame.
     */
    var outlineColor = 0
        set(value) {
            field = value
            // Keeps the paint in step with the property; in init the paint color is set again
            // afterwards, so there the attribute color survives only when noBackground is true.
            outlinePaint.color = value
        }

    /**
     * Set the rounded corner of the outline frame. Used by the round and rect content shapes.
     */
    var outlineCornerRadius = 0f
    private var indicator: Drawable? = null
    private var indicatorPosition = 0

    init {
        setWillNotDraw(false)
        // The typed array must be recycled once all attributes are read, which happens below.
        val array = context.obtainStyledAttributes(attrs, R.styleable.GeneralCardContainer)
        contentAspectRadio = array.getFloat(R.styleable.GeneralCardContainer_contentAspectRadio, 1.0f)
        contentShape = array.getInt(R.styleable.GeneralCardContainer_contentShape, CONTENT_SHAPE_ROUND)
        noBackground = array.getBoolean(R.styleable.GeneralCardContainer_nullbackground, false)
        exactSize = array.getBoolean(R.styleable.GeneralCardContainer_exactSize, false)
        scaleFactor = array.getFloat(R.styleable.GeneralCardContainer_scaleFactor, 1.0f)

        // Writes the value shared by the companion, so every instance sees the same default.
        defaultOutlineWidth = DEFAULT_OUTLINE_WIDTH
        outlineWidth = array.getDimension(R.styleable.GeneralCardContainer_outlineWidth, defaultOutlineWidth)
        outlineColor = array.getColor(R.styleable.GeneralCardContainer_outlineColor, Color.parseColor("#CCFFFFFF"))
        // Default radius is the frame radius zoomed minus half the stroke: with the default width
        // 10, 15 × 1.1 − 5 = 11.5 pixels.
        outlineCornerRadius = array.getDimension(R.styleable.GeneralCardContainer_outlineCornerRadius, DEFAULT_FRAME_RADIUS * ZOOM_FACTOR - outlineWidth / 2)

        indicator = array.getDrawable(R.styleable.GeneralCardContainer_indicator)
        indicatorPosition = array.getInt(R.styleable.GeneralCardContainer_indicatorPosition, SELECTION_INDICATOR_TOP)
        array.recycle()

        // paints for outline, dimmer and fill
        outlinePaint.color = if (USE_DEBUG_COLOR) Color.argb(102, 0, 255, 255) else if (noBackground) outlineColor else Color.argb(204, 255, 255, 255)
        // A stroke is centered on its path, which is why the outline paths below are inset by half
        // the width.
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = outlineWidth
        outlinePaint.isAntiAlias = true
        dimmerPaint.style = Paint.Style.FILL
        dimmerPaint.color = dimmerColor
        dimmerPaint.isAntiAlias = true
        selectedFillPaint.style = Paint.Style.FILL
        selectedFillPaint.color = fillColor
        selectedFillPaint.isAntiAlias = true

        // draw shadow drawable
        if ((contentShape == CONTENT_SHAPE_ROUND || contentShape == CONTENT_SHAPE_RECT) && !noBackground) {
            // Only round and rect shapes with a background get the shadow drawable; the circle
            // shape draws its own circles instead.
            setShadowDrawableResource(R.drawable.lb_rect_card_shadow)
        }
        // Lets the child draw into the padding and past its own bounds instead of being clipped.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Builds a radial gradient and circle path sized to the view. Paint and path are created once
     * and reused; only the shader and path geometry change per size.
     */
    private fun buildShadowGradient(width: Int, height: Int) {
        if (gradientPaint == null) {
            val paint = Paint()

            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            gradientPaint = paint
        }
        if (circlePath == null) {
            circlePath = Path()
        }
        val cx = width / 2f
        val cy = height / 2f
        // The radius is the larger half-side, so the circle reaches the farther edges; 200 × 100
        // gives center (100, 50) and radius 100.
        val radius = max(cx, cy)
        // Stops place the four shadowColors; with radius 100 and an inset of 10 they are 0, 0.85,
        // 0.93 and 1.
        val stops = arrayOf(
                0f,
                (radius - shadowInset * SHADOW_SIZE_RATIO) / radius,
                (radius - shadowInset + 3) / radius,
                1f).toFloatArray()
        gradientPaint?.shader = RadialGradient(cx, cy, radius, shadowColors,
                stops, Shader.TileMode.CLAMP)

        circlePath?.let {
            it.reset()
            it.addCircle(cx, cy, radius, Path.Direction.CW)
        }
    }

    /**
     * Draws nothing unless highlighted; the dimmer goes first so the outline is painted over its
     * edge.
     */
    private fun drawRoundedBackground(c: Canvas?) {
        if (isHighlighted) {
            if (dimmerEnabled) {
                val dimmerPath = Path()
                // The dimmer is inset by the full stroke width so it ends where the outline
                // begins: with width 200, no padding and stroke 10, the stroke covers 0–10 and
                // 190–200 and the dimmer 10–190.
                val offset = if (outlineEnabled) outlineWidth else 0f
                addRoundRectPath(dimmerPath, paddingLeft + offset,
                        paddingTop + offset,
                        width.toFloat() - paddingRight - offset,
                        height.toFloat() - paddingBottom - offset,
                        outlineCornerRadius,
                        outlineCornerRadius)
                c?.drawPath(dimmerPath, dimmerPaint)
            }
            if (outlineEnabled) {
                val outlinePath = Path()
                addRoundRectPath(outlinePath, paddingLeft + outlineWidth / 2,
                        paddingTop + outlineWidth / 2,
                        width.toFloat() - paddingRight - outlineWidth / 2,
                        height.toFloat() - paddingBottom - outlineWidth / 2,
                        outlineCornerRadius,
                        outlineCornerRadius)
                c?.drawPath(outlinePath, outlinePaint)
            }
        }
    }

    /**
     * Centers the drawable at its intrinsic size inside the given box, never scaling it.
     */
    private fun drawIndicator(c: Canvas, indicator: Drawable, startX: Int, startY: Int, endX: Int, endY: Int) {
        val width = indicator.intrinsicWidth
        val height = indicator.intrinsicHeight
        val actualWidth = endX - startX
        val actualHeight = endY - startY
        if (debugLogging) {
            KLog.info(TAG, "drawable indicator($width x $height) in ($startX, $startY $endX, $endY}")
        }
        // Skips drawing unless the drawable is strictly smaller than the box in both directions.
        if (height >= actualHeight || width >= actualWidth) {
            KLog.info(TAG, "indicator too large")
            return
        }
        // For a 200 × 100 box at the origin and a 40 × 20 drawable, bounds become (80, 40) to
        // (120, 60).
        val startX1 = (actualWidth - width) / 2 + startX
        val startY1 = (actualHeight - height) / 2 + startY

        val endX1 = (actualWidth + width) / 2 + startX
        val endY1 = (actualHeight + height) / 2 + startY

        indicator.setBounds(startX1, startY1, endX1, endY1)
        indicator.draw(c)
    }

    private fun addRoundRectPath(path: Path, left: Float, top: Float, right: Float, bottom: Float
                                 , rx: Float, ry: Float) {
        path.addRoundRect(left, top, right, bottom, rx, ry, Path.Direction.CW)
    }

    /**
     * Lays every child over the same padded rect, so several children would overlap.
     */
    private fun layoutChildren(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        for (i in 0 until childCount) {
            val start = paddingLeft
            val end = width - paddingRight
            val top1 = paddingTop
            val bottom1 = height - paddingBottom

            if (debugLogging) {
                KLog.info(TAG, "     layout child $i: $start, $top1, $end, $bottom1, ${end - start}x ${bottom1 - top1}")
            }

            getChildAt(i).layout(start, top1, end, bottom1)
        }
    }

    /**
     * Any of the three states turns on the shadow, dimmer, outline and indicator.
     */
    private val isHighlighted: Boolean
        get() = isFocused || isSelected || isActivated

    /**
     * Sizes the drawable to the view plus its padding on each side; 200 × 100 with padding 20
     * gives 240 × 140.
     */
    private fun updateShadowBounds() {
        if (shadowDrawable != null && !shadowPadding.isEmpty && shadowBoundsDirty) {
            shadowDrawable?.setBounds(0, 0, width + shadowPadding.left + shadowPadding.right
                    , height + shadowPadding.top + shadowPadding.bottom)
            shadowBoundsDirty = false
        }
    }


    /**
     * draw the outline when highlighted, otherwise the fill
     */
    private fun drawRectOutline(canvas: Canvas?) {
        val path: Path
        if (isHighlighted) {
            // Highlighted with the outline off draws nothing, neither outline nor fill.
            if (!outlineEnabled) {
                return
            }
            path = Path()
            addRoundRectPath(path, paddingLeft + outlineWidth / 2,
                    paddingTop + outlineWidth / 2,
                    width.toFloat() - paddingRight - outlineWidth / 2,
                    height.toFloat() - paddingBottom - outlineWidth / 2,
                    outlineCornerRadius,
                    outlineCornerRadius)
            canvas?.drawPath(path, outlinePaint)
        } else {
            // Not highlighted: fills the whole padded rect with the translucent black, with no
            // stroke inset.
            path = Path()
            addRoundRectPath(path, paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    width.toFloat() - paddingRight,
                    height.toFloat() - paddingBottom,
                    outlineCornerRadius,
                    outlineCornerRadius)
            canvas?.drawPath(path, selectedFillPaint)
        }
    }

    /**
     * Lays each child out as a square inset by shadowInset; its height reuses the width, matching
     * the square sizes from measureFixedChild.
     */
    private fun layoutWithShadowInset(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = (right - left) - paddingLeft - paddingRight - shadowInset * 2
        val start = paddingLeft + shadowInset
        val top1 = paddingTop + shadowInset
        for (i in 0 until childCount) {
            getChildAt(i).layout(start, top1, start + width, top1 + width)
        }
    }

    /**
     * Height follows the width: width 400, side padding 10 each and ratio 1.9 give content 380 ×
     * 200 and a total height of 220 plus vertical padding.
     */
    private fun measureWithAspectRatio(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (debugLogging) {
            KLog.info(TAG, "============Measure=======")
            KLog.info(TAG, "    " + MeasureSpec.toString(widthMeasureSpec) + " , " + MeasureSpec.toString(heightMeasureSpec))
        }

        val contentWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val contentWidth = contentWidthSize - paddingLeft - paddingRight
        // When exactSize is false, contentAspectRadio must be non-zero, since the content height
        // is width divided by it.
        val contentHeight = if (exactSize) MeasureSpec.getSize(heightMeasureSpec) else (contentWidth / contentAspectRadio).toInt()
        val totalHeight = paddingTop + contentHeight + paddingBottom

        if (debugLogging) {
            KLog.info(TAG, "    measureChild($cardInfo):")
            KLog.info(TAG, "        total: $contentWidthSize x $totalHeight")
            KLog.info(TAG, "        aspectRadio: $contentAspectRadio")
            KLog.info(TAG, "        padding: $paddingLeft, $paddingTop, $paddingRight, $paddingBottom")
            KLog.info(TAG, "        content: $contentWidth x $contentHeight")
        }
        // Children are measured at the full container size; onLayout then places them inside the
        // padding.
        measureChildren(MeasureSpec.makeMeasureSpec(contentWidthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY))
        setMeasuredDimension(contentWidthSize, totalHeight)
    }

    /**
     * Makes the container square in content: width 300 with no padding gives a height of 300 and a
     * child of 300 minus twice shadowInset on each side.
     */
    private fun measureFixedChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val contentWidth = contentWidthSize - paddingLeft - paddingRight
        // make height equals width
        val totalHeight = paddingTop + contentWidth + paddingBottom
        val size = contentWidth - shadowInset * 2

        // Only logs; any number of children is still measured.
        if (childCount != 1) {
            KLog.info(TAG, "Invalid usage: GeneralCardContainer is a simpler wrapper for *one* view")
        }
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }
        setMeasuredDimension(contentWidthSize, totalHeight)
    }

    /**
     * The radius comes from the height alone, so the circle fits a square view; the dimmer sits
     * inside the stroke, as in drawRoundedBackground.
     */
    private fun drawCircleShadow(canvas: Canvas?) {
        if (!isHighlighted) {
            return
        }

        val circlePath = Path()

        val radius = height / 2f
        val centerX = width / 2f
        val centerY = height / 2f

        circlePath.addCircle(centerX, centerY, radius - shadowInset - outlineWidth, Path.Direction.CW)
        canvas?.drawPath(circlePath, dimmerPaint)
        // draw the frame
        circlePath.reset()
        circlePath.addCircle(centerX, centerY, radius - shadowInset - outlineWidth / 2, Path.Direction.CW)
        canvas?.drawPath(circlePath, outlinePaint)
    }

    /**
     * Any contentShape value other than the three constants draws no overlay at all.
     */
    private fun drawByContentShape(canvas: Canvas?) {
        when (contentShape) {
            CONTENT_SHAPE_ROUND -> drawRoundedBackground(canvas)
            CONTENT_SHAPE_CIRCLE -> drawCircleShadow(canvas)
            CONTENT_SHAPE_RECT -> drawRectOutline(canvas)
        }
    }

    /**
     * Draws only while highlighted; without padding the drawable keeps whatever bounds it already
     * has.
     */
    private fun drawShadowDrawable(canvas: Canvas) {
        if (shadowDrawable == null) {
            return
        }
        if (isHighlighted) {
            if (shadowPadding.isEmpty) {
                shadowDrawable?.draw(canvas)
            } else {
                updateShadowBounds()
                canvas.save()
                // Shifts the origin back by the padding so the larger drawable extends equally
                // past each edge, e.g. from −20 to 220 for width 200 and padding 20.
                canvas.translate((-shadowPadding.left).toFloat(), (-shadowPadding.top).toFloat())
                shadowDrawable?.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * The whole position uses the full padded width; any other position centers the indicator in
     * the left half of the padded width.
     */
    private fun drawIndicatorIfNeeded(canvas: Canvas) {
        val indicator = indicator
        if (isHighlighted && indicator != null && drawIndicator) {
            val startX: Int
            val startY: Int
            val endX: Int
            val endY: Int

            if (indicatorPosition == SELECTION_INDICATOR_WHOLE) {
                startX = paddingLeft
                startY = paddingTop
                endX = width - paddingRight
                endY = height
            } else {
                val width = width - paddingLeft - paddingRight
                startX = paddingLeft
                startY = paddingTop
                endX = width / 2 + paddingLeft
                endY = height
            }
            // paddingBottom is removed here once for both branches.
            drawIndicator(canvas, indicator, startX, startY, endX, endY - paddingBottom)
        }
    }

    /**
     * Order sets the layering: shadow behind, then the child via super.draw, then dimmer or fill
     * and outline over the child, then the indicator on top.
     */
    override fun draw(canvas: Canvas) {
        drawShadowDrawable(canvas)

        super.draw(canvas)

        drawByContentShape(canvas)
        drawIndicatorIfNeeded(canvas)
    }

    /**
     * Layout the child view to content size
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Only logs the error; layout still runs over every child.
        if (childCount != 1) {
            KLog.error(TAG, "Invalid usage: GeneralCardContainer is a simpler wrapper for *one* view")
        }
        // Unknown shape values fall into the square, inset layout, just as in onMeasure.
        when (contentShape) {
            CONTENT_SHAPE_ROUND, CONTENT_SHAPE_RECT -> layoutChildren(changed, left, top, right, bottom)
            else -> layoutWithShadowInset(changed, left, top, right, bottom)
        }
        if (debugLogging) {
            KLog.info(TAG, "==============Layout===========")
            KLog.info(TAG, "    $left, $top, $right, $bottom, ${right - left} x ${bottom - top}")
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Clears the padding on every measure, so padding set earlier is lost for good while
        // exactSize is true.
        if (exactSize) {
            setPadding(0, 0, 0, 0)
        }
        when (contentShape) {
            CONTENT_SHAPE_ROUND, CONTENT_SHAPE_RECT -> measureWithAspectRatio(widthMeasureSpec, heightMeasureSpec)
            else -> measureFixedChild(widthMeasureSpec, heightMeasureSpec)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the circle shape needs the gradient rebuilt; the shadow bounds are only marked for
        // update and resized at draw time.
        if (contentShape == CONTENT_SHAPE_CIRCLE) {
            buildShadowGradient(w, h)
        }
        shadowBoundsDirty = true
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        KLog.debug(TAG, "onVisibilityChanged() called with: changedView = $changedView, visibility = $visibility")
        // The listener is told before super runs, with any non-visible value reported as false.
        if (visibility == View.VISIBLE) {
            onVisibleChangeListener?.onVisibleChanged(true)
        } else {
            onVisibleChangeListener?.onVisibleChanged(false)
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * hover callback
     */
    interface OnSelectHoverListener {
        fun onHoverTimeout()
    }

    interface OnVisibleChangeListener {
        fun onVisibleChanged(isVisible: Boolean)
    }

    /**
     * selection listener
     */
    interface OnSelectionStateChangeListener {
        /**
         * selection state changed
         */
        fun onSelectionStateChanged(view: View, selected: Boolean)
    }

    /**
     * Notifies the selection listener and schedules the hover callback when selected.
     */
    override fun setSelected(selected: Boolean) {
        // The listener runs before super.setSelected, so inside the callback isSelected still
        // holds the old value; repeated calls with the same value do not notify.
        if (isSelected != selected) {
            selectionStateListener?.onSelectionStateChanged(this, selected)
        }
        // Every selection, repeated or not, restarts the timer; deselecting leaves it posted, but
        // notifyHoverComplete then sees the view unselected and does nothing.
        if (selected) {
            selectedId = id
            handler.removeCallbacks(hoverRunnable)
            handler.postDelayed(hoverRunnable, hoverDuration)
        }
        super.setSelected(selected)
    }

    fun setOnSelectHoverListener(listener: OnSelectHoverListener?) {
        hoverListener = listener
    }

    fun setOnSelectionStateChangeListener(listener: OnSelectionStateChangeListener?) {
        selectionStateListener = listener
    }

    fun setNeedDrawIndicator(needDraw: Boolean) {
        drawIndicator = needDraw
        invalidate()
    }

    fun setSelectionIndicator(@DrawableRes indicator: Int, position: Int) {
        // The new indicator shows on the next redraw; this call does not invalidate.
        this.indicator = context?.resources?.getDrawable(indicator)
        indicatorPosition = position
    }

    /**
     * Sets the shadow drawable from a resource ID.
     *
     * @param resourceId ID of the shadow drawable.
     */
    fun setShadowDrawableResource(resourceId: Int) {
        shadowDrawable = resources.getDrawable(resourceId)
        // The indexed assignment calls Rect.set(0, 0, 0, 0), so a drawable that reports no padding
        // leaves the rect empty and is drawn without translation.
        shadowPadding[0, 0, 0] = 0
        shadowDrawable?.getPadding(shadowPadding)
        shadowBoundsDirty = true
    }

    companion object {
        private const val TAG = "GeneralCardContainer"
        private const val DEFAULT_OUTLINE_WIDTH = 10f
        private const val DEFAULT_FRAME_RADIUS = 15f

        private const val DEFAULT_DIMMER_ALPHA = 25
        private const val DEFAULT_FILL_ALPHA = 76

        @FloatRange(from = 0.1, to = 1.0)
        private const val ZOOM_FACTOR = 1.1f

        private var debugLogging = false
        private var USE_DEBUG_COLOR = false

        @ColorInt
        private const val VERY_DARK = Color.BLACK
        private const val SHADOW_SIZE_RATIO = 1.5f

        /**
         * Shared by all instances; subtracted in the circle paths, the square layout and the
         * gradient stops.
         */
        private var shadowInset = 0
        // 默认焦点边框大小
        private var defaultOutlineWidth = DEFAULT_OUTLINE_WIDTH

        // radial gradient colors, from opaque dark in the center to transparent at the edge
        private val shadowColors = arrayOf(VERY_DARK, 0x9E000000.toInt(), 0x50000000, 0).toIntArray()

        /**
         * notify to update data when hover duration timeout
         *
         * @param target GeneralCardContainer
         */
        private fun notifyHoverComplete(target: FocusShadowContainer) {
            // Fires only if the view is still selected and its id matches the one captured at
            // selection.
            if (target.isSelected && target.id == target.selectedId) {
                target.hoverListener?.onHoverTimeout()
            }
        }

        /**
         * Values of the contentShape attribute; round is also the default when the attribute is
         * absent.
         */
        private const val CONTENT_SHAPE_CIRCLE = 1
        private const val CONTENT_SHAPE_RECT = 2
        private const val CONTENT_SHAPE_ROUND = 0

        private const val SELECTION_INDICATOR_TOP = 0

        /**
         * 整个item
         */
        private const val SELECTION_INDICATOR_WHOLE = 1
    }
}
