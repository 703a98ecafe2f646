package com.fenvevia.animation.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import zenvivik.compat.BydEdgeEffectCompat;
import zenvivik.compat.SpringAnimHelper;

/**
 * A HorizontalScrollView whose left and right edge effects are BydOverScrollEdgeEffects: pulling past an edge
 * moves the content instead of drawing a glow, and the spring helper brings it back.
 */
public class BydHorizontalOverScrollView extends HorizontalScrollView {
    private SpringAnimHelper springAnimHelper;

    public BydHorizontalOverScrollView(Context context) {
        this(context, null);
    }

    public BydHorizontalOverScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydHorizontalOverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BydHorizontalOverScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Directions: 0 left and 1 top move the content forward, 2 right and 3 bottom back.
        mEdgeGlowLeft = BydEdgeEffectCompat.create(context, attrs, 0, this);
        mEdgeGlowRight = BydEdgeEffectCompat.create(context, attrs, 2, this);
    }

    /**
     * The spring helper of the content (the first child), made anew when the child changes.
     */
    public SpringAnimHelper getSpringAnimHelper() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (springAnimHelper == null || springAnimHelper.view != child) {
            springAnimHelper = new SpringAnimHelper(child);
        }
        return springAnimHelper;
    }
}
