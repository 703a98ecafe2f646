/*
 * Callbacks a view implements to receive per-item changes by position, plus a binder that passes
 * it a position.
 */
package com.lordaren.ktv.widget;

public interface ItemChangeListener {

    public static interface Binder2 {
         public void bind(ItemChangeListener listener,int position);
    }
    void removeItem(int position);

    void moveTopItem(int position);

    void insertItem(int position);
}
