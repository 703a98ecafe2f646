/*
 * A LinearLayout that turns on custom drawing order in each constructor and draws its focused
 * child last, so it paints over its siblings. The child order stays the same, so layout and
 * indices are unchanged.
 */
package com.lordaren.ktv.module.play.scene.console;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FocusTopLinearLayout extends LinearLayout {
    public FocusTopLinearLayout(Context context) {
        super(context);
        init();
    }

    public FocusTopLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FocusTopLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Without this flag the framework never calls getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }

    // Swaps the focused child with the last one so the focused child is drawn on top.
    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        View child = getFocusedChild();
        if(child == null) {
            return super.getChildDrawingOrder(childCount, drawingPosition);
        } else {
            int position = indexOfChild(child);
            // A focused child that is not a direct child keeps the default order.
            if(position < 0) {
                return super.getChildDrawingOrder(childCount, drawingPosition);
            } else if(drawingPosition == childCount - 1) {
                // With 4 children and focus at index 1, drawing positions 0 to 3 map to children
                // 0, 3, 2, 1.
                return position;
            } else if(drawingPosition == position) {
                return childCount - 1;
            } else {
                return super.getChildDrawingOrder(childCount, drawingPosition);
            }
        }
    }
}
