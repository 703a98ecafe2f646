/*
 * Subclass of ShapeBlurView that forwards its two-argument constructor and adds only a public
 * performanceMode flag, initially true.
 */
package com.fenvevia.musicbaseview.blurview;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeBlurViewLitePerformance extends ShapeBlurView {

    public boolean performanceMode = true;

    public ShapeBlurViewLitePerformance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
