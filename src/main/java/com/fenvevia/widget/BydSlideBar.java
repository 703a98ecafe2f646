/*
 * Draws a horizontal seek bar with its own rounded progress fill, a thumb with a value label,
 * start and end labels, an optional left icon, a focus outline, and a floating popup that shows
 * the value text while the user drags. The constructor reads attributes in two passes:
 * readFromAttr reads the general set, then initValue reads the helper set and, only for a
 * horizontal orientation, creates the paints, popup and thumb; a vertical bar is left to the
 * parent seek bar to draw and is measured with its axes swapped. The view registers itself as the
 * parent's change listener and forwards each callback to the listener passed to
 * setOnSeekBarChangeListener, adding popup and thumb-label handling around it. onSizeChanged sets
 * the inner height and icon bounds, and onDraw rebuilds the thumb and fill positions from the
 * current progress on every frame. Focus, enabled state and night-mode changes swap colours and
 * thumb drawables, the last by re-reading the remembered explicit style.
 */
package com.fenvevia.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.fenvevia.widget.utils.BydWidgetAnimatorUtil;
import com.fenvevia.widget.utils.ViewUtil;

/**
 * 滑动条
 *
 */
@SuppressLint("CustomViewStyleable")
public class BydSlideBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "BydSlideBar";

    /* 滑动条底部边框到 bar 边框距离 */
    public int mBgInnerPadding;
    /* 视图距离左右边距 */
    public int mInnerViewHPadding;
    /* 滑动条最小高度 */
    public int mMinHeight;
    /* 滑动条最小宽度 */
    public int mMinWidth;
    /* 圆点文本是否显示 */
    public boolean mIsThumbTextShow = true;
    /* 进度条进度值 */
    public CharSequence mProgressValue;
    /* 进度条起始值 */
    public CharSequence mViewStartValue;
    /* 进度条结束值 */
    private CharSequence mViewEndValue;
    /* slidebar 实际高度 */
    private int mActualHeight;
    /* slidebar 宽度 */
    private int mWidth;
    /* 结束值是否显示 */
    public boolean mIsEndValueShow = true;
    /* 开始值是否显示 */
    public boolean mIsStartValueShow;
    /* 是否定制 thumb */
    public boolean mIsCustomThumb;
    /* 水平 */
    private final int HORIZONTAL = 0x00000000;
    /* 文本边界临时区域 */
    public final Rect mTempRect = new Rect();
    /* popup 布局 */
    private int mPopViewLayoutId;
    /* 外部监听 */
    private OnSeekBarChangeListener mListener;
    /* 图标 */
    private Drawable mIcon;
    /* 图标大小 */
    private int mIconSize;
    /* 图标是否可见 */
    private boolean mIconEnable;
    /* 进度圆点可视区域宽度 */
    private int mThumbWidth;
    /* 圆点视图 */
    private Drawable mThumb;
    /* 默认圆点视图 */
    private Drawable mDefaultThumb;
    /* 圆点背景选中视图 */
    private Drawable mFocusedThumb;
    /* 圆点不可用视图 */
    private Drawable mDisabledThumb;
    /* 是否定制进度条 */
    private boolean mIsCustomProgressDr;
    /* 定制进度条视图 */
    private Drawable mProgressDrawable;
    /* popup 背景视图 */
    private Drawable mPopProgressBg;
    /* 默认文本大小 */
    private int mDefaultTextSize;
    /* 默认文本颜色 */
    private int mDefaultTextColor;
    /* 默认文本颜色不可用状态 */
    private int mDefaultTextDisabledColor;
    /* inner 文本颜色 */
    private int mInnerTextColor;
    /* inner 文本颜色不可用 */
    private int mInnerTextDisabledColor;
    /* inner 文本 Paint */
    private TextPaint mInnerTextPaint;
    /* thumb 文本 paint */
    private TextPaint mThumbTextPaint;
    /* 滑动条方向 */
    private int mOrientation;
    /* popup 显示进度 */
    private PopupWindow mPopupView;
    /* 是否显示 popup 进度 */
    private boolean mPopupEnable = true;
    /* popup 发送给 wm 窗口类型 */
    private int mPopProgressLayoutType = -1;
    /* popup y 偏移位置 */
    private int mPopupOffsetY;
    /* 隐藏 PopProgress render */
    private ValueAnimator mProgressDismissAnimator;
    /* 进度条 */
    private RectF mProgressRect;
    /* 圆角 */
    private float mProgressRadius;
    /* 进度条容器 paint */
    private Paint mProgressPaint;
    /* 背景色 */
    private int mProgressColor;
    /* 进度条不可用状态 */
    private int mProgressDisabledColor;
    /* 当前选中背景色 */
    private int mProgressFocusColor;
    /* 边框画笔 */
    private Paint mStrokePaint;
    /**
     * Outline rect, recomputed from the view size in drawStroke on every frame.
     */
    private RectF mStrokeRect;
    /**
     * Stroke width in pixels; it also insets the outline rect so the whole line stays inside the
     * view.
     */
    private float mStrokeWidth;
    /* 选中边框颜色 */
    private int mStrokeFocusColor;
    /* 主题 id */
    private int mThemeId;
    /* 上次 uiMode */
    private int mLastUiMode;
    /* 记录当前样式资源 id */
    private int mExplicitStyleId;
    /* 容器类型 */
    private int mScreenType;
    /* 当前是否拖动 */
    public boolean mIsTouched;
    /* 是否有焦点 */
    private boolean mHasFocus;
    /* 进度条默认边框颜色 */
    private int mDefaultStrokeColor;
    /* 当前边框颜色 */
    private int mStrokeColor;
    /* 模式 */
    private int mMode;
    /* 是否为透化样式 */
    private boolean mIsTluc;
    /* ui 上下文 */
    private final Context mContext;

    /**
     * Delegates with null attributes, so every value comes from the default style attribute and
     * its fallback style.
     */
    public BydSlideBar(Context context) {
        this(context, null);
    }

    public BydSlideBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the horizontal style attribute as the default; readFromAttr and initValue both fall
        // back to Widget_Byd_SlideBarStyle when the theme supplies none.
        this(context, attrs, R.attr.sysSlideBarSt);
    }

    public BydSlideBar(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forces left-to-right so the left-based positions of the thumb, icon and labels are not
        // mirrored by a right-to-left layout.
        this.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        mContext = context;
        // Zero padding; setThumbPos subtracts the paddings, and the rest of the geometry treats
        // mBgInnerPadding as the only inset from the view edge.
        this.setPadding(0, 0, 0, 0);
        // Order matters: readFromAttr sets the orientation and mode that initValue then checks
        // through isVertical and mMode before it creates paints.
        readFromAttr(context, attrs, defStyleAttr);
        initValue(context, attrs, defStyleAttr);
        mScreenType = ViewUtil.getScreenType(context);
        boolean isExpandedScreen = ViewUtil.isExpandedScreen(mScreenType);
        // On expanded screens a touch can also give the view focus, and onFocusChanged uses that
        // to switch to the focused colours and thumb.
        if (isExpandedScreen) {
            this.setFocusableInTouchMode(true);
        }
    }

    /**
     *  <p>Title: drawIcon</p>
     *  <p>Description: 绘制图标</p>
     *
     * @param canvas c
     */
    private void drawIcon(Canvas canvas) {
        // The icon sits in the same left slot as the start label (both begin at mBgInnerPadding
        // plus mInnerViewHPadding), so it is skipped whenever the start label is shown.
        if (mIcon != null && mIconEnable && !mIsStartValueShow) {
            mIcon.draw(canvas);
        }
    }

    /**
     *  <p>Title: drawProgress</p>
     *  <p>Description: 绘制进度条</p>
     *
     * @param canvas c
     */
    private void drawProgress(Canvas canvas) {
        // The no-progress-bar mode draws no fill. Any mode value other than the two constants also
        // draws nothing, because withProgressMode below is false.
        if (mMode == SLIDE_BAR_MODE.WITHOUT_PROGRESSBAR) {
            return;
        }
        // The fill ends at the thumb's far edge. Example: width 400, mBgInnerPadding 4, thumb 40
        // and progress 25 of 0..100 give a travel of 352 * 0.25 = 88, so right is 128; at full
        // progress 352 + 40 = 392 meets the cap below.
        float right = getSlideDistance() + mThumbWidth;
        // Caps the right edge at the width minus both inner paddings, so the fill never runs past
        // the track.
        if (right > getWidth() - mBgInnerPadding * 2) {
            right = getWidth() - mBgInnerPadding * 2;
        }
        canvas.save();
        if (withProgressMode()) {
            // Left and top are inset by mBgInnerPadding, and the height is mActualHeight, which
            // onSizeChanged sets to the view height minus both paddings.
            mProgressRect.set(mBgInnerPadding,
                    mBgInnerPadding, right,
                    mActualHeight + mBgInnerPadding );
            canvas.drawRoundRect(mProgressRect, mProgressRadius, mProgressRadius, mProgressPaint);
        }
        canvas.restore();
    }

    /**
     *  <p>Title: drawProgressText</p>
     *  <p>Description: 绘制进度文本</p>
     *
     * @param canvas c
     */
    private void drawProgressText(Canvas canvas, float distance, CharSequence progressVal) {
        // Precondition: the caller has just filled mTempRect with the bounds of progressVal,
        // because the baseline below uses its height.
        int save = canvas.save();
        /* 垂直居中 */
        canvas.translate(0, mActualHeight / 2);
        canvas.drawText(progressVal.toString(), distance,
                mTempRect.height() / 2f + mBgInnerPadding, mInnerTextPaint);
        // Restoring to the saved count undoes the translation, so later layers draw from the
        // untranslated origin.
        canvas.restoreToCount(save);
    }

    /**
     *  <p>Title: getScale</p>
     *  <p>Description: 获取进度百分比</p>
     *
     * @return s
     */
    private float getScale() {
        // Maps progress onto 0..1 relative to the minimum. Example: min 0, max 100, progress 25
        // gives 0.25; min 20, max 120, progress 70 gives 0.5.
        int scaleMin = getMin();
        int scaleRange = getMax() - scaleMin;
        // A zero or negative range, such as min equal to max, returns 0 and so places the thumb at
        // the start.
        if (scaleRange > 0) {
            return 1f * (getProgress() - scaleMin) / scaleRange;
        }
        return 0;
    }

    /**
     *  <p>Title: getSlideDistance</p>
     *  <p>Description: 获取滑动距离</p>
     *
     * @return sl
     */
    private float getSlideDistance() {
        // The travel length is the width minus the thumb and both inner paddings, scaled by the
        // progress fraction. Example: width 400, thumb 40, padding 4 and progress 40 of 0..100
        // give 352 * 40 / 100 = 140.8.
        int distance = getWidth() - mThumbWidth - mBgInnerPadding * 2;
        return (float) distance * (getProgress() - getMin()) / (getMax() - getMin());
    }

    /**
     *  <p>Title: initIconBounds</p>
     *  <p>Description: 初始图标位置</p>
     */
    private void initIconBounds() {
        // setIcon also calls this before layout. While mActualHeight is still 0 the bounds are
        // provisional, until onSizeChanged calls this again.
        if (mIcon == null) {
            return;
        }
        // Centres the square icon vertically in the inner area. Example: mBgInnerPadding 4,
        // mInnerViewHPadding 16, mActualHeight 40 and icon 24 give left 20, top 12, right 44,
        // bottom 36.
        Rect bounds = new Rect(mBgInnerPadding + mInnerViewHPadding, mBgInnerPadding + mActualHeight / 2 - mIconSize / 2,
                mBgInnerPadding + mInnerViewHPadding + mIconSize, mBgInnerPadding + mActualHeight / 2 + mIconSize / 2);
        mIcon.setBounds(bounds);
    }

    /**
     *  <p>Title: initInnerText</p>
     *  <p>Description: 初始 inner 文本</p>
     *
     * @param context c
     * @param typedArray ta
     */
    private void initInnerText(Context context, TypedArray typedArray) {
        // Paint for the start and end labels; setEnabled and onConfigurationChanged later swap its
        // colour.
        mInnerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mInnerTextPaint.setAntiAlias(true);
        mInnerTextPaint.setStyle(Paint.Style.FILL);

        mInnerTextPaint.setColor(typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarInnerTextColor,
                context.getColor(R.color.sys_color_secondary)));
        // mDefaultTextSize has already been read in initValue before this call, so the labels
        // share the thumb text size.
        mInnerTextPaint.setTextSize(mDefaultTextSize);
    }

    /**
     *  <p>Title: initPopupText</p>
     *  <p>Description: 初始化 popup</p>
     */
    private void initPopupText() {
        // Creates the popup once, and only for a horizontal bar with the popup enabled.
        // setPopProgressEnable(false) clears mPopupView, so enabling it later reaches this again.
        if (mPopupEnable && null == mPopupView && !isVertical()) {
            // The layout's root must be a TextView, because it is cast here and read back as the
            // popup content elsewhere.
            TextView view = (TextView) LayoutInflater.from(mContext)
                    .inflate(mPopViewLayoutId, null);
            // WRAP_CONTENT lets refreshPopProgressText measure the text and centre the window
            // itself.
            mPopupView = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animator comes from BydWidgetAnimatorUtil and runs over the content view; the
            // listener below closes the window once it stops.
            mProgressDismissAnimator = BydWidgetAnimatorUtil.getSlideBarTextAnimator(mPopupView.getContentView());
            mProgressDismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Alpha goes back to 1 before dismissing, so the next time the window shows,
                    // the text is not left at the animated value.
                    if (mPopupView != null) {
                        /* 重置 alpha 值 */
                        TextView contentView = (TextView) mPopupView.getContentView();
                        contentView.setAlpha(1);
                        mPopupView.dismiss();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled animation is handled like a finished one: alpha is reset and the
                    // window is still closed.
                    super.onAnimationCancel(animation);
                    if (mPopupView != null) {
                        TextView contentView = (TextView) mPopupView.getContentView();
                        contentView.setAlpha(1);
                        mPopupView.dismiss();
                    }
                }
            });

        }
    }

    /**
     *  <p>Title: initProgressRect</p>
     *  <p>Description: 初始化进度条区域与画笔</p>
     *
     * @param context c
     */
    private void initProgressRect(Context context) {
        // setMode calls this during readFromAttr, and initValue calls it again for horizontal
        // bars. The second call replaces the paint so it picks up mProgressColor, which is only
        // read in initValue.
        mProgressRect = new RectF();
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
    }

    /**
     *  <p>Title: initStrokeRect</p>
     *  <p>Description: init stroke </p>
     */
    private void initStrokeRect() {
        // Outline paint in STROKE style with mStrokeWidth; drawStroke draws it around the whole
        // view.
        mStrokeRect = new RectF();
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starts with mStrokeColor; onFocusChanged later switches it between mStrokeFocusColor and
        // mDefaultStrokeColor.
        mStrokePaint.setColor(mStrokeColor);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     *  <p>Title: initValue</p>
     *  <p>Description: 读取样式属性并初始化</p>
     *
     * @param context c
     * @param attrs a
     * @param defStyleAttr d
     */
    @SuppressLint("Recycle")
    private void initValue(Context context, AttributeSet attrs, int defStyleAttr) {
        // Registers this view through super because the overridden setOnSeekBarChangeListener only
        // stores an outside listener in mListener. The callbacks here then forward to that
        // listener.
        super.setOnSeekBarChangeListener(this);
        // Remembered so onConfigurationChanged can tell whether the night-mode bits changed.
        mLastUiMode = context.getResources().getConfiguration().uiMode;

        // Explicit style resource found for this view. onConfigurationChanged re-reads colours and
        // drawables from it, and does nothing when it is 0.
        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs,
                isVertical() ? R.attr.sysVerticalSlideBarSt : R.attr.sysSlideBarSt);

        // Helper attribute set, with the same fallback style resource as readFromAttr.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BydSlideBarHelper, defStyleAttr, R.style.Widget_Byd_SlideBarStyle);
        // One text size serves both the thumb label paint and the start and end label paint.
        mDefaultTextSize = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarDefaultTextSize,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_font_size_body_1));
        mIconSize = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarIconSize,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_slideBar_iconSize));
        // Inset between the view edge and the track on every side; it defaults to 0 when the style
        // sets none.
        mBgInnerPadding = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarBgInnerPadding, 0);
        mPopProgressBg = typedArray.getDrawable(R.styleable.BydSlideBarHelper_bydPvtSlideBarPopupBg);
        // Gap between the bottom of the popup and the top of the bar, used when
        // refreshPopProgressText places the window.
        mPopupOffsetY = typedArray.getDimensionPixelOffset(R.styleable.BydSlideBarHelper_bydPvtSlideBarPopupOffsetY,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_slideBar_popup_offsetY));

        mDefaultTextColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarDefaultTextColor,
                context.getResources().getColor(R.color.sys_color_secondary, context.getTheme()));
        mInnerTextColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarInnerTextColor,
                context.getResources().getColor(R.color.sys_color_secondary_dark, context.getTheme()));

        mDefaultTextDisabledColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarDefaultTextDisabledColor,
                context.getResources().getColor(R.color.byd_pvt_black_900_50, context.getTheme()));
        mInnerTextDisabledColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarInnerTextDisabledColor,
                context.getResources().getColor(R.color.byd_pvt_white_900_50, context.getTheme()));

        mInnerViewHPadding = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarInnerViewPadding,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_slideBar_inner_view_padding));

        // Popup layout resource; the bundled default is used when the attribute is absent.
        mPopViewLayoutId = typedArray.getResourceId(R.styleable.BydSlideBarHelper_bydPvtSlideBarPopLayout, R.layout.byd_slidebar_popup_tv);
        mFocusedThumb = typedArray.getDrawable(R.styleable.BydSlideBarHelper_bydPvtSlideBarThumbFocusedBg);
        mProgressColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarProgressColor,
                context.getResources().getColor(R.color.byd_pvt_container5_bg_dark));
        mProgressDisabledColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarProgressDisabledColor,
                context.getResources().getColor(R.color.byd_pvt_gray_E6EBF5_23));
        mProgressFocusColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarProgressFocusedColor,
                context.getResources().getColor(R.color.byd_pvt_slide_bar_progress_focused_bg_dark));
        // Corner radius shared by the progress fill and the outline.
        mProgressRadius = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarRadius,
                context.getResources().getDimensionPixelSize(R.dimen.sys_border_radius_s));
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarStrokeWidth,
                context.getResources().getDimensionPixelSize(R.dimen.byd_expanded_pvt_slideBar_stroke_width));
        mStrokeFocusColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarStrokeColor,
                context.getResources().getColor(R.color.sys_gray_50));

        mDisabledThumb = typedArray.getDrawable(R.styleable.BydSlideBarHelper_bydPvtSlideBarThumbDisabled);
        // Translucent-style flag; it enables the colour and thumb swaps in setEnabled and
        // onConfigurationChanged.
        mIsTluc = typedArray.getBoolean(R.styleable.BydSlideBarHelper_isTluc, false);
        // A vertical bar creates none of the paints, popup, thumb text or rects. onDraw skips
        // vertical bars, and the update paths null-check these objects.
        if (!isVertical()) {
            initThumb(context, typedArray);
            initInnerText(context, typedArray);
            /* 初始化 pop 文本 */
            initPopupText();
            // The fill rect and paint exist only when a progress bar is drawn; setMode creates
            // them later if the mode changes.
            if (mMode != SLIDE_BAR_MODE.WITHOUT_PROGRESSBAR) {
                initProgressRect(context);
            }
            initStrokeRect();
        }
        // Recycled only after every needed value has been copied into a field.
        typedArray.recycle();
    }

    /**
     *  <p>Title: isVertical</p>
     *  <p>Description: isVertical</p>
     *
     * @return b
     */
    private boolean isVertical() {
        // Any orientation value other than 0 counts as vertical.
        return mOrientation != HORIZONTAL;
    }

    /**
     *  <p>Title: progressUpdateInNegativeSituation</p>
     *  <p>Description: progressUpdateInNegativeSituation</p>
     * @param isAnimated ea
     */
    private void progressUpdateInNegativeSituation(boolean isAnimated) {
        // Brings the thumb label back after a drag hid it.
        if (!mIsThumbTextShow) {
            mIsThumbTextShow = true;
        }
        // Acts only while the popup is visible. Stopping a drag fades it through the dismiss
        // animator, while disabling takes the non-animated path; the animator's listener is what
        // closes the window.
        if (mPopupView != null && mPopupView.isShowing()) {
            if (isAnimated) {
                BydWidgetAnimatorUtil.startAnimator(mProgressDismissAnimator);
            } else {
                BydWidgetAnimatorUtil.endAnimator(mProgressDismissAnimator);
            }
        }
        // Redraws so the restored thumb label appears.
        invalidate();
    }

    /**
     *  <p>Title: progressUpdateInPositiveSituation</p>
     *  <p>Description:progressUpdateInPositiveSituation</p>
     *
     */
    private void progressUpdateInPositiveSituation(SeekBar seekBar) {
        // mIsTouched is true only when the last touch event was a move, so the label hides only if
        // tracking starts during a move.
        if (mIsTouched) {
            mIsThumbTextShow = false;
        }
        // Ends any dismiss animation still running from an earlier drag before the new drag shows
        // the popup.
        BydWidgetAnimatorUtil.endAnimator(mProgressDismissAnimator);
        // The tag is compared by value, so an equal string from a layout or built at runtime counts
        // as a match. On expanded screens any other tag
        // makes a drag take focus.
        if (!"byd_widget_silde_bar".equals(seekBar.getTag()) && ViewUtil.isExpandedScreen(mScreenType)) {
            // requestFocus reaches onFocusChanged, which swaps in the focused colours; the other
            // branch just redraws for the label change.
            this.requestFocus();
        } else {
            invalidate();
        }
    }

    /**
     *  <p>Title: refreshPopProgressText</p>
     *  <p>Description: refreshPopProgressText </p>
     */
    private void refreshPopProgressText() {
        // Nothing is shown for a vertical bar, when there is no popup, or when the progress value
        // text is null or empty.
        if (isVertical() || mPopupView == null || TextUtils.isEmpty(mProgressValue)) {
            return;
        }
        TextView contentView = (TextView) mPopupView.getContentView();
        // The text is updated on every progress change, even while the window is already showing.
        contentView.setText(mProgressValue);

        // The window opens only on a change during a move; later changes only update the text
        // above.
        if (!mPopupView.isShowing()) {
            if (mIsTouched) {
                // -1 keeps the PopupWindow default window type; any other value from
                // setPopProgressLayoutType is applied before showing.
                if (mPopProgressLayoutType != -1) {
                    mPopupView.setWindowLayoutType(mPopProgressLayoutType);
                }
                // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural text
                // size.
                contentView.measure(0, 0);
                int mTextW = contentView.getMeasuredWidth();
                int mTextH = contentView.getMeasuredHeight();

                int[] location = new int[2];
                this.getLocationInWindow(location);

                // Centres the window over the whole bar, not over the thumb, and lifts it by
                // mPopupOffsetY plus its own height. Example: window x 100, width 400 and text 60
                // wide give x 270; window y 500, offset 10 and height 40 give y 450.
                mPopupView.showAtLocation(this, Gravity.NO_GRAVITY, location[0]
                        + this.getWidth() / 2 - mTextW / 2, location[1] - (mPopupOffsetY + mTextH));
            }
        }
    }

    /**
     *  <p>Title: setThumbPos</p>
     *  <p>Description: setThumbPos</p>
     *
     * @param w w
     * @param thumb t
     * @param scale s
     * @param needUpdate u
     */
    private void setThumbPos(int w, Drawable thumb, float scale, boolean needUpdate) {
        // A null thumb, when the style has no android:thumb, leaves nothing to position.
        if (thumb == null) {
            return;
        }
        if (needUpdate) {
            // Resets the vertical extent from the inner height; the horizontal values set here are
            // replaced at the end of the method.
            thumb.setBounds(getPaddingStart(), getPaddingTop() + mBgInnerPadding, mThumbWidth,
                    mActualHeight - getPaddingBottom() - getPaddingTop() + mBgInnerPadding);
        }
        /* 滑动条宽度 */
        int slideBarWidth = w
                - getPaddingStart() - getPaddingEnd();
        /* 可视区域宽度 */
        int viewVisibleWidth = slideBarWidth - mBgInnerPadding * 2;
        int availableWidth = viewVisibleWidth - mThumbWidth;

        // Rounds to the nearest pixel. Example: w 400, no padding, mBgInnerPadding 4 and thumb 40
        // give an available width of 352; scale 0.25 gives 88, so the bounds run from 92 to 132.
        int thumbPos = (int) (scale * availableWidth + 0.5f);
        // Keeps the top and bottom from the current bounds and moves only left and right.
        Rect oldBounds = thumb.getBounds();
        int y0 = oldBounds.top;
        int y1 = oldBounds.bottom;
        int left = thumbPos + mBgInnerPadding;
        int right = left + mThumbWidth;
        thumb.setBounds(left, y0, right, y1);
    }

    /**
     * True only for the WITH_PROGRESSBAR constant, which is also the initial value of mMode.
     */
    private boolean withProgressMode() {
        return mMode == SLIDE_BAR_MODE.WITH_PROGRESSBAR;
    }

    /**
     *  <p>Title: compatibleOldParameter</p>
     *  <p>Description: 兼容旧属性</p>
     *
     * @param t typedArray
     */
    public void compatibleOldParameter(TypedArray t) {
        // The newer attribute wins; the older max-value attribute is used only when the newer one
        // is absent or empty.
        String viewEndValue = t.getString(R.styleable.BydSlideBar_bydSlideBarEndValue);
        setViewEndValue(TextUtils.isEmpty(viewEndValue) ? t.getString(R.styleable.BydSlideBar_bydSlideBarMaxValue) : viewEndValue);
        // The label shows only if both the show attribute and the older flag allow it, each
        // defaulting to whether end text exists. Example: end text "100" with neither flag set is
        // shown; either flag set to false hides it. This must follow setViewEndValue, which forces
        // the flag on.
        setShowViewEndValue(t.getBoolean(R.styleable.BydSlideBar_bydSlideBarShowEndValue, !TextUtils.isEmpty(mViewEndValue))
                && t.getBoolean(R.styleable.BydSlideBar_innerProgressEnable, !TextUtils.isEmpty(mViewEndValue)));

        String startValue = t.getString(R.styleable.BydSlideBar_bydSlideBarStartValue);
        // The start text likewise falls back to the older min-value attribute when the newer one
        // is absent or empty.
        setViewStartValue(TextUtils.isEmpty(startValue) ? t.getString(R.styleable.BydSlideBar_bydSlideBarMinValue) : startValue);
        // Same rule as the end label, here paired with the older min-value-show flag.
        setShowViewStartValue(t.getBoolean(R.styleable.BydSlideBar_bydSlideBarShowStartValue, !TextUtils.isEmpty(mViewStartValue))
                && t.getBoolean(R.styleable.BydSlideBar_bydSlideBarMinValueShow, !TextUtils.isEmpty(mViewStartValue)));
    }

    /**
     *  <p>Title: drawStroke</p>
     *  <p>Description: draw stroke</p>
     *
     * @param canvas c
     * @param withStroke  w
     */
    public void drawStroke(Canvas canvas, boolean withStroke) {
        if (withStroke) {
            // The rect is shrunk by the stroke width and shifted by half of it, so the stroke's
            // centre line lies half a width inside each edge. Example: width 400 and stroke 2 draw
            // the outline from 1 to 399.
            mStrokeRect.set(0, 0, getWidth() - mStrokeWidth, getHeight() - mStrokeWidth);
            int save = canvas.save();
            canvas.translate(mStrokeWidth / 2f, mStrokeWidth / 2f);
            canvas.drawRoundRect(mStrokeRect, mProgressRadius, mProgressRadius, mStrokePaint);
            canvas.restoreToCount(save);
        }
    }

    /**
     *  <p>Title: drawThumb</p>
     *  <p>Description: draw thumb</p>
     *
     * @param canvas c
     * @param withThumb w
     */
    public void drawThumb(Canvas canvas, boolean withThumb) {
        if (withThumb) {
            // Repositions the thumb from the current progress on every frame; passing withThumb,
            // which is true here, also resets its vertical bounds.
            setThumbPos(getWidth(), mThumb, getScale(), withThumb);
            if (mThumb != null) {
                int save = canvas.save();
                mThumb.draw(canvas);
                canvas.restoreToCount(save);
                // During a move with the popup showing, both conditions are false, so only the
                // popup shows the value and the thumb stays bare.
                if (needUpdateThumbProgressValue()) {
                    if (!TextUtils.isEmpty(mProgressValue)) {
                        // The value text's bounds go into the shared mTempRect, overwriting
                        // whatever the labels drawn earlier left there.
                        mThumbTextPaint.getTextBounds(mProgressValue.toString(), 0, mProgressValue.length(), mTempRect);
                        String progressValue = mProgressValue.toString();
                        // Thumb bounds already include mBgInnerPadding; the text width is halved
                        // with integer division. Example: left 180, thumb 40, text 30
                        // wide gives 180 + 20 - 15 = 185.
                        float progressValDistance = mThumb.getBounds().left + mThumbWidth / 2f - mTempRect.width() / 2;
                        save = canvas.save();
                        // 垂直居中
                        canvas.translate(0, mActualHeight / 2 + mBgInnerPadding);
                        canvas.drawText(progressValue, progressValDistance, mTempRect.height() / 2f, mThumbTextPaint);
                        canvas.restoreToCount(save);
                    }
                }
            }
        }
    }

    /**
     *  <p>Title: drawViewEndValue</p>
     *  <p>Description: drawViewEndValue</p>
     *
     * @param canvas c
     * @param withViewEndValue w
     */
    public void drawViewEndValue(Canvas canvas, boolean withViewEndValue) {
        // Skips when the label is hidden or when the end text is null or empty.
        if (withViewEndValue && !TextUtils.isEmpty(mViewEndValue)) {
            mInnerTextPaint.getTextBounds(mViewEndValue.toString(), 0,
                    mViewEndValue.length(), mTempRect);
            // Right-aligns the end label inside the inner padding. Example: mWidth 400,
            // mInnerViewHPadding 16, text 30 wide and mBgInnerPadding 4 give x 350.
            float maxDistance = mWidth - mInnerViewHPadding - mTempRect.width() - mBgInnerPadding;
            drawProgressText(canvas, maxDistance, mViewEndValue);
        }
    }

    /**
     *  <p>Title: drawViewStartValue</p>
     *  <p>Description: drawViewStartValue</p>
     *  @param canvas c
     */
    public void drawViewStartValue(Canvas canvas) {
        // Uses the current flag, which setShowViewStartValue and setViewStartValue keep up to
        // date.
        drawViewStartValue(canvas, mIsStartValueShow);
    }

    /**
     *  <p>Title: drawViewStartValue</p>
     *  <p>Description: drawViewStartValue</p>
     *
     * @param canvas c
     * @param withViewStartValue  w
     */
    public void drawViewStartValue(Canvas canvas, boolean withViewStartValue) {
        if (withViewStartValue && !TextUtils.isEmpty(mViewStartValue)) {
            mInnerTextPaint.getTextBounds(mViewStartValue.toString(), 0,
                    mViewStartValue.length(), mTempRect);
            // Left-aligned at the same offset as the icon.
            float startDistance = mInnerViewHPadding + mBgInnerPadding;
            drawProgressText(canvas, startDistance, mViewStartValue);
        }
    }

    /**
     * Returns the stored flag, which changes only while an icon is set.
     */
    public boolean getIconEnable() {
        return mIconEnable;
    }

    /**
     *  <p>Title: initThumb</p>
     *  <p>Description: 初始化圆点</p>
     *
     * @param context c
     * @param typedArray ta
     */
    public void initThumb(Context context, TypedArray typedArray) {
        // mThumbWidth is set only here, so only for horizontal bars; setThumbPos, drawProgress and
        // getSlideDistance all read it.
        mThumbWidth = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarThumbWidth,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_slideBar_thumb_width));
        mThumbTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mThumbTextPaint.setAntiAlias(true);
        mThumbTextPaint.setStyle(Paint.Style.FILL);
        // Reads the same default text colour attribute that mDefaultTextColor holds for setEnabled
        // to restore.
        mThumbTextPaint.setColor(typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarDefaultTextColor,
                context.getResources().getColor(R.color.sys_inverseColor_default, context.getTheme())));
        mThumbTextPaint.setTextSize(mDefaultTextSize);
    }

    /**
     *  <p>Title: needUpdateThumbProgressValue</p>
     *  <p>Description: needUpdateThumbProgressValue</p>
     *
     * @return n
     */
    public boolean needUpdateThumbProgressValue() {
        // When the popup is disabled, mPopupView is null and the result depends on
        // mIsThumbTextShow alone.
        return mIsThumbTextShow || (mPopupView != null && mPopupEnable && !mPopupView.isShowing());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the current configuration from the stored context rather than from newConfig.
        int uiMode = mContext.getResources().getConfiguration().uiMode;
        // Reacts only to a change in the night-mode bits or to a pending theme from the
        // two-argument overload; other configuration changes keep the current look.
        if ((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK)
                != (uiMode & Configuration.UI_MODE_NIGHT_MASK)
                || mThemeId != 0) {
            // Recorded before the style check, so the same switch is not handled twice even when
            // there is no explicit style.
            mLastUiMode = uiMode;
            if (mThemeId != 0) {
                // The theme is applied to the stored context and then cleared, so it is used for
                // one change only.
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }

            // Without an explicit style id nothing is re-read and no redraw is requested.
            if (mExplicitStyleId != 0) {
                /* 获取动态属性 */
                TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId,
                        R.styleable.BydSlideBarHelper);

                /* 获取通用属性 */
                TypedArray infoTypedArray = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId,
                        R.styleable.BydSlideBar);

                /* 更新 inner 文本样式 */
                if (null != mInnerTextPaint) {
                    /* inner 文本样式 */
                    mInnerTextPaint.setColor(typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarInnerTextColor,
                            mContext.getResources().getColor(R.color.sys_color_secondary, mContext.getTheme())));
                }
                /* 进度条 */
                mProgressColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarProgressColor,
                        mContext.getResources().getColor(R.color.byd_pvt_container5_bg_dark));
                // The paint exists only when the fill was created, that is, for a horizontal bar
                // in progress mode.
                if (null != mProgressPaint) {
                    mProgressPaint.setColor(mProgressColor);
                }

                /* popup 窗口 */
                if (mPopupEnable && null != mPopupView && !isVertical()) {
                    // The popup background is replaced only when the style supplies one; the text
                    // colour below is a fixed resource, not read from the style.
                    TextView contentView = (TextView) mPopupView.getContentView();
                    mPopProgressBg = typedArray.getDrawable(R.styleable.BydSlideBarHelper_bydPvtSlideBarPopupBg);
                    if (null != mPopProgressBg) {
                        contentView.setBackground(mPopProgressBg);
                    }
                    contentView.setTextColor(mContext.getResources().getColor(R.color.byd_pvt_white_900_90));
                }

                /* 外部定制进度条 */
                Drawable progressDr = infoTypedArray.getDrawable(R.styleable.BydSlideBar_android_progressDrawable);
                // The replacement drawable takes the old bounds, because it has none of its own
                // until the next layout.
                if (progressDr != null) {
                    Rect pBounds = getProgressDrawable().getBounds();
                    setProgressDrawable(progressDr);
                    /* 更新属性值 */
                    getProgressDrawable().setBounds(pBounds);
                }
                /* thumb 样式 */
                mDefaultThumb = infoTypedArray.getDrawable(R.styleable.BydSlideBar_android_thumb);
                // The thumb restarts from the style's default; the focus and disabled branches
                // below may override it.
                mThumb = mDefaultThumb;

                /* 更新 thumb 文本样式 */
                if (null != mThumbTextPaint) {
                    // The thumb label colour follows the style's default text colour.
                    mThumbTextPaint.setColor(typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarDefaultTextColor,
                            mContext.getResources().getColor(R.color.sys_inverseColor_default, mContext.getTheme())));
                }
                /* 容器类型 */
                if (ViewUtil.isExpandedScreen(mScreenType) && !isVertical()) {
                    // Focus colours are re-read only for horizontal bars on expanded screens, the
                    // only case in which onFocusChanged applies them.
                    mProgressFocusColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarProgressFocusedColor,
                            mContext.getResources().getColor(R.color.byd_pvt_slide_bar_progress_focused_bg_dark));
                    mFocusedThumb = typedArray.getDrawable(R.styleable.BydSlideBarHelper_bydPvtSlideBarThumbFocusedBg);

                    mStrokeFocusColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarStrokeColor,
                            mContext.getResources().getColor(R.color.sys_gray_50));
                    /* 当前选中状态 */
                    if (hasFocus() || mHasFocus) {
                        // Either the platform's focus state or the state recorded in
                        // onFocusChanged keeps the focused look after a theme switch.
                        if (mStrokePaint != null) {
                            mStrokePaint.setColor(mStrokeFocusColor);
                        }
                        if (mProgressPaint != null) {
                            mProgressPaint.setColor(mProgressFocusColor);
                        }
                        // Only the field changes here; drawThumb draws mThumb directly when the
                        // thumb is not custom.
                        mThumb = mFocusedThumb;
                    }
                }

                /* 透化样式 */
                if (!isEnabled() && mIsTluc) {
                    // A disabled translucent bar gets its disabled colours back, because the
                    // re-read above overwrote them.
                    if (mThumbTextPaint != null) {
                        mThumbTextPaint.setColor(mDefaultTextDisabledColor);
                    }
                    if (mInnerTextPaint != null) {
                        mInnerTextPaint.setColor(mInnerTextDisabledColor);
                    }
                    if (mProgressPaint != null) {
                        mProgressPaint.setColor(mProgressDisabledColor);
                    }
                    mThumb = mDisabledThumb;
                    // The disabled thumb is also handed to the parent seek bar, matching
                    // setEnabled.
                    setThumb(mThumb);
                }

                /* 重绘 */
                invalidate();

                /* 释放样式 */
                typedArray.recycle();
                // Both arrays are recycled after use, and none of their values are kept beyond the
                // fields set above.
                infoTypedArray.recycle();
            }
        }
    }

    /**
     * Stores the theme for onConfigurationChanged to apply; a non-zero id forces the re-read even
     * without a night-mode change.
     */
    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layer order: fill, start and end labels, icon, thumb with its label, then the outline on
        // top. The thumb and outline are skipped for a custom thumb, and a vertical bar relies
        // entirely on the parent drawing.
        if (!isVertical()) {
            /* 进度绘制 */
            drawProgress(canvas);
            /* 绘制 start 值 */
            drawViewStartValue(canvas, mIsStartValueShow);
            /* 绘制 end 值 */
            drawViewEndValue(canvas, mIsEndValueShow);
            /* 绘制图标 */
            drawIcon(canvas);
            /* 绘制圆点 */
            drawThumb(canvas, !mIsCustomThumb);
            /* 绘制边框 */
            drawStroke(canvas, !mIsCustomThumb);
        }
    }

    /**
     *  <p>Title: onFocusChanged</p>
     *  <p>Description: 焦点变化时更新颜色与圆点</p>
     *
     * @param gainFocus g
     * @param direction d
     * @param previouslyFocusedRect r
     */
    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Focus styling applies only on expanded screens; elsewhere, focus leaves the colours and
        // thumb unchanged.
        if (!ViewUtil.isExpandedScreen(mScreenType)) {
            return;
        }
        /* 更新焦点 */
        mHasFocus = gainFocus;

        if (mProgressPaint != null) {
            // Clears any shader so the solid colour set next is what fills the bar.
            mProgressPaint.setShader(null);
            mProgressPaint.setColor(gainFocus ? mProgressFocusColor : mProgressColor);
        }
        /* 更新 thumb */
        mThumb = gainFocus ? mFocusedThumb : mDefaultThumb;

        // The thumb swap above shows at the next draw. The stroke colour toggles between the
        // focused and default values and is copied into the paint when it exists.
        mStrokeColor = gainFocus ? mStrokeFocusColor : mDefaultStrokeColor;
        if (mStrokePaint != null) {
            mStrokePaint.setColor(mStrokeColor);
        }
    }

    /**
     *  <p>Title: onMeasure</p>
     *  <p>Description: 钩子方法</p>
     *
     * @param widthMeasureSpec wSpec
     * @param heightMeasureSpec hSpec
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures first, and the result is then raised to the minimum sizes from the
        // attributes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int in_measuredWidth = getMeasuredWidth();
        int in_measuredHeight = getMeasuredHeight();

        // For a vertical bar the minimums apply only under AT_MOST and EXACTLY sizes are kept; the
        // final call swaps the axes, passing the height as the width.
        if (isVertical()) {
            if (heightMode == MeasureSpec.AT_MOST) {
                in_measuredHeight = Math.max(in_measuredHeight, mMinHeight);
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                in_measuredWidth = Math.max(in_measuredWidth, mMinWidth);
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                heightSize = in_measuredHeight;
            }
            if (widthMode != MeasureSpec.EXACTLY) {
                widthSize = in_measuredWidth;
            }
            // If either dimension is UNSPECIFIED, the parent's measurement stands unchanged.
            if (heightMode != MeasureSpec.UNSPECIFIED && widthMode != MeasureSpec.UNSPECIFIED) {
                setMeasuredDimension(heightSize, widthSize);
            }
        } else {
            // Horizontal: each axis is at least mMinWidth or mMinHeight, whatever the spec mode.
            // Example: a measured 300x30 with a minimum height of 48 becomes 300x48.
            setMeasuredDimension(Math.max(in_measuredWidth, mMinWidth),
                    Math.max(in_measuredHeight, mMinHeight));
        }
    }

    /**
     *  <p>Title: onProgressChanged</p>
     *  <p>Description: onProgressChanged</p>
     *
     * @param seekBar sb
     * @param progress p
     * @param fromUser  f
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Forwards first, so the outside listener sees the change before the popup text updates.
        if (mListener != null) {
            mListener.onProgressChanged(seekBar, progress, fromUser);
        }
        refreshPopProgressText();
    }

    /**
     * API 29 is required because Parcel.readBoolean and writeBoolean exist only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the state produced by onSaveInstanceState below; the setters replay their side
        // effects, such as creating or dropping the popup.
        SavedState s = (SavedState) state;
        super.onRestoreInstanceState(s.getSuperState());
        // setIconEnable has no effect if no icon is set.
        setIconEnable(s.iconEnable);
        setShowViewEndValue(s.showViewEndValue);
        setPopProgressEnable(s.popProgressEnable);
        setShowViewStartValue(s.showViewStartValue);
        setCustomThumb(s.customThumb);
        setCustomProgressDrawable(s.customProgressDr);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public Parcelable onSaveInstanceState() {
        // Only the display flags are added; progress itself is left to the parent's state.
        Parcelable s = super.onSaveInstanceState();
        SavedState ss = new SavedState(s);
        ss.iconEnable = mIconEnable;
        ss.popProgressEnable = mPopupEnable;
        ss.showViewEndValue = mIsEndValueShow;
        ss.showViewStartValue = mIsStartValueShow;
        ss.customThumb = mIsCustomThumb;
        ss.customProgressDr = mIsCustomProgressDr;
        return ss;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mWidth feeds drawViewEndValue, while the other draw code uses getWidth. The inner height
        // is then the height minus both paddings, e.g. 48 - 2 * 4 = 40, and the icon is re-centred
        // in it.
        mWidth = w;

        /* slidebar 实际高度 */
        mActualHeight = h - 2 * mBgInnerPadding;

        /* 初始化图标位置 */
        initIconBounds();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mListener != null) {
            mListener.onStartTrackingTouch(seekBar);
        }
        // The outside listener is notified before the popup, label and focus handling.
        progressUpdateInPositiveSituation(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mListener != null) {
            mListener.onStopTrackingTouch(seekBar);
        }
        // Stopping a drag fades the popup out with the animated path.
        progressUpdateInNegativeSituation(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // True only for ACTION_MOVE; down and up set it to false, so the popup first appears on a
        // move and mIsTouched is false again once the finger lifts.
        mIsTouched = MotionEvent.ACTION_MOVE == event.getAction();
        return super.onTouchEvent(event);
    }

    /**
     *  <p>Title: onWindowVisibilityChanged</p>
     *  <p>Description: onWindowVisibilityChanged</p>
     *
     * @param visibility v
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Ends any dismiss animation once the window becomes GONE.
        if (visibility == View.GONE) {
            BydWidgetAnimatorUtil.endAnimator(mProgressDismissAnimator);
        }
    }

    /**
     *  <p>Title: readFromAttr</p>
     *  <p>Description: 读取通用属性</p>
     *
     * @param context context
     * @param attrs attr
     * @param style style
     */
    public void readFromAttr(Context context, AttributeSet attrs, int style) {
        // General attribute set, read before initValue so that orientation, mode and flags are
        // already known there.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.BydSlideBar, style,
                R.style.Widget_Byd_SlideBarStyle);

        // Runs before compatibleOldParameter, so setIcon still accepts the icon; a start label set
        // afterwards hides it through drawIcon.
        setIcon(t.getDrawable(R.styleable.BydSlideBar_icon));
        // Defaults to the current flag, which setIcon has just set to true when an icon exists.
        setIconEnable(t.getBoolean(R.styleable.BydSlideBar_iconEnable,
                mIconEnable));
        // Defaults to true; a false attribute drops the popup setting before initValue would
        // create the window.
        setPopProgressEnable(t.getBoolean(R.styleable.BydSlideBar_popProgressEnable,
                mPopupEnable));
        setCustomThumb(t.getBoolean(R.styleable.BydSlideBar_bydSlideBarCustomThumb,
                mIsCustomThumb));
        setCustomProgressDrawable(t.getBoolean(R.styleable.BydSlideBar_bydSlideBarCustomProgressDrawable,
                mIsCustomProgressDr));
        // May create the fill rect before the colours are read; initValue recreates it for
        // horizontal bars.
        setMode(t.getInt(R.styleable.BydSlideBar_bydMode, mMode));
        /* 初始兼容旧属性 */
        compatibleOldParameter(t);
        // Value text shown on the thumb and in the popup; setProgressValue stores it without
        // redrawing.
        setProgressValue(t.getString(R.styleable.BydSlideBar_bydSlideBarProgressValue));

        mMinHeight = t.getDimensionPixelSize(R.styleable.BydSlideBar_android_minHeight,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_slideBar_minHT));
        mMinWidth = t.getDimensionPixelSize(R.styleable.BydSlideBar_android_minWidth,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_slideBar_minWH));
        // 0 means horizontal; any other value makes isVertical true.
        mOrientation = t.getInt(R.styleable.BydSlideBar_android_orientation, HORIZONTAL);

        mThumb = t.getDrawable(R.styleable.BydSlideBar_android_thumb);
        // Kept so focus and enabled changes can return to it.
        mDefaultThumb = this.mThumb;
        // Only a custom thumb is given to the parent seek bar; otherwise drawThumb paints mThumb
        // itself.
        if (mThumb != null && mIsCustomThumb) {
            setThumb(mThumb);
        }
        /* 外部设置进度条样式 */
        mProgressDrawable = t.getDrawable(R.styleable.BydSlideBar_android_progressDrawable);
        if (mProgressDrawable != null) {
            // A progress drawable from the style goes to the parent, which draws it in
            // super.onDraw beneath the fill.
            setProgressDrawable(mProgressDrawable);
        }
        t.recycle();
    }

    /**
     *  <p>Title: setCustomProgressDrawable</p>
     *  <p>Description: 设置是否定制进度条</p>
     *
     * @param isCustom l
     */
    public synchronized void setCustomProgressDrawable(boolean isCustom) {
        mIsCustomProgressDr = isCustom;
    }

    /**
     *  <p>Title: setCustomThumb</p>
     *  <p>Description: 设置是否定制 thumb</p>
     *
     * @param isCustom l
     */
    public synchronized void setCustomThumb(boolean isCustom) {
        // Read in onDraw: when true, the built-in thumb and outline drawing are skipped. No redraw
        // is triggered here.
        mIsCustomThumb = isCustom;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        /* 不可用状态时隐藏 pop 窗口 */
        if (!enabled) {
            // Restores the thumb label and ends any fade without animation.
            progressUpdateInNegativeSituation(false);
            // Closes the popup directly if it is still showing after that.
            if (mPopupView != null && mPopupView.isShowing()) {
                mPopupView.dismiss();
            }

            // The translucent style switches every paint to its disabled colour and gives the
            // disabled thumb to both the field and the parent.
            if (mIsTluc) {
                if (mThumbTextPaint != null) {
                    mThumbTextPaint.setColor(mDefaultTextDisabledColor);
                }
                if (mInnerTextPaint != null) {
                    mInnerTextPaint.setColor(mInnerTextDisabledColor);
                }
                if (mProgressPaint != null) {
                    mProgressPaint.setColor(mProgressDisabledColor);
                }
                mThumb = mDisabledThumb;
                setThumb(mThumb);
            }
        } else {
            if (mIsTluc) {
                if (mThumbTextPaint != null) {
                    mThumbTextPaint.setColor(mDefaultTextColor);
                }
                if (mInnerTextPaint != null) {
                    mInnerTextPaint.setColor(mInnerTextColor);
                }
                if (mProgressPaint != null) {
                    mProgressPaint.setColor(mProgressColor);
                }
                // Restores the field and the drawable given to the parent seek bar while disabled.
                mThumb = mDefaultThumb;
                setThumb(mThumb);
            }
        }
    }

    /**
     *  <p>Title: setIcon</p>
     *  <p>Description: 设置图标</p>
     *
     * @param drawable d
     */
    public synchronized void setIcon(Drawable drawable) {
        // Refused while start text is set, because the icon and the start label share the left
        // position.
        if (!TextUtils.isEmpty(mViewStartValue)) {
            return;
        }
        // The same drawable again is a no-op; a new one gets bounds and is made visible.
        if (mIcon != drawable) {
            mIcon = drawable;
            initIconBounds();
            setIconEnable(true);
        }
    }

    /**
     *  <p>Title: setIconEnable</p>
     *  <p>Description: 设置图标可见性</p>
     *
     * @param b b
     */
    public synchronized void setIconEnable(boolean b) {
        // Without an icon the flag is not stored, so enabling it before setting an icon has no
        // effect.
        if (mIcon != null && mIconEnable != b) {
            mIconEnable = b;
            invalidate();
        }
    }

    /**
     *  <p>Title: setInnerProgressEnable</p>
     *  <p>Description: 是否显示 end value</p>
     *
     * @param b b
     */
    public synchronized void setInnerProgressEnable(boolean b) {
        // Alias for the end-label flag.
        setShowViewEndValue(b);
    }

    public synchronized void setMode(int mode) {
        this.mMode = mode;
        // Creates the fill rect lazily when switching into progress mode; switching away keeps it.
        if (withProgressMode() && mProgressRect == null) {
            initProgressRect(mContext);
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        // Stores the outside listener instead of replacing the parent's listener, which stays this
        // view as registered in initValue.
        mListener = onSeekBarChangeListener;
    }

    /**
     *  <p>Title: setPopProgressEnable</p>
     *  <p>Description: setPopProgressEnable</p>
     *
     * @param b b
     */
    public synchronized void setPopProgressEnable(boolean b) {
        // Only a real change acts: enabling inflates a popup through initPopupText, and disabling
        // closes and drops it.
        if (mPopupEnable != b) {
            mPopupEnable = b;
            if (b) {
                /* 初始 popup 窗口 */
                initPopupText();
            } else {
                // Closes the window and drops the reference; enabling again inflates a new
                // popup.
                if (mPopupView != null && mPopupView.isShowing()) {
                    mPopupView.dismiss();
                }
                mPopupView = null;
            }
        }
    }

    public synchronized void setPopProgressLayoutType(int popProgressLayoutType) {
        // Applied the next time refreshPopProgressText shows the window; a popup that is already
        // showing keeps its type.
        mPopProgressLayoutType = popProgressLayoutType;
    }

    /**
     *  <p>Title: setProgressValue</p>
     *  <p>Description: 设置进度具体值</p>
     *
     * @param progressValue progress
     */
    public synchronized void setProgressValue(CharSequence progressValue) {
        // Stored only: the thumb text appears at the next draw, and the popup text at the next
        // progress change.
        mProgressValue = progressValue;
    }

    /**
     *  <p>Title: setShowViewEndValue</p>
     *  <p>Description: 设置是否显示 end value</p>
     *
     * @param b b
     */
    public synchronized void setShowViewEndValue(boolean b) {
        // No invalidate here, unlike the start-label setter, so the change shows at the next
        // redraw.
        if (mIsEndValueShow != b) {
            mIsEndValueShow = b;
        }
    }

    /**
     *  <p>Title: setShowViewStartValue</p>
     *  <p>Description: 设置是否显示 startValue</p>
     *
     * @param b b
     */
    public synchronized void setShowViewStartValue(boolean b) {
        if (mIsStartValueShow != b) {
            mIsStartValueShow = b;
            invalidate();
        }
    }

    /**
     *  <p>Title: setViewEndValue</p>
     *  <p>Description: 设置 End value</p>
     *
     * @param stringRes res
     */
    public synchronized void setViewEndValue(@StringRes int stringRes) {
        // Resolves the string through the stored context.
        setViewEndValue(mContext.getString(stringRes));
    }

    /**
     *  <p>Title: setViewEndValue</p>
     *  <p>Description: 设置 End value</p>
     *
     * @param viewEndValue v
     */
    public synchronized void setViewEndValue(CharSequence viewEndValue) {
        // Setting any value, even null, turns the end label on; drawViewEndValue still skips empty
        // text.
        mViewEndValue = viewEndValue;
        /* 默认显示 */
        if (!mIsEndValueShow) {
            setShowViewEndValue(true);
        }
    }

    /**
     *  <p>Title: setViewStartValue</p>
     *  <p>Description: 设置 start value</p>
     *
     * @param stringRes res
     */
    public synchronized void setViewStartValue(@StringRes int stringRes) {
        setViewStartValue(mContext.getString(stringRes));
    }

    /**
     *  <p>Title: setViewStartValue</p>
     *  <p>Description: 设置 start value</p>
     *
     * @param viewStartValue v
     */
    public synchronized void setViewStartValue(CharSequence viewStartValue) {
        // Setting any value turns the start label on; setShowViewStartValue redraws only if the
        // flag actually changed.
        mViewStartValue = viewStartValue;
        /* 默认显示 */
        if (!mIsStartValueShow) {
            setShowViewStartValue(true);
        }
    }

    /**
     * Parcelable state holding the display flags that onSaveInstanceState copies and
     * onRestoreInstanceState replays through the setters.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static class SavedState extends BaseSavedState {

        /**
         * Creator the framework uses to rebuild the state from a parcel and to size arrays of it.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public BydSlideBar.SavedState createFromParcel(Parcel in) {
                return new BydSlideBar.SavedState(in);
            }

            @Override
            public BydSlideBar.SavedState[] newArray(int size) {
                return new BydSlideBar.SavedState[size];
            }
        };
        public int currentProgress;
        public boolean iconEnable;
        public boolean showViewEndValue;
        public boolean popProgressEnable;
        public boolean showViewStartValue;
        public boolean customThumb;
        public boolean customProgressDr;

        /**
         * The reads must match writeToParcel field by field, in the same order, or flags land in
         * the wrong fields.
         */
        public SavedState(Parcel source) {
            super(source);
            iconEnable = source.readBoolean();
            showViewEndValue = source.readBoolean();
            popProgressEnable = source.readBoolean();
            showViewStartValue = source.readBoolean();
            customThumb = source.readBoolean();
            customProgressDr = source.readBoolean();
        }

        /**
         * Used when saving; onSaveInstanceState fills in the flags afterwards.
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Writes the parent state first, then the six flags in a fixed order that the parcel
            // constructor mirrors.
            super.writeToParcel(out, flags);
            out.writeBoolean(iconEnable);
            out.writeBoolean(showViewEndValue);
            out.writeBoolean(popProgressEnable);
            out.writeBoolean(showViewStartValue);
            out.writeBoolean(customThumb);
            out.writeBoolean(customProgressDr);
        }
    }

    /**
     * Values for the bydMode attribute and for setMode; 0 is also the initial value of mMode.
     */
    public static class SLIDE_BAR_MODE {
        /**
         * 带进度条模式
         */
        public static final int WITH_PROGRESSBAR = 0;
        /**
         * 不带进度条模式
         */
        public static final int WITHOUT_PROGRESSBAR = 1;
    }
}
