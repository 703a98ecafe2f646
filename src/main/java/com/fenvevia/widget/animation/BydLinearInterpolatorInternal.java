/*
 * Control points on the diagonal make the output equal the input.
 */
package com.fenvevia.widget.animation;

/**
 * Constant speed.
 */
public class BydLinearInterpolatorInternal extends BydCubicBezierInterpolator {
    public BydLinearInterpolatorInternal() {
        super(0f, 0f, 1f, 1f);
    }
}
