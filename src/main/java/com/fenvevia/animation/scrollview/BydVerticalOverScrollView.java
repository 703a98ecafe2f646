package com.fenvevia.animation.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import zenvivik.compat.BydEdgeEffectCompat;
import zenvivik.compat.SpringAnimHelper;

/**
 * A ScrollView whose top and bottom edge effects are BydOverScrollEdgeEffects: pulling past an edge
 * moves the content instead of drawing a glow, and the spring helper brings it back.
 */
public class BydVerticalOverScrollView extends ScrollView {
    private SpringAnimHelper springAnimHelper;

    public BydVerticalOverScrollView(Context context) {
        this(context, null);
    }

    public BydVerticalOverScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydVerticalOverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BydVerticalOverScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Directions: 0 left and 1 top move the content forward, 2 right and 3 bottom back.
        mEdgeGlowTop = BydEdgeEffectCompat.create(context, attrs, 1, this);
        mEdgeGlowBottom = BydEdgeEffectCompat.create(context, attrs, 3, this);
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
