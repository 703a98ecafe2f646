/*
 * A FrameLayout that keeps focus search inside itself and holds a 1 by 1 transparent focusable
 * view, so it has something focusable even without other focusable children.
 */
package quavolix.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.View;
import android.widget.FrameLayout;

import quavolix.common.app.ActivityStateTracker;

public class RootFocusFrameLayout extends FrameLayout {

    private View focusGuard;

    public RootFocusFrameLayout(Context context) {
        super(context);
        setupFocusGuard();
    }

    public RootFocusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFocusGuard();

    }

    private void setupFocusGuard() {
        focusGuard = new View(getContext());
        focusGuard.setFocusable(true);
        // Focusable in touch mode only when ActivityStateTracker reports that touch mode is off.
        focusGuard.setFocusableInTouchMode(!ActivityStateTracker.getInstance().isTouchMode());
        focusGuard.setBackgroundColor(0);
        addView(focusGuard, new FrameLayout.LayoutParams(1,1));
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // With this layout as the search root, the next focus is never looked for outside it; the
        // result is null when nothing fits here.
        return FocusFinder.getInstance().findNextFocus(this, focused, direction);
    }
}
