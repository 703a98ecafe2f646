package com.fenvevia.viewsup;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * An over-scroll effect attached to one view: dragging past an edge translates the view, and
 * letting go bounces it back.
 */
public interface IOverScrollDecor extends OverScrollUpdateListener {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();

    /**
     * False stops new drags past either edge.
     */
    void setCanRebound(boolean canRebound);

    /**
     * The farthest the view is translated, in px.
     */
    void setMaxDistance(float maxDistance);

    /**
     * The bounce-back duration, in ms, for a view dragged the whole maximum distance.
     */
    void setMaxDuration(long maxDuration);

    /**
     * The interpolator of the bounce back.
     */
    void setCustomInterpolator(Interpolator interpolator);
}
