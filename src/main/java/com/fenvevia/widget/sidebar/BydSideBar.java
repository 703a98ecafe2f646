/*
 * Shows a scrollable strip of tabs, laid out vertically or horizontally in a narrow or wide style,
 * draws a selection indicator behind the selected tab, and notifies listeners when the selection
 * changes. The bar, a vertical over-scroll view, holds an IndicatorContainer (a horizontal
 * over-scroll view), which holds a SideBarSlidingTabIndicator whose children are the
 * BydSideBarTabView rows, one for each BydSideBarTab in mTabs. Tabs are made by newBydSideBarTab
 * and added by addBydSideBarTab, or they come from BydCommonTabItem children in XML through
 * addView. A click runs performClick, then setTabSelected, then setTabSelectedImpl, which checks
 * and unchecks views, plays or ends the Lottie icons, moves the indicator, scrolls the tab into
 * view and calls the listeners. mTabs order, each tab's position and the child order in the strip
 * must stay equal, and the press-mask animators are shared in a soft-referenced map keyed by view
 * hashCode.
 */
package com.fenvevia.widget.sidebar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.fenvevia.animation.scrollview.BydHorizontalOverScrollView;
import com.fenvevia.animation.scrollview.BydVerticalOverScrollView;
import com.fenvevia.widget.R;
import com.fenvevia.widget.animation.BydLinearInterpolatorInternal;
import com.fenvevia.widget.badge.BydBadgeDrawable;
import com.fenvevia.widget.badge.BydBadgeUtils;
import com.fenvevia.widget.utils.BydWidgetAnimatorUtil;
import com.fenvevia.widget.utils.UiKitLogUtil;
import com.fenvevia.widget.utils.ViewUtil;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 本类是一个 Tab 标签控件，支持垂直与水平两种布局方向。<br/>
 * 提供窄、宽两种规格的组件 Style。<br/>
 */
public class BydSideBar extends BydVerticalOverScrollView {
    private static final String TAG = "BydSideBar";
    private static final int DEF_REPEAT_COUNT = 0;
    private static final int DEF_SPEED = 1;
    private final static int STYLE_NARROW = 0;
    private final static int STYLE_WIDE = 1;
    /**
     * The icon-visibility values are the View visibility constants, so the integer read from
     * bydSideBarIconVisibility can be passed straight to setVisibility on the icon view.
     */
    private final static int ICON_VISIBLE = View.VISIBLE;
    private final static int ICON_INVISIBLE = View.INVISIBLE;
    private final static int ICON_GONE = View.GONE;
    /**
     * This style is used in three places: as the theme overlay wrapped around the context, as the
     * fallback style for both attribute reads in the constructor, and as the only source of colors
     * and drawables when onConfigurationChanged reloads them.
     */
    private static final int DEF_STYLE_RES = R.style.Widget_Byd_SideBar;
    //注释：中间指示器是否支持平移动画效果
    private static final boolean SUPPORT_INDICATOR_TRANSLATE_ANIM = false;
    private static final int mIndicatorAnimDuration = 0;
    /**
     * Index i holds the tab whose position is i and whose tabView is child i of
     * mSideBarSlidingTabIndicator; configureTab and removeTabAt renumber positions so these three
     * stay equal.
     */
    private final ArrayList<BydSideBarTab> mTabs = new ArrayList<>();
    /**
     * Nonzero only when the layout gives this view an explicit style; the constructor uses it only
     * to let that style's bydSideBarType win.
     */
    private final int mBydSideBarExplicitStyleId;
    @SuppressLint("NewApi")
    private final SoftReference<HashMap<Integer, ValueAnimator>> mAnimatorHashMap;
    /**
     * Holds LinearLayout.VERTICAL or LinearLayout.HORIZONTAL; it selects the tab layout file, the
     * margin pair, the indicator geometry and the scroll behavior, and is changed later only by
     * setLayoutOrientation.
     */
    private int mLayoutOrientation = LinearLayout.VERTICAL;
    private IndicatorContainer mIndicatorContainer;
    private SideBarSlidingTabIndicator mSideBarSlidingTabIndicator;
    @Nullable
    private BydSideBarTabView mSelectedTabView;
    @Nullable
    private BydSideBarTabView mPreSelectedTabView;
    private List<OnTabSelectedListener> mTabSelectedListeners;
    private int mStyle;
    private int mIconVisibility;
    private Drawable mTabSelectedIndicator;
    /**
     * The four margins default to -1 when the attribute is missing; the constructor and
     * setLayoutOrientation copy the vertical or horizontal pair into mIndicatorMarginStart and
     * mIndicatorMarginEnd.
     */
    private int mIndicatorMarginStart_V;
    private int mIndicatorMarginEnd_V;
    private int mIndicatorMarginStart_H;
    private int mIndicatorMarginEnd_H;
    private int mIndicatorWidth;
    private int mTabMarginTop;
    /**
     * Wide-style title margins read from the public attributes; refreshMarginsParams copies them
     * into mTitleMarginTop and mTitleMarginBottom in the vertical wide case.
     */
    private int mSideBarWideTitleMarginTop_V;
    private int mSideBarWideTitleMarginBottom_V;
    private int mTabViewLayoutResId;
    private int mIndicatorMarginStart;
    private int mIndicatorMarginEnd;
    private int mTabDefaultTextColor;
    private int mTabSelectedTextColor;
    private int mTabDisabledTextColor;
    private int mTabSelectedDisabledTextColor;
    /**
     * Used with mPendingAdaptiveScroll by SideBarSlidingTabIndicator.onLayout to put off the
     * scroll after an orientation change until the second layout pass.
     */
    private boolean mAdaptiveScrollByLayoutCompleteFlag;
    private boolean mPendingAdaptiveScroll;
    /**
     * Working margins for the icon and title, rewritten by refreshMarginsParams each time
     * setTabViewLayoutParams runs and then copied onto the views by setIconAndTitleMargins.
     */
    private int mIconMarginTop;
    private int mIconMarginBottom;
    private int mIconMarginEnd;
    private int mIconMarginStart;
    private int mTitleMarginTop;
    private int mTitleMarginBottom;
    private int mTitleMarginEnd;
    private int mTitleMarginStart;
    /**
     * 注释：边栏整体背景：默认背景
     * 注释：边栏每个tab背景：默认背景
     * 注释：中间指示器，tab点击效果
     */
    private Drawable mSideBarDefaultBg;
    private Drawable mTabViewDefaultBg;
    /**
     * Foreground shown while a tab is pressed. Each tab view builds its fade animator from it at
     * construction; onConfigurationChanged reads it again.
     */
    private Drawable mPressMask;
    private Context mContext;
    /**
     * Created once by initSideBarSlidingTabIndicator; moveIndicatorVertical and
     * moveIndicatorHorizontal end it and restart it whenever the indicator jumps with animation.
     */
    private ValueAnimator mIndicatorPressFadeInAnim;
    /**
     * Set by the two-argument onConfigurationChanged and reset to 0 once it has been applied.
     * mLastUiMode starts at 0 and stores the last uiMode seen.
     */
    private int mThemeId;
    private int mLastUiMode;


    public BydSideBar(Context mContext) {
        // Delegates with no attributes, so every value comes from the sysBydSideBarSt theme
        // attribute or from DEF_STYLE_RES.
        this(mContext, null);
    }

    public BydSideBar(Context context, AttributeSet attrs) {
        // Uses the sysBydSideBarSt theme attribute as the default style, so a theme can restyle
        // every bar without changing layouts.
        this(context, attrs, R.attr.sysBydSideBarSt);
    }

    @SuppressLint("RestrictedApi")
    public BydSideBar(Context mContext, AttributeSet attrs, int defStyleAttr) {
        // The superclass receives the context wrapped with the theme overlay, while mContext keeps
        // the context passed in; the attribute reads and tab inflation below use mContext.
        super(MaterialThemeOverlay.wrap(mContext, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        this.mContext = mContext;
        mTabSelectedListeners = new ArrayList<>();
        // Two arrays are read with the same defStyleAttr and DEF_STYLE_RES: the public BydSideBar
        // set here and the BydSideBarHelper set below. Both stay open until 212-213 because the
        // wide branch still reads typedArray.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BydSideBar, defStyleAttr, DEF_STYLE_RES);
        int type = R.styleable.BydSideBar_bydSideBarType;
        mStyle = typedArray.getInt(type, STYLE_NARROW);

        int iconVisibility = R.styleable.BydSideBar_bydSideBarIconVisibility;
        mIconVisibility = typedArray.getInt(iconVisibility, ICON_VISIBLE);

        int orientation = R.styleable.BydSideBar_bydSideBarLayoutOrientation;
        mLayoutOrientation = typedArray.getInt(orientation, LinearLayout.VERTICAL);

        mBydSideBarExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(mContext, attrs, DEF_STYLE_RES);
        // When an explicit style defines bydSideBarType, the value from that style replaces the
        // one read above, including a value set directly in the layout.
        if (mBydSideBarExplicitStyleId != 0) {
            TypedArray items = mContext.getTheme().obtainStyledAttributes(mBydSideBarExplicitStyleId,
                    R.styleable.BydSideBar);
            if (items.hasValue(type)) {
                mStyle = items.getInt(type, STYLE_NARROW);
            }
            items.recycle();
        }

        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.BydSideBarHelper, defStyleAttr, DEF_STYLE_RES);
        mTabSelectedIndicator = a.getDrawable(R.styleable.BydSideBarHelper_bydPvtSideBarTabIndicator);
        mSideBarDefaultBg = a.getDrawable(R.styleable.BydSideBarHelper_bydPvtSideBarDefBackgroundDrawable);
        mTabViewDefaultBg = a.getDrawable(R.styleable.BydSideBarHelper_bydPvtSideBarTabViewDefBackgroundDrawable);
        mIndicatorMarginStart_V = a.getDimensionPixelSize(R.styleable.BydSideBarHelper_bydPvtSidebarVerticalIndicatorMarginStart, -1);
        mIndicatorMarginEnd_V = a.getDimensionPixelSize(R.styleable.BydSideBarHelper_bydPvtSidebarVerticalIndicatorMarginEnd, -1);
        mIndicatorMarginStart_H = a.getDimensionPixelSize(R.styleable.BydSideBarHelper_bydPvtSidebarHorizontalIndicatorMarginStart, -1);
        mIndicatorMarginEnd_H = a.getDimensionPixelSize(R.styleable.BydSideBarHelper_bydPvtSidebarHorizontalIndicatorMarginEnd, -1);

        // Narrow style takes its indicator width and tab gap from the helper set; wide style takes
        // them from the public attributes, and its tab gap equals the wide title top margin.
        if (mStyle == STYLE_NARROW) {
            mIndicatorWidth = a.getDimensionPixelSize(R.styleable.BydSideBarHelper_bydPvtSideBarIndicatorWidthNarrow, -1);
            mTabMarginTop = a.getDimensionPixelSize(R.styleable.BydSideBarHelper_bydPvtSidebarNarrowTabMarginTop, 0);
        } else {
            mIndicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BydSideBar_sysBydSideBarIndicatorWidthWide, -1);
            int wideTitleMarginTop_V = R.styleable.BydSideBar_sysBydSideBarWideTitleMarginTop;
            mTabMarginTop = typedArray.getDimensionPixelSize(wideTitleMarginTop_V, 0);
            mSideBarWideTitleMarginTop_V = typedArray.getDimensionPixelSize(wideTitleMarginTop_V, 0);
            mTitleMarginTop = mSideBarWideTitleMarginTop_V;
            int wideTitleMarginBottom_V = R.styleable.BydSideBar_sysBydSideBarWideTitleMarginBottom;
            mSideBarWideTitleMarginBottom_V = typedArray.getDimensionPixelSize(wideTitleMarginBottom_V, 0);
            mTitleMarginBottom = mSideBarWideTitleMarginBottom_V;
        }
        // The layout file is chosen by orientation and style, and initView looks up different view
        // ids in each case (narrow, wide or horizontal), so a replacement layout must keep the ids
        // for its case.
        if (mLayoutOrientation == LinearLayout.VERTICAL) {
            int tabViewLayout;
            int defTabViewLayout;
            if (mStyle == STYLE_NARROW) {
                tabViewLayout = R.styleable.BydSideBarHelper_bydPvtSideBarTabViewNarrow;
                defTabViewLayout = R.layout.byd_sidebar_vertical_tabview_narrow;
            } else {
                tabViewLayout = R.styleable.BydSideBarHelper_bydPvtSideBarTabViewWide;
                defTabViewLayout = R.layout.byd_sidebar_vertical_tabview_wide;
            }
            mTabViewLayoutResId = a.getResourceId(tabViewLayout, defTabViewLayout);
            mIndicatorMarginStart = mIndicatorMarginStart_V;
            mIndicatorMarginEnd = mIndicatorMarginEnd_V;
        } else {
            mTabViewLayoutResId = a.getResourceId(R.styleable.BydSideBarHelper_bydPvtSideBarTabViewHorizontal, R.layout.byd_sidebar_horizental_tabview);
            mIndicatorMarginStart = mIndicatorMarginStart_H;
            mIndicatorMarginEnd = mIndicatorMarginEnd_H;
        }

        // Text colors for the four combinations of enabled and selected; setChecked, setEnabled
        // and setTabIconColor pick one of them from a two-by-two choice.
        mTabDefaultTextColor = a.getColor(R.styleable.BydSideBarHelper_bydPvtSideBarTabDefTextColor, mContext.getColor(R.color.sys_color_default_light));
        mTabSelectedTextColor = a.getColor(R.styleable.BydSideBarHelper_bydPvtSideBarTabSelectedTextColor, Color.WHITE);
        mTabDisabledTextColor = a.getColor(R.styleable.BydSideBarHelper_bydPvtSideBarTabDisabledTextColor, Color.WHITE);
        mTabSelectedDisabledTextColor = a.getColor(R.styleable.BydSideBarHelper_bydPvtSideBarTabSelectedDisabledTextColor, Color.WHITE);
        mPressMask = a.getDrawable(R.styleable.BydSideBarHelper_bydPressMask);
        a.recycle();
        typedArray.recycle();

        // The map is created locally and wrapped right away, so after construction nothing holds
        // it strongly.
        HashMap<Integer, ValueAnimator> animatorHashMap = new HashMap<>();
        mAnimatorHashMap = new SoftReference<>(animatorHashMap);

        // The container must exist before initSideBarSlidingTabIndicator adds the strip into it.
        // Both run after the attributes are read because the strip's constructor uses
        // mLayoutOrientation and mIndicatorMarginStart.
        createIndicatorContainer();//创建指示器容器
        initSideBarSlidingTabIndicator();//初始化"指示器动效实现区域"
        //注释：设置边栏整体背景
        setBackground(mSideBarDefaultBg);
    }
    /**
     * --------------------------------------------------------------------------------
     * Nested class
     * --------------------------------------------------------------------------------
     */
    public static class BydSideBarTab {
        /**
         * -1 means no id has been set; setId also copies the value onto the tab view so
         * findViewById can locate it.
         */
        private int id = -1;
        private int position;
        @Nullable
        private Drawable icon;
        @Nullable
        private String title;
        private BydSideBar parent;
        private BydSideBarTabView tabView;

        public BydSideBarTab() {

        }

        /**
         * Called by removeTabViewAt, removeTabAt and removeAllTabs; it breaks the links to the bar
         * and view and sets position to -1, so the tab cannot be used again.
         */
        private void reset() {
            parent = null;
            icon = null;
            title = null;
            tabView = null;
            id = -1;
            position = -1;
        }

        /**
         * Like the other Lottie and badge helpers below, this forwards to the tab view and needs
         * tabView, which reset clears, so these calls are valid only while the tab is in a bar.
         */
        public void cancleLottieAnim() {
            tabView.cancleLottieAnim();
        }

        public void endLottieAnim() {
            tabView.endLottieAnim();
        }

        /**
         * Returns null until getOrCreateBadge has been called, and again after removeBadge.
         */
        @Nullable
        public BydBadgeDrawable getBadge() {
            return tabView.getBadge();
        }

        /**
         * <p>内容摘要：获取Tab的图标</p>
         */
        @Nullable
        public Drawable getDrawableIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        @Nullable
        public BydBadgeDrawable getOrCreateBadge() {
            return tabView.getOrCreateBadge();
        }

        /**
         * <p>内容摘要：获取Tab位置角标</p>
         */
        public int getPosition() {
            return position;
        }

        /**
         * <p>内容摘要：获取Tab的标题</p>
         */
        @Nullable
        public String getTitle() {
            return title;
        }

        public boolean isLottieAnimating() {
            return tabView.isLottieAnimating();
        }

        public void pauseLottieAnim() {
            tabView.pauseLottieAnim();
        }

        public void playLottieAnim() {
            tabView.playLottieAnim();
        }

        public void removeBadge() {
            tabView.removeBadge();
        }

        /**
         * <p>内容摘要：通过资源id的方式设置Tab的图标</p>
         */
        @SuppressLint("ResourceType")
        public BydSideBarTab setIcon(int resId) {
            // Resolves the drawable through the parent bar's context, so parent must be set, then
            // stores it and shows it; getDrawableIcon returns this stored drawable.
            icon = parent.mContext.getDrawable(resId);
            tabView.setIcon(icon);
            return this;
        }

        /**
         * <p>内容摘要：通过Drawable的方式设置Tab的图标</p>
         */
        @NonNull
        public BydSideBarTab setIcon(@Nullable Drawable drawable) {
            this.icon = drawable;
            tabView.setIcon(drawable);
            return this;
        }

        /**
         * <p>内容摘要：设置Tab资源id,此id用于设置Tab的唯一标识</p>
         */
        @NonNull
        public BydSideBarTab setId(int id) {
            // Unlike the other setters, this one checks tabView for null, so it can also be called
            // on a tab that has no view.
            this.id = id;
            if (tabView != null) {
                tabView.setId(id);
            }
            return this;
        }

        /**
         * A Lottie icon lives only in the view; the icon field keeps the last static drawable, so
         * getDrawableIcon does not show it.
         */
        public BydSideBarTab setLottieAnimIcon(@RawRes int rawRes) {
            tabView.setLottieAnimIcon(rawRes);
            return this;
        }

        public BydSideBarTab setLottieAnimIcon(@NonNull String fileName) {
            tabView.setLottieAnimIcon(fileName);
            return this;
        }

        /**
         * <p>内容摘要：为sidebar中的Tab指定在其中的位置</p>
         */
        public void setPosition(int position) {
            // removeTab finds a tab by this value, so it must equal the tab's index in mTabs;
            // configureTab and removeTabAt keep it that way.
            this.position = position;
        }

        /**
         * <p>内容摘要：设置Tab的标题</p>
         */
        @NonNull
        public BydSideBarTab setTitle(@Nullable String title) {
            // Stores the title and shows it in the view; the view's getTitle reads the TextView,
            // not this field.
            this.title = title;
            tabView.setTitle(title);
            return this;
        }
    }

    /**
     * setTabSelectedImpl calls onTabSelected after every accepted selection when dispatch is
     * requested, including a repeat selection of the same tab, and calls onTabUnSelected for the
     * old tab only when the selection actually changes.
     */
    public interface OnTabSelectedListener {
        /**
         * <p>内容摘要：当Tab被选中的时候回调</p>
         */
        void onTabSelected(BydSideBarTab tab, int position);

        /**
         * <p>内容摘要：当Tab被取消选中的时候回调</p>
         */
        void onTabUnSelected(BydSideBarTab tab, int position);
    }

    /**
     * --------------------------------------------------------------------------------
     * Override child view
     * --------------------------------------------------------------------------------
     */
    /**
     * 每个tabView 实例必须继承 LinearLayout
     */
    public class BydSideBarTabView extends LinearLayout implements Checkable, IBydSideBarTabView {
        @Nullable
        private View mBadgeAnchorView;
        private LottieAnimationView mTabIcon;
        private TextView mTitle;
        private boolean mChecked;
        private BydSideBarTab tab;
        /**
         * True after setLottieAnimIcon and false after setIcon with a Drawable; only when it is
         * true does setTabIconColor tint the icon.
         */
        private boolean mHasLottieDrawable = false;
        private Drawable mDefBg;
        private Context mContext;
        /**
         * Direction cached at construction so onConfigurationChanged can tell when it changes and
         * move the badge.
         */
        private boolean mIsLayoutRtl;
        /**
         * badge
         * 当前Tab可能存在的角标对象
         */
        @Nullable
        private BydBadgeDrawable mBadgeDrawable;

        /**
         * The order matters: the press animator is stored under this view's hashCode before
         * inflation, removeTabViewAt removes it under the same key, and initView reads tab.parent,
         * so the tab must already be linked to its bar.
         */
        public BydSideBarTabView(Context context, BydSideBarTab tab) {
            super(context);
            this.mContext = context;
            this.tab = tab;
            this.setClickable(true);
            if (mPressMask != null) {
                // The foreground starts empty so the mask shows only between ACTION_DOWN and the
                // end of the fade started on ACTION_UP.
                setForeground(null);
                ValueAnimator valueAnimator = BydWidgetAnimatorUtil.getPressAlphaAnimator(this, mPressMask);
                if (null != mAnimatorHashMap.get()) {
                    mAnimatorHashMap.get().put(this.hashCode(), valueAnimator);
                }
            }
            initView();
            mDefBg = tab.parent.mTabViewDefaultBg;
            setDefaultBackground();
            mIsLayoutRtl = ViewUtil.isLayoutRtl(this);
        }

        /**
         * <p>内容摘要：给LottieAnimationView 设置颜色</p>
         */
        private void configLottieAnimationViewColor(LottieAnimationView lav, int color) {
            // A null view is ignored. The key path "**" matches every layer, and the callback
            // returns a SRC_IN filter, which keeps each layer's alpha and paints it one flat
            // color.
            if (null == lav) {
                return;
            }
            lav.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                    frameInfo -> new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }

        /**
         * <p>内容摘要：返回用于图标着色的 ARGB 颜色值</p>
         */
        private int coverColorToHexARGB(int color) {
            return color;
        }

        /**
         * <p>内容摘要：创建颜色Selector</p>
         */
        private ColorStateList createColorStateList(int defColor, int selectedColor) {
            // ColorStateList uses the first state set that matches, and EMPTY_STATE_SET matches
            // any state, so the selected entry must come first or it would never be used.
            int[][] states = new int[2][];
            int[] colors = new int[2];
            states[0] = SELECTED_STATE_SET;
            colors[0] = selectedColor;
            states[1] = EMPTY_STATE_SET;
            colors[1] = defColor;
            return new ColorStateList(states, colors);
        }

        @Nullable
        private BydBadgeDrawable getBadge() {
            return mBadgeDrawable;
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Nullable
        private BydBadgeDrawable getOrCreateBadge() {
            // Created on first request and reused after; the second check covers create returning
            // null, in which case null is returned and nothing is attached.
            if (null == mBadgeDrawable) {
                mBadgeDrawable = BydBadgeDrawable.create(getContext());
            }
            if (null == mBadgeDrawable) {
                Log.w(TAG, "getOrCreateBadge: Unable to create badge");
                return null;
            }
            //注释：如果设置角标在标题
            if (mLayoutOrientation == LinearLayout.VERTICAL && tab.parent.mStyle == STYLE_WIDE) {
                if (this.mTitle != null) {
                    BydBadgeUtils.attachBadgeDrawable(mBadgeDrawable, mTitle);
                    mBadgeAnchorView = mTitle;
                }
            } else {
                //注释：如果设置角标在图标上
                if (mTabIcon != null && mTabIcon.getDrawable() != null && mTabIcon.getVisibility() == VISIBLE) {
                    BydBadgeUtils.attachBadgeDrawable(mBadgeDrawable, mTabIcon);
                    mBadgeAnchorView = mTabIcon;
                }
            }
            return mBadgeDrawable;
        }

        /**
         * <p>内容摘要：获取TabViewLayoutId</p>
         */
        private int getTabViewLayoutId() {
            return mTabViewLayoutResId;
        }

        private boolean hasBadgeDrawable() {
            return mBadgeDrawable != null;
        }

        /**
         * <p>内容摘要：初始化布局</p>
         */
        private void initView() {
            // Inflating with this view as root attaches the layout and returns this view, so
            // findViewById searches the inflated layout.
            View view = LayoutInflater.from(mContext).inflate(getTabViewLayoutId(), this);
            if (mLayoutOrientation == LinearLayout.VERTICAL) {
                if (tab.parent.mStyle == STYLE_WIDE) {
                    mTabIcon = view.findViewById(R.id.tabIcon_wide);
                    mTitle = view.findViewById(R.id.tabTitle_wide);
                } else {
                    mTabIcon = view.findViewById(R.id.tabIcon_narrow);
                    mTitle = view.findViewById(R.id.tabTitle_narrow);
                }
            } else {
                mTabIcon = view.findViewById(R.id.tabIcon_h);
                mTitle = view.findViewById(R.id.tabTitle_h);
            }
        }

        /**
         * <p>内容摘要：移除角标</p>
         */
        @SuppressLint("UnsafeOptInUsageError")
        private void removeBadge() {
            // Detaches the badge from its anchor if it has one, then drops it, so the next
            // getOrCreateBadge builds a new badge.
            if (!hasBadgeDrawable()) {
                return;
            }
            if (mBadgeAnchorView != null) {
                BydBadgeUtils.detachBadgeDrawable(mBadgeDrawable, mBadgeAnchorView);
                mBadgeAnchorView = null;
            }
            mBadgeDrawable = null;
        }

        /**
         * <p>内容摘要：设置默认背景</p>
         */
        private void setDefaultBackground() {
            // The identity check skips calling setBackground again when the default drawable is
            // already in place.
            if (getBackground() != mDefBg) {
                setBackground(mDefBg);
            }
        }

        /**
         * <p>内容摘要：设置Tab图标的颜色</p>
         */
        private void setTabIconColor(boolean checked) {
            // Only Lottie icons are tinted; static drawables keep their own colors. Example: a
            // disabled, checked tab gets mTabSelectedDisabledTextColor.
            if (mHasLottieDrawable) {
                int color = isEnabled() ? (checked ? mTabSelectedTextColor : mTabDefaultTextColor) : (checked ? mTabSelectedDisabledTextColor : mTabDisabledTextColor);
                configLottieAnimationViewColor(mTabIcon, coverColorToHexARGB(color));
            }
        }

        @Override
        public void cancleLottieAnim() {
            // Cancelling and then setting progress 0 shows the first frame; the bar does this when
            // the tab loses the selection.
            mTabIcon.cancelAnimation();
            mTabIcon.setProgress(0f);
        }

        @Override
        public void endLottieAnim() {
            // Jumps to the last frame without playing; this gives the selected look when no click
            // animation is wanted.
            mTabIcon.setProgress(1f);
        }

        @Override
        public Drawable getIcon() {
            return mTabIcon.getDrawable();
        }

        /**
         * 注释：图标已改为 LottieAnimationView，请使用 getLottieAnimationIconView()
         */
        @Deprecated
        public ImageView getIconView() {
            return null;
        }

        @Override
        public LottieAnimationView getLottieAnimationIconView() {
            return mTabIcon;
        }

        @Override
        public BydSideBarTabView getTabView() {
            return this;
        }

        @Override
        public String getTitle() {
            // Reads the text shown in the TextView, which matches tab.title only when the title
            // was set through the tab.
            return mTitle.getText().toString();
        }

        public TextView getTitleView() {
            return mTitle;
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public boolean isLottieAnimating() {
            return mTabIcon.isAnimating();
        }

        @Override
        @SuppressLint("UnsafeOptInUsageError")
        public void onConfigurationChanged(Configuration newConfig) {
            // ViewGroup handles a configuration change on itself before passing it to its
            // children, so these are the colors that BydSideBar.onConfigurationChanged has just
            // reloaded.
            super.onConfigurationChanged(newConfig);
            if (isEnabled()) {
                mTitle.setTextColor(mSelectedTabView == this ? mTabSelectedTextColor : mTabDefaultTextColor);
            } else {
                mTitle.setTextColor(mSelectedTabView == this ? mTabSelectedDisabledTextColor : mTabDisabledTextColor);
            }
            boolean newIsLayoutRtl = ViewUtil.isLayoutRtl(this);
            // On a direction change the badge is detached and attached again so its position is
            // worked out for the new side.
            if (mIsLayoutRtl != newIsLayoutRtl) {
                mIsLayoutRtl = newIsLayoutRtl;
                if (hasBadgeDrawable()) {
                    BydBadgeUtils.detachBadgeDrawable(mBadgeDrawable, mBadgeAnchorView);
                    BydBadgeUtils.attachBadgeDrawable(mBadgeDrawable, mBadgeAnchorView);
                }
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The Lottie tint is recomputed on every draw, so the invalidate calls in setChecked
            // and setEnabled are what bring the icon color up to date.
            setTabIconColor(mChecked);
        }

        /**
         * 宽样式下，根据布局方向设置标题的对齐方式
         */
        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // This runs after every layout of the tab and checks only the style, so in wide style
            // it overrides the title gravity set by setTabViewLayoutParams in either orientation.
            if (mStyle == STYLE_WIDE) {
                if (ViewUtil.isLayoutRtl(this)) {
                    mTitle.setGravity(Gravity.END);
                } else {
                    mTitle.setGravity(Gravity.START);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Looks up this view's own fade animator; if the soft map has been cleared, the
            // lookups give null and press feedback is skipped.
            HashMap<Integer, ValueAnimator> valueAnimatorHashMap = mAnimatorHashMap.get();
            ValueAnimator valueAnimator = null;
            if (null != valueAnimatorHashMap) {
                valueAnimator = valueAnimatorHashMap.get(this.hashCode());
            }
            switch (event.getAction()) {
                // On press, every registered animator (for all tabs) is ended, or this view's
                // foreground is cleared when an animator is not ready; then the mask is shown if
                // the foreground is empty.
                case MotionEvent.ACTION_DOWN:
                    if (null == valueAnimatorHashMap || !isEnabled()) {
                        break;
                    }
                    valueAnimatorHashMap.forEach(((integer, valueAnimator1) -> {
                        if (BydWidgetAnimatorUtil.isAnimatorReady(valueAnimator1)) {
                            BydWidgetAnimatorUtil.endAnimator(valueAnimator1);
                        } else {
                            setForeground(null);
                        }
                    }));
                    if (mPressMask != null) {
                        if (this.getForeground() == null) {
                            this.setForeground(mPressMask);
                        }
                    }
                    break;
                // Starts this view's animator, which fades the mask out after release.
                case MotionEvent.ACTION_UP:
                    if (isEnabled()) {
                        BydWidgetAnimatorUtil.startAnimator(valueAnimator);
                    }
                    break;
                // A cancelled gesture ends the animators just as a press does, then falls through
                // to default.
                case MotionEvent.ACTION_CANCEL:
                    if (null == valueAnimatorHashMap || !isEnabled()) {
                        break;
                    }
                    valueAnimatorHashMap.forEach(((integer, valueAnimator1) -> {
                        if (BydWidgetAnimatorUtil.isAnimatorReady(valueAnimator1)) {
                            BydWidgetAnimatorUtil.endAnimator(valueAnimator1);
                        } else {
                            setForeground(null);
                        }
                    }));
                default:
            }
            // The superclass result is always returned, so normal click handling, including
            // performClick, still runs.
            return super.onTouchEvent(event);
        }

        @Override
        public void pauseLottieAnim() {
            mTabIcon.pauseAnimation();
        }

        @Override
        public boolean performClick() {
            // The superclass runs any OnClickListener and plays the click sound when there is one;
            // if nothing handled the click, the sound is played here so taps always give feedback.
            final boolean handled = super.performClick();
            if (null != tab) {
                if (!handled) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                }
                // Selects with indicator update, listener dispatch and click animation all on, and
                // reports the click as handled whenever the view still has a tab.
                setTabSelected(tab.position, true);
                return true;
            }
            return handled;
        }

        @Override
        public void playLottieAnim() {
            // playLottieAnim resets repeat count 0 (play once), speed 1 and RESTART mode every
            // time it runs, so values set by setLottieAnimRepeatMode or
            // setsetLottieAnimRepeatCount do not last past the next play.
            mTabIcon.setRepeatCount(DEF_REPEAT_COUNT);
            mTabIcon.setSpeed(DEF_SPEED);
            mTabIcon.setRepeatMode(ValueAnimator.RESTART);
            mTabIcon.playAnimation();
        }

        @Override
        public void reset() {
            // Called by removeTabViewAt after the view is detached; it drops the icon, title and
            // context, so methods that touch them must not be called afterwards.
            setChecked(false);
            setBackground(null);
            mContext = null;
            mDefBg = null;
            mTabIcon = null;
            mTitle = null;
            mHasLottieDrawable = false;
        }

        @Override
        public BydSideBarTabView setBackground(int backgroundStyle) {
            // A resource id of 0 restores the bar's default tab background instead of clearing it;
            // any other value is loaded as a resource through the superclass.
            if (0 == backgroundStyle) {
                setDefaultBackground();
            } else {
                if (0 == backgroundStyle) {
                    setBackground(null);
                } else {
                    super.setBackgroundResource(backgroundStyle);
                }
            }
            return this;
        }

        @Override
        public void setBackground(Drawable background) {
            super.setBackground(background);
        }

        @Override
        public void setBackgroundResource(int resid) {
            // Sends resource ids through setBackground(int), so setBackgroundResource(0) also
            // restores the default background.
            setBackground(resid);
        }

        @Override
        public void setChecked(boolean checked) {
            UiKitLogUtil.d("BydSideBar", "setChecked: checked = " + checked);
            this.mChecked = checked;
            // setSelected drives selected-state drawables and colors in the layout, and
            // refreshDrawableState makes them redraw now.
            this.setSelected(checked);
            this.refreshDrawableState();
            if (null != mTitle) {
                // Same two-by-two choice as setTabIconColor; the invalidate that follows leads to
                // onDraw, which retints a Lottie icon.
                int color = isEnabled() ? (checked ? mTabSelectedTextColor : mTabDefaultTextColor) : (checked ? mTabSelectedDisabledTextColor : mTabDisabledTextColor);
                mTitle.setTextColor(color);
                invalidate();
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Returns early when nothing changes, so the recoloring and animator handling below
            // run only on a real change.
            if (enabled == isEnabled()) {
                return;
            }
            super.setEnabled(enabled);
            if (enabled) {
                // A selected tab that is enabled or disabled is put on its icon's last frame so it
                // keeps its selected look.
                if (mSelectedTabView == this) {
                    mTitle.setTextColor(mTabSelectedTextColor);
                    if (null != mSelectedTabView.mTabIcon) {
                        mSelectedTabView.endLottieAnim();
                    }
                } else {
                    mTitle.setTextColor(mTabDefaultTextColor);
                }
            } else {
                if (mSelectedTabView == this) {
                    mTitle.setTextColor(mTabSelectedDisabledTextColor);
                    if (null != mSelectedTabView.mTabIcon) {
                        mSelectedTabView.endLottieAnim();
                    }
                } else {
                    mTitle.setTextColor(mTabDisabledTextColor);
                }
                // When disabling, the press fade is ended, or the foreground is cleared if the
                // animator is not ready, so a mask cannot stay on a tab that no longer takes
                // touches.
                if (null != mAnimatorHashMap.get()) {
                    ValueAnimator valueAnimator = mAnimatorHashMap.get().get(this.hashCode());
                    if (BydWidgetAnimatorUtil.isAnimatorReady(valueAnimator)) {
                        BydWidgetAnimatorUtil.endAnimator(valueAnimator);
                    } else {
                        BydSideBarTabView.this.setForeground(null);
                    }
                }
            }
            invalidate();
        }

        @Override
        public BydSideBarTabView setIcon(@DrawableRes int resId) {
            // Loads through this view's context and leaves mHasLottieDrawable as it was.
            mTabIcon.setImageDrawable(mContext.getDrawable(resId));
            return this;
        }

        @Override
        public BydSideBarTabView setIcon(@NonNull Drawable drawable) {
            // Clearing the flag stops setTabIconColor from tinting a static drawable.
            mHasLottieDrawable = false;
            mTabIcon.setImageDrawable(drawable);
            invalidate();
            return this;
        }

        @Override
        public IBydSideBarTabView setLottieAnimIcon(@RawRes int rawRes) {
            // Setting the flag before loading means the next draw applies the tint for the current
            // state to the animation.
            mHasLottieDrawable = true;
            mTabIcon.setAnimation(rawRes);
            invalidate();
            return this;
        }

        @Override
        public IBydSideBarTabView setLottieAnimIcon(@NonNull String fileName) {
            mHasLottieDrawable = true;
            mTabIcon.setAnimation(fileName);
            invalidate();
            return this;
        }

        @Override
        public void setLottieAnimRepeatMode(int repeateMode) {
            mTabIcon.setRepeatMode(repeateMode);
        }

        @Override
        public BydSideBarTabView setTitle(String title) {
            mTitle.setText(title);
            return this;
        }

        @Override
        public void setsetLottieAnimRepeatCount(int repeateCount) {
            mTabIcon.setRepeatCount(repeateCount);
        }

        @Override
        public void toggle() {
            // Flips the checked state without touching the bar's selection, indicator or
            // listeners.
            setChecked(!mChecked);
        }
    }
    /**
     * 注释：滑动指示器容器(IndicatorContainer)
     */
    public class IndicatorContainer extends BydHorizontalOverScrollView {

        public IndicatorContainer(Context mContext) {
            super(mContext);
            // The bar creates the container only through this constructor, which also hides its
            // horizontal scroll bar.
            setHorizontalScrollBarEnabled(false);
        }

        public IndicatorContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public IndicatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public IndicatorContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
    }
    /**
     * 注释：该类用于实现指示器动效：移动效果与切换时渐变效果
     */
    public class SideBarSlidingTabIndicator extends LinearLayout {
        /**
         * Indicator edges in this layout's coordinates, copied from the selected child's bounds.
         */
        private float mIndicatorBottomY;
        private float mIndicatorEndX;
        private float mIndicatorStartX;
        private float mIndicatorTopY;
        private AnimatorSet mIndicatorAnimatorSet;
        private RectF mIndicatorRect;
        private Paint mIndicatorPaint;
        /**
         * Indicator alpha from 0 to 255; the fade animator raises it from 0 and sets it back to
         * 255 on end or cancel.
         */
        private int mCurrentAlpha = 255;

        public SideBarSlidingTabIndicator(Context mContext) {
            super(mContext);
            // A LinearLayout may skip onDraw, so this is needed for the indicator to be painted.
            this.setWillNotDraw(false);
            this.setOrientation(mLayoutOrientation);
            mIndicatorPaint = new Paint();
            mIndicatorPaint.setAntiAlias(true);
            mIndicatorRect = new RectF();
            //注释：初始化指示器坐标
            initIndicatorCoordinates();
        }

        /**
         * <p>内容摘要：根据Position计算指定布局的坐标</p>
         */
        private void calcIndicatorCoordinate(int position) {
            // Runs after every layout, so the indicator follows the selected child when sizes
            // change; with no child at that index the old coordinates are kept.
            View childAt = getChildAt(position);
            if (null == childAt) {
                return;
            }
            mIndicatorStartX = childAt.getLeft();
            mIndicatorEndX = childAt.getRight();
            mIndicatorTopY = childAt.getTop();
            mIndicatorBottomY = childAt.getBottom();
        }

        /**
         * <p>内容摘要：计算水平指示器位置</p>
         */
        private void moveIndicatorHorizontal(int position, boolean useAnim) {
            getPreSelectedTabPosition();
            View childAt = getChildAt(position);
            if (null == childAt) {
                return;
            }
            float newStartX = childAt.getLeft();
            float newEndX = childAt.getRight();
            // Acts only when an edge has moved. A running fade is ended first so the restart
            // begins from alpha 0. Example: moving from 120..240 to 300..420 with animation jumps
            // the edges and fades in over 200 ms.
            if (mIndicatorStartX != newStartX || mIndicatorEndX != newEndX) {
                mIndicatorEndX = newEndX;
                mIndicatorStartX = newStartX;
                // 结束正在执行的渐显动画
                if (mIndicatorPressFadeInAnim.isStarted() || mIndicatorPressFadeInAnim.isRunning()) {
                    mIndicatorPressFadeInAnim.end();
                }
                if (useAnim) {
                    mIndicatorPressFadeInAnim.start();
                } else {
                    invalidate();
                }
            }
        }

        /**
         * <p>内容摘要：计算垂直指示器位置</p>
         */
        private void moveIndicatorVertical(int position, boolean useAnim) {
            getPreSelectedTabPosition();
            View childAt = getChildAt(position);
            if (null == childAt) {
                return;
            }
            float newStartY = childAt.getTop();
            float newEndY = childAt.getBottom();
            // The vertical version of the same step: only top and bottom are compared, because in
            // vertical mode the width comes from mIndicatorWidth.
            if (mIndicatorTopY != newStartY || mIndicatorBottomY != newEndY) {
                mIndicatorBottomY = newEndY;
                mIndicatorTopY = newStartY;
                // 结束正在执行的渐显动画
                if (mIndicatorPressFadeInAnim.isStarted() || mIndicatorPressFadeInAnim.isRunning()) {
                    mIndicatorPressFadeInAnim.end();
                }
                if (useAnim) {
                    mIndicatorPressFadeInAnim.start();
                } else {
                    invalidate();
                }
            }
        }

        /**
         * 注释：初始化指示器切换时渐显的动画
         */
        public ValueAnimator initFadeInAlphaAnimator() {
            // Animates an int from 0 to 255 over 200 ms; each update stores the alpha and redraws
            // the strip.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new IntEvaluator(), 0, 255);
            valueAnimator.setDuration(200);
            valueAnimator.setInterpolator(new BydLinearInterpolatorInternal());
            valueAnimator.addUpdateListener(animation -> {
                mCurrentAlpha = (int) animation.getAnimatedValue();
                invalidate();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                // On cancel or end the alpha is set back to 255, so calling end() before a restart
                // leaves the indicator fully visible, never half faded.
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    mCurrentAlpha = 255;
                    invalidate();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mCurrentAlpha = 255;
                    invalidate();
                }
            });
            return valueAnimator;
        }

        /**
         * 注释：初始化指示器坐标
         */
        public void initIndicatorCoordinates() {
            //清除内边距
            setPadding(0, 0, 0, 0);
            // Only the start X is set, from mIndicatorMarginStart (which may be -1 when the
            // attribute is missing); calcIndicatorCoordinate replaces it at the first layout with
            // a selected child.
            mIndicatorStartX = mIndicatorMarginStart;
            //重新绘制指示器
            invalidate();
        }

        /**
         * The second argument is passed on as useAnim: true gives the fade-in, false a plain
         * redraw.
         */
        public void moveIndicator(int position, boolean performClick) {
            if (mLayoutOrientation == LinearLayout.VERTICAL) {
                moveIndicatorVertical(position, performClick);
            } else {
                moveIndicatorHorizontal(position, performClick);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            //注释：指示器区域的 Left 和 Top 坐标（为避免每次重新创建对象，在这里直接赋值）
            mIndicatorRect.left = mIndicatorStartX;
            mIndicatorRect.top = mIndicatorTopY;
            //"指示器区域的 Right 和 Bottom 坐标"应根据视图方向进行分侧赋值
            if (mLayoutOrientation == LinearLayout.VERTICAL) {
                //注释：竖向展示时，不需要使用 mIndicatorEndX，直接使用 indicator 设定好的宽度来算即可，此处注意可能存在 Margin
                mIndicatorRect.right = mIndicatorStartX + mIndicatorWidth;
                mIndicatorRect.bottom = mIndicatorBottomY;
            } else {
                mIndicatorRect.right = mIndicatorEndX;
                // In horizontal mode the indicator covers the full height of the strip below the
                // child's top.
                mIndicatorRect.bottom = mIndicatorTopY + getHeight();
            }
            // Bounds and alpha are applied on every draw, so the indicator needs no state beyond
            // the stored edges and mCurrentAlpha.
            mTabSelectedIndicator.setBounds((int) mIndicatorRect.left, (int) mIndicatorRect.top,
                    (int) mIndicatorRect.right, (int) mIndicatorRect.bottom);
            Drawable drawable = DrawableCompat.wrap(mTabSelectedIndicator);
            drawable.setAlpha(mCurrentAlpha);
            drawable.draw(canvas);
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Falls back to child 0 when nothing is selected.
            calcIndicatorCoordinate(getSelectedTabPosition());
            // Trace: setLayoutOrientation sets the pending flag; the first layout only sets the
            // complete flag; the posted reLayoutChildViews changes the tab layout params and
            // causes a second layout, which clears both flags and scrolls.
            if (mPendingAdaptiveScroll) {
                if (mAdaptiveScrollByLayoutCompleteFlag) {
                    mPendingAdaptiveScroll = false;
                    mAdaptiveScrollByLayoutCompleteFlag = false;
                    //等待一个 layout 流程完成以后再执行
                    adaptiveScroll(getSelectedTabPosition());
                } else {
                    mAdaptiveScrollByLayoutCompleteFlag = true;
                }
            }
        }
    }
    /**
     * --------------------------------------------------------------------------------
     * Private method
     * --------------------------------------------------------------------------------
     */
    /**
     * <p>内容摘要：滚动边栏，使指定位置的Tab处于可见区域</p>
     */
    private void adaptiveScroll(int position) {
        // Out-of-range positions are ignored. In vertical mode, or when the tab is wider than the
        // bar, adjustScroll brings its edge into view; otherwise scrollToMiddle centres it.
        if (position >= mTabs.size() || position < 0) {
            return;
        }
        LinearLayout tabView = getTabAt(position).tabView;
        if (mLayoutOrientation == LinearLayout.VERTICAL || tabView.getWidth() > getWidth()) {
            adjustScroll(position);
        } else {
            scrollToMiddle(position);
        }
    }

    /**
     * 将 TabView 添加到指定位置
     */
    private void addBydSideBarTabView(BydSideBarTabView tabView, int newPosition, boolean updateIndicatorPosition) {
        if (tabView == null) {
            // Thrown before the tab is added to the strip, but configureTab has already put the
            // tab into mTabs by this point.
            throw new IllegalStateException("BydSideBarTabView can't be null");
        }
        addTabWithLayoutParams(tabView, newPosition, updateIndicatorPosition);
    }

    /**
     * 从 BydCommonTabItem 初始化 BydSideBarTab
     */
    private void addTabFromItemView(@NonNull BydCommonTabItem tabItem) {
        BydSideBarTab tab = newBydSideBarTab();
        if (tabItem.text != null) {
            tab.setTitle(tabItem.text.toString());
        }
        // True exactly when two or more of icon, Lottie file name and Lottie raw resource are set,
        // so each XML item may use at most one icon source.
        if ((tabItem.icon != null && tabItem.lottieString != null && tabItem.lottieRawResId != 0)
                || (tabItem.icon != null && tabItem.lottieString != null)
                || (tabItem.lottieString != null && tabItem.lottieRawResId != 0)
                || (tabItem.icon != null && tabItem.lottieRawResId != 0)) {
            throw new IllegalStateException("BydSideBarTabView should not set both of app:icon and app:byd_lottie_rawRes and app:lottie_filename!!!");
        }
        if (tabItem.icon != null) {
            tab.setIcon(tabItem.icon);
        }
        if (tabItem.lottieString != null) {
            tab.setLottieAnimIcon(tabItem.lottieString);
        }
        if (tabItem.lottieRawResId != 0) {
            tab.setLottieAnimIcon(tabItem.lottieRawResId);
        }
        // Appends through the one-argument overload, so the first item added from XML becomes
        // selected.
        addBydSideBarTab(tab);
    }

    private void addTabWithLayoutParams(BydSideBarTabView tabView, int newPosition, boolean updateIndicatorPosition) {
        // A position equal to the tab count is allowed and means append; this is the same bound
        // configureTab uses.
        if (newPosition > mTabs.size() || newPosition < 0) {
            Log.e(TAG, " position is illegal, return!!!");
            return;
        }
        // The MATCH_PARENT width is temporary; setTabViewLayoutParams below replaces width and
        // margins for the orientation.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setFillViewport(false);
        mSideBarSlidingTabIndicator.addView(tabView, newPosition, lp);
        // With selection requested, a still icon is put on its last frame, then the tab is
        // selected with listeners notified and no click animation.
        if (updateIndicatorPosition) {
            if (tabView.mTabIcon != null && !tabView.isLottieAnimating()) {
                tabView.endLottieAnim();
            }
            setTabSelected(newPosition, false);
        }
        // Runs after addView because setTabViewLayoutParams decides first-tab handling by the
        // view's index in the strip.
        setTabViewLayoutParams(tabView, (LinearLayout.LayoutParams) tabView.getLayoutParams());
    }

    @Override
    public void addView(View child) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, int index) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addViewInternal(child);
    }
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addViewInternal(child);
    }

    private void addViewInternal(final View child) {
        if (child instanceof BydCommonTabItem) {
            addTabFromItemView((BydCommonTabItem) child);
        } else {
            // Any child other than a BydCommonTabItem is rejected; the bar adds its own container
            // through super.addView.
            throw new IllegalArgumentException("Only BydCommonTabItem instances can be added to BydSideBar");
        }
    }

    /**
     * <p>内容摘要：调整滚动位置，使指定position处的Tab完整显示</p>
     */
    private void adjustScroll(int position) {
        LinearLayout tabView = getTabAt(position).tabView;
        if (mLayoutOrientation == LinearLayout.VERTICAL) {
            int scrollY = getScrollY();
            int targetOffset = 0;
            // Offset of the tab's centre from the visible top. Example: bar height 600, tab top
            // 700, height 100, scrollY 0: current 750, target 550, scroll 200, so the tab ends at
            // 500..600.
            int currentOffset = tabView.getTop() + tabView.getHeight() / 2 - scrollY;
            if (tabView.getHeight() <= getHeight()) {
                int[] sidebarLocation = new int[2];
                int[] tabViewLocation = new int[2];
                getLocationOnScreen(sidebarLocation);
                tabView.getLocationOnScreen(tabViewLocation);
                // Screen positions decide the case: a tab below the bar is aligned to the bottom
                // edge, a tab above to the top edge, and a tab already fully visible causes no
                // scroll.
                if (tabViewLocation[1] + tabView.getHeight() > sidebarLocation[1] + getHeight()) {
                    targetOffset = getHeight() - tabView.getHeight() / 2;
                } else if (tabViewLocation[1] < sidebarLocation[1]) {
                    targetOffset = tabView.getHeight() / 2;
                } else {
                    return;
                }
                smoothScrollBy(0, currentOffset - targetOffset);
            } else {
                // A tab taller than the bar is scrolled so its top meets the bar's top.
                smoothScrollBy(0, tabView.getTop() - scrollY - targetOffset);
            }
        } else {
            // In horizontal mode this scrolls only for a tab wider than the bar, aligning its left
            // edge with the container's visible left.
            if (tabView.getWidth() > getWidth()) {
                int scrollX = mIndicatorContainer.getScrollX();
                int targetOffset = 0;
                int currentOffset = tabView.getLeft() - scrollX;
                mIndicatorContainer.smoothScrollBy((currentOffset - targetOffset), 0);
            }
        }
    }

    /**
     * <p>内容摘要：将配置好的tab加入列表，并更新其后各tab的位置</p>
     */
    private void configureTab(BydSideBarTab tab, int position) {
        // Inserts the tab and renumbers the tabs after it. Example: tabs 0..2, insert at 1: the
        // new tab is 1, old 1 becomes 2, old 2 becomes 3.
        if (position > mTabs.size() || position < 0) {
            Log.e(TAG, " position is illegal, return !!! ");
            return;
        }
        tab.setPosition(position);
        mTabs.add(position, tab);
        final int count = mTabs.size();
        int i = position + 1;
        // An append needs no renumbering.
        if (i >= count) return;
        for (; i < count; i++) {
            mTabs.get(i).setPosition(i);
        }
    }

    /**
     * 注释：创建滑动指示器容器
     */
    private void createIndicatorContainer() {
        mIndicatorContainer = new IndicatorContainer(mContext);
        // super.addView is needed because this class's addView overloads accept only tab items.
        super.addView(mIndicatorContainer, 0, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Over-scroll is on only in horizontal mode, where the container does the scrolling.
        if (mLayoutOrientation == LinearLayout.HORIZONTAL) {
            mIndicatorContainer.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        } else {
            mIndicatorContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * <p>内容摘要：派发选中</p>
     */
    private void dispatchSelectedState(BydSideBarTabView selectedTab, int position) {
        for (int i = 0; i < mTabSelectedListeners.size(); i++) {
            OnTabSelectedListener listener = mTabSelectedListeners.get(i);
            if (listener != null) {
                // Called in the order listeners were added; a listener added twice is called
                // twice.
                listener.onTabSelected(selectedTab.tab, position);
            }
        }
    }

    /**
     * <p>内容摘要：派发未选中状态</p>
     */
    private void dispatchUnSelectedState(BydSideBarTabView selectedTab) {
        for (int i = 0; i < mTabSelectedListeners.size(); i++) {
            OnTabSelectedListener listener = mTabSelectedListeners.get(i);
            if (listener != null) {
                // The unselected callback reports the old tab's stored position.
                listener.onTabUnSelected(selectedTab.tab, selectedTab.tab.getPosition());
            }
        }
    }

    private int getPreSelectedTabPosition() {
        int preSelectedTabPosition = mSideBarSlidingTabIndicator.indexOfChild(mPreSelectedTabView);
        // -1 (no previous view, or it was removed) is reported as 0.
        if (preSelectedTabPosition == -1) {
            preSelectedTabPosition = 0;
        }
        return preSelectedTabPosition;
    }

    /**
     * 注释：初始化“指示器动效实现区域”,包括：显示指示器与实现点击移动效果
     */
    private void initSideBarSlidingTabIndicator() {
        if (mSideBarSlidingTabIndicator == null) {
            // Created only once; the fade animator is built by the strip so its updates redraw the
            // strip.
            mSideBarSlidingTabIndicator = new SideBarSlidingTabIndicator(mContext);
            mIndicatorContainer.addView(mSideBarSlidingTabIndicator, 0, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            //初始化指示器的点击渐显动画
            mIndicatorPressFadeInAnim = mSideBarSlidingTabIndicator.initFadeInAlphaAnimator();
        }
    }

    /**
     * <p>内容摘要：重新布局视图</p>
     */
    private void reLayoutChildViews() {
        // Reapplies orientation-dependent params to every tab; setLayoutOrientation posts it so it
        // runs after the current layout pass.
        for (int i = 0; i < mTabs.size(); i++) {
            BydSideBarTabView tabView = mTabs.get(i).tabView;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            setTabViewLayoutParams(tabView, lp);
        }
    }

    /**
     * 注释：根据当前方向实际应用的 margins
     * 注释：["图标顶部边距", "图标底部边距", "图标左侧边距", "图标右侧边距", "标题顶部边距", "标题底部边距"]
     */
    private void refreshMarginsParams(final int orientation) {
        // Vertical wide style keeps the title margins from the styled attributes; the narrow and
        // horizontal cases read all values from dimension resources.
        if (orientation == LinearLayout.VERTICAL) {
            if (mStyle != STYLE_NARROW) {
                mIconMarginTop = 0;
                mIconMarginBottom = 0;
                mIconMarginStart = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_icon_margin_start_wide);
                mIconMarginEnd = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_icon_margin_end_wide);
                mTitleMarginTop = mSideBarWideTitleMarginTop_V;
                mTitleMarginStart = 0;
                mTitleMarginEnd = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_title_margin_end_wide);
                mTitleMarginBottom = mSideBarWideTitleMarginBottom_V;
            } else {
                mIconMarginTop = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_icon_margin_top_narrow);
                mIconMarginBottom = 0;
                mIconMarginStart = 0;
                mIconMarginEnd = 0;
                mTitleMarginTop = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_title_margin_top_narrow);
                mTitleMarginStart = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_title_margin_start_narrow);
                mTitleMarginEnd = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_title_margin_end_narrow);
                mTitleMarginBottom = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_title_margin_bottom_narrow);
            }
        } else {
            mIconMarginTop = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_horizontal_icon_margin_top);
            mIconMarginBottom = 0;
            mIconMarginStart = 0;
            mIconMarginEnd = 0;
            mTitleMarginTop = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_horizontal_title_margin_top);
            mTitleMarginStart = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_horizontal_title_margin_start);
            mTitleMarginEnd = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_horizontal_title_margin_end);
            mTitleMarginBottom = mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_horizontal_title_margin_bottom);
        }
    }

    /**
     * <p>内容摘要：移除指定position的tabView</p>
     */
    private void removeTabViewAt(int position) {
        // The view is read before removal so it can be reset, unlinked from its tab and removed
        // from the animator map under the same hashCode key it was stored with.
        BydSideBarTabView view = (BydSideBarTabView) mSideBarSlidingTabIndicator.getChildAt(position);
        mSideBarSlidingTabIndicator.removeViewAt(position);
        if (view != null) {
            view.reset();
            view.tab.reset();
            view.tab = null;
            if (mAnimatorHashMap.get() != null) {
                mAnimatorHashMap.get().remove(view.hashCode());
            }
        }
        requestLayout();
    }
    /**
     * 滑动到中间的位置
     *
     * @param position tab的position
     */
    private void scrollToMiddle(int position) {
        LinearLayout tabView = getTabAt(position).tabView;
        int scrollX = mIndicatorContainer.getScrollX();
        // Example: scrollX 0, tab left 800, width 200, bar width 1000: centre 900, target 500, so
        // the container scrolls by 400.
        int currentOffset = tabView.getLeft() + tabView.getWidth() / 2 - scrollX;
        int targetOffset = this.getWidth() / 2;
        mIndicatorContainer.smoothScrollBy((currentOffset - targetOffset), 0);
    }

    /**
     * <p>内容摘要：设置 Tab 中图标和文字的 margin</p>
     */
    private void setIconAndTitleMargins(BydSideBarTabView tabView) {
        // The params are changed in place; the caller's next setLayoutParams on the tab is what
        // requests a new layout.
        LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) tabView.mTabIcon.getLayoutParams();
        iconLayoutParams.topMargin = mIconMarginTop;
        iconLayoutParams.bottomMargin = mIconMarginBottom;
        iconLayoutParams.leftMargin = mIconMarginStart;
        iconLayoutParams.rightMargin = mIconMarginEnd;
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tabView.mTitle.getLayoutParams();
        titleLayoutParams.topMargin = mTitleMarginTop;
        titleLayoutParams.bottomMargin = mTitleMarginBottom;
        titleLayoutParams.leftMargin = mTitleMarginStart;
        titleLayoutParams.rightMargin = mTitleMarginEnd;
    }

    /**
     * 注释：设置Tab选中
     * @param tabLocation   Tab的位置
     * @param updateIndicator 是否移动中间的指示器
     */
    private void setTabSelectedImpl(int tabLocation, boolean updateIndicator, boolean dispatchSelectEvent, boolean performClick) {
        UiKitLogUtil.d(TAG, "setTabSelectedImpl: position = " + tabLocation + ", updataIndicator = " + updateIndicator + ", callListener = " + dispatchSelectEvent + ", exeIndicatorAnim = " + performClick);
        BydSideBarTabView selectedTab = getTabAt(tabLocation).tabView;
        // A disabled target is ignored completely: no selection change, no scroll and no
        // callbacks.
        if (!selectedTab.isEnabled()) {
            Log.d(TAG, "The target position is disabled, return !");
            return;
        }
        // Only a real change unchecks the old view, puts its icon back on frame 0, notifies
        // listeners about it and records it as the previous selection.
        if (selectedTab != mSelectedTabView) {
            if (mSelectedTabView != null) {
                mSelectedTabView.setChecked(false);
                if (null != mSelectedTabView.mTabIcon) {
                    mSelectedTabView.cancleLottieAnim();
                    if (dispatchSelectEvent) {
                        dispatchUnSelectedState(mSelectedTabView);
                    }
                    mPreSelectedTabView = mSelectedTabView;
                }
            }
            selectedTab.setChecked(true);
            mSelectedTabView = selectedTab;
            // An icon already playing is left alone; otherwise a click plays it and a programmatic
            // selection jumps to the last frame.
            if (selectedTab.mTabIcon != null && !selectedTab.isLottieAnimating()) {
                if (performClick) {
                    selectedTab.playLottieAnim();
                } else {
                    selectedTab.endLottieAnim();
                }
            }
            if (updateIndicator) {
                /**
                 * 注释：移动指示器
                 * 参数说明：
                 * tabLocation： 移动到的Tab位置
                 * performClick：使用动画移动
                 */
                mSideBarSlidingTabIndicator.moveIndicator(tabLocation, performClick);
            }
        }
        // Scrolling and the selected callback happen even when the tab was already selected, so
        // selecting the same tab again notifies listeners again.
        adaptiveScroll(tabLocation);
        if (dispatchSelectEvent) {
            dispatchSelectedState(selectedTab, tabLocation);
        }
    }

    /**
     * 注释：设置TabView布局参数
     */
    private void setTabViewLayoutParams(BydSideBarTabView tabView, LinearLayout.LayoutParams lp) {
        // Child 0 is the inflated layout root. The margins are recomputed for the current
        // orientation and style before they are applied.
        LinearLayout contents = (LinearLayout) tabView.getChildAt(0);
        refreshMarginsParams(mLayoutOrientation);
        // The first tab gets no leading gap; tabs after it get mTabMarginTop in vertical mode or
        // mIndicatorMarginStart in horizontal mode.
        if (mSideBarSlidingTabIndicator.indexOfChild(tabView) == 0) {
            //边栏中第一个TAB, 其上与边栏上下边缘的间隔设置为0
            if (mLayoutOrientation == LinearLayout.VERTICAL) {
                tabView.mTitle.setMaxLines(Integer.MAX_VALUE);
                if (mStyle == STYLE_NARROW) {
                    contents.setOrientation(LinearLayout.VERTICAL);
                    contents.setGravity(Gravity.CENTER_HORIZONTAL);
                    lp.width = mIndicatorWidth;
                    //重置Title的gravity属性
                    tabView.mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    contents.setOrientation(LinearLayout.HORIZONTAL);
                    contents.setGravity(Gravity.CENTER_VERTICAL);
                    ViewCompat.setPaddingRelative(contents, mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_tabview_padding_start_wide), 0, 0, 0);
                    lp.width = mIndicatorWidth;
                    tabView.mTitle.setGravity(Gravity.START);
                    tabView.mTabIcon.setVisibility(mIconVisibility);
                }
                setIconAndTitleMargins(tabView);
                lp.setMargins(mIndicatorMarginStart, 0, mIndicatorMarginEnd, 0);
            } else {
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.setMargins(0, 0, 0, 0);
                contents.setOrientation(LinearLayout.VERTICAL);
                contents.setGravity(Gravity.CENTER_HORIZONTAL);
                ViewCompat.setPaddingRelative(contents, 0, 0, 0, 0);
                tabView.mTitle.setMaxLines(1);
                tabView.mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                tabView.mTitle.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                tabView.mTitle.setMinWidth(mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_narrow_indicator_width));
                setIconAndTitleMargins(tabView);
            }
            tabView.setLayoutParams(lp);
            // A tab inserted at index 0 pushes the old first tab to index 1, so the tab at index 1
            // is given the gap it did not have while it was first.
            if (mTabs.size() > 1) {
                LinearLayout.LayoutParams lpSecond = (LinearLayout.LayoutParams) getTabAt(1).tabView.getLayoutParams();
                //重置边栏中第二个TAB与第一个TAB之间的间隔
                if (mLayoutOrientation == LinearLayout.VERTICAL) {
                    lpSecond.topMargin = mTabMarginTop;
                } else {
                    lpSecond.leftMargin = mIndicatorMarginStart;
                }
                getTabAt(1).tabView.setLayoutParams(lpSecond);
            }
        } else {
            if (mLayoutOrientation == LinearLayout.VERTICAL) {
                tabView.mTitle.setMaxLines(Integer.MAX_VALUE);
                if (mStyle == STYLE_NARROW) {
                    contents.setOrientation(LinearLayout.VERTICAL);
                    contents.setGravity(Gravity.CENTER_HORIZONTAL);
                    lp.width = mIndicatorWidth;
                    //重置Title的gravity属性
                    tabView.mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    contents.setOrientation(LinearLayout.HORIZONTAL);
                    contents.setGravity(Gravity.CENTER_VERTICAL);
                    ViewCompat.setPaddingRelative(contents, mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_tabview_padding_start_wide), 0, 0, 0);
                    lp.width = mIndicatorWidth;
                    tabView.mTitle.setGravity(Gravity.START);
                    tabView.mTabIcon.setVisibility(mIconVisibility);
                }
                setIconAndTitleMargins(tabView);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                lp.setMargins(mIndicatorMarginStart, mTabMarginTop, mIndicatorMarginEnd, 0);
            } else {
                lp.width = LayoutParams.WRAP_CONTENT;
                // In RTL the gap goes on the right. Example: RTL gives margins (0, 0, start, 0).
                if (ViewUtil.isLayoutRtl(this)) {
                    lp.setMargins(0, 0, mIndicatorMarginStart, 0);
                } else {
                    lp.setMargins(mIndicatorMarginStart, 0, 0, 0);
                }
                contents.setOrientation(LinearLayout.VERTICAL);
                contents.setGravity(Gravity.CENTER_HORIZONTAL);
                ViewCompat.setPaddingRelative(contents, 0, 0, 0, 0);
                tabView.mTitle.setGravity(Gravity.CENTER_HORIZONTAL);//重置Title的gravity属性
                tabView.mTitle.setMaxLines(1);
                tabView.mTitle.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                tabView.mTitle.setMinWidth(mContext.getResources().getDimensionPixelSize(R.dimen.byd_pvt_sidebar_narrow_indicator_width));
                setIconAndTitleMargins(tabView);
            }
            tabView.setLayoutParams(lp);
        }
    }
    /**
     * 创建 BydSideBarTabView 实例，用户可继承 BydSideBarTabView 实现一些自定义功能
     */
    @NonNull
    public BydSideBarTabView newBydSideBarTabView(BydSideBarTab tab) {
        // Subclasses may override this to return a custom view; it is called after the tab's
        // parent link is set.
        return new BydSideBarTabView(mContext, tab);
    }
    /**
     * --------------------------------------------------------------------------------
     * Public method
     * --------------------------------------------------------------------------------
     */
    /**
     * 将一个新的tab 添加到布局末尾（大多数情况下，bydSideBarTab 要配合 bydSideBarTabView 一起使用）
     *
     * @param bydSideBarTab 新的tab
     */
    public void addBydSideBarTab(BydSideBarTab bydSideBarTab) {
        // Selects the new tab only when the bar was empty, so the first tab added becomes
        // selected.
        addBydSideBarTab(bydSideBarTab, mTabs.isEmpty());
    }

    /**
     * 将一个新的tab 添加到指定的 position（大多数情况下，bydSideBarTab 要配合 bydSideBarTabView 一起使用）
     *
     * @param bydSideBarTab 新的tab
     */
    public void addBydSideBarTab(BydSideBarTab bydSideBarTab, int newPosition) {
        // Inserts at the given position without selecting it.
        addBydSideBarTab(bydSideBarTab, newPosition, false);
    }

    /**
     * 将一个新的tab 添加到指定的 position（大多数情况下，bydSideBarTab 要配合 bydSideBarTabView 一起使用）
     *
     * @param bydSideBarTab 新的tab
     */
    public void addBydSideBarTab(BydSideBarTab bydSideBarTab, int newPosition, boolean setSelected) {
        if (bydSideBarTab.parent != this) {
            throw new IllegalArgumentException("BydSideBarTab belongs to a different BydSideBar!");
        }
        // configureTab and addTabWithLayoutParams use the same bounds check, so an out-of-range
        // position leaves both the list and the strip unchanged.
        configureTab(bydSideBarTab, newPosition);
        addBydSideBarTabView(bydSideBarTab.tabView, newPosition, setSelected);
    }

    /**
     * 将一个新的tab 添加到布局末尾（大多数情况下，bydSideBarTab 要配合 bydSideBarTabView 一起使用）
     *
     * @param bydSideBarTab 新的tab
     */
    public void addBydSideBarTab(BydSideBarTab bydSideBarTab, boolean setSelected) {
        addBydSideBarTab(bydSideBarTab, mTabs.size(), setSelected);
    }

    /**
     * 监听tab 选中事件
     *
     * @param listener OnTabSelectedListener
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            mTabSelectedListeners.add(listener);
        }
    }

    /**
     * <p>内容摘要：获取当前选中tab的position</p>
     */
    public int getSelectedTabPosition() {
        // With no selection, or with the selected view removed, this reports 0, even when the bar
        // has no tabs.
        int position = mSideBarSlidingTabIndicator.indexOfChild(mSelectedTabView);
        if (position == -1) {
            position = 0;
        }
        return position;
    }

    /**
     * 获取指定 position 处的 BydSideBarTab，position 非法时抛出异常
     *
     * @param position position
     */
    public BydSideBarTab getTabAt(int position) {
        final int childCount = mSideBarSlidingTabIndicator.getChildCount();
        // Any out-of-range position, including any position on an empty bar, throws
        // IllegalArgumentException. The tab is read through the strip child's link, not from
        // mTabs.
        if (childCount == 0 || (position < 0 || position >= childCount)) {
            throw new IllegalArgumentException("The postion is invalid!!!");
        }
        return ((BydSideBarTabView) mSideBarSlidingTabIndicator.getChildAt(position)).tab;
    }

    /**
     * 获得一共有多少个tab
     */
    public int getTabCount() {
        // Counts the strip's children, which matches mTabs while the two are kept in step.
        return mSideBarSlidingTabIndicator.getChildCount();
    }

    /**
     * 创建一个 tab
     */
    public BydSideBarTab newBydSideBarTab() {
        BydSideBarTab bydSideBarTab = new BydSideBarTab();
        // parent is set before the view is built because the view's constructor reads tab.parent;
        // the tab is not added to the bar until addBydSideBarTab.
        bydSideBarTab.parent = this;
        bydSideBarTab.tabView = newBydSideBarTabView(bydSideBarTab);
        return bydSideBarTab;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newUiMode = getContext().getResources().getConfiguration().uiMode;
        // Compares the bits masked by 0b110000, the night-mode bits of uiMode. mLastUiMode starts
        // at 0, so the first call reloads unless those bits are 0; a pending theme id always
        // forces a reload.
        if ((mLastUiMode & 0b110000) != (newUiMode & 0b110000) || mThemeId != 0) {
            mLastUiMode = newUiMode;
            if (mThemeId != 0) {
                getContext().setTheme(mThemeId);
                mThemeId = 0;
            }
            // Values are read only from DEF_STYLE_RES under the current theme, so attributes set
            // in the layout are not applied again, and the fallback colors differ from the ones
            // used by the constructor.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(DEF_STYLE_RES, R.styleable.BydSideBarHelper);
            mTabSelectedTextColor = a.getColor(R.styleable.BydSideBarHelper_bydPvtSideBarTabSelectedTextColor, getContext().getColor(R.color.byd_pvt_sidebar_tab_selected_dark));
            mTabDefaultTextColor = a.getColor(R.styleable.BydSideBarHelper_bydPvtSideBarTabDefTextColor, getContext().getColor(R.color.byd_pvt_sidebar_tab_default_dark));
            mTabDisabledTextColor = a.getColor(R.styleable.BydSideBarHelper_bydPvtSideBarTabDisabledTextColor, getContext().getColor(R.color.byd_pvt_sidebar_tab_disabled_light));
            mTabSelectedDisabledTextColor = a.getColor(R.styleable.BydSideBarHelper_bydPvtSideBarTabSelectedDisabledTextColor, getContext().getColor(R.color.byd_pvt_sidebar_tab_disabled_light));
            mTabSelectedIndicator = a.getDrawable(R.styleable.BydSideBarHelper_bydPvtSideBarTabIndicator);
            mPressMask = a.getDrawable(R.styleable.BydSideBarHelper_bydPressMask);
            a.recycle();
        }
        return;
    }

    /**
     * 使用指定的主题刷新配置
     * @param newConfig       配置参数
     * @param newThemeResId theme资源id
     */
    public void onConfigurationChanged(Configuration newConfig, int newThemeResId) {
        // The theme is applied to the view's context inside the next call, which then reloads the
        // styled values.
        mThemeId = newThemeResId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        // In horizontal mode the bar never steals touches, leaving horizontal drags to the
        // IndicatorContainer and taps to the tabs.
        if (mLayoutOrientation == LinearLayout.HORIZONTAL) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * <p>内容摘要：窗口不可见时，结束点击效果动画与指示器渐显动画</p>
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE triggers cleanup: press fades are ended (or the foreground cleared when one is
        // not ready) and the indicator fade is ended so its alpha goes back to 255.
        if (visibility == View.GONE) {
            if (mAnimatorHashMap.get() != null) {
                mAnimatorHashMap.get().forEach((integer, valueAnimator) -> {
                    //注释：动画未就绪时，移除 mask
                    if(!BydWidgetAnimatorUtil.isAnimatorReady(valueAnimator)) {
                        setForeground(null);
                        return;
                    }
                    BydWidgetAnimatorUtil.endAnimator(valueAnimator);
                });
            }
            if (mIndicatorPressFadeInAnim != null && (mIndicatorPressFadeInAnim.isRunning() || mIndicatorPressFadeInAnim.isStarted())) {
                mIndicatorPressFadeInAnim.end();
            }
        }
    }
    public void removeAllTabs() {
        // Remove all the tab views
        for (int i = mSideBarSlidingTabIndicator.getChildCount() - 1; i >= 0; i--) {
            // Removing from last to first keeps the remaining indices valid. removeTabAt may
            // re-select: with tab 2 of 4 selected, removing 2 selects 1, and removing 1 selects 0,
            // so listeners get callbacks during this loop.
            removeTabAt(i);
        }
        // Also remove all the tabs from the list
        for (Iterator<BydSideBarTab> i = mTabs.iterator(); i.hasNext(); ) {
            // removeTabAt has already emptied mTabs in step with the views, so this loop only
            // clears tabs left over.
            BydSideBarTab tab = i.next();
            i.remove();
            tab.reset();
        }
        // The references are cleared so the next tab added starts with no selection.
        mSelectedTabView = null;
        mPreSelectedTabView = null;
    }

    /**
     * 停止监听tab 选中事件
     *
     * @param listener OnTabSelectedListener
     */
    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            mTabSelectedListeners.remove(listener);
        }
    }

    /**
     * 删除指定的 tab
     *
     * @param tab 要删除的 tab
     */
    public void removeTab(BydSideBarTab tab) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab does not belong to this BydSideBar.");
        }
        // Relies on the tab's stored position matching its index.
        removeTabAt(tab.getPosition());
    }

    /**
     * 删除指定 position 处的 tab
     *
     * @param position 要删除的 tab 所在的 position
     */
    public void removeTabAt(int position) {
        // Taken before removal, and 0 when nothing is selected. Example: no selection and tab 0
        // removed from three tabs: the tab formerly at 1 becomes selected and listeners are
        // notified.
        int selectedTabPosition = mSelectedTabView != null && mSelectedTabView.tab != null ? mSelectedTabView.tab.getPosition() : 0;
        removeTabViewAt(position);
        final BydSideBarTab curTab = mTabs.remove(position);
        if (curTab != null) {
            curTab.reset();
        }
        final int newTabCount = mTabs.size();
        // Tabs after the removed one move down by one, so each position still equals its index.
        for (int i = position; i < newTabCount; i++) {
            final BydSideBarTab nextTab = mTabs.get(i);
            nextTab.setPosition(i);
        }
        if (selectedTabPosition == position) {
            if (mSideBarSlidingTabIndicator.getChildCount() == 0) {
                // 移除Tab视图为已选中视图，当删除后不存在其他视图，则默认不选中任何Tab
            } else {
                // Selects the tab just before the removed one, or the new first tab when index 0
                // was removed. Removing a tab other than the selected one sends no callbacks; the
                // indicator follows at the next layout.
                setTabSelected(Math.max(0, position - 1));
            }
        }
    }

    /**
     * 当前点击的tab设置是否可用
     *
     * @param position ：设置可用的tab的position
     * @param isEnable ：标记tab是否可用
     */
    public void setEnable(int position, boolean isEnable) {
        // A position equal to the tab count passes this check, but the loop below matches no
        // index, so nothing changes.
        if (position > mTabs.size() || position < 0) {
            Log.d(TAG, "The current tab has not been added to BydSideBar or position is illegal");
            return;
        }
        final int curSize = mTabs.size();
        for (int i = 0; i < curSize; i++) {
            if (position == i && mTabs.get(i) != null) {
                BydSideBarTabView tabView = mTabs.get(i).tabView;
                if (tabView != null) {
                    tabView.setEnabled(isEnable);
                }
            }
        }
    }

    /**
     * 设置方向
     */
    public void setLayoutOrientation(int orientation) {
        UiKitLogUtil.d(TAG, "setBydSideBarLayoutOrientation: orientation = " + (orientation == 0 ? "HORIZONTAL" : "VERTICAL"));
        // Does nothing when the orientation is unchanged. Tab views are not inflated again; only
        // their params, content orientation and margins are rewritten by the posted
        // reLayoutChildViews.
        if (orientation != mLayoutOrientation) {
            mPendingAdaptiveScroll = true;
            mLayoutOrientation = orientation;
            if (mLayoutOrientation == LinearLayout.HORIZONTAL) {
                mIndicatorMarginStart = mIndicatorMarginStart_H;
                mIndicatorMarginEnd = mIndicatorMarginEnd_H;
                mSideBarSlidingTabIndicator.setOrientation(LinearLayout.HORIZONTAL);
                mIndicatorContainer.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            } else if (mLayoutOrientation == LinearLayout.VERTICAL) {
                mIndicatorMarginStart = mIndicatorMarginStart_V;
                mIndicatorMarginEnd = mIndicatorMarginEnd_V;
                mSideBarSlidingTabIndicator.setOrientation(LinearLayout.VERTICAL);
                mIndicatorContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                throw new IllegalArgumentException("Invalid orientation: " + orientation);
            }
            // Posting delays the param rewrite until after the layout requested below, which is
            // what the pending-scroll flags count on.
            mSideBarSlidingTabIndicator.post(new Runnable() {
                @Override
                public void run() {
                    reLayoutChildViews();
                }
            });
            mSideBarSlidingTabIndicator.requestLayout();
            mSideBarSlidingTabIndicator.invalidate();
        }
    }

    /**
     * <p>内容摘要：按照position设置当前选中的Tab</p>
     */
    public void setTabSelected(int position) {
        // Selects with the indicator moved, listeners notified and the click animation played.
        setTabSelected(position, true, true);
    }

    /**
     * @param position   tab的position
     * @param performClick 是否执行点击后的操作
     *
     * <p>内容摘要：按照position设置当前选中的Tab</p>
     */
    public void setTabSelected(int position, boolean performClick) {
        // Listeners are always notified; performClick chooses between playing the icon animation
        // with the indicator fade and jumping to the last frame.
        setTabSelected(position, true, true, performClick);
    }

    /**
     * @param position   tab的position
     *
     * <p>内容摘要：按照position设置当前选中的Tab</p>
     */
    public void setTabSelected(int position, boolean dispatchSelectEvent, boolean performClick) {
        // Public form that also controls listener dispatch; the indicator is always moved.
        setTabSelected(position, true, dispatchSelectEvent, performClick);
    }

    private void setTabSelected(int position, boolean updateIndicator, boolean dispatchSelectEvent, boolean performClick) {
        // All public selection overloads end up here.
        setTabSelectedImpl(position, updateIndicator, dispatchSelectEvent, performClick);
    }
}
