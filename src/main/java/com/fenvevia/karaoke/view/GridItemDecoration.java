/*
 * Adds the same fixed margins around every item of a RecyclerView, with an option to drop the top
 * margin on the first row of a GridLayoutManager. Every constructor fills spaces in left, top,
 * right, bottom order. getItemOffsets applies these margins to each item. It asks isFirstRow, with
 * the span count from getSpanCount, only when the first-row top margin is turned off.
 */
package com.fenvevia.karaoke.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Objects;

public class GridItemDecoration extends RecyclerView.ItemDecoration{

    //item第一行是否需要top外边距
    private boolean mFirstRowTopMargin = true;
    /**
     * Left, top, right and bottom offsets in that order; two neighbouring items end up separated
     * by one item's right plus the other's left.
     */
    private final int[] spaces = new int[4];
    public GridItemDecoration(int space) {
        this(space, space);
    }

    public GridItemDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, horizontal, vertical);
    }

    public GridItemDecoration(int left, int top, int right, int bottom) {
        spaces[0] = left;
        spaces[1] = top;
        spaces[2] = right;
        spaces[3] = bottom;
    }

    public GridItemDecoration(int horizontal, int vertical, boolean firstRowTopMargin) {
        this(horizontal, vertical);
        mFirstRowTopMargin = firstRowTopMargin;
    }

    private int getSpanCount(RecyclerView parent) {
        // -1 stands for a layout manager without spans.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only a GridLayoutManager can report a first row, so for any other manager the top margin
        // always stays. With 3 spans, positions 0 to 2 form row 1 and position 3 starts row 2.
        if (layoutManager instanceof GridLayoutManager) {
            // 计算行号
            int rowNumber = pos / spanCount + 1;
            // 判断是否是第一行
            if (rowNumber == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int pos = params.getViewLayoutPosition();

        //下面处理左右及底部间距
        int childCount = Objects.requireNonNull(parent.getAdapter()).getItemCount();
        outRect.left = spaces[0];
        outRect.right = spaces[2];
        outRect.bottom = spaces[3];

        //不需要第一行top外边距时，第一行top为0
        if (!mFirstRowTopMargin && isFirstRow(parent, pos, getSpanCount(parent), childCount)) {
            outRect.top = 0;
        } else {
            outRect.top = spaces[1];
        }
    }
}
