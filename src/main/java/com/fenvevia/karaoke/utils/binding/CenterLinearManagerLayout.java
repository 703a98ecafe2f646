/*
 * LinearLayoutManager whose smoothScrollToPosition uses one shared CenterSmoothScroller. That
 * scroller moves the target item until its midpoint lines up with the midpoint of the list, at a
 * fixed slow pace based on 200 milliseconds per inch.
 */
package com.fenvevia.karaoke.utils.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearManagerLayout extends LinearLayoutManager {
    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance that makes the two centres meet, ignoring snapPreference. For a
            // box of 0..1000 and a view at 800..1000, the result is 500 - 900 = -400.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);  //居中
        }

        private static final float MILLISECONDS_PER_INCH = 200;

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time per pixel is 200 ms per inch divided by dots per inch, which gives 0.5 ms per
            // pixel at 400 dpi.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }
    }

    /**
     * Created once per layout manager and reused by each smoothScrollToPosition call.
     */
    public CenterSmoothScroller smoothScroller;

    public CenterLinearManagerLayout(Context context) {
        super(context);
        smoothScroller = new CenterSmoothScroller(context);
    }

    public CenterLinearManagerLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        smoothScroller = new CenterSmoothScroller(context);
    }

    public CenterLinearManagerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        smoothScroller = new CenterSmoothScroller(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }
}
