/*
 * Root frame that watches focus traffic for the whole window. It logs key events, focus searches,
 * focus requests, measurements and global focus changes through ViewFocusLogger. A static flag can
 * swallow child focus requests. Focus searches whose result sits inside a ChildFinder are
 * redirected to the child that finder picks. The constructor listens on the decor view's tree
 * observer; attach re-registers that listener and detach removes it.
 */
package com.lordaren.ktv.plugin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RootFocusContainer extends FrameLayout implements ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Static, so one flag governs every instance; while true, requestChildFocus in any instance
     * returns without passing the request on.
     */
    public static boolean blockChildFocus = false;

    private final View mDecorView;

    public RootFocusContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, otherwise this cast throws.
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        mDecorView = decorView;
        decorView.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTreeObserver observer = mDecorView.getViewTreeObserver();
        // Removing before adding keeps a single registration, since the constructor already added
        // this listener.
        observer.removeOnGlobalFocusChangeListener(this);
        observer.addOnGlobalFocusChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mDecorView.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Walks from v up through its parents and returns the nearest ChildFinder, which may be v
     * itself, or null when none is found. The cast fails when the walk reaches a parent that is
     * not a View, and that ends the walk.
     */
    private ChildFinder findFocusGroup(View v) {
        if (v == null) {
            return null;
        }
        ChildFinder finder = null;
        do {
            try {
                if (v instanceof ChildFinder) {
                    finder = (ChildFinder) v;
                    break;
                }
                v = (View) v.getParent();
            } catch (Throwable exception) {
                // the parent is not a View (e.g. the view root)
                break;
            }
        } while (v != null);

        return finder;
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
        ViewFocusLogger.logClearFocus(this, "clearChildFocus " + child);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            ViewFocusLogger.logMessage(this, "-----------------------ACTION_DOWN-----------------------");
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            ViewFocusLogger.logMessage(this, "-----------------------ACTION_UP-----------------------");
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final View focusSearch(int direction) {
        View v = super.focusSearch(direction);
        ViewFocusLogger.logFocusSearch(this, direction, v);
        return v;
    }

    @Override
    public final View focusSearch(View focused, int direction) {
        View v = super.focusSearch(focused, direction);
        ChildFinder finder = findFocusGroup(v);

        ViewFocusLogger.logFocusSearchRegion(this, focused, direction, finder, v);
        if (finder == null) {
            // just return view
        } else {
            // The finder may swap in an activated child for this direction; that child is marked
            // selected and returned. A null answer keeps the default result.
            View vChange = finder.findActivatedChild(direction);
            if (vChange != null) {
                vChange.setSelected(true);
                v = vChange;
            }
        }
        return v;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        ViewFocusLogger.logGlobalFocusChanged(this, oldFocus, newFocus);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewFocusLogger.logDimensions(this, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void requestChildFocus(View child, View focused) {

        // Logging happens before the check, so blocked requests are still recorded.
        ViewFocusLogger.logRequestChildFocus(this, child, focused);
        if (blockChildFocus) {
            ViewFocusLogger.logMessage(this, "blocking requestChildFocus " + focused);
            return;
        }
        super.requestChildFocus(child, focused);
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean b = super.requestFocus(direction, previouslyFocusedRect);
        ViewFocusLogger.logRequestFocusResult(this, direction, b);
        return b;
    }

    @Override
    public boolean restoreDefaultFocus() {
        boolean b = super.restoreDefaultFocus();
        ViewFocusLogger.logRestoreDefaultFocus(this, b);
        return b;
    }
}
