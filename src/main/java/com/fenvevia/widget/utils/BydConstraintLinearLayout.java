/*
 * A LinearLayout that caps its own measured height at a pixel limit, which comes from the
 * maxHeight styleable attribute or from setMaximizeHeight. It first measures normally. It measures
 * again with an exact height only when the parent's height constraint is AT_MOST, the limit is
 * nonzero and the first result exceeds the limit.
 */
package com.fenvevia.widget.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.widget.R;

/**
 * 可限制最大高度的LinearLayout
 */
public class BydConstraintLinearLayout extends LinearLayout {
    private static final String TAG = "BydConstraintLinearLayout";
    private int mMaxHeight = 0;

    public BydConstraintLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public BydConstraintLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydConstraintLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BydConstraintLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttrs(attrs);
    }

    /**
     * With no attributes, as in code-only construction, the limit stays 0, and onMeasure treats 0
     * as no cap.
     */
    private void loadAttrs(@Nullable AttributeSet attrs) {
        if (attrs == null) {
            return ;
        }

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BydConstraintLinearLayout);

        mMaxHeight = ta.getDimensionPixelSize(R.styleable.BydConstraintLinearLayout_maxHeight, 0);

        // The pixel size is already held in mMaxHeight, so the TypedArray can be recycled here.
        ta.recycle();
    }

    @Override
    @SuppressLint("ProtectedMember")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // 垂直方向高度过大
        if (widthSpecMode == (MeasureSpec.AT_MOST) && mMaxHeight != 0 && height > mMaxHeight) {
            // Example: the limit is 300px, the parent offers AT_MOST 800 and the children need
            // 450, so the layout is measured again at EXACTLY 300, or at the minimum height if
            // that is larger. EXACTLY and UNSPECIFIED parents are never capped.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(getMinimumHeight(), mMaxHeight), MeasureSpec.EXACTLY));
        }
    }

    @SuppressLint("ProtectedMember")
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes pixels, and 0 removes the cap. requestLayout is needed because the limit is only
     * applied during the next measure pass.
     */
    public void setMaximizeHeight(int height) {
        mMaxHeight = height;
        requestLayout();
    }
}
