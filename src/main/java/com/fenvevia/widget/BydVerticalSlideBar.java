/*
 * Wraps an inner slide bar, reached through mSlideBar, in a vertical container that adds a bottom
 * icon, a temporary progress label and a mask shown while disabled. Callbacks from the inner
 * SeekBar drive the label: starting a drag shows it, each progress change updates it, and stopping
 * a drag posts a delayed runnable that starts a fade animator whose listener hides it. On expanded
 * screens, D-pad up and down step the progress by the key increment. Configuration changes
 * recolour the label and redraw the mask when night mode flips or a theme id is supplied.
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
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import com.fenvevia.widget.utils.BydWidgetAnimatorUtil;
import com.fenvevia.widget.utils.ViewUtil;

/**
 * @description: BYD 垂直的滑块，支持正常 SeekBar的属性
 *               通过icon 设置支持在滑块上放置图标
 *               通过 innerProgressEnable 设置在滑动时内部显示进度信息
 *               通过 setOnSlideBarChangeListener 设置回调事件
 */
@SuppressLint("CustomViewStyleable")
public class BydVerticalSlideBar extends BydCommonSlideBar {

    private static final String TAG = "BydVerticalSlideBar";
    /**
     * 是否在滑动时展示内部进度
     **/
    private boolean mInnerProgressEnable = false;
    /**
     * 强制 在滑动时展示内部进度
     **/
    private boolean mForceInnerProgressEnable = true;
    /**
     * Receives the same progress and tracking events as the inner SeekBar, but with this container
     * passed as the source.
     */
    private OnSlideBarChangeListener mSlideBarListener;
    /**
     * image for current SlideBar
     */
    private Drawable mIcon;
    /**
     * 是否显示 图标
     */
    private boolean mIconEnable;
    /**
     * Gap between the bottom edge and the icon, shared by the drawn icon and the pre-layout so
     * both sit at the same height.
     */
    private int mIconOffsetY;
    /**
     * 显示内部进度的文字
     */
    private TextView mInnerProgressTv;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the view; it only carries the delayed dismiss runnable.
     */
    private Handler mHandler;
    /**
     * The listener resets alpha to 1 on both end and cancel, so the next time the label is shown
     * it is fully opaque and not left half faded.
     */
    private ValueAnimator mProgressDismissAnimator;
    /**
     * Width and height are recorded in onSizeChanged and are 0 until the first layout;
     * initIconBounds relies on them.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Both minimums stay 0 when no AttributeSet is given, because loadAttribute reads them only
     * from attributes.
     */
    private int mMinWidth;
    private int mMinHeight;
    /**
     * 屏幕类型
     **/
    private int mScreenType = 0;

    /**
     * Clears the transient flag first, so progress changes arriving during the fade no longer call
     * setText or make the label visible, then starts the fade.
     */
    private final Runnable mInnerProgressEvent = () -> {
        mInnerProgressEnable = false;
        BydWidgetAnimatorUtil.startAnimator(mProgressDismissAnimator);
    };

    /**
     * Read inside addInnerProgressTv; when true no mask is created, and every use of mMask is
     * guarded by this same flag.
     */
    private boolean mIsTluc = false;
    private View mMask;
    /**
     * Explicit style resource from the XML, reused in onConfigurationChanged to re-read the label
     * colour under the new theme.
     */
    private int mExplicitStyleId;
    private Context mContext;
    /**
     * Only the night bits of this value are compared on later configuration changes.
     */
    private int mLastUiMode;
    /**
     * A nonzero value forces one theme refresh and is reset to 0 once applied.
     */
    private int mThemeId;

    public BydVerticalSlideBar(@NonNull Context context) {
        this(context, null);
    }

    public BydVerticalSlideBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.sysVerticalSlideBarSt);
    }

    /**
     * Step order matters: attributes load before the label and mask exist, mIsTluc is only known
     * after addInnerProgressTv runs, and the mask is added after the label, so as a later child it
     * draws above it.
     */
    public BydVerticalSlideBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mLastUiMode = mContext.getResources().getConfiguration().uiMode;
        this.mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs, R.attr.sysVerticalSlideBarSt);
        loadAttribute(context, attrs);
        mHandler = new Handler();
        // Drops horizontal padding but keeps the vertical padding.
        setPadding(0, getPaddingTop(), 0, getPaddingBottom());
        // Clears the ViewGroup skip-draw flag so this container takes part in drawing.
        setWillNotDraw(false);
        addInnerProgressTv(context, attrs);
        if (!mIsTluc) {
            addMask(context);
        }
        // mMinWidth passed to itself leaves the field unchanged but, on Q and above, pushes it to
        // the inner bar as its max height.
        setMinWidth(mMinWidth);

        // Expanded screens step one unit per key press and let this view take focus before its
        // children, which is what routes D-pad keys to dispatchKeyEvent.
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            mSlideBar.setKeyProgressIncrement(1);
            setFocusableInTouchMode(true);
            setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }

    private void addInnerProgressTv(Context context, AttributeSet attributeSet){
        // Reads label styling and the Tluc flag from the helper styleable, falling back to
        // resource defaults when an attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.BydSlideBarHelper,
                R.attr.sysVerticalSlideBarSt, R.style.Sys_SlideBar_Vertical);
        int mInnerViewHPadding = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarInnerViewPadding,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_slideBar_inner_view_padding));

        int mDefaultTextColor = typedArray.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarDefaultTextColor,
                context.getResources().getColor(R.color.sys_color_default, context.getTheme()));

        int mDefaultTextSize = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarDefaultTextSize,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_font_size_body_1));

        mIsTluc = typedArray.getBoolean(R.styleable.BydSlideBarHelper_isTluc, false);
        typedArray.recycle();

        // Full width and wrap height, pushed down from the top by the inner padding, so the label
        // sits at the top of the bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = mInnerViewHPadding;
        mInnerProgressTv = new TextView(context);
        mInnerProgressTv.setLayoutParams(params);
        mInnerProgressTv.setGravity(Gravity.TOP);
        mInnerProgressTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mInnerProgressTv.setTextColor(mDefaultTextColor);
        mInnerProgressTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize);
        mInnerProgressTv.setBackgroundColor(Color.TRANSPARENT);
        // Stays hidden until updateInnerProgress makes it visible.
        mInnerProgressTv.setVisibility(View.GONE);
        addView(mInnerProgressTv);

        mProgressDismissAnimator = BydWidgetAnimatorUtil.getSlideBarTextAnimator(mInnerProgressTv);
        mProgressDismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mInnerProgressTv.setAlpha(1);
                mInnerProgressTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mInnerProgressTv.setAlpha(1);
                mInnerProgressTv.setVisibility(View.GONE);
            }
        });
    }

    private void addMask(Context context) {
        mMask = new View(context, null);
        mMask.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMask.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shp_pvt_vertical_slidebar_mask, context.getTheme()));
        mMask.setVisibility(View.GONE);
        addView(mMask);
    }


    /**
     * Posts again on every call without removing earlier posts; only onStartTrackingTouch clears
     * pending ones. The 300 ms delay keeps the label up briefly after release.
     */
    private void dismissInnerProgress() {
        mHandler.postDelayed(mInnerProgressEvent, 300);
    }


    /**
     * 画图片
     */
    private void drawIcon(Canvas canvas) {
        // Needs both a drawable and the enable flag; setIcon sets the flag when a new icon
        // arrives.
        if (mIconEnable && mIcon != null) {
            mIcon.draw(canvas);
        }
    }

    /**
     * 初始化图标范围
     */
    private void initIconBounds() {
        if (null == mIcon) {
            return;
        }
        // Centres the icon horizontally and lifts it off the bottom. Example: width 100, height
        // 400, mIconSize 40, offset 12 gives bounds 30, 348, 70, 388.
        int left = mWidth / 2 - mIconSize / 2;
        int top = mHeight - mIconSize - mIconOffsetY;
        int right = mWidth / 2 + mIconSize / 2;
        int bottom = mHeight - mIconOffsetY;
        Rect rect = new Rect(left, top, right, bottom);
        mIcon.setBounds(rect);
    }

    /**
     * Skips everything when attrs is null, leaving the minimum sizes and the screen type at 0.
     */
    private void loadAttribute(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BydSlideBar, R.attr.sysVerticalSlideBarSt, R.style.Sys_SlideBar_Vertical);
            String descriptionText = ta.getString(R.styleable.BydSlideBar_android_contentDescription);
            setContentDescription(descriptionText);
            // Falls back to the current force flag, which is true by default.
            setInnerProgressEnable(ta.getBoolean(R.styleable.BydSlideBar_innerProgressEnable, mForceInnerProgressEnable));
            setProgressValue(ta.getString(R.styleable.BydSlideBar_bydSlideBarProgressValue));
            mMinHeight = ta.getDimensionPixelSize(R.styleable.BydSlideBar_android_minHeight,
                    context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_verticalSlideBar_minHT));
            mMinWidth = ta.getDimensionPixelSize(R.styleable.BydSlideBar_android_minWidth,
                    context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_verticalSlideBar_minWH));
            mScreenType = ViewUtil.getScreenType(context);
            ta.recycle();
            // Runs after mMinWidth is read, because loadSystemAttribute uses it as its default
            // value.
            loadSystemAttribute(context, attrs);
        }
    }

    /**
     * 更新内部进度文字
     */
    private void updateInnerProgress() {
        // Needs the persistent force flag, the transient flag set by touch or key, and the label.
        if (!mForceInnerProgressEnable || !mInnerProgressEnable || mInnerProgressTv == null) {
            return;
        }
        // The pending fade is stopped here, and any callback this triggers runs before the label
        // is made visible below.
        BydWidgetAnimatorUtil.endAnimator(mProgressDismissAnimator);

        // Custom text wins when non-empty; otherwise, for example, progress 42 shows "42".
        String progress = TextUtils.isEmpty(mSlideBar.mProgressValue)
                ? String.valueOf(getProgress())
                : mSlideBar.mProgressValue.toString();
        mInnerProgressTv.setVisibility(View.VISIBLE);
        mInnerProgressTv.setText(progress);
    }

    @Override
    public void addStartPreLayout(Context context) {
        super.addStartPreLayout(context);
        mIconOffsetY = mSlideBar.mInnerViewHPadding;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mIconSize, mIconSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = mIconOffsetY;
        addView(mPreLayout, params);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 非大屏直接走父类逻辑
        if (!ViewUtil.isExpandedScreen(mScreenType)) {
            return super.dispatchKeyEvent(event);
        }
        // 处理滑动条显示逻辑
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && !mInnerProgressEnable) {
                mInnerProgressEnable = true;
            } else {
                dismissInnerProgress();
            }
        }
        // 处理滑块增减逻辑
        int progressIncrement = mSlideBar.getKeyProgressIncrement();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                int newProgressUp = mSlideBar.getProgress() + progressIncrement;
                if (newProgressUp > getMax()) {
                    return super.dispatchKeyEvent(event);
                } else {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mSlideBar.setProgress(newProgressUp);
                    }
                    return true;
                }
            case KeyEvent.KEYCODE_DPAD_DOWN:
                int newProgressDown = mSlideBar.getProgress() - progressIncrement;
                if (newProgressDown < getMin()) {
                    return super.dispatchKeyEvent(event);
                } else {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mSlideBar.setProgress(newProgressDown);
                    }
                    return true;
                }
            // Left and right are reported as unhandled and are not passed to the children or
            // super.
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return false;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public BydSlideBar getInnerSlideBar() {
        // The tag must match the one set in the layout from getSlideBarLayoutId, or this returns
        // null.
        return mContainer.findViewWithTag("byd_widget_id_vertical_slide_bar");
    }

    @Override
    public int getSlideBarLayoutId() {
        return R.layout.byd_vertical_slidebar;
    }

    @Override
    public void loadSystemAttribute(Context context, AttributeSet attrs) {
        super.loadSystemAttribute(context, attrs);
        int attributeCount = attrs.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attrName = attrs.getAttributeName(i);
            if ("minWidth".equals(attrName)) {
                int defaultValue = mMinWidth;
                float minWidth = dimenPixelForAttr(context, attrs.getAttributeResourceValue(i, -1),
                        attrs.getAttributeValue(i), defaultValue);
                setMinWidth(Math.round(minWidth));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        int uiMode = mContext.getResources().getConfiguration().uiMode;

        if ((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK) != (uiMode & Configuration.UI_MODE_NIGHT_MASK) //判断深浅色模式是否变化
                || mThemeId != 0) //强制刷新主题样式
        {
            // Stored so a later call without a mode change does nothing.
            mLastUiMode = uiMode;
            if (mThemeId != 0) {
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }

            //设置显示的文字颜色
            if (mExplicitStyleId != 0) {
                // The label colour is refreshed only when the XML named an explicit style;
                // otherwise it keeps its construction-time colour.
                TypedArray mTa = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydSlideBarHelper);
                int mDefaultTextColor = mTa.getColor(R.styleable.BydSlideBarHelper_bydPvtSlideBarDefaultTextColor,
                        mContext.getResources().getColor(R.color.sys_color_default, mContext.getTheme()));
                mInnerProgressTv.setTextColor(mDefaultTextColor);
                mTa.recycle();
            }
            //设置蒙板颜色
            if (mMask != null) {
                mMask.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.shp_pvt_vertical_slidebar_mask, mContext.getTheme()));
            }
        }
    }

    /**
     * Stores the theme so the overload below treats the call as a forced refresh.
     */
    public void onConfigurationChanged(Configuration configuration, int themeId) {
        this.mThemeId = themeId;
        onConfigurationChanged(configuration);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        widthMeasureSpec = widthMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(mMinWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
        heightMeasureSpec = heightMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(mMinHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();
        setMeasuredDimension(Math.max(measureWidth, mMinWidth), Math.max(measureHeight, mMinHeight));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (mSlideBarListener != null) {
            mSlideBarListener.onProgressChanged(this, progress, fromUser);
        }
        updateInnerProgress();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onRestoreInstanceState(Parcelable state) {
        BydSlideBar.SavedState savedState = (BydSlideBar.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setIconEnable(savedState.iconEnable);
        setInnerProgressEnable(savedState.showViewEndValue);
        setProgress(savedState.currentProgress);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Parcelable onSaveInstanceState() {
        // showViewEndValue carries the force flag, not the transient one, so a restore never
        // brings back a label in the middle of a fade.
        Parcelable superState = super.onSaveInstanceState();
        BydSlideBar.SavedState savedState = new BydSlideBar.SavedState(superState);
        savedState.iconEnable = mIconEnable;
        savedState.showViewEndValue = mForceInnerProgressEnable;
        savedState.currentProgress = mSlideBar.getProgress();
        return savedState;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        initIconBounds();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        mHandler.removeCallbacks(mInnerProgressEvent);
        mInnerProgressEnable = true;
        updateInnerProgress();
        if (mSlideBarListener != null) {
            mSlideBarListener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        dismissInnerProgress();
        if (mSlideBarListener != null) {
            mSlideBarListener.onStopTrackingTouch(this);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == GONE) {
            BydWidgetAnimatorUtil.endAnimator(mProgressDismissAnimator);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mSlideBar != null) {
            mSlideBar.setEnabled(enabled);

            if (enabled) {
                if (!mIsTluc) {
                    mMask.setVisibility(View.GONE);
                }
            } else {
                if (!mIsTluc) {
                    mMask.setVisibility(View.VISIBLE);
                }
            }
        }

        /* 禁用状态下隐藏进度 */
        if (!enabled) {
            dismissInnerProgress();
            BydWidgetAnimatorUtil.endAnimator(mProgressDismissAnimator);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        if (this.mIcon != icon) {
            this.mIcon = icon;
            initIconBounds();
            setIconEnable(true);
        }
    }

    @Override
    public void setIconEnable(boolean enable) {
        if (mIcon != null && this.mIconEnable != enable) {
            this.mIconEnable = enable;
            invalidate();
        }
    }

    @Override
    public void setInnerProgressEnable(boolean enable) {
        if (this.mForceInnerProgressEnable != enable) {
            this.mForceInnerProgressEnable = enable;
        }
    }

    /**
     * The field only grows: with mMinWidth 48, setMinWidth(30) keeps 48, yet on Q and above the
     * inner bar still receives 30 as its max height.
     */
    public void setMinWidth(int minWidth) {
        this.mMinWidth = Math.max(this.mMinWidth, minWidth);
        if (mSlideBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mSlideBar.setMaxHeight(minWidth);
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnSlideBarChangeListener(OnSlideBarChangeListener listener) {
        this.mSlideBarListener = listener;
    }

    /**
     * set content of slideBar display
     */
    public synchronized void setProgressValue(CharSequence value) {
        if (mSlideBar != null) {
            mSlideBar.setProgressValue(value);
        }
    }

    /**
     * Callbacks pass this container rather than the inner SeekBar, so receivers can use its own
     * API.
     */
    public interface OnSlideBarChangeListener {
        void onProgressChanged(BydVerticalSlideBar slideBar, int progress, boolean fromUser);

        void onStartTrackingTouch(BydVerticalSlideBar slideBar);

        void onStopTrackingTouch(BydVerticalSlideBar slideBar);
    }
}
