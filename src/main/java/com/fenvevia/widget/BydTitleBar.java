/*
 * A RelativeLayout-based title bar that inflates a layout holding one start icon, a title and up
 * to three end icons, and manages their press feedback, layout direction and the title's width.
 * The constructor reads sizes and the layout resource from styled attributes, inflates the layout
 * and wires the icons to this view's touch, key and click listeners, then sets direction and
 * margins from the rudder setting. Touch and key handlers share one press mask drawable and a
 * soft-referenced map of press animators keyed by each icon's hashCode. Setters that show, hide or
 * replace icons add or remove map entries and then recompute the title width. End-icon clicks
 * become positions 1 to 3 for an OnEndIconClickListener, and configuration changes refresh
 * direction, margins, press mask and backgrounds when the locale, night mode or a one-shot theme
 * changes.
 */
package com.fenvevia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.LocaleList;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.widget.utils.BydWidgetAnimatorUtil;
import com.fenvevia.widget.utils.ViewUtil;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shared state links the members. mAnimatorHashMap maps an icon's hashCode to its press animator
 * and sits behind a SoftReference, so accesses check get() for null and skip their work once it is
 * cleared. mIsTouchDown and mIsKeyDown are single flags shared by all icons, not one per icon.
 * mLayoutWidth stays 0 until the first onLayout, and mThemeId is a one-shot value consumed by
 * onConfigurationChanged.
 */
public class BydTitleBar extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, View.OnKeyListener {

    /**
     * 标题栏末尾图形按钮数量为零
     */
    public static final int IMAGE_NUMS_ZERO = 0;
    /**
     * 标题栏末尾图形按钮的位置index：第一个
     */
    public static final int END_ICON_POSITION_ONE = 1;
    /**
     * 标题栏末尾图形按钮的位置index：第二个
     */
    public static final int END_ICON_POSITION_TWO = 2;
    /**
     * 标题栏末尾图形按钮的位置index：第三个
     */
    public static final int END_ICON_POSITION_THREE = 3;
    /**
     * 标题栏设计规范-图标大小：标题栏图标tokenId
     */
    private int mTitleBarIconSize;
    /**
     * 标题栏设计规范-图标间距：相邻图标间距tokenId
     */
    private int mTitleBarIconMargin;
    /**
     * 标题栏设计规范-左右水平边界：左右边界tokenId
     */
    private int mTitleBarHorizontalMargin;
    /**
     * 标题栏
     */
    private int mTitleBarLayout;
    /**
     * 点击遮罩
     */
    private Drawable mPressMask;
    /**
     * 标题栏开始图标
     */
    private ImageView mStartIcon;
    /**
     * 标题栏标题
     */
    private TextView mTitle;
    /**
     * 标题栏末尾第一个图标
     */
    private ImageView mEndIcon1;
    /**
     * 标题栏末尾第二个图标
     */
    private ImageView mEndIcon2;
    /**
     * 标题栏末尾第三个图标
     */
    private ImageView mEndIcon3;
    /**
     * 上下文引用
     */
    public Context mContext;
    /**
     * Touch模式下按下状态表征
     */
    private boolean mIsTouchDown = false;
    /**
     * Key模式下按下状态表征
     */
    private boolean mIsKeyDown = false;

    /**
     * 标题栏宽度
     */
    private int mLayoutWidth;

    /**
     * 屏幕类型
     */
    private int mScreenType = 0;
    /**
     * 当前系统语言
     */
    private Locale mLocale;
    /**
     * 上一次UI模式
     *
     * @see Configuration#UI_MODE_NIGHT_NO
     * @see Configuration#UI_MODE_NIGHT_YES
     */
    private int mLastUiMode;
    /**
     * 动画Map
     */
    private final SoftReference<HashMap<Integer, ValueAnimator>> mAnimatorHashMap;
    /**
     * 临时主题
     */
    private int mThemeId;
    /**
     * 显式传递的样式
     */
    private int mExplicitStyleId;
    /**
     * 左舵右舵，是否为右舵
     *
     * @see ViewUtil#isRightRudder()
     */
    private final boolean mIsRightRudder;

    /**
     * 标题栏末尾图标点击事件监听器
     */
    private OnEndIconClickListener mOnEndIconClickListener;

    public BydTitleBar(Context context) {
        this(context, null);
    }

    public BydTitleBar(Context context, AttributeSet attrs) {
        // Uses the sysTitleBarSt theme attribute as the default style, so a theme can restyle
        // every bar; readFromAttr falls back further to the Sys_TitleBar style.
        this(context, attrs, R.attr.sysTitleBarSt);
    }

    public BydTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored first because the ViewUtil calls and the later theme switching in
        // onConfigurationChanged read it.
        mContext = context;

        // Read here only so onConfigurationChanged can decide whether icon backgrounds must be
        // reset.
        mScreenType = ViewUtil.getScreenType(mContext);

        // Only the first locale is kept; onConfigurationChanged compares against it, so only a
        // change of the primary locale triggers a direction refresh.
        mLocale = getResources().getConfiguration().getLocales().get(0);
        // 记录最后一次系统UI模式
        mLastUiMode = mContext.getResources().getConfiguration().uiMode;

        // 获取显式样式表
        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs, R.attr.sysTitleBarSt);

        //读取属性
        readFromAttr(context, attrs, defStyleAttr);

        // 初始化
        initValue();

        // 动画管理
        mAnimatorHashMap = new SoftReference<>(new HashMap<>());

        // 是否为右舵
        mIsRightRudder = ViewUtil.isRightRudder();

        // Order matters here. readFromAttr must run before initValue, because initValue inflates
        // the layout resource it reads. The animator map must exist before any setter calls
        // addAnimator. The icons and mIsRightRudder must both be set before this call reads them.
        refreshViewLayoutDirection();
        // 末尾图标的布局边距
        updateMarginEndImageViews();
    }

    /**
     * 添加图标按压动画
     *
     * @param view 图标控件
     */
    private void addAnimator(View view) {
        // When the soft reference has been cleared this does nothing, so icons shown after that
        // get no press animator.
        if (null != mAnimatorHashMap.get()) {
            ValueAnimator animator = BydWidgetAnimatorUtil.getPressAlphaAnimator(view, mPressMask);
            // put replaces any earlier animator for the same view, which is how updateAnimator
            // rebuilds animators with a new press mask.
            mAnimatorHashMap.get().put(view.hashCode(), animator);
        }
    }

    /**
     * 初始化值
     */
    private void initValue() {
        // attachToRoot is true, so the layout's children are added under this bar and findViewById
        // below can find them; mTitleBarLayout must already be set by readFromAttr.
        LayoutInflater.from(getContext()).inflate(mTitleBarLayout, BydTitleBar.this, true);

        mStartIcon = findViewById(R.id.title_bar_start_icon);
        mTitle = findViewById(R.id.title_bar_title);
        mEndIcon1 = findViewById(R.id.title_bar_end_icon_1);
        mEndIcon2 = findViewById(R.id.title_bar_end_icon_2);
        mEndIcon3 = findViewById(R.id.title_bar_end_icon_3);

        // The layout must provide the start icon and title ids, as they are dereferenced without
        // null checks here and in setViewTreeObserver. The start icon gets touch and key feedback
        // but not this click listener; its clicks go to the listener given through
        // startIconOnClickListener instead of onClick.
        mStartIcon.setOnTouchListener(this);
        mStartIcon.setOnKeyListener(this);
        setImageViewListener();
        //getViewTreeObserver获取标题栏宽度
        setViewTreeObserver();
    }

    /**
     * 读取属性
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     */
    private void readFromAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // DefaultStyle
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BydTitleBar, defStyleAttr,
                R.style.Sys_TitleBar);
        // Each dimension falls back to a dimen resource when neither the attributes nor the styles
        // supply it; these three sizes drive setTitleWidth and updateMarginEndImageViews.
        mTitleBarIconSize = typedArray.getDimensionPixelSize(R.styleable.BydTitleBar_bydPvtTitleBarIconSize,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_title_bar_icon_size));
        mTitleBarIconMargin = typedArray.getDimensionPixelSize(R.styleable.BydTitleBar_bydPvtTitleBarIconMargin,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_title_bar_end_icon_margin));
        mTitleBarHorizontalMargin = typedArray.getDimensionPixelSize(R.styleable.BydTitleBar_bydPvtTitleBarHorizontalMargin,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_title_bar_horizontal_margin));
        // A custom layout may replace the default, but initValue still looks up the title_bar_*
        // ids in it.
        mTitleBarLayout = typedArray.getResourceId(R.styleable.BydTitleBar_layout, R.layout.byd_title_bar);
        // May be null when no press mask is styled; the touch and key handlers then skip setting a
        // foreground.
        mPressMask = typedArray.getDrawable(R.styleable.BydTitleBar_bydPressMask);
        typedArray.recycle();
    }

    /**
     * 刷新布局方向
     */
    private void refreshViewLayoutDirection() {
        // The bar's own direction follows the rudder setting alone, so a left-rudder bar is set to
        // LTR whatever the locale.
        if (mIsRightRudder) {
            setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        List<ImageView> imageViews = Arrays.asList(mStartIcon, mEndIcon1, mEndIcon2, mEndIcon3);
        // The icons receive whatever direction ViewUtil.isLayoutRtl reports for the bar, set
        // explicitly on each; null entries are skipped by setLayoutDirectionForImageViews.
        if (ViewUtil.isLayoutRtl(this)) {
            setLayoutDirectionForImageViews(imageViews, View.LAYOUT_DIRECTION_RTL);
        } else {
            setLayoutDirectionForImageViews(imageViews, View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * 清除动画
     *
     * @param view 图标控件
     */
    private void removeAnimator(View view) {
        // The press effect is ended or cleared before the entry is dropped, so an icon hidden
        // while pressed is not left with a pending effect.
        if (null != mAnimatorHashMap.get()) {
            ValueAnimator isExistAnimator = mAnimatorHashMap.get().get(view.hashCode());
            if (!BydWidgetAnimatorUtil.isAnimatorReady(isExistAnimator)) {
                view.setForeground(null);
            } else {
                // 取消按住效果
                BydWidgetAnimatorUtil.endAnimator(isExistAnimator);
            }
            // Without the entry updateAnimator no longer rebuilds it and the press loops in
            // onTouch and onKey no longer reach this icon.
            mAnimatorHashMap.get().remove(view.hashCode());
        }
    }

    /**
     * 设置图标点击监听器
     */
    private void setImageViewListener() {
        // Null checks allow a layout without some end icons; only end icons get this class as
        // click listener, and onClick maps them to positions.
        if (mEndIcon1 != null) {
            mEndIcon1.setOnClickListener(this);
            mEndIcon1.setOnTouchListener(this);
            mEndIcon1.setOnKeyListener(this);
        }
        if (mEndIcon2 != null) {
            mEndIcon2.setOnClickListener(this);
            mEndIcon2.setOnTouchListener(this);
            mEndIcon2.setOnKeyListener(this);
        }
        if (mEndIcon3 != null) {
            mEndIcon3.setOnClickListener(this);
            mEndIcon3.setOnTouchListener(this);
            mEndIcon3.setOnKeyListener(this);
        }
    }

    /**
     * Map keys are hashCodes, so the view is found again by comparing the hashCode of each of the
     * four icons; a key that matches no icon changes nothing.
     */
    private void clearIconForeground(int hashCode) {
        for (ImageView imageView : Arrays.asList(mStartIcon, mEndIcon1, mEndIcon2, mEndIcon3)) {
            if (imageView != null && imageView.hashCode() == hashCode) {
                imageView.setForeground(null);
            }
        }
    }

    private void setLayoutDirectionForImageViews(List<ImageView> imageViews, int layoutDirection) {
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setLayoutDirection(layoutDirection);
            }
        }
    }

    /**
     * 设置标题栏标题宽度
     * 标题栏标题宽度=标题栏宽度-（标题栏图标边界+图标数量*（图标大小+图标间距））*2
     */
    private void setTitleWidth() {
        // Only VISIBLE end icons are counted; INVISIBLE or GONE ones and the start icon reserve no
        // space here.
        int iconNums = 0;
        if (mEndIcon1 != null) {
            if (mEndIcon1.getVisibility() == View.VISIBLE) {
                iconNums++;
            }
        }

        if (mEndIcon2 != null) {
            if (mEndIcon2.getVisibility() == View.VISIBLE) {
                iconNums++;
            }
        }

        if (mEndIcon3 != null) {
            if (mEndIcon3.getVisibility() == View.VISIBLE) {
                iconNums++;
            }
        }

        // mLayoutWidth is 0 before the first onLayout; onLayout calls this method again once the
        // measured width is known.
        int decorationTotalWidth;
        // With no end icons one icon slot is still reserved, so the total equals the one-icon
        // case: H + S + M versus H + 1 × (S + M).
        if (iconNums == IMAGE_NUMS_ZERO) {
            decorationTotalWidth = mTitleBarHorizontalMargin + mTitleBarIconSize + mTitleBarIconMargin;
        } else {
            decorationTotalWidth = mTitleBarHorizontalMargin + iconNums * (mTitleBarIconSize + mTitleBarIconMargin);
        }

        // The decoration is subtracted on both sides to keep the title centred. Example: width
        // 1000, horizontal margin 24, icon 48, spacing 16 and two icons give 24 + 2 × 64 = 152, so
        // the title is 1000 − 304 = 696 wide; with no icons it is 88 and 824.
        int width = mLayoutWidth - decorationTotalWidth * 2;
        // The cast requires the title's direct parent to be a RelativeLayout.
        LayoutParams layoutParams = (LayoutParams) mTitle.getLayoutParams();
        layoutParams.width = width;
        // With icons present the end margin is just the horizontal margin; with none it is the
        // whole reserved slot, 24 + 48 + 16 = 88 in the example above.
        layoutParams.setMarginEnd(iconNums == IMAGE_NUMS_ZERO ? (mTitleBarHorizontalMargin + mTitleBarIconSize + mTitleBarIconMargin) : mTitleBarHorizontalMargin);
        mTitle.setLayoutParams(layoutParams);
    }

    /**
     * 设置标题栏标题宽度
     */
    private void setViewTreeObserver() {
        // One-shot listener: it unregisters itself on the first global layout and computes the
        // title width then; later width changes are left to onLayout.
        mTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setTitleWidth();
            }
        });
    }

    /**
     * 更新动画
     */
    private void updateAnimator() {
        // Only icons that already have an entry get a new animator built with the current
        // mPressMask; icons whose entry was removed stay without one. Callers must check the soft
        // reference first, because get() is dereferenced directly here.
        List<ImageView> imageViews = Arrays.asList(mStartIcon, mEndIcon1, mEndIcon2, mEndIcon3);
        for (View v : imageViews) {
            if (null != v && null != mAnimatorHashMap.get().get(v.hashCode())) {
                addAnimator(v);
            }
        }
    }

    /**
     * 更新背景
     */
    private void updateImagesBackground() {
        List<ImageView> imageViews = Arrays.asList(mStartIcon, mEndIcon1, mEndIcon2, mEndIcon3);
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                // The drawable is resolved against mContext's current theme, so calling this after
                // setTheme picks up the new theme's values.
                imageView.setBackground(getResources().getDrawable(R.drawable.shp_expanded_pvt_title_bar_bg, mContext.getTheme()));
            }
        }
    }

    /**
     * 固定iconView按照右舵展示
     */
    private void updateMarginEndImageViews() {
        // Only end icons are adjusted; the start icon keeps the margins from its layout.
        List<ImageView> imageViews = Arrays.asList(mEndIcon1, mEndIcon2, mEndIcon3);
        boolean isViewRtl = ViewUtil.isLayoutRtl(this);
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                MarginLayoutParams params = (MarginLayoutParams) imageView.getLayoutParams();
                // The condition reduces to left rudder and a bar that is not RTL. Only then does
                // the spacing go on the start side; a right-rudder bar or an RTL bar gets it on
                // the end side.
                if (!mIsRightRudder && (mIsRightRudder || !isViewRtl)) {
                    params.setMarginEnd(0);
                    params.setMarginStart(mTitleBarIconMargin);
                } else {
                    params.setMarginEnd(mTitleBarIconMargin);
                    params.setMarginStart(0);
                }
                imageView.setLayoutParams(params);
            }
        }
    }

    /**
     * 得到对应位置的iconView，对应标题栏末尾图标按钮
     *
     * @param index 图标位置
     * @return 对应位置的iconView
     */
    @Nullable
    public ImageView getEndIcon(int index) {
        // An index outside 1 to 3 returns null, and so may a valid index if the layout lacks that
        // icon.
        ImageView endIcon;
        switch (index) {
            case END_ICON_POSITION_ONE:
                endIcon = mEndIcon1;
                break;
            case END_ICON_POSITION_TWO:
                endIcon = mEndIcon2;
                break;
            case END_ICON_POSITION_THREE:
                endIcon = mEndIcon3;
                break;
            default:
                endIcon = null;
                break;
        }
        return endIcon;
    }

    /**
     * 得到标题栏前置按钮
     *
     * @return 标题栏前置按钮
     */
    @Nullable
    public ImageView getStartIcon() {
        return mStartIcon;
    }

    @Override
    public void onClick(View v) {
        // Maps the view id back to a position; IMAGE_NUMS_ZERO doubles as the position for any
        // other id, so the listener then receives 0.
        int id = v.getId();
        int position;
        if (id == R.id.title_bar_end_icon_1) {
            position = END_ICON_POSITION_ONE;
        } else if (id == R.id.title_bar_end_icon_2) {
            position = END_ICON_POSITION_TWO;
        } else if (id == R.id.title_bar_end_icon_3) {
            position = END_ICON_POSITION_THREE;
        } else {
            position = IMAGE_NUMS_ZERO;
        }
        // Without a listener clicks are dropped; otherwise the OnEndIconClickListener gets 1, 2 or
        // 3 for the end icons.
        if (mOnEndIconClickListener != null) {
            mOnEndIconClickListener.onEndIconClick(position);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // ********* 国际化 **********
        LocaleList localeList = newConfig.getLocales();
        // Only the first locale is compared, matching the value stored by the constructor; a
        // change refreshes the layout direction and the end-icon margins.
        Locale locale = localeList.get(0);
        if (!locale.equals(mLocale)) {
            // 系统语言发生改变
            mLocale = locale;
            refreshViewLayoutDirection();
            updateMarginEndImageViews();
        }

        // ********* 换肤 **********
        int uiMode = mContext.getResources().getConfiguration().uiMode;
        // Both values are masked with UI_MODE_NIGHT_MASK, so changes in other uiMode bits such as
        // the device type are ignored. The current value comes from mContext's resources rather
        // than newConfig. A pending mThemeId forces this branch even when night mode is unchanged.
        if (((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK) != (uiMode & Configuration.UI_MODE_NIGHT_MASK))
                || mThemeId != 0) {
            mLastUiMode = uiMode;
            if (mThemeId != 0) {
                // The temporary theme is applied to mContext once and reset to 0, so a later plain
                // configuration change does not apply it again.
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            // With an explicit style the press mask is re-read from that style under the current
            // theme and existing animators are rebuilt with it; with id 0 the mask read at
            // construction stays.
            if (mExplicitStyleId != 0) {
                TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydTitleBar);
                mPressMask = typedArray.getDrawable(R.styleable.BydTitleBar_bydPressMask);
                if (null != mAnimatorHashMap.get()) {
                    updateAnimator();
                }
                typedArray.recycle();
            }
            // Only expanded screen types reset icon backgrounds, re-resolving them against the
            // current theme.
            if (ViewUtil.isExpandedScreen(mScreenType)) {
                updateImagesBackground();
            }
        }
    }

    /**
     * 使用临时主题处理配置变化
     *
     * @param newConfig configuration
     * @param themeId   临时主题
     */
    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        // Stores the theme so the branch in onConfigurationChanged runs even without a night-mode
        // change; it is consumed and cleared there.
        this.mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // animator is null when the map was cleared or the icon has no entry.
        HashMap<Integer, ValueAnimator> map = mAnimatorHashMap.get();
        ValueAnimator animator = null != map
                ? map.get(v.hashCode())
                : null;
        // 回车键、方向键
        if (hasFocus() && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_UP:
                case 19:
                    mIsKeyDown = false;
                    // 取消持续按住的效果
                    BydWidgetAnimatorUtil.startAnimator(animator);
                    return false;
                case KeyEvent.ACTION_DOWN:
                case 20:
                    // A held key repeats ACTION_DOWN; the flag lets only the first one run the
                    // code below, and ACTION_UP clears it.
                    if (mIsKeyDown) {
                        return false;
                    }
                    mIsKeyDown = true;
                    // 做多按钮按下互斥
                    if (null != map) {
                        // Pressing one icon ends or clears the press effect of every icon in the
                        // map, so a previously pressed icon loses its effect when another one is
                        // pressed.
                        mAnimatorHashMap.get().forEach((integer, valueAnimator) -> {
                            if (!BydWidgetAnimatorUtil.isAnimatorReady(valueAnimator)) {
                                clearIconForeground(integer);
                            } else {
                                BydWidgetAnimatorUtil.endAnimator(valueAnimator);
                            }
                        });
                    }
                    // The mask is set only when the icon has no foreground yet, so an icon already
                    // showing one keeps it.
                    if (null != mPressMask && v.getForeground() == null) {
                        v.setForeground(mPressMask);
                    }
                    break;
                default:
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the icon's own key handling still runs.
        return false;
    }

    /**
     * 宽度变化时重新设置标题宽度
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change of measured width recomputes the title width, so ordinary layout passes
        // skip it; the first layout differs from the initial 0 unless the bar measures to 0.
        int measuredWidth = getMeasuredWidth();
        if (mLayoutWidth != measuredWidth) {
            mLayoutWidth = measuredWidth;
            setTitleWidth();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        HashMap<Integer, ValueAnimator> map = mAnimatorHashMap.get();
        ValueAnimator animator = null != map
                ? map.get(v.hashCode())
                : null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records that the press began on an icon, which ACTION_UP checks before
                // requesting focus.
                mIsTouchDown = true;
                // 做多按钮按下互斥
                if (null != map) {
                    // Same press handling as the key path: every other icon's effect is ended or
                    // cleared before the mask goes on this one.
                    mAnimatorHashMap.get().forEach((integer, valueAnimator) -> {
                        if (!BydWidgetAnimatorUtil.isAnimatorReady(valueAnimator)) {
                            clearIconForeground(integer);
                        } else {
                            BydWidgetAnimatorUtil.endAnimator(valueAnimator);
                        }
                    });
                }
                if (null != mPressMask && v.getForeground() == null) {
                    v.setForeground(mPressMask);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 按压进入后抬起，请求焦点
                if (mIsTouchDown) {
                    // Focus moves to the released icon only if a down was seen; the flag is shared
                    // by all icons.
                    v.requestFocus();
                }

                mIsTouchDown = false;
                // 取消持续按住的效果
                if (null == animator) {
                    v.setForeground(null);
                } else {
                    BydWidgetAnimatorUtil.startAnimator(animator);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsTouchDown = false;
                // Cancellation chooses between clearing the foreground and ending the animator by
                // isAnimatorReady rather than a null check, and it requests no focus.
                if (!BydWidgetAnimatorUtil.isAnimatorReady(animator)) {
                    v.setForeground(null);
                } else {
                    // 取消持续按住的效果
                    BydWidgetAnimatorUtil.endAnimator(animator);
                }
                break;
            default:
                break;
        }
        // The bar's own onTouchEvent handles the icon's event; if it returns false, the icon's own
        // touch handling, including its click, runs next.
        return super.onTouchEvent(event);
    }

    /**
     * 设置第index个末尾图标的辅助功能文件描述信息
     *
     * @param index 图标位置
     * @param desc  图标辅助功能描述文案
     */
    public void setEndIconContentDesc(int index, String desc) {
        // A null description is ignored, so setters called without a description keep the current
        // one; an index outside 1 to 3 also does nothing.
        if (desc == null) {
            return;
        }
        switch (index) {
            case END_ICON_POSITION_ONE:
                mEndIcon1.setContentDescription(desc);
                break;
            case END_ICON_POSITION_TWO:
                mEndIcon2.setContentDescription(desc);
                break;
            case END_ICON_POSITION_THREE:
                mEndIcon3.setContentDescription(desc);
                break;
        }
    }

    /**
     * 设置末尾图标的辅助功能文件描述信息，从第一个图形按钮开始递增
     *
     * @param desc 图标辅助功能描述文案
     */
    public void setEndIconContentDesc(@NonNull String... desc) {
        // Descriptions beyond the third are ignored; with fewer than three the remaining icons
        // keep their descriptions.
        if (desc == null || desc.length == 0) {
            return;
        }
        if (desc.length == 1) {
            setEndIconContentDesc(END_ICON_POSITION_ONE, desc[0]);
        } else if (desc.length == 2) {
            setEndIconContentDesc(END_ICON_POSITION_ONE, desc[0]);
            setEndIconContentDesc(END_ICON_POSITION_TWO, desc[1]);
        } else {
            setEndIconContentDesc(END_ICON_POSITION_ONE, desc[0]);
            setEndIconContentDesc(END_ICON_POSITION_TWO, desc[1]);
            setEndIconContentDesc(END_ICON_POSITION_THREE, desc[2]);
        }
    }

    /**
     * 设置第index个末尾图标
     *
     * @param index         图标位置
     * @param drawableResId 图标
     */
    public void setEndIconImages(int index, @NonNull int drawableResId) {
        setEndIconImages(index, drawableResId, null);
    }

    /**
     * 设置第index个末尾图标
     *
     * @param index         图标位置
     * @param drawableResId 图标
     * @param desc          图标辅助功能描述文案
     */
    public void setEndIconImages(int index, @NonNull int drawableResId, String desc) {
        // The resource is loaded with Resources.getDrawable without a theme, then handled like a
        // Drawable argument.
        setEndIconImages(index, mContext.getResources().getDrawable(drawableResId), desc);
    }

    /**
     * 设置第index个末尾图标
     *
     * @param index    图标位置
     * @param drawable 图标
     */
    public void setEndIconImages(int index, Drawable drawable) {
        setEndIconImages(index, drawable, null);
    }

    /**
     * 设置第index个末尾图标
     *
     * @param index    图标位置
     * @param drawable 图标
     * @param desc     图标辅助功能描述文案
     */
    public void setEndIconImages(int index, Drawable drawable, String desc) {
        // Visibility is set before setTitleWidth runs so the new icon is counted. An index outside
        // 1 to 3 changes no icon, but the title width is still recomputed and
        // setEndIconContentDesc ignores the index.
        ImageView addAnimImageView = null;
        switch (index) {
            case END_ICON_POSITION_ONE:
                mEndIcon1.setVisibility(View.VISIBLE);
                mEndIcon1.setImageDrawable(drawable);
                addAnimImageView = mEndIcon1;
                break;
            case END_ICON_POSITION_TWO:
                mEndIcon2.setVisibility(View.VISIBLE);
                mEndIcon2.setImageDrawable(drawable);
                addAnimImageView = mEndIcon2;
                break;
            case END_ICON_POSITION_THREE:
                mEndIcon3.setVisibility(View.VISIBLE);
                mEndIcon3.setImageDrawable(drawable);
                addAnimImageView = mEndIcon3;
                break;
            default:
                break;
        }
        if (addAnimImageView != null) {
            addAnimator(addAnimImageView);
        }
        setTitleWidth();
        setEndIconContentDesc(index, desc);
    }

    /**
     * 设置末尾图标，从第一个图形按钮开始递增
     *
     * @param drawableResId  图标
     */
    public void setEndIconImages(@IdRes int... drawableResId) {
        // Icons are filled from the first; values past the third are ignored, and icons beyond the
        // array length keep their current image and visibility.
        if (drawableResId == null || drawableResId.length == 0) {
            return;
        }
        if (drawableResId.length == 1) {
            mEndIcon1.setVisibility(View.VISIBLE);
            mEndIcon1.setImageResource(drawableResId[0]);
            addAnimator(mEndIcon1);
        } else if (drawableResId.length == 2) {
            mEndIcon1.setVisibility(View.VISIBLE);
            mEndIcon1.setImageResource(drawableResId[0]);
            mEndIcon2.setVisibility(View.VISIBLE);
            mEndIcon2.setImageResource(drawableResId[1]);
            addAnimator(mEndIcon1);
            addAnimator(mEndIcon2);
        } else {
            mEndIcon1.setVisibility(View.VISIBLE);
            mEndIcon1.setImageResource(drawableResId[0]);
            mEndIcon2.setVisibility(View.VISIBLE);
            mEndIcon2.setImageResource(drawableResId[1]);
            mEndIcon3.setVisibility(View.VISIBLE);
            mEndIcon3.setImageResource(drawableResId[2]);
            addAnimator(mEndIcon1);
            addAnimator(mEndIcon2);
            addAnimator(mEndIcon3);
        }
        // Runs once after all icons are updated, so the count includes every newly shown icon.
        setTitleWidth();
    }

    /**
     * 设置末尾图标，从第一个图形按钮开始递增
     *
     * @param drawables 图标
     */
    public void setEndIconImages(@NonNull Drawable... drawables) {
        // Mirrors the resource-id variant with drawables, with the same handling of short and long
        // arrays.
        if (drawables == null || drawables.length == 0) {
            return;
        }
        if (drawables.length == 1) {
            mEndIcon1.setVisibility(View.VISIBLE);
            mEndIcon1.setImageDrawable(drawables[0]);
            addAnimator(mEndIcon1);
        } else if (drawables.length == 2) {
            mEndIcon1.setVisibility(View.VISIBLE);
            mEndIcon1.setImageDrawable(drawables[0]);
            mEndIcon2.setVisibility(View.VISIBLE);
            mEndIcon2.setImageDrawable(drawables[1]);
            addAnimator(mEndIcon1);
            addAnimator(mEndIcon2);
        } else {
            mEndIcon1.setVisibility(View.VISIBLE);
            mEndIcon1.setImageDrawable(drawables[0]);
            mEndIcon2.setVisibility(View.VISIBLE);
            mEndIcon2.setImageDrawable(drawables[1]);
            mEndIcon3.setVisibility(View.VISIBLE);
            mEndIcon3.setImageDrawable(drawables[2]);
            addAnimator(mEndIcon1);
            addAnimator(mEndIcon2);
            addAnimator(mEndIcon3);
        }
        setTitleWidth();
    }

    /**
     * 设置图标按钮是否可见
     * @param visibility 可见性 {@link #setVisibility(int)}
     */
    public void setEndIconsVisibility(int visibility) {
        // Unlike the indexed setters this dereferences all three end icons, so the layout must
        // contain them.
        mEndIcon1.setVisibility(visibility);
        mEndIcon2.setVisibility(visibility);
        mEndIcon3.setVisibility(visibility);
        // VISIBLE re-creates the animators, GONE removes them and INVISIBLE keeps them;
        // setTitleWidth counts only VISIBLE icons, so INVISIBLE ones are not subtracted from the
        // title width.
        if (visibility == View.VISIBLE) {
            addAnimator(mEndIcon1);
            addAnimator(mEndIcon2);
            addAnimator(mEndIcon3);
        } else if (visibility == View.GONE) {
            removeAnimator(mEndIcon1);
            removeAnimator(mEndIcon2);
            removeAnimator(mEndIcon3);
        }
        setTitleWidth();
    }

    /**
     * 设置第index个图标按钮是否可见
     *
     * @param index 位置
     * @param visibility 可见性 {@link #setVisibility(int)}
     */
    public void setEndIconsVisibility(int index, int visibility) {
        // An index outside 1 to 3 changes no icon, but the title width is still recomputed below.
        switch (index) {
            case END_ICON_POSITION_ONE:
                mEndIcon1.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    addAnimator(mEndIcon1);
                } else if (visibility == View.GONE) {
                    removeAnimator(mEndIcon1);
                }
                break;
            case END_ICON_POSITION_TWO:
                mEndIcon2.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    addAnimator(mEndIcon2);
                } else if (visibility == View.GONE) {
                    removeAnimator(mEndIcon2);
                }
                break;
            case END_ICON_POSITION_THREE:
                mEndIcon3.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    addAnimator(mEndIcon3);
                } else if (visibility == View.GONE) {
                    removeAnimator(mEndIcon3);
                }
                break;
         }
        setTitleWidth();
    }

    /**
     * 设置末尾图标点击事件监听器
     *
     * @param onEndIconClickListener 末尾图标点击事件监听器
     */
    public void setOnEndIconClickListener(OnEndIconClickListener onEndIconClickListener) {
        // Replaces any previous listener; null stops forwarding end-icon clicks.
        this.mOnEndIconClickListener = onEndIconClickListener;
    }

    /**
     * 设置标题栏前置按钮，此图标为单图标
     *
     * @param drawableResId 图标
     */
    public void setStartIcon(int drawableResId) {
        setStartIcon(drawableResId, null);
    }

    /**
     * 设置标题栏前置按钮，此图标为单图标
     *
     * @param drawableResId 图标
     * @param desc          图标描述
     */
    public void setStartIcon(int drawableResId, String desc) {
        // Loaded without a theme, like the end-icon resource variant.
        setStartIcon(mContext.getResources().getDrawable(drawableResId), desc);
    }

    /**
     * 设置标题栏前置按钮，此图标为单图标
     *
     * @param drawable 图标
     */
    public void setStartIcon(Drawable drawable) {
        setStartIcon(drawable, null);
    }

    /**
     * 设置标题栏前置按钮，此图标为单图标
     *
     * @param drawable 图标
     * @param desc     图标描述
     */
    public void setStartIcon(Drawable drawable, String desc) {
        // setTitleWidth ignores the start icon, so showing it does not narrow the title.
        mStartIcon.setVisibility(View.VISIBLE);
        mStartIcon.setImageDrawable(drawable);
        addAnimator(mStartIcon);
        setTitleWidth();
        setStartIconContentDesc(desc);
    }

    /**
     * 设置标题栏前置按钮的辅助功能文本描述
     *
     * @param desc 标题栏前置按钮图标辅助功能文本描述
     */
    public void setStartIconContentDesc(String desc) {
        // Null leaves the current description, which is how setStartIcon without a description
        // keeps it.
        if (desc != null) {
            mStartIcon.setContentDescription(desc);
        }
    }

    /**
     * 设置标题栏前置按钮是否可见
     *
     * @param visibility 可见性 {@link #setVisibility(int)}
     */
    public void setStartIconVisible(int visibility) {
        // As with end icons, only GONE drops the animator; INVISIBLE keeps it.
        mStartIcon.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            addAnimator(mStartIcon);
        } else if (visibility == View.GONE) {
            removeAnimator(mStartIcon);
        }
        setTitleWidth();
    }

    /**
     * 设置标题栏标题
     *
     * @param title 标题栏标题
     */
    public void setTitle(String title) {
        // Only the text changes; the title width is recomputed by the icon setters and by layout
        // changes, not here.
        mTitle.setText(title);
    }

    /**
     * 设置标题栏前置按钮点击事件
     *
     * @param onStartIconClickListener 标题栏前置按钮点击事件
     */
    public void startIconOnClickListener(OnClickListener onStartIconClickListener) {
        // Replaces only the click listener; the touch and key listeners set in initValue stay, so
        // press feedback continues.
        mStartIcon.setOnClickListener(onStartIconClickListener);
    }

    /**
     * 标题栏末尾图标点击事件监听器
     * 1-第一个，2-第二个，3-第三个
     */
    public interface OnEndIconClickListener {
        /**
         * 点击事件监听
         *
         * @param index iconIndex
         */
        void onEndIconClick(int index);
    }
}
