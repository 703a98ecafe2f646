/*
 * Reduces an AppBarLayout's scroll offset to three states, keeps the last one in mCurrentState,
 * and reports only transitions to subclasses.
 */
package com.fenvevia.karaoke.view;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private State mCurrentState = State.IDLE;

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 is EXPANDED, an absolute offset at or past the total scroll range is
        // COLLAPSED, and anything between is IDLE. With a range of 300, offset -150 gives IDLE and
        // offset -300 gives COLLAPSED.
        State currentState = State.IDLE;
        if (verticalOffset == 0) {
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            currentState = State.COLLAPSED;
        }
        if (mCurrentState != currentState) {
            onStateChanged(appBarLayout, currentState, verticalOffset);
        }
        mCurrentState = currentState;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
