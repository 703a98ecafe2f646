package com.fenvevia.widget.animation;

/**
 * Standard easing: speeds up, then slows into place.
 */
public class BydStandardInterpolatorInternal extends BydCubicBezierInterpolator {
    public BydStandardInterpolatorInternal() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
