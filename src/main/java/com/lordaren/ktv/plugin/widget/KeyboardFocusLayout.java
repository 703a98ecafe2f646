/*
 * A focusable frame that, on gaining focus, marks itself and its descendants activated and
 * enlarges each visible, laid-out child so it fills the frame as far as its aspect ratio allows.
 * On losing focus it clears the activated state and animates the children back to scale 1. Child
 * clipping is turned off so an enlarged child can draw past its usual bounds.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class KeyboardFocusLayout extends FrameLayout {

    public KeyboardFocusLayout(Context context) {
        super(context);
        setFocusable(true);
        setClipChildren(false);//解除父控件不能超出绘制
    }

    public KeyboardFocusLayout(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClipChildren(false);
    }

    // 获取 scale (widthSca按比例适应， heightSca按比例适应)
    private float computeScale(View view) {
        float widthSca = getWidth() / (float) view.getWidth();
        float heightSca = getHeight() / (float) view.getHeight();
        float scaleFactor = Math.min(widthSca, heightSca);
        return Math.max(1, scaleFactor);
    }

    //  放大按键  （焦点控制中心则放大，否则恢复）
    @Override
    public void onFocusChanged(boolean gainFocus, int direction,
            Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Sets the activated state on this view and all of its children, so state-list drawables
        // can change with focus.
        dispatchSetActivated(gainFocus);

        int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {// 倒序遍历
            View child = getChildAt(i);
            // A zero-size child is skipped; dividing by its width or height in computeScale would
            // give an infinite scale.
            if (child.getWidth() == 0 || child.getHeight() == 0
                    || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            //放大缩小
            child.setPivotX(child.getWidth() >> 1);
            child.setPivotY(child.getHeight() >> 1);

            ViewPropertyAnimator animate = child.animate();
            animate.cancel();

            float scale = 1.0f;
            if (gainFocus) {
                scale = computeScale(child);
            }
            animate.scaleX(scale).scaleY(scale).start();
        }
    }
}
