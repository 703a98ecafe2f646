/*
 * Lays out a horizontal row of small circles whose number follows countDownSize, set from an XML
 * attribute in the three-argument constructor or through data binding. init reconciles the child
 * views with countDownViews. It builds the circles when none exist, removes surplus ones from the
 * end, and otherwise rebuilds the whole row. The countDownPosition adapter moves the row inside a
 * ConstraintLayout parent and then reapplies the current count.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.R;

import java.util.ArrayList;
import java.util.List;

import zenvivik.compat.Logger;

public class MvCountDownView extends LinearLayout {
    private static final String TAG = "MvCountDownView";
    private Context context;

    /**
     * Mirrors the child views one to one and in order; init relies on this when it removes
     * children at the list's last index.
     */
    private List<View> countDownViews = new ArrayList<>();
    /**
     * Number of circles wanted; 0 means an empty row.
     */
    private int countDownSize = 0;

    /**
     * This and the two-argument constructor only keep the context: no attribute is read and no
     * circle exists until setCountDownSize runs.
     */
    public MvCountDownView(Context context) {
        super(context);
        this.context = context;
    }

    public MvCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MvCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
        setAttributes(attrs);
        init();

    }


    /**
     * A new drawable for each circle, filled with color_mv_pause_normal and outlined by a 1dp
     * color_mv_pause_stroke ring.
     */
    private Drawable createCircleDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(getResources().getColor(R.color.color_mv_pause_normal, null));
        drawable.setStroke(SizeUtils.dp2px(1), getResources().getColor(R.color.color_mv_pause_stroke, null));
        return drawable;
    }

    private void init() {
        // Zero empties the list and falls through to removeAllViews at the end.
        if (countDownSize == 0) {
            countDownViews.clear();
        } else {
            if (CollectionUtils.isEmpty(countDownViews)) {
                //生成view
                for (int i = 0; i < countDownSize; i++) {
                    View view = new View(context);
                    view.setBackground(createCircleDrawable());
                    LayoutParams layoutParams = new LayoutParams(SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                    // Only circles after the first get a 16dp left gap, so 3 circles span 3 × 16 +
                    // 2 × 16 = 80dp.
                    if (i > 0) {
                        layoutParams.setMargins(SizeUtils.dp2px(16), 0, 0, 0);
                    }
                    addView(view, layoutParams);
                    countDownViews.add(view);
                }
                return;
            } else {
                // Example: 5 existing circles and a new size of 3 give removeSize 2, so the last
                // two are removed from both the layout and the list.
                int removeSize = countDownViews.size() - countDownSize;
                Logger.debug(TAG, "init removeSize: " + removeSize);
                //根据size 从View的宿主中移除多出来的View
                if (removeSize > 0) {
                    for (int i = 0; i < removeSize; i++) {
                        this.removeViewAt(countDownViews.size() - 1);
                        countDownViews.remove(countDownViews.size() - 1);
                        requestLayout();
                        invalidate();
                    }
                    return;
                } else {
                    // Same or larger size: clear everything and call init again, which now takes
                    // the empty-list branch; 3 → 5 builds five new circles.
                    countDownViews.clear();
                    removeAllViews();
                    init();
                    return;
                }
            }
        }
        removeAllViews();
    }


    /**
     * A missing countDownSize attribute keeps the field at 0.
     */
    private void setAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MvCountDownView);
            if (typedArray.hasValue(R.styleable.MvCountDownView_countDownSize)) {
                countDownSize = typedArray.getInt(R.styleable.MvCountDownView_countDownSize, 0);
            }
            typedArray.recycle();
        }
    }

    @BindingAdapter(value = {"countDownSize"}, requireAll = false)
    public static void setCountDowView(MvCountDownView mvCountDownView, int size) {
        Logger.debug(TAG, "countDownSize: " + size);
        mvCountDownView.setCountDownSize(size);
    }

    @BindingAdapter(value = {"countDownPosition"}, requireAll = false)
    public static void setCountDowViewPosition(MvCountDownView mvCountDownView, int position) {
        Logger.debug(TAG, "countDownPosition: " + position);
        // The cast requires the parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mvCountDownView.getLayoutParams();
        layoutParams.startToStart = ConstraintSet.PARENT_ID;
        // Position 0 pins only the start to the parent with a 64dp left margin. Any other value
        // constrains both start and end to the parent, which centres the row, and zeroes all four
        // margins.
        if (position == 0) {
            layoutParams.endToEnd = ConstraintSet.UNSET;
            layoutParams.leftMargin = SizeUtils.dp2px(64);
        } else {
            layoutParams.endToEnd = ConstraintSet.PARENT_ID;
            layoutParams.setMargins(0, 0, 0, 0);
        }
        mvCountDownView.setLayoutParams(layoutParams);
        mvCountDownView.requestLayout();
        mvCountDownView.invalidate();
        // Reapplying the unchanged size still runs init, which rebuilds every circle.
        mvCountDownView.setCountDownSize(mvCountDownView.countDownSize);
    }


    /**
     * Every call trims or rebuilds the row through init.
     */
    public void setCountDownSize(int countDownSize) {
        this.countDownSize = countDownSize;
        init();
    }
}
