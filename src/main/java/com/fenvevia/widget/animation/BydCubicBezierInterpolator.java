package com.fenvevia.widget.animation;

import android.view.animation.Interpolator;

/**
 * Easing curve given by a cubic Bézier from (0, 0) to (1, 1) with control points (x1, y1) and
 * (x2, y2), as in CSS cubic-bezier().
 */
class BydCubicBezierInterpolator implements Interpolator {
    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;

    BydCubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0) {
            return 0;
        }
        if (input >= 1) {
            return 1;
        }
        // x(t) rises monotonically on [0, 1], so bisection finds the t whose x is the input.
        float low = 0;
        float high = 1;
        float t = input;
        for (int i = 0; i < 32; i++) {
            t = (low + high) / 2;
            if (bezier(t, x1, x2) < input) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(t, y1, y2);
    }
}
