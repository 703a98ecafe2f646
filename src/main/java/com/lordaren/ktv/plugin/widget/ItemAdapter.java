/*
 * Base adapter for paged song lists: subclasses supply only the row count and row views, while
 * item lookup and row ids are fixed here and cannot be overridden.
 */
package com.lordaren.ktv.plugin.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ItemAdapter extends BaseAdapter {

    private PageController dataSetListener;

    public void setDataSetListener(PageController listener) {
        this.dataSetListener = listener;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public abstract int getCount();

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
