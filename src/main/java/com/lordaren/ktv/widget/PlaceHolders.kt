/*
 * Builds placeholder drawables: a gray filled rounded rectangle or circle, with an icon drawn
 * centered over it. All instances share one Paint. create always supplies a ColorDrawable as the
 * icon.
 */
package com.lordaren.ktv.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import kotlin.math.min

object PlaceHolders {

    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.GRAY
        style = Paint.Style.FILL
    }

    class PlaceHolderDrawable(
        private val icon: Drawable,
        private val shape: Shape
    ) : Drawable() {

        /**
         * Read once at construction. A ColorDrawable reports -1 here, which the size fallback in
         * draw relies on.
         */
        private val iconWidth = icon.intrinsicWidth
        private val iconHeight = icon.intrinsicHeight

        override fun draw(canvas: Canvas) {
            // The size comes from getBounds(), so the shape covers the drawable's own area.
            val width = bounds.width()
            val height = bounds.height()
            canvas.save()
            // Moves the origin to the bounds' corner so the shape is drawn from 0,0. restore
            // undoes this for the caller.
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

            if (shape == Shape.ROUND_RECT) {
                val rectF = RectF()
                rectF.right = width.toFloat()
                rectF.bottom = height.toFloat()
                canvas.drawRoundRect(rectF, 15f, 15f, paint)
            } else {
                // The radius is half the shorter side. For 200x100 bounds the center is (100,50)
                // and the radius is 50.
                canvas.drawCircle(
                    width / 2f,
                    height / 2f,
                    min(width, height) / 2f,
                    paint
                )
            }
            // A negative intrinsic size makes the icon fill the bounds. A 48-wide icon in a
            // 200-wide area spans 76 to 124.
            val iw = if (iconWidth < 0) width else iconWidth
            val ih = if (iconHeight < 0) height else iconHeight
            icon.setBounds(
                (width - iw) / 2,
                (height - ih) / 2,
                (width + iw) / 2,
                (height + ih) / 2
            )
            icon.draw(canvas)
            canvas.restore()
        }

        /**
         * Alpha and color filters are ignored; the paint stays opaque gray.
         */
        override fun setAlpha(alpha: Int) {
            // do nothing
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // do nothing
        }

        @Deprecated("Deprecated in Java")
		@Suppress("Deprecation")
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

    enum class Shape {
        ROUND_RECT,
        CIRCLE
    }

    fun create(context: Context, shape: Shape = Shape.ROUND_RECT): Drawable {
        // ColorDrawable has no intrinsic size, so this tint covers the whole shape's bounds.
        return PlaceHolderDrawable(
            ColorDrawable(0x0C000000),
            shape
        )
    }
}
