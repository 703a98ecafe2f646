/*
 * Draws a horizontal ruler whose centre tick marks the current value, and lets a horizontal drag
 * pick a new value snapped to the step. viewValue is the value committed at the centre. A drag
 * shifts the drawing by offsetX pixels and derives logicValue from it. Lifting the finger copies
 * logicValue into viewValue and recentres the ruler. The listener hears logicValue on every redraw
 * and the committed value at every gesture end. setValidScope must be called with a nonzero step
 * before drawing or touch, since MIN_STEP is used as a divisor and modulus.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;

import zenvivik.compat.Logger3;

public class RulerView extends View {
    private static final String TAG = "FMRulerView";
    /** 刻度线样式画笔 */
    private Paint mLinePaint;
    /** 图形画笔 */
    private Paint mPointPaint;
    /** 根据控件高度算出的刻度线的高度 */
    private float height32, height31, height51;
    /**
     * View size from onMeasure; mWidth bounds the tick loop and places the centre line.
     */
    private int mWidth, mHeight;
    /** 每隔多少个最小刻度画一条长刻度线 */
    private int maxStep = 5;
    /** 每隔多少个最小刻度画一条短刻度线 */
    private int rulerStep = 1;
    private int minStep = 1;
    /** 最小刻度之间的宽度 */
    private int minStepWidth = 15;
    /** View 手指滑动的宽距离 */
    private int offsetX = 0;
    /** 开始手指触摸刻度的位置 */
    private float downPointX = 0;
    /** 对应第一个刻度应该对应的值 */
    private int minValue = 0;
    /** 外界传入的最大的值 */
    private int maxValue = 0;
    /**
     * Value under the centre when no drag is in progress; every tick value and validity check is
     * measured from it.
     */
    private int viewValue;
    /**
     * Value selected so far, snapped to minValue + k * MIN_STEP and clamped to the range.
     */
    private int logicValue = 0;
    /** 每个最小刻度代表的值，由 setValidScope 传入 */
    private int MIN_STEP = 0;
    /**
     * Scratch remainders used only inside drawPointLine.
     */
    private int lostFirst, lostSecond;
    /**
     * Raw value from the current move, before snapping and clamping.
     */
    private int tempValue;
    private Paint mBoldLinePaint;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.ruler_unhighlighted_color));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2);

        mBoldLinePaint = new Paint();
        mBoldLinePaint.setColor(getResources().getColor(R.color.ruler_highlighted_color));
        mBoldLinePaint.setAntiAlias(true);
        mBoldLinePaint.setStyle(Paint.Style.STROKE);
        mBoldLinePaint.setStrokeWidth(2);


        mPointPaint = new Paint();
        mPointPaint.setARGB(255, 0, 172, 235);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPointPaint.setStrokeWidth(3);

        viewValue = logicValue;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stops any parent from intercepting, so horizontal drags reach onTouchEvent even inside a
        // scrolling container; this runs for every event.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public int getLogicValue() {
        return logicValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Ticks are laid out from the shifted centre outward in steps of minStepWidth pixels, each
        // representing MIN_STEP, until both sides pass the view edges; once a side is out it stays
        // out. Example: width 300, offset 0 and step width 15 give nine ticks on each side, and
        // the loop ends at i = 10.
        int centerX = mWidth / 2 + offsetX;
        drawPointLine(canvas, centerX, 0);
        boolean hasLeftBeyondBorder = false;
        boolean hasRightBeyondBorder = false;
        for (int i = 1; ; i++) {
            int lineLeftX = centerX - (i * minStepWidth);
            int lineRightX = centerX + (i * minStepWidth);
            if (!hasLeftBeyondBorder && lineLeftX > 0) {
                drawPointLine(canvas, lineLeftX, -i * MIN_STEP);
            } else {
                hasLeftBeyondBorder = true;
            }
            if (!hasRightBeyondBorder && lineRightX < mWidth) {
                drawPointLine(canvas, lineRightX, i * MIN_STEP);
            } else {
                hasRightBeyondBorder = true;
            }
            if (hasLeftBeyondBorder && hasRightBeyondBorder) {
                break;
            }
        }
        //中心指示线
        canvas.drawLine(mWidth / 2, 0, mWidth / 2, height32, mPointPaint);
        // Called on every draw, including redraws not caused by a drag.
        if (mChangeListener != null) {
            mChangeListener.onRulerViewValueChange(logicValue);
        }
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger3.log(TAG, "onLayout: left = " + left + ", top = " + top + ", right = " + right + ", bottom = " + bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Tick heights are fractions of the view height: long ticks start at h/5, short ones at
        // h/3, and all end at 2h/3. With h = 90, long ticks span 18 to 60 and short ones 30 to 60.
        height31 = (float) (mHeight / 3.0);
        height51 = (float) (mHeight / 5.0);
        height32 = (float) (mHeight / 1.5);
        Logger3.log(TAG, "onMeasure: widthMeasureSpec = " + mWidth + ", heightMeasureSpec = " + mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPointX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging right moves the ruler right and brings lower values to the centre,
                // hence the subtraction below.
                offsetX = (int) (event.getX() - downPointX);
                if (offsetX > 0) {
                    // Take minStepWidth 15 and MIN_STEP 2. Dragging right by 20 px gives viewValue
                    // - (int)(20/15*2) = viewValue - 2. Dragging left by 20 px gives viewValue +
                    // (int)(20/15*2) = viewValue + 2.
                    tempValue = viewValue - (int) (offsetX / (float) minStepWidth * MIN_STEP);
                } else {
                    tempValue = viewValue + (int) (Math.abs(offsetX) / (float) minStepWidth * MIN_STEP);
                }
                // Integer division snaps to the grid anchored at minValue: minValue 0, MIN_STEP 2
                // and tempValue 7 give 6.
                logicValue = (tempValue - minValue) / MIN_STEP * MIN_STEP + minValue;
                // Out-of-range values are pinned, and offsetX is rewritten so the drawing stops at
                // the limit. Example: viewValue 10, minValue 0, MIN_STEP 2 and step width 15 give
                // offsetX 75, which puts the 0 tick at the centre.
                if (logicValue < minValue || logicValue >= maxValue) {
                    logicValue = logicValue < minValue ? minValue : maxValue;
                    offsetX = (viewValue - logicValue) / MIN_STEP * minStepWidth;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Commits the value and recentres, so drawing restarts from viewValue with no
                // offset.
                viewValue = logicValue;
                Logger3.log(TAG, "onTouchEvent: up with logicValue = " + logicValue);
                offsetX = 0;
                invalidate();
                if (mChangeListener != null) {
                    mChangeListener.onRulerLogicValueChange(logicValue);
                }
                break;
        }
        return true;
    }

    /**
     * 绘制一条刻度线，超出有效范围的刻度线降低透明度
     *
     * @param lineValue 该刻度相对当前值的偏移
     */
    private void drawPointLine(Canvas canvas, int lineLeftX, int lineValue) {
        // The remainder against maxStep * MIN_STEP picks long ticks. With minValue 0, MIN_STEP 2
        // and maxStep 5, values 0, 10 and 20 get long ticks and every other multiple of 2 gets a
        // short one.
        lostFirst = (viewValue + lineValue - minValue) % (maxStep * MIN_STEP);
        if (lostFirst == 0) {
            // Out-of-range ticks are faded (alpha 50 for long, 100 for short) but still drawn.
            if (isPointValid(lineValue)) {
                mBoldLinePaint.setAlpha(255);
            } else {
                mBoldLinePaint.setAlpha(50);

            }
            canvas.drawLine(lineLeftX, height51, lineLeftX, height32, mBoldLinePaint);
        } else {
            // A value off the MIN_STEP * rulerStep grid gets no tick at all.
            lostSecond = lostFirst % (MIN_STEP * rulerStep);
            if (lostSecond == 0) {
                if (isPointValid(lineValue)) {
                    mLinePaint.setAlpha(255);
                } else {
                    mLinePaint.setAlpha(100);
                }
                canvas.drawLine(lineLeftX, height31, lineLeftX, height32, mLinePaint);
            }
        }

    }

    /**
     * 当前线对应的值是否在有效范围内
     */
    private boolean isPointValid(int value) {
        // Each offset is checked on one side only: negative against minValue, positive against
        // maxValue; offset 0 is always valid.
        if (value == 0) {
            return true;
        } else {
            int showValue = viewValue + value;
            if (value < 0 && minValue <= showValue) {
                return true;
            } else if (value > 0 && showValue <= maxValue) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Resets logicValue to minValue but leaves viewValue, so the drawing keeps its centre until
     * setRulerValue or the end of a drag.
     */
    public void setValidScope(int minValue, int maxValue, int step) {
        Logger3.log(TAG,"setValidScope enter with minValue = " + minValue + ", maxValue = " + maxValue + ", step = " + step);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.MIN_STEP = step;
        this.logicValue = minValue;
    }

    public void setRulerValue(int value) {
        // Values outside [minValue, maxValue] are ignored; a value inside is reported only through
        // the redraw's onRulerViewValueChange.
        if (value < this.minValue || value > this.maxValue) {
            return;
        }
        this.viewValue = value;
        logicValue = value;
        invalidate();
    }


    public interface OnRuleValueChangeListener {

        void onRulerViewValueChange(int viewValue);

        void onRulerLogicValueChange(int logicValue);
    }

    public OnRuleValueChangeListener mChangeListener;

    public void setOnRulerValueChangedListener(OnRuleValueChangeListener listener) {
        this.mChangeListener = listener;
    }

}
