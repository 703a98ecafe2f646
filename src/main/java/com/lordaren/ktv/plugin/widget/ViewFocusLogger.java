/*
 * Static helpers for focus debugging. Most methods build a message about a focus, scroll or layout
 * event, turning direction and scroll-state constants into names, and pass it to log. log writes
 * it at debug level under the tag "ViewFocus", prefixed by the reporting view's class name. It
 * also holds two view utilities: findAncestor walks up the parent chain, and scaleView animates a
 * centered scale.
 */
package com.lordaren.ktv.plugin.widget;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.lordaren.ktv.log.KLog;

public final class ViewFocusLogger {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    @SuppressWarnings("unchecked")
    public static <T> T findAncestor(View view, Class<T> target) {
        View result = view;
        if (result == null) {
            return null;
        }
        while (result != null) {
            if (target.isInstance(result)) {
                return (T)result;
            } else {
                ViewParent parent = result.getParent();
                if (parent instanceof View) {
                    result = (View)parent;
                } else {
                    result = null;
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Any value other than the three RecyclerView states is reported as SCROLL_STATE_UNKNOWN.
     */
    private static String scrollStateName(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                return "SCROLL_STATE_DRAGGING";
            case RecyclerView.SCROLL_STATE_IDLE:
                return "SCROLL_STATE_IDLE";
            case RecyclerView.SCROLL_STATE_SETTLING:
                return "SCROLL_STATE_SETTLING";
        }
        return "SCROLL_STATE_UNKNOWN";
    }

    public static void logEvent(View invalidator) {
    }

    public static void scaleView(View view, float scale) {
        // Views not yet laid out (zero width or height) are left alone, because a center pivot
        // cannot be computed for them.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // The pivot is at the center, found by halving with a shift; for example, a width of 201
        // gives pivot 100.
        int pivotX = view.getWidth() >> 1;
        int pivotY = view.getHeight() >> 1;
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        // The animation runs from the current scale to the target on both axes, using the default
        // duration.
        view.animate().scaleX(scale).scaleY(scale).start();
    }

    public static void logRequestFocus(View view, int direction) {
        logMessage(view,  "requestFocus direction = " + directionName(direction));
    }

    public static void logDimensions(View view, int width, int height) {
    }

    public static void logFocusSearch(View view, int direction, View ret) {
        logMessage(view,"focusSearch(1) direction = " + directionName(direction) + ", ret = " + ret);
    }

    public static void logDescendantFocus(View view, int direction, boolean result) {
        logMessage(view,"onRequestFocusInDescendants direction = " + directionName(direction) + ", ret = " + result);
    }

    public static void logFocusSearchFocused(View view, View focused, int direction, View result) {
        // Uses the same "focusSearch(2)" label as logFocusSearchRegion; only the trailing region
        // text tells the two apart.
        logMessage(view,"focusSearch(2) direction = " + directionName(direction) + ", ret = " + result + ", focused = " + focused);
    }

    public static void logFocusSearchRegion(View view, View focused, int direction, ChildFinder region, View result) {
        logMessage(view,"focusSearch(2) direction = " + directionName(direction) + ", ret = " + result + ", focused = " + focused + ",region = " + region);
    }

    public static void logRequestChildFocus(View view, View child, View focused) {
        logMessage(view, "requestChildFocus child = " + child + ", focused = " + focused);
    }

    public static void logClearFocus(View view, Object tortility) {
        // tortility is only concatenated, so it appears through its toString().
        logMessage(view, "clearFocus " + tortility);
    }

    public static void logMessage(View view, String content) {
        // The view must not be null, because its class name becomes the message key.
        log(view.getClass().getSimpleName(), content);
    }

    public static void logRestoreDefaultFocus(View view, boolean ret) {
        logMessage(view, "restoreDefaultFocus ret = " + ret);
    }


    public static void logFocusChanged(View view, boolean focusHolder, int direction) {
        logMessage(view, "onFocusChanged focused = " + focusHolder + ", direction = " + directionName(direction));
    }

    public static void logScrollState(RecyclerView recyclerView, int newState) {
        logMessage(recyclerView, "onScrollStateChanged " + scrollStateName(newState));
    }

    public static void log(String key, String event) {
        // Every message ends up here, formatted as "[key]: event".
        KLog.debug("ViewFocus", "[" + key + "]: " +  event);
    }

    private static String directionName(int direction) {
        // Only the four arrow directions have names; FOCUS_FORWARD and FOCUS_BACKWARD are logged
        // as FOCUS_UNKNOWN.
        switch (direction) {
            case View.FOCUS_DOWN:
                return "FOCUS_DOWN";
            case View.FOCUS_LEFT:
                return "FOCUS_LEFT";
            case View.FOCUS_RIGHT:
                return "FOCUS_RIGHT";
            case View.FOCUS_UP:
                return "FOCUS_UP";
        }
        return "FOCUS_UNKNOWN";
    }

    public static void logMeasure(View view) {
    }

    public static void logScrollDelta(View view, int dx, int dy) {
    }

    public static void logHandleFocusSearch(View view, int direction, View ret) {
        logMessage(view,"handleFocusSearch direction = " + directionName(direction) + ", ret = " + ret);
    }

    public static void logRequestFocusResult(View view, int direction, boolean ret) {
        logMessage(view, "requestFocus direction = " + directionName(direction) + ", ret = " + ret);
    }

    public static void logGlobalFocusChanged(View view, View oldFocus, View newFocus) {
        logMessage(view, "onGlobalFocusChanged from " + oldFocus + " -> " + newFocus);
    }
}
