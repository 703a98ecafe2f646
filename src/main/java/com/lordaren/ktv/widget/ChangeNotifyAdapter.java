/*
 * Base list adapter that, besides the usual dataset-change notice, forwards per-item insert,
 * move-to-top and remove events to one attached ItemChangeListener. Subclasses supply only the
 * count and the row views; item ids are the positions themselves, and getItem always returns null.
 */
package com.lordaren.ktv.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ChangeNotifyAdapter extends BaseAdapter {
    private ItemChangeListener ui;

    public void attach(ItemChangeListener view) {
        this.ui = view;
    }

    @Override
    public abstract int getCount();

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Position 0 or below is dropped, so an insert at the head is never forwarded. With no
     * listener attached, all three notices do nothing.
     */
    public void notifyInsertItemChange(int positon) {
        if (positon <= 0) {
            return;
        }
        if (null != ui){
            ui.insertItem(positon);
        }
    }

    public void notifyMoveTopItemChange(int positon){
        if (null != ui){
            ui.moveTopItem(positon);
        }
    }

    public void notifyRemoveItemChange(int position) {
        if (null != ui) {
            ui.removeItem(position);
        }
    }
}
