/*
 * A single-line or multi-line text view that draws a text `Layout` directly instead of using
 * `TextView`. `initAttributes` reads size, color, text and font padding from XML, and `makeLayout`
 * builds a `BoringLayout` for simple text or a `StaticLayout` otherwise. `onMeasure` chooses the
 * layout width from the width mode, and `onDraw` paints that layout inside the padding.
 * `lastMeasureMode` and `measuredLayout` let `setText` build the new layout ahead of time. If the
 * new size matches the current bounds, it swaps the layout in without a layout pass; otherwise
 * `onMeasure` reuses the prepared layout when the width mode is unchanged.
 */
package com.lordaren.ktv.intonation.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

// android:includeFontPadding = false
public class BoringTextView extends View {
    /**
     * Every instance passes this same object to `BoringLayout.isBoring`, which fills it in for
     * whatever text was measured last, so its contents are only meaningful right after that call.
     */
    public static final BoringLayout.Metrics boringMetrics = new BoringLayout.Metrics();

    /**
     * Size inside the padding, set by `onSizeChanged` and read by `onDraw` to skip drawing when
     * there is no room.
     */
    private int contentHeight = 0;
    private int contentWidth = 0;

    private DisplayMetrics displayMetrics;
    private CharSequence text = "";
    private TextPaint paint;
    /**
     * `layout` is what `onDraw` paints; `measuredLayout` is a layout built ahead of measurement
     * (by `setText`) that `onMeasure` may adopt and then always clears.
     */
    private Layout layout;
    private Layout measuredLayout;
    private ColorStateList textColors;
    /**
     * Color resolved from `textColors` for the current drawable state and copied into `paint`.
     */
    private int currentTextColor;
    private boolean includeFontPadding = false;


    public BoringTextView(Context context) {
        this(context, null);
    }

    public BoringTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public BoringTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BoringTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Prefers the layout's own height; if that is zero or less, it falls back to one line of font
     * spacing, scaled by the spacing fields, or 0 when the layout has no lines.
     */
    private int measureLayoutHeight(Layout layout) {
        if (layout == null) {
            return 0;
        } else {
            int height = layout.getHeight();
            if (height <= 0) {
                // `line` is 1 when there is at least one line, else 0; for example, line spacing
                // 16, multiplier 1 and add 0 give a height of 16.
                final int line = Math.min(layout.getLineCount(), 1);
                height = Math.round(paint.getFontMetricsInt(null) * spacingMultiplier + spacingAdd) * line;
            }
            return height;
        }
    }

    /**
     * Width measure mode from an earlier `onMeasure`, or -1 when unknown; it is reset on detach
     * and on new layout params, which forces `setText` to request a full relayout.
     */
    private int lastMeasureMode = -1;

    private void initAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        displayMetrics = getResources().getDisplayMetrics();
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Defaults before XML overrides: 12sp text and opaque grey.
        paint.setTextSize(spToPx(12f));
        paint.density = displayMetrics.density;
        textColors = ColorStateList.valueOf(0xFF888888);
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.textSize,
                    android.R.attr.textColor,
                    android.R.attr.text,
                    android.R.attr.includeFontPadding,
            };
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray, defStyle, defStyleRes);
            int N = typedArray.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = typedArray.getIndex(i);
                // `getIndex` returns a position in `attrsArray`, so indexing back into it recovers
                // which attribute was found.
                switch (attrsArray[attr]) {
                    case android.R.attr.textSize:
                        int textSize = typedArray.getDimensionPixelSize(attr, (int) spToPx(12));
                        paint.setTextSize(textSize);
                        break;
                    case android.R.attr.textColor:
                        ColorStateList textColors = typedArray.getColorStateList(attr);
                        if (textColors != null) {
                            this.textColors = textColors;
                        }
                        break;
                    case android.R.attr.text:
                        // During construction the view is not attached, so `setText` only stores
                        // the text and clears the layouts.
                        setText(typedArray.getText(attr));
                        break;
                    case android.R.attr.includeFontPadding:
                        includeFontPadding = typedArray.getBoolean(attr, false);
                        break;
                }
            }
            typedArray.recycle();
        }
        // Resolves `textColors` against the drawable state and puts the color into `paint`,
        // whether or not XML supplied one.
        setTextColor(textColors);
    }

    private float spacingMultiplier = 1f;
    private float spacingAdd = 0f;

    public float spToPx(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, displayMetrics);
    }

    /**
     * A `widthSize` of -1 means size to the text. Boring text (per `isBoring`) gets a
     * `BoringLayout`; anything else gets a `StaticLayout`, in both cases left-aligned and honoring
     * `includeFontPadding`.
     */
    public Layout makeLayout(CharSequence text, int widthSize) {
        final float desired = paint.measureText(text, 0, text.length());
        final BoringLayout.Metrics metrics = BoringLayout.isBoring(text, paint, boringMetrics);
        float spacingMultiplier = this.spacingMultiplier;
        final float spacingAdd = this.spacingAdd;
        final float ellipsizedWidth = spacingMultiplier + 0.0f;
        spacingMultiplier = ellipsizedWidth < 1.0f ? 1.0f : ellipsizedWidth;
        if (metrics != null) {
            if (widthSize == -1) {
                // For example, text measuring 40.3px with the defaults (multiplier 1, add 0) gives
                // (int)(40.3 + 1 + 0) = 41.
                widthSize = (int) (Math.max(metrics.width, desired) + this.spacingMultiplier + this.spacingAdd);
            }
            return BoringLayout.make(text, paint, widthSize, Layout.Alignment.ALIGN_NORMAL, (0.0f != 0.0f) ? spacingMultiplier : 0.0f, spacingAdd, metrics, includeFontPadding);
        } else {
            // The wrap width takes the larger of the widest line and the whole-text width, plus
            // the same spacing terms as the boring case.
            int desiredWidth = (int) (Math.max(StaticLayout.getDesiredWidth(text, paint), desired) + this.spacingMultiplier + this.spacingAdd);
            if (widthSize == -1) {
                widthSize = desiredWidth;
            }
            return new StaticLayout(text, paint, widthSize, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd, includeFontPadding);
        }
    }


    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Re-resolves the color so state lists (for example, pressed or disabled colors) follow
        // the view's state.
        if (textColors != null && textColors.isStateful()) {
            setTextColor(textColors);
        }
    }

    public int getCurrentTextColor() {
        return currentTextColor;
    }

    public TextPaint getPaint() {
        return paint;
    }

    public CharSequence getText() {
        return text;
    }

    public Typeface getTypeface() {
        return paint != null ? paint.getTypeface() : null;
    }

    @Override
    public boolean isAttachedToWindow() {
        return super.isAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lastMeasureMode = -1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn when the content area is no larger than twice the paint's stroke width.
        float maxCropSize = paint.getStrokeWidth() * 2;
        if (contentWidth <= maxCropSize || contentHeight <= maxCropSize) {
            return;
        }
        final int save = canvas.save();
        // The layout draws from (0,0), so shifting by the padding places it inside the content
        // area.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (layout != null) {
            layout.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    /**
     * Without an `EXACTLY` width, the view wraps to the layout width plus horizontal padding. With
     * `EXACTLY`, the layout is built to fit the given width minus padding. Height is the layout
     * height plus vertical padding unless `EXACTLY`, and `AT_MOST` caps both dimensions at the
     * spec size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // A layout prepared by `setText` for a different width mode would have the wrong width, so
        // it is discarded.
        if (lastMeasureMode != -1 && lastMeasureMode != widthMode) {
            // 要保证spec一致
            measuredLayout = null;
        }
        Layout wsLayout = measuredLayout;
        if (widthMode != MeasureSpec.EXACTLY) {
            if (wsLayout == null) {
                wsLayout = makeLayout(text, -1);
            }
            layout = wsLayout;
            widthSize = getPaddingRight() + getPaddingLeft() + (layout != null ? layout.getWidth() : 0);
            if (widthMode == MeasureSpec.AT_MOST) {
                // For example, a 150px layout with 10px padding on each side wants 170; an
                // `AT_MOST` 160 spec yields 160.
                widthSize = Math.min(widthSize, MeasureSpec.getSize(widthMeasureSpec));
            }
        } else {
            if (wsLayout == null) {
                // With a 200px exact width and 8px padding each side, the text is laid out in
                // 184px.
                wsLayout = makeLayout(text, widthSize - (getPaddingRight() + getPaddingLeft()));
            }
            layout = wsLayout;
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = measureLayoutHeight(layout) + getPaddingTop() + getPaddingBottom();
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(MeasureSpec.getSize(heightMeasureSpec), heightSize);
        }
        setMeasuredDimension(widthSize, heightSize);
        Log.i("BoringTextView", "widthSize=" + widthSize + ", heightSize=" + heightSize + ",paddingTop="+getPaddingTop()+",paddingBottom="+getPaddingBottom());

        // The mode is recorded on the first measure, or when the resulting width differs from the
        // spec size.
        if (widthSize != MeasureSpec.getSize(widthMeasureSpec) || lastMeasureMode == -1) {
            lastMeasureMode = widthMode;
        }
        // The prepared layout is used for at most one measure pass.
        measuredLayout = null;
    }

    /**
     * Caches the content area (size minus padding) for `onDraw`.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.contentHeight = h - getPaddingTop() - getPaddingBottom();
        this.contentWidth = w - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Font padding changes line height, so both layouts are dropped and rebuilt on the next
     * measure.
     */
    public void setIncludeFontPadding(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        measuredLayout = null;
        layout = null;
        requestLayout();
        invalidate();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // New params can change the width mode, so the cached mode is cleared before they take
        // effect.
        lastMeasureMode = -1;
        super.setLayoutParams(params);
    }

    /**
     * Null becomes an empty string. Identical text is ignored only while a layout exists, so the
     * first call after a reset still builds one.
     */
    public void setText(CharSequence text) {
        if (text == null) text = "";
        if (layout != null && TextUtils.equals(text, this.text)) {
            return;
        }
        this.text = text;
        // While detached there is no measured size to compare against; the next measure builds the
        // layout.
        if (!isAttachedToWindow()) {
            measuredLayout = layout = null;
            return;
        }
        if (lastMeasureMode == -1) {
            measuredLayout = layout = null;
            requestLayout();
            invalidate();
            return;
        }
        // Lays out the new text the way the last measure would have: at the measured width minus
        // padding for `EXACTLY`, otherwise wrapped to the text.
        measuredLayout = makeLayout(text, lastMeasureMode == MeasureSpec.EXACTLY ? getMeasuredWidth() - (getPaddingLeft() + getPaddingRight()) : -1);
        int width = measuredLayout.getWidth() + getPaddingLeft() + getPaddingRight();
        int height = measureLayoutHeight(measuredLayout) + getPaddingTop() + getPaddingBottom();
        // If the size would not change, the new layout is used directly and no layout pass is
        // needed. Otherwise `measuredLayout` is kept so `onMeasure` can reuse it.
        if (width == getWidth() && height == getHeight()) {
            layout = measuredLayout;
            measuredLayout = null;
        } else {
            layout = null;
            requestLayout();
        }
        invalidate();
    }

    public void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    /**
     * Null is ignored; any other list becomes the current list, with its color for the present
     * drawable state (0 if none matches) applied to `paint`.
     */
    public void setTextColor(ColorStateList colors) {
        if (colors == null) {
            return;
        }
        currentTextColor = colors.getColorForState(getDrawableState(), 0);
        this.textColors = colors;
        paint.setColor(currentTextColor);
        postInvalidate();
    }

    /**
     * The size is in pixels, as passed to `TextPaint.setTextSize`. `layout` stays until the next
     * `onMeasure` replaces it.
     */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        measuredLayout = null;
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface tf) {
        if (paint.getTypeface() != tf) {
            paint.setTypeface(tf);
            // With no layout yet, the next measure already uses the new typeface, so no extra pass
            // is requested.
            if (layout != null) {
                this.requestLayout();
                this.invalidate();
            }
        }
    }

    /**
     * Styles the typeface cannot supply are simulated on the paint with fake bold and a skew. For
     * example, BOLD_ITALIC (3) on a face whose style is BOLD (1) leaves need = 3 & ~1 = 2, so only
     * the italic skew of -0.25 is applied.
     */
    public void setTypeface(Typeface tf, int style) {
        if (style > Typeface.NORMAL) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }
            setTypeface(tf);
            int need = style & ~(tf != null ? tf.getStyle() : 0);
            paint.setFakeBoldText((need & Typeface.BOLD) != 0);
            paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        } else {
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0f);
            setTypeface(tf);
        }
    }

}
