/*
 * Reports whether an AbsListView sits at its top or bottom edge by reading where its attached rows
 * are placed. A flag lets the caller switch rebound at both ends on or off. Both edge checks test
 * for at least one child before running the scroll tests, so an empty list counts as being at
 * neither edge.
 */
package com.fenvevia.viewsup.adapters;

import android.view.View;
import android.widget.AbsListView;

public class AbsListViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {
    public final AbsListView mView;
    private boolean mCanRebound = true;

    public AbsListViewOverScrollDecorAdapter(AbsListView view) {
        mView = view;
    }


    /**
     * Expects at least one attached row. Returns true if adapter items lie past the last visible
     * row, or if the last row's bottom reaches below the bottom padding.
     */
    public boolean canScrollListDown() {
        int childCount = mView.getChildCount();
        int itemCount = mView.getCount();
        int adapterBottomPosition = mView.getFirstVisiblePosition() + childCount;
        int listBottom = mView.getChildAt(childCount - 1).getBottom();
        return adapterBottomPosition < itemCount || listBottom > (mView.getHeight() - mView.getListPaddingBottom());
    }


    public boolean canScrollListUp() {
        int firstTop = mView.getChildAt(0).getTop();
        return mView.getFirstVisiblePosition() > 0 || firstTop < mView.getListPaddingTop();
    }


    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean isInAbsoluteEnd() {
        int childCount = mView.getChildCount();
        return childCount > 0 && !canScrollListDown();
    }

    @Override
    public boolean isInAbsoluteStart() {
        int childCount = mView.getChildCount();
        return childCount > 0 && !canScrollListUp();
    }

    @Override
    public boolean preConditionEnd() {
        return mCanRebound;
    }

    @Override
    public boolean preConditionStart() {
        return mCanRebound;
    }

    @Override
    public void setCanRebound(boolean canRebound) {
        this.mCanRebound = canRebound;
    }
}
