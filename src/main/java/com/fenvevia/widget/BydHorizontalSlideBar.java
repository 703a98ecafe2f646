/*
 * A horizontal slide bar container built around an inner BydSlideBar (mSlideBar). It forwards most
 * value, label and styling setters to that inner bar. Construction runs in this order: set up the
 * disabled mask, read icon, slide-bar, mode and screen-type attributes, read the thumb and the
 * isTluc flag, and, on expanded screens, take over key focus. Drawing puts the thumb and stroke
 * above the children and, while the view is disabled and not isTluc, a rounded mask over the whole
 * view. Seek callbacks from the inner bar are relayed to one OnSlideBarChangeListener with this
 * view as the source, and theme or night-mode changes re-resolve the mask color.
 */
package com.fenvevia.widget;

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
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.fenvevia.widget.utils.ViewUtil;

@SuppressLint("CustomViewStyleable")
public class BydHorizontalSlideBar extends BydCommonSlideBar {
    private static final String TAG = "BydHorizontalSlideBar";

    /**
     * Only grows, because setMaxHeight keeps the larger of the old and new values. 0 means no
     * limit has been passed to the inner bar.
     */
    private int mMaxHeight;

    private int mMaskColor;
    /**
     * Corner radius in pixels for the disabled mask, from sys_border_radius_s.
     */
    private int mRadius;
    /**
     * Drawn on every dispatchDraw. It stays empty, and so draws nothing, until setEnabled(false)
     * sizes it.
     */
    private final RectF mMaskRect = new RectF();

    private Paint mMaskPaint;
    /**
     * Only loadAttribute assigns this, so a view built without an AttributeSet keeps 0.
     */
    private int mScreenType = 0;

    private OnSlideBarChangeListener mSlideBarListener;
    /**
     * When true, setEnabled and theme changes never touch the mask paint or rect.
     */
    private boolean mIsTluc = false;

    private final Context mContext;
    private final int mExplicitStyleId;
    private int mLastUiMode;
    /**
     * A pending theme id from the two-argument onConfigurationChanged. The next configuration pass
     * applies it once and resets it to 0.
     */
    private int mThemeId;

    public BydHorizontalSlideBar(Context context) {
        this(context, null);
    }

    public BydHorizontalSlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sysSlideBarSt);
    }

    public BydHorizontalSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With LTR forced, the start-aligned pre layout added in addStartPreLayout always sits at
        // the left edge.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setPadding(0, 0, 0, 0);
        initEnableMask(context);
        loadAttribute(context, attrs);

        // Unlike loadAttribute, this runs even when attrs is null, so the thumb and isTluc are
        // always read from the default attribute or style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BydSlideBarHelper,
                R.attr.sysSlideBarSt, R.style.Widget_Byd_SlideBarStyle);
        mSlideBar.initThumb(context, a);
        mIsTluc = 
                a.getBoolean(R.styleable.BydSlideBarHelper_isTluc, false);
        a.recycle();

        this.mContext = context;

        // On expanded screens, each arrow key step moves progress by 1, and the container takes
        // focus instead of its children so that keys arrive at dispatchKeyEvent here.
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            mSlideBar.setKeyProgressIncrement(1);
            setFocusableInTouchMode(true);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        }

        Configuration configuration = mContext.getResources().getConfiguration();
        mLastUiMode = configuration.uiMode;
        // 0 means the theme-change handler skips the style pass and only re-resolves the mask
        // color.
        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context,
                attrs, R.attr.sysSlideBarSt);
    }

    private void initEnableMask(Context context) {
        TypedValue typedValue = new TypedValue();
        // Uses the theme's bydSlideBarMaskColor, resolving references. If the theme does not
        // define it, the byd_pvt_black_900_40 resource is used instead.
        mMaskColor = context.getTheme()
                .resolveAttribute(R.attr.bydSlideBarMaskColor, typedValue, true) ?
                typedValue.data : context.getColor(R.color.byd_pvt_black_900_40);
        mRadius = context.getResources().getDimensionPixelSize(R.dimen.sys_border_radius_s);
        mMaskPaint = new Paint();
        mMaskPaint.setAntiAlias(true);
        mMaskPaint.setStyle(Paint.Style.FILL);
    }

    private void loadAttribute(Context context, AttributeSet attrs) {
        // With a null AttributeSet, the icon, content description, mode and screen type all keep
        // their defaults. Keeping loadSystemAttribute inside this branch matters because it calls
        // methods on attrs.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BydSlideBar,
                    R.attr.sysSlideBarSt, R.style.Widget_Byd_SlideBarStyle);

            setIcon(a.getDrawable(R.styleable.BydSlideBar_icon));
            // Passing the current getIconEnable() as the default keeps the existing value when the
            // attribute is absent.
            setIconEnable(a.getBoolean(R.styleable.BydSlideBar_iconEnable, getIconEnable()));
            setContentDescription(a.getString(R.styleable.BydSlideBar_android_contentDescription));

            mSlideBar.compatibleOldParameter(a);
            mSlideBar.readFromAttr(context, attrs, R.attr.sysSlideBarSt);

            mScreenType = ViewUtil.getScreenType(context);
            mSlideBar.setMode(a.getInt(R.styleable.BydSlideBar_bydMode, 0));

            a.recycle();

            loadSystemAttribute(context, attrs);
        }
    }

    /**
     * 加载系统属性
     */
    @Override
    public void loadSystemAttribute(Context context, AttributeSet attrs) {
        super.loadSystemAttribute(context, attrs);
        // Scans the raw attributes by name, so "maxHeight" matches whatever namespace it comes
        // from. Its resource id (-1 if none), its raw string and the current mMaxHeight are passed
        // to dimenPixelForAttr, and the result is rounded to whole pixels.
        int maxSize = attrs.getAttributeCount();
        for (int i = 0; i < maxSize; i++) {
            String name = attrs.getAttributeName(i);
            // The Q check matches setMaxHeight, which requires API 29.
            if ("maxHeight".equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setMaxHeight(Math.round(dimenPixelForAttr(context, attrs.getAttributeResourceValue(i, -1), attrs.getAttributeValue(i), mMaxHeight)));
            }
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Focus is forwarded to the inner bar only on expanded screens.
        if (!ViewUtil.isExpandedScreen(mScreenType)) {
            return;
        }
        if (mSlideBar != null) {
            mSlideBar.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!ViewUtil.isExpandedScreen(mScreenType)) {
            return super.dispatchKeyEvent(event);
        }

        int keyCode = event.getKeyCode();
        boolean handled = false;
        // Left and right keys go to the inner bar first. The event is consumed here only if the
        // resulting progress lies strictly between min and max. For example, with min 0 and max
        // 10, moving from 5 to 6 is consumed, but reaching 10 falls through to super, which can
        // move focus out of the bar.
        if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode || KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
            if (mSlideBar != null) {
                mSlideBar.dispatchKeyEvent(event);
                handled = mSlideBar.getProgress() < mSlideBar.getMax() &&
                        mSlideBar.getProgress() > mSlideBar.getMin();
                if (handled) {
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public Drawable getProgressDrawable() {
        return super.getProgressDrawable();
    }

    @Override
    public void setProgressDrawable(Drawable d) {
        super.setProgressDrawable(d);
    }

    @Override
    public int getProgress() {
        return super.getProgress();
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    @Override
    public int getMin() {
        return super.getMin();
    }

    @Override
    public void setMin(int min) {
        super.setMin(min);
    }

    @Override
    public int getMax() {
        return super.getMax();
    }

    @Override
    public void setMax(int max) {
        super.setMax(max);
    }

    @Override
    public boolean getIconEnable() {
        return super.getIconEnable();
    }

    @Override
    public void setIconEnable(boolean iconEnable) {
        super.setIconEnable(iconEnable);
    }

    @Override
    public void setIcon(Drawable icon) {
        super.setIcon(icon);
    }

    @Override
    public int getSlideBarLayoutId() {
        // The layout resource this horizontal variant supplies to the base class.
        return R.layout.byd_horizontal_slidebar;
    }

    @Override
    public void addStartPreLayout(Context context) {
        super.addStartPreLayout(context);

        // The pre layout is a square of mIconSize on each side, vertically centered at the start
        // edge. It is inset by the bar's horizontal inner padding plus its background inner
        // padding; for example, 16 plus 8 gives a 24 px start margin.
        final int preSize = mIconSize;
        BydSlideBar slideBar = mSlideBar;
        final int leftMargin = slideBar.mInnerViewHPadding + slideBar.mBgInnerPadding;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(preSize, preSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMarginStart(leftMargin);

        addView(mPreLayout, params);
    }

    @Override
    public void setPreLayoutVisibility(int visibility) {
        super.setPreLayoutVisibility(visibility);
    }

    @Override
    public boolean isPreLayoutVisibility() {
        return super.isPreLayoutVisibility();
    }

    @Override
    public FrameLayout getPreLayout() {
        return super.getPreLayout();
    }

    @Override
    public BydSlideBar getSlideBar() {
        return super.getSlideBar();
    }

    @Override
    public void setIconView(@NonNull View iconView) {
        super.setIconView(iconView);
    }

    /**
     * Holds one listener only, so a new call replaces the previous one, and passing null stops the
     * relay.
     */
    public void setOnSeekBarChangeListener(OnSlideBarChangeListener listener) {
        mSlideBarListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrap-content (AT_MOST) specs are replaced by the inner bar's exact minimum size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mSlideBar.mMinWidth, MeasureSpec.EXACTLY);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mSlideBar.mMinHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both measured dimensions are then clamped to at least the minimum, so an EXACTLY spec
        // that is too small also grows. For example, an exact width of 100 with mMinWidth 300
        // measures 300.
        setMeasuredDimension(Math.max(getMeasuredWidth(), mSlideBar.mMinWidth),
                Math.max(getMeasuredHeight(), mSlideBar.mMinHeight));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void setMaxHeight(int maxHeight) {
        // Takes the larger value, so setMaxHeight(40) after 60 keeps 60. A result of 0 is not
        // forwarded.
        this.mMaxHeight = Math.max(mMaxHeight, maxHeight);

        if (mSlideBar == null || mMaxHeight == 0) {
            return;
        }
        mSlideBar.setMaxHeight(mMaxHeight);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (mSlideBarListener != null) {
            mSlideBarListener.onProgressChanged(this, progress, fromUser);
        }

        // The thumb is drawn in this view's dispatchDraw, so a progress change needs a redraw
        // here.
        invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (mSlideBarListener != null) {
            mSlideBarListener.onStartTrackingTouch(this);
        }

        // On expanded screens a touch also takes focus, so later arrow keys reach this view;
        // elsewhere it only redraws.
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            requestFocus();
        } else {
            invalidate();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (mSlideBarListener != null) {
            mSlideBarListener.onStopTrackingTouch(this);
        }

        invalidate();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Only the inner bar's progress is saved. onRestoreInstanceState casts the incoming state
        // back to this type and restores it through setProgress.
        BydSlideBar.SavedState savedState = new BydSlideBar.SavedState(parcelable);
        savedState.currentProgress = mSlideBar.getProgress();
        return savedState;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        BydSlideBar.SavedState savedState = (BydSlideBar.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setProgress(savedState.currentProgress);
    }

    @Override
    public BydSlideBar getInnerSlideBar() {
        // Looks the bar up by its tag in mContainer rather than returning the mSlideBar field.
        return ((BydSlideBar) mContainer.findViewWithTag("byd_widget_silde_bar"));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, then the thumb and stroke on top of them, and then the mask
        // last so it covers everything, thumb included.
        super.dispatchDraw(canvas);

        if (mSlideBar != null) {
            // 自绘圆点，避免被SlideBar覆盖
            mSlideBar.drawThumb(canvas, true);

            mSlideBar.drawStroke(canvas, true);
        }

        canvas.drawRoundRect(mMaskRect, mRadius, mRadius, mMaskPaint);
    }

    /**
     * The mode is set only at construction, from bydMode; calls here change nothing.
     */
    public synchronized void setMode(int mode) {
        //保持原有的样式，不随着模式变化
    }

    public synchronized void setProgressValue(CharSequence progress) {
        // Each synchronized setter below forwards to the inner bar and is ignored while mSlideBar
        // is null.
        if (mSlideBar != null) {
            mSlideBar.setProgressValue(progress);
        }
    }

    public synchronized void setCustomThumb(boolean enable) {
        if (mSlideBar != null) {
            mSlideBar.setCustomThumb(enable);
        }
    }

    /**
     * 设置辅助文字
     */
    public synchronized void setViewStartValue(CharSequence progress) {
        if (mSlideBar != null) {
            mSlideBar.setViewStartValue(progress);
        }
    }

    public synchronized void setViewStartValue(@StringRes int progress) {
        if (mSlideBar != null) {
            mSlideBar.setViewStartValue(progress);
        }
    }

    public synchronized void setViewEndValue(CharSequence progress) {
        if (mSlideBar != null) {
            mSlideBar.setViewEndValue(progress);
        }
    }

    public synchronized void setViewEndValue(@StringRes int progress) {
        if (mSlideBar != null) {
            mSlideBar.setViewEndValue(progress);
        }
    }

    /**
     * 设置气泡
     */
    public synchronized void setPopProgressEnable(boolean enable) {
        if (mSlideBar != null) {
            mSlideBar.setPopProgressEnable(enable);
        }
    }

    /**
     * 设置气泡布局类型
     * **/
    public synchronized void setPopProgressLayoutType(int layoutType) {
        if (mSlideBar != null) {
            mSlideBar.setPopProgressLayoutType(layoutType);
        }
    }

    @Override
    public synchronized void setInnerProgressEnable(boolean enable) {
        // Enabling inner progress is mapped to showing the end value.
        setShowViewEndValue(enable);
    }

    /**
     * 设置显示起始的value值
     */
    public synchronized void setShowViewStartValue(boolean enable) {
        if (mSlideBar != null) {
            mSlideBar.setShowViewStartValue(enable);
        }
    }

    /**
     * 设置显示结束的value值
     */
    public synchronized void setShowViewEndValue(boolean enable) {
        if (mSlideBar != null) {
            mSlideBar.setShowViewEndValue(enable);
        }
    }

    /**
     * 设置是否为可用的遮罩
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mSlideBar != null) {
            mSlideBar.setEnabled(enabled);
            // Enabling hides the mask with a transparent color and an empty rect. Disabling covers
            // the size measured at the moment of this call.
            if (enabled) {
                if (!mIsTluc){
                    mMaskPaint.setColor(mContext.getColor(android.R.color.transparent));
                    mMaskRect.set(0, 0, 0, 0);
                }
            } else {
                if (!mIsTluc){
                    mMaskPaint.setColor(mMaskColor);
                    mMaskRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                }
            }
        }
    }

    /**
     * Receives the inner bar's progress and touch events, relayed with this container as the
     * source rather than the inner SeekBar.
     */
    public interface OnSlideBarChangeListener {
        /**
         * Notification that the progress level has changed.
         *
         * @param seekBar    The slide bar whose progress has changed
         * @param progress   The current progress level
         * @param fromUser   True if the progress change was initiated by the user.
         */
        void onProgressChanged(BydHorizontalSlideBar seekBar, int progress, boolean fromUser);

        /**
         * Notification that the user has started a touch gesture.
         *
         * @param seekBar The slide bar in which the touch gesture began
         */
        void onStartTrackingTouch(BydHorizontalSlideBar seekBar);

        /**
         * Notification that the user has finished a touch gesture.
         *
         * @param seekBar The slide bar in which the touch gesture began
         */
        void onStopTrackingTouch(BydHorizontalSlideBar seekBar);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration configuration = mContext.getResources().getConfiguration();
        int newUiMode = configuration.uiMode;
        // Restyles only when the night bits differ from the last recorded uiMode or a theme id is
        // pending.
        if (((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK)
                != (newUiMode & Configuration.UI_MODE_NIGHT_MASK)) || mThemeId != 0) {
            mLastUiMode = newUiMode;
            if (mThemeId != 0) {
                // The theme is applied before the mask color below is resolved, so that color
                // comes from the new theme.
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            if (mExplicitStyleId != 0) {
                TypedArray ta = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId,
                        R.styleable.BydSlideBarHelper);
                //小圆点
                invalidate();
                ta.recycle();
            }
            TypedValue typedValue = new TypedValue();
            // The mask color is re-resolved on every restyle, even when mExplicitStyleId is 0. The
            // rect is left as is, so a disabled view keeps its mask area with the new color.
            mMaskColor = mContext.getTheme()
                    .resolveAttribute(R.attr.bydSlideBarMaskColor, typedValue, true) ?
                    typedValue.data : mContext.getColor(R.color.byd_pvt_black_900_40);
            if (mMaskPaint != null && !mIsTluc) {
                mMaskPaint.setColor(mMaskColor);
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        // Stored before delegating because the override reads mThemeId both to force the restyle
        // and to pick the theme, then clears it.
        this.mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }
}
