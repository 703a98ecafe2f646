/*
 * Relative layout that shows focus by animating its own scale and showing a child tagged "border".
 * On focus gain onFocusChanged scales up to scaleFactor and shows the border; on loss it scales
 * back and hides it, then in both cases calls the setFocusStatus hook. setFakeFocused lets the
 * next gain pass without any of this. In touch mode, with press effects enabled,
 * dispatchSetPressed shows and hides the same border for the pressed state. Scale settings come
 * from SelectStatus XML attributes or from setters.
 */
package com.lordaren.ktv.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lordaren.ktv.buildaar.R;

/**
 * 获得焦点时缩放并显示 tag 为 border 的边框的相对布局
 */
public class SelectedRelativeLayout extends RelativeLayout {

    /**
     * The border is looked up by this tag on each focus or press change, so a border added or
     * replaced later is still found.
     */
    public final String borderTag = "border";
    public View borderView;
    public AnimatorSet animatorSet;
    private Context context;
    /**
     * Background applied to the border on focus gain; 0 leaves its current background.
     */
    public int focusBorderRes;
    private boolean needScale = true;
    /**
     * Default 1.05: a 200 px wide layout is drawn 210 px wide while focused.
     */
    public float scaleFactor = (1 + 0.05F);
    /**
     * One-shot flag that makes the next focus gain skip all effects; that gain clears it.
     */
    private boolean fakeFocused;
    public boolean useSpecialFocusBg;
    private boolean supportPressActionEffect = false;

    public SelectedRelativeLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SelectedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SelectedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectStatus, 0, 0);
            needScale = typedArray.getBoolean(R.styleable.SelectStatus_needScale, true);
            // These defaults match the field defaults, which apply when no attributes are given.
            scaleFactor = typedArray.getFloat(R.styleable.SelectStatus_selectScaleFactor, 1.0F + 0.05F);
            typedArray.recycle();
        }
        // Lets children draw beyond this layout's bounds.
        setClipChildren(false);
    }

    public void scaleUp(View selectView) {
        // Always animates from 1 to scaleFactor, not from the current scale, and replaces
        // animatorSet with the new set; scaleDown mirrors it from scaleFactor back to 1.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(selectView, "scaleX", 1, scaleFactor);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(selectView, "scaleY", 1, scaleFactor);
        animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    public void scaleDown(View selectView) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(selectView, "scaleX", scaleFactor, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(selectView, "scaleY", scaleFactor, 1);
        animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // The press border is shown only when enabled, in touch mode, and when the view is not
        // focusable in touch mode, where a tap would give it focus and onFocusChanged would show
        // the border instead.
        if (!supportPressActionEffect){
            return;
        }
        if (!isInTouchMode()){
            return;
        }
        if (isFocusableInTouchMode()){
            return;
        }
        if (pressed) {
            borderView = findViewWithTag(borderTag);
            if (borderView == null) {
                return;
            }
            borderView.setVisibility(View.VISIBLE);
        } else {
            borderView = findViewWithTag(borderTag);
            if (borderView == null) {
                return;
            }
            borderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        borderView = findViewWithTag(borderTag);
        if (gainFocus) {
            // A faked gain returns before scaling, border and setFocusStatus; the following focus
            // loss still scales down and hides the border.
            if (fakeFocused) {
                fakeFocused = false;
                return;
            }
            if (needScale) {
                scaleUp(this);
            }
            if (borderView != null) {
                // Resource ids are positive, so 0 means no border background was set.
                if (focusBorderRes > 0) {
                    borderView.setBackgroundResource(focusBorderRes);
                }
                borderView.setVisibility(View.VISIBLE);
            }
        } else {
            if (needScale) {
                scaleDown(this);
            }
            if (borderView != null) {
                borderView.setVisibility(View.GONE);
            }
        }
        // Reached after every focus change except a faked gain.
        setFocusStatus(gainFocus);
    }

    /**
     * Empty here.
     */
    public void setActiveStatus(boolean status){

    }

    /**
     * Empty here; onFocusChanged passes it the new focus state.
     */
    public void setFocusStatus(boolean focusable){

    }

    public void setFakeFocused(boolean fakeFocused) {
        this.fakeFocused = fakeFocused;
    }

    public void setFocusBorderBackground(int res) {
        this.focusBorderRes = res;
    }

    public void setNeedScale(boolean needScale) {
        this.needScale = needScale;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setUseSpecialFocusBg(boolean useSpecialFocusBg) {
        this.useSpecialFocusBg = useSpecialFocusBg;
    }

    public void setSupportPressActionEffect(boolean supportPressActionEffect) {
        this.supportPressActionEffect = supportPressActionEffect;
    }
}
