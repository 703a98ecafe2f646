/*
 * A FrameLayout whose touch interception can be handed to a BydInterceptHelper built for one axis.
 * Until setHorizontal is called, it intercepts exactly like a plain FrameLayout.
 */
package com.fenvevia.viewsup.supviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.viewsup.BydInterceptHelper;
import com.fenvevia.viewsup.BydScrollerTouchChildView;

/**
 * 设置方向后，由BydInterceptHelper决定是否拦截触摸事件
 */
public class BydClickableChildFrameLayout extends FrameLayout implements BydScrollerTouchChildView {
    private BydInterceptHelper mBydOverScrollHelper;

    public BydClickableChildFrameLayout(@NonNull Context context) {
        super(context);
    }

    public BydClickableChildFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BydClickableChildFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Intercepts when the helper says so; otherwise the framework decides, so ordinary child
        // touch handling stays in place.
        if (mBydOverScrollHelper == null || !mBydOverScrollHelper.onInterceptTouchEvent(e)) {
            return super.onInterceptTouchEvent(e);
        }
        return true;
    }

    @Override
    public void setHorizontal(boolean isHorizontal) {
        // Each call replaces the helper with a fresh instance bound to this layout, built for the
        // new axis.
        mBydOverScrollHelper = new BydInterceptHelper(isHorizontal, this);
    }
}
