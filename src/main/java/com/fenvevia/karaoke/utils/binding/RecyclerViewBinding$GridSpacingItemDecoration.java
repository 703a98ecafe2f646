/*
 * Item decoration for grid lists that splits horizontal spacing across columns so each item gives
 * up the same total width, apart from integer rounding. Outer margins on the left, right and top
 * edges are optional.
 */
package com.fenvevia.karaoke.utils.binding;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding$GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列数
     */
    public int spanCount;
    /**
     * 横向间距
     */
    public int spacing;
    /**
     * 纵向间距
     */
    public int verticalSpacing;
    /**
     * 是否包含边缘间距
     */
    public boolean includeEdge;

    /**
     * 构造函数
     *
     * @param spanCount      列数
     * @param spacing        横向间距
     * @param verticalSpacing 纵向间距
     * @param includeEdge    是否包含边缘间距
     */
    public RecyclerViewBinding$GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is the adapter position modulo spanCount, which matches the layout when each
        // item takes one span.
        int column = position % spanCount;

        // With edges, spanCount 3 and spacing 30 give columns left/right of 30/10, 20/20 and
        // 10/30. The outer edges get the full spacing and each gap between columns sums to 30.
        if (includeEdge) {
            // 包含边缘间距
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // 顶部边缘间距
            if (position < spanCount) {
                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // each gap between rows equals verticalSpacing.
                outRect.top = verticalSpacing;
            }
            // 每个项目的底部间距
            outRect.bottom = verticalSpacing;
        } else {
            // 不包含边缘间距
            outRect.left = column * spacing / spanCount;
            // Without edges, the same example gives 0/20, 10/10 and 20/0, so the outer columns
            // touch the edges and each gap still sums to 30. Vertical gaps come from top spacing
            // on rows after the first.
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // 非顶部项目的顶部间距
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }

}
