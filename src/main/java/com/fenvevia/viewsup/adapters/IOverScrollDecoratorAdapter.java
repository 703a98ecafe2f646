package com.fenvevia.viewsup.adapters;

import android.view.View;

/**
 * Tells an over-scroll decor about its view: whether it is at its start or end edge, and whether a
 * rebound past either edge is allowed.
 */
public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();

    boolean preConditionStart();

    boolean preConditionEnd();

    void setCanRebound(boolean canRebound);
}
