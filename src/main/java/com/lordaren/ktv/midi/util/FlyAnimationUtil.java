package com.lordaren.ktv.midi.util;

import android.graphics.Point;
import android.view.View;

/**
 * Positions for flying notes across views.
 */
public final class FlyAnimationUtil {
    private FlyAnimationUtil() {
    }

    /** Writes into out where view's top-left lies in target's coordinates. */
    public static void calculateRelativePosition(View target, View view, Point out) {
        int[] targetLocation = new int[2];
        int[] viewLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        view.getLocationInWindow(viewLocation);
        out.set(viewLocation[0] - targetLocation[0], viewLocation[1] - targetLocation[1]);
    }
}
