/*
 * Linear layout manager whose smooth scrolls run at a speed chosen by setSpeedFast or
 * setSpeedSlow. smoothScrollToPosition builds a LinearSmoothScroller that reads
 * MILLISECONDS_PER_INCH each time its speed is queried, and asks this manager for the scroll
 * direction.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Both setters multiply by density and calculateSpeedPerPixel divides it out again, so after a
     * setter the speed is 0.03 or 0.7 ms per pixel on any screen. The initial 0.7 is not
     * density-scaled, giving 0.7 / density until a setter runs.
     */
    private float MILLISECONDS_PER_INCH = 0.7f;
    private final Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    public void setSpeedFast() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        MILLISECONDS_PER_INCH = 0.03f * displayMetrics.density;
    }

    public void setSpeedSlow() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        MILLISECONDS_PER_INCH = 0.7f * displayMetrics.density;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel. At density 3 after setSpeedFast, 0.09 / 3 =
                        // 0.03, so a 1000 px distance is given about 30 ms.
                        return MILLISECONDS_PER_INCH / displayMetrics.density;
                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
