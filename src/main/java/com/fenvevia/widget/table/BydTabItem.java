package com.fenvevia.widget.table;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabItem;

/**
 * A tab declared in layout XML as a child of BydTabLayout.
 */
public class BydTabItem extends TabItem {
    public BydTabItem(Context context) {
        super(context);
    }

    public BydTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
