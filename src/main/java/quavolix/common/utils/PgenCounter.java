/*
 * Changes visibility and detaches views, quietly skipping null views.
 */
package quavolix.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers that tolerate a null view.
 */
public final class PgenCounter {

    private PgenCounter() {
    }

    public static void setVisibility(View view, int visibility) {
        // Skips the call when the view already has that visibility.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void removeFromParent(View view) {
        // A view with no parent, or with a parent that is not a ViewGroup, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
