package com.fenvevia.viewsup;

/**
 * Told each new over-scroll offset (the view's translation in px) together with the decor's state.
 */
public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
