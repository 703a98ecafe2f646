/*
 * Static view helpers: find the nearest view of a type up the parent chain, animate a scale about
 * the center, and test whether a view lies inside a group.
 */
package com.lordaren.ktv.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewUtils2 {

    /**
     * Checks the child itself first, then each ancestor. Returns null when the chain reaches a
     * parent that is not a View without a match.
     */
    @SuppressWarnings("unchecked")
    public static <T> T findParentOfType(View child, Class<T> type) {
        if (null == child) {
            return null;
        }

        T parent = null;
        while (null != child && null == parent) {
            if (type.isInstance(child)) {
                parent = (T) child;
            } else {
                ViewParent parentObj = child.getParent();
                if (parentObj instanceof View) {
                    child = (View) parentObj;
                } else {
                    break;
                }
            }
        }
        return parent;
    }

    /**
     * Skipped until the view has a size. The pivot is half the width and height, e.g. 101 px wide
     * gives a pivot of 50.
     */
    public static void scaleView(View view, float ratio) {
        if (null != view && view.getWidth() > 0 && view.getHeight() > 0) {
            view.setPivotX(view.getWidth() >> 1);
            view.setPivotY(view.getHeight() >> 1);
            view.animate().scaleX(ratio).scaleY(ratio).start();
        }
    }

    /**
     * Also true when view is the group itself. A parent that is not a View makes the cast throw,
     * which is caught and gives false.
     */
    public static boolean isDescendantOf(View view, ViewGroup listView) {
        if (null == view || null == listView) {
            return false;
        }
        try {
            while (view != null) {
                if (view == listView) {
                    return true;
                }
                view = (View) view.getParent();
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }
}
