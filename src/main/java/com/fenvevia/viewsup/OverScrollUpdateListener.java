package com.fenvevia.viewsup;

/**
 * Takes the listeners for over-scroll state changes and offset updates.
 */
public interface OverScrollUpdateListener {
    void setOverScrollStateListener(IOverScrollStateListener listener);

    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);
}
