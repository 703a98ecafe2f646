package com.fenvevia.viewsup;

/**
 * Told when an over-scroll decor moves between its states: 0 idle, 1 dragged past the start edge,
 * 2 dragged past the end edge, 3 bouncing back.
 */
public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
