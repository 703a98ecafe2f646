/*
 * Wraps one inflated category title view and shows selection through the view's activated state,
 * also pulling focus to the item when it is selected.
 */
package com.lordaren.ktv.plugin.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.plugin.widget.CategoryTitleView;
import com.lordaren.ktv.plugin.widget.ViewFocusLogger;

/**
 * 分类标题的ViewHolder
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public CategoryTitleView titleView;
    private CharSequence title;

    public CategoryViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.ktv_category_item, parent, false));

        titleView = (CategoryTitleView) itemView;
        // Lets the title take focus in touch mode too, so the requestFocus in setSelectedState can
        // succeed there.
        titleView.setFocusableInTouchMode(true);
    }

    /**
     * Deselecting only clears activation and leaves focus where it is. Selecting also requests
     * focus and logs whether the request succeeded. Returns this for chaining.
     */
    public CategoryViewHolder setSelectedState(boolean selected) {
        itemView.setActivated(selected);

        if (selected) {
            boolean focusResult = itemView.requestFocus();
            ViewFocusLogger.log("KtvCategoryViewHolder", "requestFocus() " + title + " ret = "
                    + focusResult);
        }

        return this;
    }

}
