/*
 * A horizontal scroller that holds one LinearLayout of tags and treats the activated state as a
 * single selection. It expects to be each tag's click listener: onClick turns the clicked child
 * into its index, and selectTag clears every activation before activating that child and, if
 * asked, notifying the listener.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 包含一个LinearLayout的水平滚动控件
 * <p>一些规则:</p>
 * <p> 1.LinearLayout不设置左右margin, 子view设置即可</p>
 * <p> 2.选中的view通过{@link View#setActivated(boolean)}设置</p>
 */
public class TagScrollView extends HorizontalScrollView implements View.OnClickListener {

    /**
     * Built in a field initializer; getContext() already works there because the super constructor
     * has run.
     */
    private LinearLayout tagContainer = new LinearLayout(getContext());
    private LayoutInflater inflater;
    private OnTagSelectListener tagSelectListener;


    public TagScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        tagContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tagContainer);
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * @param selected  被选中的index
     * @param callback  是否回调
     */
    public TagScrollView selectTag(int selected, boolean callback) {
        // The index must be between 0 and childCount - 1; otherwise getChildAt returns null and
        // the next line throws. An already active tag returns at once, with no callback even when
        // callback is true.
        View child = tagContainer.getChildAt(selected);
        if (child.isActivated()) {
            return this;
        }
        // Clears the activated flag on the container and on every one of its descendants, so only
        // the chosen tag stays active.
        tagContainer.dispatchSetActivated(false);
        child.setActivated(true);
        if (tagSelectListener != null && callback) {
            tagSelectListener.onTagSelected(this, selected);
        }
        return this;
    }

    public TagScrollView setOnTagSelectListener(OnTagSelectListener listener) {
        this.tagSelectListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A view that is not a direct child of the container gives -1, which then fails in
        // selectTag.
        int index = tagContainer.indexOfChild(v);
        selectTag(index, true);
    }

    /**
     * 标签选中回调
     */
    public interface OnTagSelectListener {
        void onTagSelected(TagScrollView scrollView, int selectedIndex);
    }
}
