/*
 * Spaces the items of a GridLayoutManager list horizontally inside the grid only, and adds a top
 * gap to every row after the first. When an exact line count is given, it also forces each item's
 * height so that this many rows fill the list's height.
 */
package com.fenvevia.karaoke.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration{
    private int spacing;    //item之间的间距
    private int exactLineCount; //item精确行数
    private int exactItemHeight = 0;    //item精确高度

    /**
     * @param spacing   item之间的间距
     */
    public EdgeSpacingItemDecoration(int spacing) {
        this(spacing, 0);
    }

    /**
     * @param spacing   item之间的间距
     * @param exactLineCount 精确行数
     */
    public EdgeSpacingItemDecoration(int spacing, int exactLineCount) {
        super();
        this.spacing = spacing;
        this.exactLineCount = exactLineCount;
    }

    //设置item偏移
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //精确行数且计算精确高度后进行宽高重设（将无法进行宽高动态调整）
        if(exactLineCount > 0) {
            if (exactItemHeight == 0) {
                // Computed once from the parent height at the first call and then cached, so a
                // later height change is not picked up. For example, height 600 with 2 lines and
                // spacing 20 gives (600 - 20) / 2 = 290.
                exactItemHeight = (parent.getHeight() - ((exactLineCount-1) * spacing)) / exactLineCount;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = exactItemHeight;
            view.setLayoutParams(params);
        }

        int position = parent.getChildAdapterPosition(view);
        // The cast requires a GridLayoutManager; any other layout manager makes it throw.
        GridLayoutManager layoutManager = (GridLayoutManager)parent.getLayoutManager();
        int columnCount = layoutManager.getSpanCount();
        // The column is the position modulo the span count, which matches the grid only while
        // every item spans one column.
        int column = position % columnCount;


        // 计算每列分摊的水平间距
        int rowSpacing = spacing / columnCount;

        // 水平方向均在内部分配间距（不影响外边缘效果）
        outRect.left = column * rowSpacing;
        // With spacing 30 and 3 columns the share is 10, so columns 0, 1 and 2 get left/right
        // offsets of 0/20, 10/10 and 20/0, and the outer edges stay at 0.
        outRect.right = (columnCount - 1 - column) * rowSpacing;

        //第一行不需要top间距，其余行top为spacing
        int lastLineStart = columnCount;
        // Positions below the span count form the first row.
        if (position < lastLineStart) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }
    }
}
