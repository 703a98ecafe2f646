/*
 * Shows a column of menu entries, each made of a title view and a sub panel supplied by a
 * ControlAdapter, with only the selected entry's sub panel visible. The adapter's sub panels are
 * added as children first and the titles after them, so child i is a sub panel and child count + i
 * is its title. DPAD up and down change the selection through setSelectedPosition, which either
 * switches at once or runs a ValueAnimator whose value, from 0 to 256, feeds the title positions
 * in layoutChildren, the sub panel alpha and the title scale. When the animation completes, the
 * new index is committed and focus moves to the sub view chosen by getRealSubIndex. show and hide
 * slide the whole column horizontally, and an adapter must be set before the first layout pass.
 */
package com.lordaren.ktv.module.play.scene.console.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.log.KLog;

/**
 * Children are laid out by hand in layoutChildren; titles may sit above the top margin at negative
 * coordinates, so clipping is turned off in init.
 */
public class ControlLayout extends ViewGroup {

    private final String TAG = "ControlLayout";
    private ControlAdapter adapter;

    private int mControlMarginTop;
    private boolean mIsNeeAnim;
    private int mMenuCount;
    /**
     * Snapshots of the leaving and arriving sub panels and titles taken in setSelectedPosition;
     * the animator update listener reads them every frame.
     */
    private View mCurrentSubView;
    private View mNextSubView;
    private View mCurrentTitleView;
    private View mNextTitleView;
    /**
     * Sub view that receives focus and the adapter's fake focus once the switch animation
     * completes.
     */
    private View mNextFocusedSubView;
    /**
     * Signed animation progress equal to (mNextIndex - mCurrentIndex) times the animator value, so
     * a one-step move runs 0..256 going down and 0..-256 going up; it is zero whenever no switch
     * is running.
     */
    private int mAnimOffset;
    /**
     * Index of the entry whose sub panel is shown; it changes only when a switch commits.
     */
    private int mCurrentIndex;

    /**
     * Gap between stacked titles, the gap below the selected sub panel, and the extra top offset
     * for the sub panel area; with XML attributes these stay 0 unless a setter is called.
     */
    private int mMarginLine;
    private int mMarginLineSelected;
    private int mMarginLineSelectedOffset;

    private int mFocusedSubIndex;
    /**
     * True only while onLayout is running.
     */
    private boolean mInLayout;

    private int measureWith;
    private int measureHeight;

    // 动画的相关变量
    private final int MAX_ANIMATION_OFFSET = 256;
    /**
     * Animation values run from 0 to 1 << 8 = 256, so shifting right by 8 turns a product with the
     * offset back into a fraction of one row.
     */
    private final int MAX_ANIMATION_POWER = 8;
    private int mNextIndex;
    private ValueAnimator mValueAnimator;
    /**
     * Blocks new selections and restarts while a switch runs; setInBanAnim can also set it from
     * outside.
     */
    private boolean isInAnimation = false;

    public ControlLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Maps a sub index in the currently shown menu to a child index in menu menuIndex, skipping
     * hidden items. Example: current children [visible, GONE, visible] with subIndex 2 give a rank
     * of 1; a target with two visible children returns 1, and a target with one returns that
     * child's index. The sub panels must be ViewGroups or the casts throw.
     */
    private int getRealSubIndex(int menuIndex, int subIndex) {
        int realIndex = subIndex;
        ViewGroup realSubMenu;
        // Index 0 maps straight across when the target's first child is visible.
        if (subIndex == 0) {
            realSubMenu = (ViewGroup) getChildAt(menuIndex);
            if (realSubMenu != null) {
                View subMenu = realSubMenu.getChildAt(subIndex);
                if (subMenu != null) {
                    int visibility = subMenu.getVisibility();
                    if (visibility == View.VISIBLE) {
                        return subIndex;
                    }
                }
            }
        }
        // Turns subIndex into a rank among the current menu's non-GONE children by subtracting
        // each GONE child before it.
        realSubMenu = (ViewGroup) getChildAt(mCurrentIndex);
        if (realSubMenu != null) {
            for (int i = subIndex - 1; i >= 0; --i) {
                if (i < realSubMenu.getChildCount()) {
                    View subMenu = realSubMenu.getChildAt(i);
                    if (subMenu != null) {
                        int visibility = subMenu.getVisibility();
                        if (visibility == View.GONE) {
                            --realIndex;
                        }
                    }
                }
            }
        }
        // Finds the child of the target menu holding that rank among VISIBLE children; if it has
        // fewer, the last visible one is used, and 0 if none are visible.
        realSubMenu = (ViewGroup) getChildAt(menuIndex);
        int result = 0;
        if (realSubMenu != null) {
            int subCount = -1;
            int lastVisibleIndex = 0;
            for (int i = 0; i < realSubMenu.getChildCount(); ++i) {
                View subView = realSubMenu.getChildAt(i);
                if (subView != null) {
                    int visibility = subView.getVisibility();
                    if (visibility == View.VISIBLE) {
                        ++subCount;
                        if (subCount == realIndex) {
                            return i;
                        }
                        lastVisibleIndex = i;
                    }
                }
            }
            result = lastVisibleIndex;
        }
        return result;
    }

    /**
     * Without attributes the four spacing values come from dimension resources; with attributes
     * only the top margin (default 400 px) and the withAnim flag are read.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            // set default values
            mControlMarginTop = context.getResources().getDimensionPixelSize(R.dimen.karaoke_control_margin_top);
            mMarginLine = context.getResources().getDimensionPixelSize(R.dimen.karaoke_control_margin_line);
            mMarginLineSelectedOffset = context.getResources().getDimensionPixelSize(R.dimen.karaoke_control_margin_line_selected_offset);
            mMarginLineSelected = context.getResources().getDimensionPixelSize(R.dimen.karaoke_control_margin_line_selected);

            // Unclipped children let titles scaled to 1.2 and titles placed above the top margin
            // still draw.
            setClipChildren(false);
            setClipToPadding(false);
        } else {
            // read values from xml
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ControlLayoutStyle);
            mControlMarginTop = ta.getDimensionPixelSize(R.styleable.ControlLayoutStyle_marginSpace, 400);
            mIsNeeAnim = ta.getBoolean(R.styleable.ControlLayoutStyle_withAnim, true);
            ta.recycle();

            setClipChildren(false);
            setClipToPadding(false);

            // The layout itself takes focus only when no descendant wants it.
            setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }

        setBackgroundResource(R.drawable.kg_control_menu_background);
    }

    /**
     * Requires a non-null adapter. Each sub panel is pinned just below mControlMarginTop +
     * mMarginLineSelectedOffset, and each title gets a top that depends on its distance from
     * mCurrentIndex and on mAnimOffset.
     */
    private void layoutChildren() {
        //布局子菜单item
        int menuMeasureHeight = 0;
        for (int i = 0; i < adapter.getCount(); ++i) {
            View child = getChildAt(i);
            if (child != null) {
                // Height of sub panel i, used for the gap that the next title jumps over.
                menuMeasureHeight = child.getMeasuredHeight();
                child.layout(getPaddingLeft(),
                        mControlMarginTop + mMarginLineSelectedOffset,
                        getPaddingLeft() + child.getMeasuredWidth(),
                        mControlMarginTop + mMarginLineSelectedOffset + menuMeasureHeight);
            }

            //布局菜单item

            View subMenu = getChildAt(adapter.getCount() + i);
            if (subMenu != null) {
                int subHeight = subMenu.getMeasuredHeight();
                // One row step of the title stack: title height plus line margin.
                int subFullHeight = subHeight + mMarginLine;
                // Distance from the top margin to the first title below the selected sub panel.
                int offset = menuMeasureHeight + mMarginLineSelected + mMarginLineSelectedOffset;

                int left = getPaddingLeft();
                int top = mControlMarginTop + offset;
                // Moving down or at rest: the current title and those above it stack upward from
                // one row above the top margin and slide up by a fraction of a row.
                if (mAnimOffset >= 0) {
                    if (i <= mCurrentIndex) {
                        top = mControlMarginTop;
                        // Example with margin 400 and row 60 at rest: the current title sits at
                        // 340 and the one before it at 280.
                        top -= (mCurrentIndex - i + 1) * subFullHeight + (subFullHeight * mAnimOffset >> MAX_ANIMATION_POWER);
                    } else {
                        if (i == mCurrentIndex + 1) {
                            // The title just below the current one rises from below the sub panel
                            // to the current slot. Example with margin 400, offset 200, row 60 and
                            // mAnimOffset 128: 600 - (260 * 128 >> 8) = 470, reaching 340 at 256.
                            top -= (subFullHeight + offset) * mAnimOffset >> MAX_ANIMATION_POWER;
                        } else {
                            top -= (mCurrentIndex - i + 1) * subFullHeight + (subFullHeight * mAnimOffset >> MAX_ANIMATION_POWER);

                        }
                    }
                } else {
                    // Moving up (negative offset): titles above the current one slide down by a
                    // fraction of a row, since the shift keeps the sign.
                    if (i < mCurrentIndex) {
                        top = mControlMarginTop;
                        top -= (mCurrentIndex - i + 1) * subFullHeight + (subFullHeight * mAnimOffset >> MAX_ANIMATION_POWER);
                    } else {
                        if (i == mCurrentIndex) {
                            // The current title starts in its resting slot one row above the
                            // margin and, as the offset reaches -256, drops by row plus offset to
                            // the first position below the sub panel.
                            top -= subFullHeight + offset;
                            top -= (subFullHeight + offset) * mAnimOffset >> MAX_ANIMATION_POWER;
                        } else {
                            top -= (mCurrentIndex - i + 1) * subFullHeight + (subFullHeight * mAnimOffset >> MAX_ANIMATION_POWER);
                        }
                    }
                }
                subMenu.layout(left, top,
                        left + subMenu.getMeasuredWidth(), top + subMenu.getMeasuredHeight());
            }
        }
    }

    /**
     * Rebuilds every child from the adapter in the fixed order sub panels then titles; only
     * mCurrentIndex's sub panel stays visible. addViewInLayout does not request layout itself, so
     * requestLayout is called once at the end.
     */
    private void refreshAdapterView() {
        removeAllViews();

        int count = adapter.getCount();
        mMenuCount = count;
        // 先添加上子菜单（默认隐藏，只有mCurrentIndex显示）
        for (int i = 0; i < count; i++) {
            View subMenu = adapter.getSubView(i, ControlLayout.this);
            if (i != mCurrentIndex) {
                subMenu.setVisibility(View.INVISIBLE);
            }
            addViewInLayout(subMenu, -1, new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT));
        }
        // 再添加父菜单
        for (int i = 0; i < count; i++) {
            // The title for the current index is built with its selected flag set.
            View menu = adapter.getTitleView(i, ControlLayout.this, (i == mCurrentIndex));
            addViewInLayout(menu, -1, menu.getLayoutParams());
        }

        requestLayout();
    }

    /**
     * Requests layout immediately when the root has no layout pending; otherwise posts the request
     * so it runs after that pending pass.
     */
    private void safeRequestLayout() {
        boolean visible = false;
        View rootView = getRootView();
        if (rootView != null) {
            visible = !rootView.isLayoutRequested();
        }
        Runnable task = this::requestLayout;
        if (visible) {
            task.run();
        } else {
            post(task);
        }
    }

    /**
     * Intercepts DPAD up and down before any child sees them, so vertical key moves always change
     * the menu entry and never move focus inside a sub panel.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        KLog.debug(TAG, "=dispatchKeyEvent" + event.getAction() + "===" + event.getKeyCode());
        // The press is consumed even when setSelectedPosition ignores it at either end of the
        // list; key-up events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            setSelectedPosition(mCurrentIndex + 1, true);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            setSelectedPosition(mCurrentIndex - 1, true);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public int getSelectedPosition() {
        return mCurrentIndex;
    }

    /**
     * Shows or hides the second child of the title at position, for titles that are LinearLayouts.
     */
    public void handleTitleSubViewVisibility(int visibility, int position) {
        View titleView = getChildAt(position + adapter.getCount());
        if (titleView instanceof LinearLayout && titleView != null) {
            View subView = ((LinearLayout) titleView).getChildAt(1);
            if (subView != null) {
                subView.setVisibility(visibility);
            }
        }
    }

    public void handleTitleViewVisibility(int visibility, int position) {
        View titleView = getChildAt(position + adapter.getCount());
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
        // A hidden column gives up focus so key events stop reaching it.
        if (this.getVisibility() == View.GONE) {
            this.clearFocus();
        }
    }

    /**
     * Slides the column left by the control width over 300 ms and sets GONE only when the slide
     * ends, which also notifies the adapter.
     */
    public void hide() {
        if (this.getVisibility() != VISIBLE) {
            return;
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this, "translationX", 0, -this.getResources().getDimensionPixelSize(R.dimen.karaoke_control_width));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ControlLayout.this.setVisibility(GONE);
            }
        });
        animatorSet.setDuration(300);
        animatorSet.play(animator1);
        animatorSet.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * When this view's bounds changed, every child is marked with forceLayout so its own layout
     * runs again at the positions computed in layoutChildren.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        mInLayout = true;

        int count = getChildCount();
        if (changed) {
            for (int i = 0; i < count; i++) {
                getChildAt(i).forceLayout();
            }
        }

        layoutChildren();
        mInLayout = false;
    }

    /**
     * Each child is measured against this view's own specs; the positions come from
     * layoutChildren, not from the measured size of this view.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureWith = MeasureSpec.getSize(widthMeasureSpec);
        measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Focuses the sub panel of the current entry, which must be a ViewGroup.
     */
    public void requestControlFocus() {
        ViewGroup subMenu = (ViewGroup) getChildAt(mCurrentIndex);
        if (subMenu != null) {
            subMenu.requestFocus();
        }
    }

    /**
     * Replaces every child with views from the new adapter.
     */
    public void setAdapter(ControlAdapter adapter) {
        this.adapter = adapter;
        refreshAdapterView();
    }

    public void setControlMarginTop(int top) {
        mControlMarginTop = top;
    }

    /**
     * True blocks setSelectedPosition and startAnimation until it is cleared or a running switch
     * completes.
     */
    public void setInBanAnim(boolean inBanAnim) {
        isInAnimation = inBanAnim;
    }

    public void setMarginLine(int lineMargin) {
        mMarginLine = lineMargin;
    }

    public void setMarginLineSelected(int marginLineSelected) {
        mMarginLineSelected = marginLineSelected;
    }

    public void setMarginLineSelectedOffset(int marginLineSelectedOffset) {
        mMarginLineSelectedOffset = marginLineSelectedOffset;
    }

    public void setMenuCount(int count) {
        mMenuCount = count;
    }

    /**
     * Records the sub view of menu nextMenuIndex that matches nextSubMenuIndex; it is read only
     * when the switch animation completes.
     */
    public void setNextFocusedViewForFakeFocus(int nextMenuIndex, int nextSubMenuIndex) {
        View menuView = getChildAt(nextMenuIndex);
        if (!(menuView instanceof ViewGroup)) {
            return;
        }
        ViewGroup subMenuGroup = (ViewGroup) menuView;
        int realIndex = getRealSubIndex(nextMenuIndex, nextSubMenuIndex);
        for (int i = 0; i < subMenuGroup.getChildCount(); ++i) {
            subMenuGroup.getChildAt(i);
        }
        mNextFocusedSubView = subMenuGroup.getChildAt(realIndex);
    }

    /**
     * Sets text on the title at position, directly on a TextView or on the first child of a
     * LinearLayout; positions at or past the adapter count are ignored.
     */
    public void setOption(String text, int position) {
        if (adapter != null && position < adapter.getCount()) {
            View subMenu = getChildAt(position + adapter.getCount());
            if (subMenu instanceof TextView) {
                ((TextView) subMenu).setText(text);
            } else if (subMenu instanceof LinearLayout) {
                View firstChild = ((LinearLayout) subMenu).getChildAt(0);
                if (firstChild != null && firstChild instanceof TextView) {
                    ((TextView) firstChild).setText(text);
                }
            }
        }
    }

    /**
     * Out-of-range indices, a missing adapter and an active animation all make this a no-op. With
     * isNeeAnim the change animates; otherwise the index, scale and sub panel visibility switch at
     * once.
     */
    public void setSelectedPosition(int index, boolean isNeeAnim) {
        if (index < 0 || adapter == null || index >= mMenuCount || isInAnimation) {
            return;
        }
        mNextIndex = index;
        // Re-selecting the visible current entry with animation does nothing, but mNextIndex is
        // already updated.
        if (index == mCurrentIndex && isNeeAnim && isShown()) {
            KLog.debug(TAG, "Block: " + "isNeeAnim=" + isNeeAnim + ",isShown=" + isShown());
            return;
        }
        mCurrentSubView = getChildAt(mCurrentIndex);
        mNextSubView = getChildAt(index);

        // Titles are located at adapter count plus the index, after all sub panels.
        mCurrentTitleView = getChildAt(mCurrentIndex + adapter.getCount());
        if (mCurrentTitleView instanceof TextView) {
            ((TextView) mCurrentTitleView).setTextColor(getResources().getColor(R.color.white));
        }
        if (mCurrentTitleView instanceof LinearLayout && mCurrentTitleView != null) {
            View titleView = ((LinearLayout) mCurrentTitleView).getChildAt(0);
            if (titleView instanceof TextView) {
                ((TextView) titleView).setTextColor(getResources().getColor(R.color.white));
            }
        }

        mNextTitleView = getChildAt(adapter.getCount() + index);
        if (mNextTitleView instanceof TextView) {
            ((TextView) mNextTitleView).setTextColor(getResources().getColor(R.color.white));
        }
        if (mNextTitleView instanceof LinearLayout && mNextTitleView != null) {
            View titleView = ((LinearLayout) mNextTitleView).getChildAt(0);
            if (titleView instanceof TextView) {
                ((TextView) titleView).setTextColor(getResources().getColor(R.color.white));
            }
        }

        // The focus target is stored after the animator starts; this is enough because it is used
        // only on the final frame.
        if (isNeeAnim) {
            startAnimation();
            setNextFocusedViewForFakeFocus(index, mFocusedSubIndex);
        } else {
            // The non-animated path applies the end state the animation would reach: old title at
            // scale 1, new title at 1.2, old panel hidden, new panel fully opaque.
            if (mCurrentTitleView != null && mCurrentIndex != mNextIndex) {
                mCurrentTitleView.setScaleX(1.0f);
                mCurrentTitleView.setScaleY(1.0f);
            }

            mCurrentIndex = mNextIndex;

            mNextTitleView.setScaleX(1.2f);
            mNextTitleView.setScaleY(1.2f);

            mCurrentSubView.setVisibility(View.INVISIBLE);
            mNextSubView.setVisibility(View.VISIBLE);
            mNextSubView.setAlpha(1);
            safeRequestLayout();
        }
    }

    /**
     * Every call tells the adapter, even when the visibility does not change.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (adapter != null) {
            adapter.onVisibleChanged(visibility == VISIBLE);
        }
    }

    /**
     * Becomes VISIBLE before the slide so the column draws while it moves in from the left over
     * 300 ms.
     */
    public void show() {
        if (this.getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this, "translationX", -this.getResources().getDimensionPixelSize(R.dimen.karaoke_control_width), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(animator1);
        animatorSet.start();
    }

    /**
     * Creates the animator and its listeners once and reuses them for later switches; a new switch
     * is refused while one is running.
     */
    public void startAnimation() {
        if (isInAnimation) {
            return;
        }
        isInAnimation = true;

        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofInt(0, 1 << MAX_ANIMATION_POWER);
            mValueAnimator.setDuration(300);
            // Squares the linear fraction, so halfway through the 300 ms the value is 64 of 256
            // and the motion speeds up toward the end.
            mValueAnimator.setInterpolator(new SelectAnimInterpolator());
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Hands the adapter the stored focus target once the animator finishes.
                    if (adapter != null) {
                        adapter.setFakeFocusedView(mNextFocusedSubView);
                    }
                }
            });
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public int count = 0;//计算每轮动画的刷新次数

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    count++;
                    // Nothing moves when the target equals the current index.
                    if (mNextIndex == mCurrentIndex) {
                        return;
                    }
                    int curValue = (int) animation.getAnimatedValue();
                    mAnimOffset = (mNextIndex - mCurrentIndex) * curValue;
                    // At value 64 alpha is 0.25: the old panel fades to 0.75, the old title scales
                    // to 1.15 and the new title to 1.05.
                    float alpha = curValue / 256.0f;

                    if (null != mCurrentSubView) {
                        mCurrentSubView.setAlpha(1 - alpha);
                    }
                    if (null != mNextSubView) {
                        mNextSubView.setAlpha(alpha);
                    }

                    if (mCurrentTitleView != null) {
                        mCurrentTitleView.setScaleX((float) (1.0 + 0.2f * (1 - alpha)));
                        mCurrentTitleView.setScaleY((float) (1.0 + 0.2f * (1 - alpha)));
                    }

                    if (mNextTitleView != null) {
                        mNextTitleView.setScaleX((float) (1.0 + 0.2f * alpha));
                        mNextTitleView.setScaleY((float) (1.0 + 0.2f * alpha));
                    }

                    // The first frame at value 0 changes only alpha and scale and does not request
                    // layout.
                    if (curValue == 0) {
                        return;
                    }

                    // Layout runs after this callback returns, so on the final frame it already
                    // sees the committed index and zero offset below.
                    requestLayout();

                    // Commits the switch: the new index becomes current, the offset resets, input
                    // is unblocked, focus moves and the old panel is hidden.
                    if (curValue >= MAX_ANIMATION_OFFSET) {
                        mCurrentIndex = mNextIndex;
                        mAnimOffset = 0;
                        isInAnimation = false;
                        if (null != mNextFocusedSubView) {
                            //當离焦动画完成的时候再switch焦点
                            mNextFocusedSubView.requestFocus();
                        }
                        mCurrentSubView.setVisibility(View.INVISIBLE);
                        count = 0;
                    }
                }
            });
        } else {
            // Stops any earlier run before restarting from 0.
            mValueAnimator.cancel();
        }
        // The arriving panel must be visible, starting at whatever alpha it has, before the
        // fade-in frames raise its alpha.
        mNextSubView.setVisibility(View.VISIBLE);
        mValueAnimator.start();
    }

    /**
     * Swaps two entries' sub panels, then their titles at the same positions plus the adapter
     * count; mCurrentIndex is not changed.
     */
    public void switchMenuIndex(int menuIndexSrc, int menuIndexDst) {
        if (menuIndexSrc == menuIndexDst) {
            return;
        }
        // The lower index is handled first so each re-insert lands in the right place after both
        // removals shift the list.
        int menuIndex1 = menuIndexSrc < menuIndexDst ? menuIndexSrc : menuIndexDst;
        int menuIndex2 = menuIndexSrc < menuIndexDst ? menuIndexDst : menuIndexSrc;

        View menuView1 = getChildAt(menuIndex1);
        if (menuView1 == null) {
            return;
        }
        View menuView2 = getChildAt(menuIndex2);
        if (menuView2 == null) {
            return;
        }
        // Example with children [a, x, b]: removing a and b leaves [x], b goes in at 0 and a at 2,
        // giving [b, x, a].
        removeView(menuView1);
        removeView(menuView2);
        addView(menuView2, menuIndex1);
        addView(menuView1, menuIndex2);

        // The same swap is applied to the titles, which sit after the sub panels.
        menuIndex1 = adapter != null ? menuIndex1 + adapter.getCount() : menuIndex1;
        menuIndex2 = adapter != null ? menuIndex2 + adapter.getCount() : menuIndex2;

        View subMenu1 = getChildAt(menuIndex1);
        if (subMenu1 == null) {
            return;
        }
        View subMenu2 = getChildAt(menuIndex2);
        if (subMenu2 == null) {
            return;
        }
        removeView(subMenu1);
        removeView(subMenu2);
        addView(subMenu2, menuIndex1);
        addView(subMenu1, menuIndex2);
    }

    /**
     * Ease-in curve for the selection animator.
     */
    public static class SelectAnimInterpolator extends LinearInterpolator {
        private final float mFactor;
        private final double mDoubleFactor;

        public SelectAnimInterpolator() {
            mFactor = 1.0f;
            mDoubleFactor = 2.0;
        }

        /**
         * Returns input squared when the factor is 1, the only value the constructor sets; for
         * example 0.5 gives 0.25.
         */
        @Override
        public float getInterpolation(float input) {
            if (mFactor == 1.0f) {
                return input * input;
            }
            return (float) Math.pow(input, mDoubleFactor);
        }
    }
}
