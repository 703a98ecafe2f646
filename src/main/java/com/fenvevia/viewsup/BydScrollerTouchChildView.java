package com.fenvevia.viewsup;

/**
 * A child of BydScrollerSupportedFrameLayout that takes over drags along the given axis.
 */
public interface BydScrollerTouchChildView {
    void setHorizontal(boolean isHorizontal);
}
