/*
 * Reports a HorizontalScrollView's edges through canScrollHorizontally, and lets one flag allow or
 * block rebound at both edges.
 */
package com.fenvevia.viewsup.adapters;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView的回弹适配器
 */
public class HorizontalScrollViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {

    public final HorizontalScrollView mView;
    /**
     * Starts true, and setCanRebound changes it for both edges at once.
     */
    public boolean mIsCanRebound = true;

    public HorizontalScrollViewOverScrollDecorAdapter(HorizontalScrollView view) {
        mView = view;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean isInAbsoluteStart() {
        // True when the view can scroll no further toward its left.
        return !mView.canScrollHorizontally(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        // True when the view can scroll no further toward its right.
        return !mView.canScrollHorizontally(1);
    }

    @Override
    public boolean preConditionStart() {
        return mIsCanRebound;
    }

    @Override
    public boolean preConditionEnd() {
        return mIsCanRebound;
    }

    @Override
    public void setCanRebound(boolean canRebound) {
        mIsCanRebound = canRebound;
    }
}
