/*
 * Tells whether a ScrollView is at its vertical edges, in one of two modes. Pure mode trusts
 * canScrollVertically alone. The default mode reports only the bottom edge, and only when the
 * content is taller than the view.
 */
package com.fenvevia.viewsup.adapters;

import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView的回弹适配器
 */
public class ScrollViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter, IOverScroller {

    public final ScrollView mView;
    private boolean mPureScroll = false;
    public boolean mIsCanRebound = true;

    public ScrollViewOverScrollDecorAdapter(ScrollView view) {
        this.mView = view;
    }

    public ScrollViewOverScrollDecorAdapter(ScrollView view, boolean pureScroll) {
        this.mView = view;
        this.mPureScroll = pureScroll;
    }

    @Override
    public View getView() {
        return mView;
    }


    @Override
    public boolean isInAbsoluteEnd() {
        if (mPureScroll){
            return !mView.canScrollVertically(1);
        }else {
            // Needs a first child. For example, an 800-high child in a 1000-high view gives true
            // here, so content that fits is never reported as at its end.
            boolean b = mView.getChildAt(0).getMeasuredHeight() <= mView.getHeight();
            return !b && !mView.canScrollVertically(1);
        }
    }

    @Override
    public boolean isInAbsoluteStart() {
        if (mPureScroll){
            return !mView.canScrollVertically(-1);
        }else {
            // In the default mode the start edge is never reported, so the start-side rebound
            // depends only on pure mode.
            return false;
        }
    }

    @Override
    public boolean preConditionEnd() {
        return mIsCanRebound;
    }

    @Override
    public boolean preConditionStart() {
        return mIsCanRebound;
    }

    @Override
    public void setCanRebound(boolean canRebound) {
        mIsCanRebound = canRebound;
    }
}
