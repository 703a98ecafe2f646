/*
 * Horizontal layout that takes the full size of its measure specs and splits the width among
 * children by weight. Children with weight 0 or less keep their own measured width. The width they
 * use is removed before weighted children share the rest, and weighted children get the full inner
 * height. The inherited LinearLayout layout pass then places the children side by side.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FitWeightLinearLayout extends LinearLayout {

    public FitWeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec sizes as its own size whatever the spec modes.
        setMeasuredDimension(measuredWidth, measuredHeight);
        int availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        int availableHeight = measuredHeight - getPaddingTop() - getPaddingBottom();
        ViewFocusLogger.logDimensions(this, measuredWidth, measuredHeight);
        int i;
        List<View> resolvedList = new ArrayList<>();
        List<View> unresolvedList = new ArrayList<>();
        float totalWeight = 0;
        for (i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            float weight = layoutParams.weight;
            totalWeight += weight;
            if (weight <= 0) {
                resolvedList.add(child);
            } else {
                unresolvedList.add(child);
            }
        }
        // All children weighted: 1000 px with weights 1 and 3 gives 250 and 750 px.
        if (resolvedList.isEmpty() && totalWeight != 0) {
            for (i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                float weight = layoutParams.weight / totalWeight;
                child.measure((int) (availableWidth * weight) | MeasureSpec.EXACTLY
                        , availableHeight | MeasureSpec.EXACTLY);
            }
        } else {
            // Mixed case: a 200 px unweighted child leaves 800 px, so weights 1 and 3 give 200 and
            // 600. Both lists are filled from the last child to the first.
            for (View resolved : resolvedList) {
                measureChild(resolved, widthMeasureSpec, heightMeasureSpec);
                availableWidth -= resolved.getMeasuredWidth();
            }
            for (View unresolved : unresolvedList) {
                LayoutParams layoutParams = (LayoutParams) unresolved.getLayoutParams();
                float weight = layoutParams.weight / totalWeight;
                unresolved.measure((int) (availableWidth * weight) | MeasureSpec.EXACTLY
                        , availableHeight | MeasureSpec.EXACTLY);
            }
        }
    }


}
