/*
 * Reports whether a FrameLayout sits at its start or end edge on one axis chosen at construction,
 * treating "cannot scroll further" as being at that edge. A public flag enables rebound at both
 * ends.
 */
package com.fenvevia.viewsup.adapters;

import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout的回弹适配器，支持横向或纵向
 */
public class NestedFrameLayoutScrollDecorAdapter implements IOverScrollDecoratorAdapter, IOverScroller, NestedFragLayoutAdapter {

    public final FrameLayout mView;
    /**
     * This field is public and not final, so changing it later switches the axis used by both edge
     * checks and by isHorizontal().
     */
    public boolean isHorizontal;
    public boolean mIsCanRebound = true;

    public NestedFrameLayoutScrollDecorAdapter(FrameLayout view, boolean isHorizontal) {
        mView = view;
        this.isHorizontal = isHorizontal;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean isInAbsoluteEnd() {
        if (isHorizontal){
            // Direction 1 asks about scrolling right or down; the -1 calls below ask about left or
            // up.
            return !mView.canScrollHorizontally(1);
        }else {
            return !mView.canScrollVertically(1);
        }
    }

    @Override
    public boolean isInAbsoluteStart() {
        if (isHorizontal){
            return !mView.canScrollHorizontally(-1);
        }else {
            return !mView.canScrollVertically(-1);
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

    @Override
    public boolean isHorizontal() {
        return isHorizontal;
    }
}
