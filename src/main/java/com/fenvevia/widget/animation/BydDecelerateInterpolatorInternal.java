package com.fenvevia.widget.animation;

/**
 * Decelerating easing for elements entering the screen.
 */
public class BydDecelerateInterpolatorInternal extends BydCubicBezierInterpolator {
    public BydDecelerateInterpolatorInternal() {
        super(0f, 0f, 0.2f, 1f);
    }
}
