package com.fenvevia.widget.animation;

/**
 * Sharp easing for elements that leave and may return.
 */
public class BydSharpInterpolatorInternal extends BydCubicBezierInterpolator {
    public BydSharpInterpolatorInternal() {
        super(0.4f, 0f, 0.6f, 1f);
    }
}
