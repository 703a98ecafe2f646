/*
 * Reports the edges of any View from its own scroll checks, on an axis fixed at construction
 * (vertical by default). A public flag gates rebound at both ends.
 */
package com.fenvevia.viewsup.adapters;

import android.view.View;

/**
 * 支持NestedScrollingLayout中Fragment内View
 */

public class StaticOverScrollDecorAdapter implements IOverScrollDecoratorAdapter, NestedFragLayoutAdapter {

    public final View mView;
    public boolean canRebound = true;
    /**
     * Only the two-argument constructor sets this, and nothing here changes it afterwards.
     */
    private boolean isHorizontal = false;

    public StaticOverScrollDecorAdapter(View view) {
        this.mView = view;
    }

    public StaticOverScrollDecorAdapter(View view, boolean isHorizontal) {
        this.mView = view;
        this.isHorizontal = isHorizontal;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean isInAbsoluteEnd() {
        if (isHorizontal()) {
            // A view that cannot scroll at all, such as content shorter than the view, reports
            // both start and end as true at the same time.
            return !mView.canScrollHorizontally(1);
        } else {
            return !mView.canScrollVertically(1);
        }
    }

    @Override
    public boolean isInAbsoluteStart() {
        if (isHorizontal()) {
            return !mView.canScrollHorizontally(-1);
        } else {
            return !mView.canScrollVertically(-1);
        }
    }

    @Override
    public boolean isHorizontal() {
        return isHorizontal;
    }

    @Override
    public boolean preConditionEnd() {
        return canRebound;
    }

    @Override
    public boolean preConditionStart() {
        return canRebound;
    }

    @Override
    public void setCanRebound(boolean canRebound) {
        this.canRebound = canRebound;
    }
}
