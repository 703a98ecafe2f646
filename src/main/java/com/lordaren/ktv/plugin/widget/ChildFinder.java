package com.lordaren.ktv.plugin.widget;

import android.view.View;

/**
 * A focus group that RootFocusContainer asks, on a focus move into it, which child should take the
 * focus; null keeps the default result.
 */
public interface ChildFinder {
    View findActivatedChild(int direction);
}
