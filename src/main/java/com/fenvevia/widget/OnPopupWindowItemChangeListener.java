package com.fenvevia.widget;

/**
 * Told by BydPopupMenu which item of a custom BydPopUpWindow was clicked.
 */
public interface OnPopupWindowItemChangeListener {
    void onItemClickable(int position);
}
