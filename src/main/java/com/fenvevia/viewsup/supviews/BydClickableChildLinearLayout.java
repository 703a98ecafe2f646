/*
 * A LinearLayout that lets a BydInterceptHelper, created for a given axis, take over drags from
 * its children. With no axis set, interception follows LinearLayout's own default.
 */
package com.fenvevia.viewsup.supviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.viewsup.BydInterceptHelper;
import com.fenvevia.viewsup.BydScrollerTouchChildView;

public class BydClickableChildLinearLayout extends LinearLayout implements BydScrollerTouchChildView {
    private BydInterceptHelper mBydOverScrollHelper;

    public BydClickableChildLinearLayout(@NonNull Context context) {
        super(context);
    }

    public BydClickableChildLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BydClickableChildLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A null helper means setHorizontal has not been called yet. Then, or when the helper
        // declines, the parent class gives the answer.
        if (mBydOverScrollHelper == null || !mBydOverScrollHelper.onInterceptTouchEvent(e)) {
            return super.onInterceptTouchEvent(e);
        }
        return true;
    }

    @Override
    public void setHorizontal(boolean isHorizontal) {
        // Calling this again builds a new helper for the new axis in place of the old one.
        mBydOverScrollHelper = new BydInterceptHelper(isHorizontal, this);
    }
}
