/*
 * Draws a music seek bar on top of AppCompatSeekBar. onDraw lets the base class paint first, then
 * overlays a custom progress fill, a circular thumb and tick marks, each gated by DeviceTypeChecks
 * results and by styleMode. initStyle runs once from the constructor: it reads styleMode and fse
 * from the XML attributes and picks colors and drawables by ConstantHolder.getValue(). onMeasure
 * caches the max and the pixels per progress unit that drawTicks uses to place ticks. Touch x
 * positions are mapped to progress values and reported to an optional TouchListener before the
 * base SeekBar handles the same event. pressed is set on touch down and cleared on up, and it
 * decides whether some thumbs are drawn.
 */
package com.fenvevia.musicview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.MusicWidgetLog;

public class MusicSeekBar extends AppCompatSeekBar {

    /**
     * Receives, on every onDraw, the pixel x that the progress has reached; it is set through
     * setOnProgressBarRightChangeListener.
     */
    public RightProgressListener rightListener;
    /**
     * Separate from the platform OnSeekBarChangeListener: only
     * setOnSeekBarChangeListener(TouchListener) sets it, and onTouchEvent and updateProgress call
     * it.
     */
    public TouchListener touchListener;
    public final String tag = this.getClass().getSimpleName();
    /**
     * Top padding and measured height, refreshed by updateMeasurements; drawTicks centers each
     * tick vertically at trackTop + measuredHeight / 2.
     */
    public float trackTop;
    public int measuredHeight;
    public int maxValue;
    /**
     * Width in pixels of one progress unit, computed as measuredWidth / maxValue; for example, 800
     * px over a max of 400 gives 2, so a tick at value 100 starts at x = 200.
     */
    public float pixelsPerUnit;
    /**
     * True between a touch down and the following up or cancel, but only on the devices and style
     * checked in onTouchEvent; while it is false, drawThumb skips the circle when fse or isCode11
     * holds.
     */
    public boolean pressed;
    public Paint tickPaint;
    /**
     * Progress values at which drawTicks draws a mark; it starts empty, so no ticks appear until
     * values are added.
     */
    public List<Integer> tickList;
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When false, onTouchEvent returns false at once, so neither the custom handling nor the base
     * SeekBar sees the gesture.
     */
    public boolean touchPermitted = true;
    /**
     * Read from the musicSeekBarStyle attribute, defaulting to 1; values 2, 3 and 4 select thumb,
     * shape and drawable variants in initStyle and the draw methods.
     */
    public int styleMode;
    /**
     * Tick size in pixels from the styled attributes, defaulting to 4dp wide and 10dp tall; these
     * are final, so they are fixed after construction.
     */
    public final int tickWidth;
    public final int tickHeight;
    /**
     * Gradient colors for drawProgress; initStyle sets them only for some ConstantHolder values,
     * and otherwise they stay 0.
     */
    public int gradientStart;
    public int gradientEnd;
    public Paint thumbPaint;
    /**
     * Read from the musicSeekBarFSE attribute and false when absent; it changes drawables in
     * initStyle and hides the thumb while not pressed.
     */
    public boolean fse;
    /**
     * Kept so that initStyle can read the custom attributes; it must be assigned before initStyle
     * runs.
     */
    public AttributeSet attrs;

    /**
     * Callbacks from this view's own touch handling: tracking start on down, a clamped progress on
     * down and move (always with fromUser false), and tracking stop on up or cancel.
     */
    public interface TouchListener {
        void onProgressChanged(MusicSeekBar seekBar, int progress, boolean fromUser);

        void onTrackingStarted(MusicSeekBar seekBar);

        void onTrackingStopped(MusicSeekBar seekBar);
    }


    public interface RightProgressListener {
        void onRightProgressChanged(int progress);
    }

    public MusicSeekBar(Context context) {
        this(context, null);
    }

    public MusicSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.attrs = attrs;
    }


    @SuppressLint("CustomViewStyleable")
    public MusicSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Tick dimensions come from the MusicAuditionSeekBar styleable, and the TypedArray is
        // recycled right after both reads.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.MusicAuditionSeekBar);
        this.tickWidth = attr.getDimensionPixelSize(R.styleable.MusicAuditionSeekBar_music_tick_with, SizeUtils.dp2px(4.0f));
        this.tickHeight = attr.getDimensionPixelSize(R.styleable.MusicAuditionSeekBar_music_tick_height, SizeUtils.dp2px(10.0f));
        attr.recycle();
        // Stored before initStyle, which reads this.attrs for the style mode and the fse flag;
        // calling initStyle first would make both fall back to their defaults.
        this.attrs = attrs;
        this.initStyle();
    }

    /**
     * Draws the circle only when one of the listed device checks holds and styleMode is 2. Its x
     * is progress / max scaled over the width minus the radius, then pushed right so the circle is
     * not clipped. With a 20 px radius and progress 1 of 100 on 400 px, center is 3 and offset 17,
     * so the circle is drawn at 20.
     */
    public final void drawThumb(Canvas canvas) {
        if (!DeviceTypeChecks.isCodeGroupB() && !DeviceTypeChecks.isCode12()
                && !DeviceTypeChecks.isCode9() && !DeviceTypeChecks.isCode11() && !DeviceTypeChecks.isCode13() || styleMode != 2) {
            return;
        }

        // Code9 and code11 get a flat color. Other qualifying devices keep the paint's existing
        // color and gain a 6dp-blur shadow offset 3dp right and down.
        if (DeviceTypeChecks.isCode9()) {
            thumbPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_kd_ol_pure_text_level_7));
        } else if (DeviceTypeChecks.isCode11()) {
            thumbPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_di300_ol_pure_text_level_9));
        } else {
            int shader = ContextCompat.getColor(Utils.getApp(), R.color.mv_ol_thumb_shader);
            thumbPaint.setShadowLayer(SizeUtils.dp2px(6), SizeUtils.dp2px(3), SizeUtils.dp2px(3), shader);
        }

        int radius = SizeUtils.dp2px(10);
        int center = (int) ((float) getProgress() / (float) getMax() * (float) (this.getWidth() - radius));
        int y = this.getHeight() / 2;
        // keep the circle fully inside the left edge
        int offset = (center < radius) ? radius - center : 0;
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "drawThumb isFSE = " + fse + " mIsPress = " + pressed);
        // With fse or code11, the circle appears only while a finger is down; the log line above
        // runs on every call either way.
        if ((fse || DeviceTypeChecks.isCode11()) && !pressed) {
            return;
        }
        canvas.drawCircle(center + offset, y, radius, thumbPaint);
    }


    /**
     * Each tick is a tickWidth-wide rectangle whose left edge, not its center, sits at value ×
     * pixelsPerUnit. tickHeight >> 1 gives the half-height, so 20 px spans 10 above and 10 below
     * the center.
     */
    public final void drawTicks(Canvas canvas) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "drawTicks mTickDataList.size =  " + tickList.size());
        for (int i = 0; i < tickList.size(); ++i) {
            float location = (float) tickList.get(i) * pixelsPerUnit;
            float centerY = trackTop + measuredHeight / 2.0F;
            RectF rectF = new RectF(location,
                    (centerY - (tickHeight >> 1)),
                    location + tickWidth,
                    (centerY + (tickHeight >> 1)));
            // Corners are square on code6 and 5 px rounded elsewhere.
            canvas.drawRoundRect(rectF, DeviceTypeChecks.isCode6() ? 0f : 5f, DeviceTypeChecks.isCode6() ? 0f : 5f, tickPaint);
        }
    }

    /**
     * Paints the progress fill over the track. Because && binds tighter than ||, the styleMode !=
     * 3 test limits only the code9 case; the other listed checks draw in any style.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void drawProgress(Canvas canvas) {
        if (DeviceTypeChecks.isCodeGroupA() || DeviceTypeChecks.isCode2Or5() || DeviceTypeChecks.isCode12()
                || DeviceTypeChecks.isCode11() || DeviceTypeChecks.isCode13()
                || DeviceTypeChecks.isCode9() && styleMode != 3) {
            int height = getHeight();
            float start = getPaddingLeft();
            int progressHeight = getMaxHeight();
            // Centers a bar of getMaxHeight() vertically in the view.
            float top = (height - progressHeight) / 2f;

            float total = getMax();
            // Guards the division below: with a max of 0, the bar is computed as if the max were
            // 1.
            if (total == 0) {
                total = 1;
            }
            // end is a length measured against the full canvas width: 1000 px at progress 30 of
            // 100 gives 300.
            float end = (float) ((double) canvas.getWidth() * ((double) getProgress() / total));
            progressPaint.setAntiAlias(true);
            if (DeviceTypeChecks.isCode9()) {
                progressPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_kd_ol_pure_text_level_7));
            } else {
                // The gradient's end x is end + start·(1 − 2p/total), which runs from start at
                // zero progress to width − start at full. With start 10 and width 1000, progress 0
                // gives 10, half gives 500 and full gives 990.
                LinearGradient linearGradient = new LinearGradient(start, top,
                        (float) (end + start * (1 - getProgress() * 2.0 / total)),
                        progressHeight + top, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
                progressPaint.setShader(linearGradient);
            }

            Path path = new Path();
            path.reset();
            // Code6 builds a polygon instead of a rounded rectangle.
            if (DeviceTypeChecks.isCode6()) {
                // slanted (parallelogram / triangle) progress shape
                path.moveTo(start, top);
                if (styleMode != 3) {
                    // Style 4 shifts the top-right corner right by the bar height, which slants
                    // the right edge; other styles keep that edge vertical.
                    int off = (styleMode == 4) ? progressHeight : 0;
                    path.lineTo((int) (end + (start * (1 - getProgress() * 2.0 / total)) + off), top);
                    path.lineTo((int) (end + start * (1 - getProgress() * 2.0 / total)), top + progressHeight);
                } else {
                    // At zero progress the tip offset is 0, so both tip points collapse onto x =
                    // 0; otherwise a fixed 27.69 px offset forms the tip.
                    float x = (end == 0) ? 0 : 27.69f;
                    path.lineTo(end + x, top);
                    path.lineTo(end, top + x);
                }
                path.lineTo(start, top + progressHeight);
            } else {
                // The radius is 5dp. On code11 the eight-value array rounds only the top-left and
                // bottom-left corners, leaving the right end square.
                float radius = getResources().getDisplayMetrics().density * 5;
                // The right edge is end + start, so the fill runs end pixels past the left
                // padding.
                RectF rectF = new RectF(start, top, (end + start), (top + progressHeight));
                if (DeviceTypeChecks.isCode11()) {
                    path.addRoundRect(rectF, new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, Path.Direction.CW);
                } else {
                    path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
                }
            }
            path.close();
            canvas.drawPath(path, progressPaint);
        }
    }

    /**
     * Called once from the constructor after attrs is stored. Nothing follows the switch, so the
     * early returns only skip the rest of their own branch's setup. Values with no case keep the
     * default tick color and progress drawable.
     */
    public final void initStyle() {
        pressed = false;
        this.tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getResources().getColor(R.color.mv_r4_ol_pure_text_level_5, null));

        tickList = new ArrayList<>();
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Both attributes are read by namespace and name, so no styleable is needed; without
        // attrs, the style is 1 and fse is false.
        styleMode = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicSeekBarStyle", 1) : 1;
        fse = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicSeekBarFSE", false);
        switch (ConstantHolder.getValue()) {
            case 1:
            case 3:
            case 4:
            case 10:
            case 12:
            case 13: {
                tickPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_ol_pure_text_level_7));
                gradientStart = ContextCompat.getColor(Utils.getApp(), R.color.mv_ol_progress_level_3);
                gradientEnd = ContextCompat.getColor(Utils.getApp(), R.color.mv_ol_progress_level_7);
                if (styleMode == 2) {
                    thumbPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_ol_thumb_icon));
                    thumbPaint.setStyle(Paint.Style.FILL);
                }
                // Style 3 without fse keeps the default progress drawable.
                if (this.styleMode == 3 && !fse){
                    return;
                }
                setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_bg_seekbar));
                break;
            }
            case 2:
            case 5: {
                tickPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_ol_pure_text_level_7));
                gradientStart = ContextCompat.getColor(Utils.getApp(), R.color.mv_ol_progress_level_3);
                gradientEnd = ContextCompat.getColor(Utils.getApp(), R.color.mv_ol_progress_level_7);
                setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_bg_seekbar));
                break;
            }
            case 6: {
                if (this.styleMode != 3 || fse) {
                    setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_fancy_bg_seekbar));
                }
                tickPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_fancy_ol_pure_text_level_7));
                gradientStart = ContextCompat.getColor(Utils.getApp(), R.color.mv_fancy_ol_progress_level_3);
                gradientEnd = ContextCompat.getColor(Utils.getApp(), R.color.mv_fancy_ol_progress_level_7);
                if (styleMode == 2) {
                    // Style 2 pads 15 px on both sides and picks the thumb drawable by fse.
                    setPadding(15, 0, 15, 0);
                    setThumb(fse ? ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_fancy_seekbar_thumb_fse) : ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_fancy_seekbar_thumb));
                }
                break;
            }
            case 7: {
                if (this.styleMode == 2) {
                    setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_r123_bg_seekbar));
                    setThumb(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_r123_seekbar_thumb));
                    setThumbOffset(15);
                } else if (this.styleMode == 3 || this.styleMode == 4) {
                    setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_r123_bg_seekbar));
                } else {
                    return;
                }
                break;
            }
            case 8: {
                if (styleMode == 2) {
                    setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_r4_bg_seekbar));
                    setThumb(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_r4_seekbar_thumb));
                    setThumbOffset(0);
                    // The thumb is hidden here; onTouchEvent raises its alpha to 255 on down and
                    // lowers it back to 0 on up when isCode8 and style 2 hold.
                    getThumb().setAlpha(0);
                } else if (this.styleMode == 3) {
                    setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_r4_bg_seekbar_minibar));
                } else {
                    return;
                }
                break;
            }
            case 9:{
                tickPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_kd_ol_pure_text_level_7));
                // Styles 2 and 4 share one drawable and style 3 gets the minibar one; any other
                // style keeps the default.
                if (styleMode == 2||styleMode == 4) {
                    setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_kd_bg_seekbar));
                } else if (this.styleMode == 3) {
                    setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_kd_bg_seekbar_minibar));
                }
                break;
            }
            case 11:{
                tickPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.mv_di300_ol_pure_text_level_9));
                gradientStart = ContextCompat.getColor(Utils.getApp(), R.color.mv_di300_ol_pure_text_level_2);
                gradientEnd = ContextCompat.getColor(Utils.getApp(), R.color.mv_di300_ol_pure_text_level_9);
                setProgressDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_bg_seekbar));
                break;
            }
        }
    }


    /**
     * Must run after maxValue is set. The division is in float, so a max of 0 gives Infinity (NaN
     * for a width of 0) rather than an exception.
     */
    public final void updateMeasurements() {
        this.measuredHeight = this.getMeasuredHeight();
        this.trackTop = this.getPaddingTop();
        int measuredWidth = this.getMeasuredWidth();
        this.pixelsPerUnit = (float) measuredWidth / (float) this.maxValue;
    }

    /**
     * Clamps the request to 0..getMax() (120 with a max of 100 becomes 100, −5 becomes 0),
     * requests a redraw, and reports the clamped value to the touch listener with fromUser false.
     */
    public final void updateProgress(int delta) {
        int progress = Math.max(0, Math.min(delta, getMax()));
        invalidate();

        if (touchListener != null) {
            touchListener.onProgressChanged(this, progress, false);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
        drawTicks(canvas);
        if (rightListener != null) {
            rightListener.onRightProgressChanged((int) (this.getWidth() * ((double) getProgress() / (double) getMax())));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // maxValue is refreshed before updateMeasurements, which divides by it.
        this.maxValue = this.getMax();
        this.updateMeasurements();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        if (!touchPermitted) {
            return false;
        } else {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (DeviceTypeChecks.isCode8() && styleMode == 2) {
                        getThumb().setAlpha(255);
                    }
                    // Only these device and fse combinations, and only with style 2, set pressed
                    // and redraw, so that drawThumb can show the circle during the gesture.
                    if ((DeviceTypeChecks.isCodeGroupB() && fse) || DeviceTypeChecks.isCode11() || DeviceTypeChecks.isCode13()) {
                        if (styleMode == 2) {
                            pressed = true;
                            invalidate();
                        }
                    }
                    if (touchListener != null) {
                        touchListener.onTrackingStarted(this);
                    }
                    updateProgress((int) ((double) ((float) event.getX() / (float) this.getWidth()) * (double) getMax()));
                    break;

                case MotionEvent.ACTION_MOVE:
                    updateProgress((int) ((double) ((float) event.getX() / (float) this.getWidth()) * (double) getMax()));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // pressed is cleared on every ACTION_UP or ACTION_CANCEL, whatever the device, so the next
                    // drawThumb can hide the thumb again.
                    pressed = false;
                    if (DeviceTypeChecks.isCode8() && styleMode == 2) {
                        getThumb().setAlpha(0);
                    }
                    if ((DeviceTypeChecks.isCodeGroupB() && fse) || DeviceTypeChecks.isCode11() || DeviceTypeChecks.isCode13()) {
                        if (styleMode == 2) {
                            invalidate();
                        }
                    }
                    if (touchListener != null) {
                        touchListener.onTrackingStopped(this);
                    }
                    // Redraws unconditionally so the fill and any hidden thumb reflect the
                    // release.
                    invalidate();
                    break;
            }
        }

        return super.onTouchEvent(event);
    }


    /**
     * Gates only onTouchEvent; progress set from code is unaffected.
     */
    public void setMusicSeekBarTouchPermitted(boolean permissive) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicSeekBarTouchPermitted =" + permissive);
        this.touchPermitted = permissive;
    }


    public void setOnProgressBarRightChangeListener(RightProgressListener rightListener) {
        this.rightListener = rightListener;
    }


    /**
     * Registers the platform listener with the base class; it is independent of touchListener, and
     * both can be set at once.
     */
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
    }

    /**
     * Overload chosen by argument type; it replaces any previous TouchListener, and null removes
     * it.
     */
    public void setOnSeekBarChangeListener(TouchListener l) {
        touchListener = l;
    }
}
