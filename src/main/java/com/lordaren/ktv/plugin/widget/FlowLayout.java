/*
 * Lays children out left to right in rows, wrapping to a new row when the next child would pass
 * the right padding, unless singleLine is set. onMeasure and onLayout walk the children by the
 * same rules. Both put itemSpacing between children in a row and lineSpacing between rows, use
 * margins only for MarginLayoutParams, and skip GONE children. Layout also mirrors positions for
 * right-to-left direction. Spacing and singleLine are set only through setters and take effect on
 * the next measure and layout pass.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

public class FlowLayout extends ViewGroup {
    private int lineSpacing;
    private int itemSpacing;
    private boolean singleLine = false;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * EXACTLY uses the spec size, AT_MOST caps the content size at it, and UNSPECIFIED keeps the
     * content size. Example: content 350 under AT_MOST 300 gives 300.
     */
    private static int resolveSize(int specSize, int specMode, int childSize) {
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                return specSize;
            case View.MeasureSpec.AT_MOST:
                return Math.min(childSize, specSize);
        }
        return childSize;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int horizontalStart;
        final int layoutDirection = ViewCompat.getLayoutDirection(this);
        boolean isRtl = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            horizontalStart = getPaddingRight();
        } else {
            horizontalStart = getPaddingLeft();
        }
        // In right-to-left direction the start padding is the right padding and the end padding is
        // the left one.
        int rightPadding = isRtl ? getPaddingLeft() : getPaddingRight();
        // bottom of the last laid out child
        int childBottom = getPaddingTop();
        int parentWidth = r - l - rightPadding;
        int horizontalOffset = horizontalStart;
        int verticalOffset = childBottom;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int leftMargin = 0;
            int rightMargin = 0;
            LayoutParams params = child.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams marginParams = (MarginLayoutParams) params;
                leftMargin = MarginLayoutParamsCompat.getMarginStart(marginParams);
                rightMargin = MarginLayoutParamsCompat.getMarginEnd(marginParams);
            }
            int childRight = horizontalOffset + leftMargin + child.getMeasuredWidth();
            // A new row starts lineSpacing below the bottom of the last child placed, so the row
            // height follows that child rather than the tallest one in the row.
            if (!singleLine && childRight > parentWidth) {
                verticalOffset = lineSpacing + childBottom;
                horizontalOffset = horizontalStart;
            }
            int l2 = horizontalOffset + leftMargin;
            int r2 = child.getMeasuredWidth() + l2;
            childBottom = child.getMeasuredHeight() + verticalOffset;
            // Mirrors the left-to-right position across parentWidth: with parentWidth 290, offset
            // 10 and width 100, the child spans 180 to 280 instead of 10 to 110.
            if (isRtl) {
                l2 = parentWidth - r2;
                r2 = parentWidth - horizontalOffset - leftMargin;
            }
            child.layout(l2, verticalOffset, r2, childBottom);
            horizontalOffset += leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // widthMode holds the widest row allowed: the spec size under AT_MOST or EXACTLY,
        // otherwise Integer.MAX_VALUE, so an unspecified width never wraps.
        int widthMode = widthSpecMode == View.MeasureSpec.AT_MOST ||
                widthSpecMode == View.MeasureSpec.EXACTLY ? widthSpecSize : Integer.MAX_VALUE;
        int horizontalOffset = getPaddingLeft();
        // bottom of the last measured child
        int height = getPaddingTop();
        // rightPadding is the x limit a child's right edge may reach. Example: width 300 with 10
        // px padding gives 290; with 100 px children and 10 px spacing they sit at 10 and 120, and
        // the third (230 + 100 > 290) moves to a new row at 10.
        int rightPadding = widthMode - getPaddingRight();
        int verticalOffset = height;
        int width = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int leftMargin = 0, rightMargin = 0;
            LayoutParams params = child.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams marginParams = (MarginLayoutParams) params;
                // Measure reads left and right margins while layout reads start and end margins;
                // the two agree in left-to-right direction.
                leftMargin = marginParams.leftMargin;
                rightMargin = marginParams.rightMargin;
            }
            int childLeft = horizontalOffset + leftMargin;
            if (childLeft + child.getMeasuredWidth() > rightPadding && !isSingleLine()) {
                horizontalOffset = getPaddingLeft();
                verticalOffset = lineSpacing + height;
            }
            int rightWidth = horizontalOffset + leftMargin + child.getMeasuredWidth();
            height = verticalOffset + child.getMeasuredHeight();
            if (rightWidth > width) {
                width = rightWidth;
            }
            horizontalOffset += leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;
        }
        // Content size is the widest row and the bottom of the last child, each plus padding, then
        // resolved against its spec.
        width += getPaddingRight();
        height += getPaddingBottom();
        width = resolveSize(widthSpecSize, widthSpecMode, width);
        height = resolveSize(heightSpecSize, heightSpecMode, height);
        setMeasuredDimension(width, height);

    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
