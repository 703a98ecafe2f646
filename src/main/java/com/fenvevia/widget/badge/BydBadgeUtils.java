/*
 * Shows a badge in the anchor's overlay, and a layout listener keeps its bounds in step with the
 * anchor's size.
 */
package com.fenvevia.widget.badge;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Shows a BydBadgeDrawable in the overlay of an anchor view, on the anchor's top-end corner.
 */
public class BydBadgeUtils {
    private BydBadgeUtils() {
    }

    public static void attachBadgeDrawable(@NonNull BydBadgeDrawable badge, @NonNull View anchor) {
        // Sets the bounds before the first layout pass.
        badge.updateBounds(anchor);
        // Stored on the badge so detach can remove this same listener.
        badge.layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                badge.updateBounds(v);
        anchor.addOnLayoutChangeListener(badge.layoutListener);
        anchor.getOverlay().add(badge);
    }

    public static void detachBadgeDrawable(BydBadgeDrawable badge, View anchor) {
        // A null badge or anchor makes detaching do nothing.
        if (badge == null || anchor == null) {
            return;
        }
        // The field is null if the badge was never attached or was already detached; the overlay
        // removal still runs.
        if (badge.layoutListener != null) {
            anchor.removeOnLayoutChangeListener(badge.layoutListener);
            badge.layoutListener = null;
        }
        anchor.getOverlay().remove(badge);
    }
}
