/*
 * Vertical list of category items that reports its activated child to focus handling through
 * ChildFinder. The constructor installs a vertical LinearLayoutManager and makes the list
 * focusable while giving its children first claim on focus. The remaining overrides keep the
 * default behavior and only pass focus, layout and measurement events to ViewFocusLogger.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryRecyclerView extends RecyclerView implements ChildFinder {
    private LinearLayoutManager layoutManager;

    public CategoryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);
        setFocusable(true);
        // FOCUS_AFTER_DESCENDANTS lets a focusable child take focus first; the list itself takes
        // focus only when no child does.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public View findActivatedChild(int direction) {
        View view = null;
        // Scans attached children from last to first, so when several are activated the one laid
        // out last is returned. The result is null when none is activated, and it is logged
        // together with the requested direction.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.isActivated()) {
                view = child;
                break;
            }
        }
        ViewFocusLogger.logHandleFocusSearch(this, direction, view);
        return view;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        ViewFocusLogger.logDimensions(this, getWidth(), getHeight());
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        ViewFocusLogger.logEvent(this);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        boolean result = super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
        ViewFocusLogger.logDescendantFocus(this, direction, result);
        return result;
    }


    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        ViewFocusLogger.logFocusChanged(this, gainFocus, direction);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View result = super.focusSearch(focused, direction);
        ViewFocusLogger.logFocusSearchFocused(this, focused, direction, result);
        return result;
    }

    @Override
    public boolean restoreDefaultFocus() {
        boolean result = super.restoreDefaultFocus();
        ViewFocusLogger.logRestoreDefaultFocus(this, result);
        return result;
    }
}
