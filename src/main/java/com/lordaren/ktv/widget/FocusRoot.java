package com.lordaren.ktv.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * The focus rule the FocusRoot layouts share: when the next focus in a direction would leave the
 * root, a border listener may move focus itself (and consume the move); otherwise, with an
 * intercept level above 0, the directions set in the intercept flag keep focus where it is.
 * Flag bits: 1 left, 2 up, 4 right, 8 down.
 */
public final class FocusRoot {

    /** Told when focus would leave the root; true when it handled the move. */
    public interface BorderFocusListener {
        boolean onBorderFocus(View focused, int direction);
    }

    int interceptLevel;
    int interceptFocusFlag;
    BorderFocusListener borderFocusListener;

    View focusSearch(ViewGroup root, View focused, int direction, View next) {
        if (ViewUtils2.isDescendantOf(next, root)) {
            return next;
        }
        if (borderFocusListener != null && borderFocusListener.onBorderFocus(focused, direction)) {
            return focused;
        }
        if (interceptLevel > 0 && (interceptFocusFlag & flagOf(direction)) != 0) {
            return focused;
        }
        return next;
    }

    private static int flagOf(int direction) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return 1;
            case View.FOCUS_UP:
                return 2;
            case View.FOCUS_RIGHT:
                return 4;
            case View.FOCUS_DOWN:
                return 8;
            default:
                return 0;
        }
    }
}
