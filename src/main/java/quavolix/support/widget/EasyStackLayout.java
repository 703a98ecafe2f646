/*
 * Shows views as a stack in which only the front view receives touches. addView pushes a view onto
 * the front and removeView dismisses one. stackViews keeps the order with the front at index 0,
 * while frontView and backView track the view shown and the one it replaces. Each push or dismiss
 * cancels a running animator, records the direction in pushing, and then either sets the starting
 * scale and alpha for an animated change or clears the back view out of the layout at once,
 * reporting the change to any StackListener.
 */
package quavolix.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.FloatProperty;

import quavolix.common.utils.TaggedLogger;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class EasyStackLayout extends FrameLayout {

    private static final TaggedLogger logger = new TaggedLogger(EasyStackLayout.class).addTag("cdw");
    private boolean hasAnimation = true;
    /**
     * Runs from 0 to 1 over 250 ms with a linear interpolator on this layout through
     * StackProperty, as configured once in initAnimator.
     */
    private ObjectAnimator animator = new ObjectAnimator();
    private AnimListener animListener = new AnimListener();
    private View frontView, backView;
    private int lastWidth = 0, lastHeight = 0;
    private boolean needsLayout = false;
    /**
     * True after a push and false after a dismiss; notifyListeners uses it to pick which callback
     * fires.
     */
    private boolean pushing = false;
    /**
     * Stack order with the front at index 0; deeper views may be detached from the layout and are
     * re-added when they come back to the front.
     */
    private List<View> stackViews = new LinkedList<View>();
    private StackProperty stackProperty = new StackProperty();
    private Set<StackListener> listeners = new HashSet<StackListener>();

    public EasyStackLayout(Context context) {
        super(context);
        initAnimator();
    }

    public EasyStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    private void initAnimator() {
        animator.setDuration(250);
        animator.addListener(animListener);
        animator.setProperty(stackProperty);
        animator.setFloatValues(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setTarget(this);
    }

    private void addChild(View child) {
        child.setVisibility(VISIBLE);
        // Index 0 puts the child first in drawing order, beneath other children; addViewInLayout
        // skips the requestLayout that addView makes, so callers place the child themselves
        // through fitChild.
        addViewInLayout(child, 0, generateDefaultLayoutParams());
    }

    private void setScale(View v, float scale) {
        v.setScaleX(scale);
        v.setScaleY(scale);
    }

    private void dismissView(View v, boolean animation) {
        cancelAnimator();
        pushing = false;

        // Dismissing the front view makes it the back view and promotes the next one: stack [C, B,
        // A] with C removed leaves [B, A], frontView B and backView C.
        if (v == frontView) {
            // 最前面的View被删除,查看下面一个View
            backView = frontView;
            // 从栈中删除
            stackViews.remove(0);
            if (stackViews.size() == 0) {
                frontView = null;
                // With nothing left to show there is nothing to animate toward, so the change is
                // applied at once.
                animation = false;
            } else {
                frontView = stackViews.get(0);
                if (frontView.getParent() != this) {
                    // 该View已不在布局中,重新加入
                    addChild(frontView);
                    fitChild(frontView);
                    frontView.invalidate();
                }
            }

            // Without animation, listeners get onRestore, and then onDismiss once resetViews has
            // hidden and detached the old front.
            if (!animation) {
                notifyListeners(true);
                resetViews(true);
            } else
                startAnimation(false);
        } else {
            // 删除中间的view
            stackViews.remove(v);
            removeViewInLayout(v);
        }
    }

    /**
     * Settles the stack after a change: the front view returns to full scale and opacity, and the
     * back view is reset, hidden and detached so only the front stays in the layout. invalidate is
     * requested only for a dismiss, and notifyListeners(false) then reports onCollapse after a
     * push or onDismiss after a dismiss.
     */
    private void resetViews(boolean dismiss) {
        if (frontView != null) {
            frontView.setAlpha(1f);
            setScale(frontView, 1);
        }

        if (backView != null) {
            backView.setVisibility(INVISIBLE);
            backView.setAlpha(1f);
            setScale(backView, 1);
            removeViewInLayout(backView);
            backView = null;
        }

        if (dismiss)
            invalidate();

        notifyListeners(false);
    }

    private void fitChild(View child) {
        layoutChild(child, false);
    }

    private void pushView(View child, boolean animation) {
        cancelAnimator();
        pushing = true;
        backView = frontView;
        frontView = child;
        addChild(child);
        stackViews.add(0, child);

        // Before the layout has a size there is nothing to place or animate, so the push finishes
        // at once and onLayout places the child later.
        if (!hasSize()) {
            notifyListeners(true);
            resetViews(false);
            return;
        }

        // The first view pushed has nothing to animate from.
        if (backView == null)
            animation = false;
        fitChild(child);

        if (animation)
            startAnimation(true);
        else {
            notifyListeners(true);
            resetViews(true);
        }
    }

    /**
     * expand true gives onExpand when pushing and onRestore when dismissing; expand false gives
     * onCollapse and onDismiss respectively.
     */
    private void notifyListeners(boolean expand) {
        for (StackListener listener : listeners) {

            if (expand) {
                if (pushing)
                    listener.onExpand();
                else
                    listener.onRestore();
            } else {
                if (pushing)
                    listener.onCollapse();
                else
                    listener.onDismiss();
            }
        }
    }

    private boolean hasSize() {
        return getWidth() > 0 && getHeight() > 0;
    }

    private void cancelAnimator() {
        if (animator.isRunning())
            animator.cancel();
    }

    private void layoutChild(View child, boolean forceLayout) {
        LayoutParams lps = (LayoutParams) child.getLayoutParams();

        // Usable area is the layout minus its padding and the child's margins: width 400 with
        // padding 10 on each side and no margins gives 380, placed from x 10 to 390 with pivotX
        // 190.
        int horizontalPadding = getPaddingLeft() + getPaddingRight() + lps.leftMargin + lps.rightMargin;
        int verticalPadding = getPaddingTop() + getPaddingBottom() + lps.topMargin + lps.bottomMargin;

        int widthSize = getWidth() - horizontalPadding;
        int heightSize = getHeight() - verticalPadding;

        boolean shouldLayout = child.isLayoutRequested();

        if (!shouldLayout) {
            // Params start as MATCH_PARENT (-1), so the first call always lays the child out. They
            // are then overwritten with the pixel size, so later calls skip the work until the
            // size changes or the child requests layout.
            shouldLayout = lps.width != widthSize || lps.height != heightSize;
        }

        if (forceLayout || shouldLayout) {
            int widthSpec = MeasureSpec.EXACTLY | widthSize;
            int heightSpec = MeasureSpec.EXACTLY | heightSize;

            child.measure(widthSpec, heightSpec);
            lps.width = widthSize;
            lps.height = heightSize;
            int top = getPaddingTop() + lps.topMargin;
            int left = getPaddingLeft() + lps.leftMargin;
            int right = left + child.getMeasuredWidth();
            int bottom = top + child.getMeasuredHeight();
            child.layout(left, top, right, bottom);
            // Pivot at the child's center, so the scales set in startAnimation and resetViews work
            // around its middle.
            child.setPivotX(child.getWidth() >> 1);
            child.setPivotY(child.getHeight() >> 1);
        }
    }

    private void startAnimation(boolean forward) {
        animator.setFloatValues(0f, 1f);

        if (backView != null) {
            setScale(backView, 1);
            backView.setAlpha(1f);
        }

        if (frontView != null) {
            // A pushed view starts at scale 0 and a view revealed by a dismiss starts at scale 2,
            // both fully transparent, while the back view is shown at full size.
            setScale(frontView, forward ? 0f : 2f);
            frontView.setAlpha(0f);
        }

        animator.start();
        notifyListeners(true);
    }

    @Override
    public final void addView(View child) {
        logger.log("addView " + child);
        pushView(child, hasAnimation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch cancels a running animation, and the event goes only to the front view; normal
        // dispatch is used only when the stack is empty.
        cancelAnimator();
        if (frontView != null)
            return frontView.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        LayoutParams layoutParams = super.generateDefaultLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        for (int i = 0; i < getChildCount(); i++) {
            layoutChild(getChildAt(i), needsLayout);
        }
        needsLayout = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // A changed size sets needsLayout, so the next onLayout lays out every child even if its
        // stored size matches; the spec mode is ignored and the spec size is used as is.
        if (lastWidth != width || lastHeight != height) {
            lastHeight = height;
            lastWidth = width;
            needsLayout = true;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void removeAllViews() {
        // Clears the stack directly, with no animation and no listener calls.
        cancelAnimator();
        stackViews.clear();
        backView = null;
        frontView = null;
        super.removeAllViews();
    }

    @Override
    public final void removeView(View view) {
        dismissView(view, hasAnimation);
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public class StackProperty extends FloatProperty<EasyStackLayout> {
        public StackProperty() {
            super("[Stack Animator]");
        }

        @Override
        public void setValue(EasyStackLayout object, float value) {
        }

        @Override
        public Float get(EasyStackLayout object) {
            return 0f;
        }
    }

    public class AnimListener extends AnimatorListenerAdapter {

        private AnimListener() {
        }
    }

    public interface StackListener {
        public void onDismiss();

        public void onCollapse();

        public void onRestore();

        public void onExpand();
    }
}
