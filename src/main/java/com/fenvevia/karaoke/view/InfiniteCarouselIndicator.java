/*
 * Draws a centered horizontal row of thin bar indicators, one ImageView per page, and marks one
 * bar as selected. setIndicatorCount rebuilds the row and then reapplies the remembered position.
 * updateIndicator repaints every bar as unselected and then paints the chosen one, which keeps
 * mIndicatorViews, the child views and mIndicatorCount in step.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.R;

import java.util.ArrayList;
import java.util.List;

public class InfiniteCarouselIndicator extends LinearLayout {
    private int mIndicatorCount = 0;
    /**
     * Index last passed to a successful updateIndicator; it is kept across rebuilds so that a new
     * count reselects the same slot.
     */
    private int mCurrentPosition = 0;
    private Drawable mSelectedDrawable;
    private Drawable mUnselectedDrawable;

    private List<ImageView> mIndicatorViews = new ArrayList<>();

    public InfiniteCarouselIndicator(Context context) {
        super(context);
        init();
    }

    public InfiniteCarouselIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InfiniteCarouselIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        mSelectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.round_indicator_light);
        mUnselectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.round_indicator_dark);
    }

    /**
     * Counts of zero or less are ignored and leave the old row in place. Each bar is 10dp by 2dp,
     * with a 3dp gap before every bar but the first, so a count of 4 gives 4×10 + 3×3 = 49dp. If
     * the remembered position is not below the new count, the final update returns early and every
     * bar stays unselected.
     */
    public void setIndicatorCount(int count) {
        if (count <= 0) return;

        mIndicatorCount = count;

        mIndicatorViews.clear();
        removeAllViews();

        // Create indicators
        for (int i = 0; i < count; i++) {
            ImageView indicatorView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(2.0F));
            if (i != 0) {
                params.leftMargin = SizeUtils.dp2px(3.0F);
            }
            indicatorView.setLayoutParams(params);
            indicatorView.setImageDrawable(mUnselectedDrawable);
            mIndicatorViews.add(indicatorView);
            addView(indicatorView);
        }

        // Update current position
        updateIndicator(mCurrentPosition);
    }

    /**
     * Drawables set here take effect only at the next updateIndicator or setIndicatorCount call.
     */
    public void setSelectedDrawable(Drawable drawable) {
        mSelectedDrawable = drawable;
    }

    public void setUnselectedDrawable(Drawable drawable) {
        mUnselectedDrawable = drawable;
    }

    public void updateIndicator(int position) {
        // Out-of-range positions change nothing, and so does any call made before a count is set,
        // since mIndicatorCount starts at 0.
        if (position < 0 || position >= mIndicatorCount) return;

        // Reset all indicators to unselected
        for (int i = 0; i < mIndicatorViews.size(); i++) {
            ImageView indicator = mIndicatorViews.get(i);
            indicator.setImageDrawable(mUnselectedDrawable);
        }

        // Set current indicator to selected
        mIndicatorViews.get(position).setImageDrawable(mSelectedDrawable);

        // Update current position
        mCurrentPosition = position;
    }
}
