/*
 * A ScrollView whose interception can additionally be claimed by a BydInterceptHelper for a chosen
 * axis. Until setHorizontal is called, only ScrollView's own interception applies.
 */
package com.fenvevia.viewsup.supviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.viewsup.BydInterceptHelper;
import com.fenvevia.viewsup.BydScrollerTouchChildView;

/**
 * 设置方向后，由BydInterceptHelper决定是否拦截触摸事件
 */
public class BydClickableChildScrollerView extends ScrollView implements BydScrollerTouchChildView {
    private BydInterceptHelper mBydOverScrollHelper;

    public BydClickableChildScrollerView(@NonNull Context context) {
        super(context);
    }

    public BydClickableChildScrollerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BydClickableChildScrollerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When the helper declines, ScrollView's own logic still runs and can itself intercept
        // vertical drags from children.
        if (mBydOverScrollHelper == null || !mBydOverScrollHelper.onInterceptTouchEvent(e)) {
            return super.onInterceptTouchEvent(e);
        }
        return true;
    }

    @Override
    public void setHorizontal(boolean isHorizontal) {
        // Each call discards the previous helper and binds a new one to this view for the given
        // axis.
        mBydOverScrollHelper = new BydInterceptHelper(isHorizontal, this);
    }
}
