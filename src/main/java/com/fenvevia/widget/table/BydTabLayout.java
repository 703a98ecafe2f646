package com.fenvevia.widget.table;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab row of the system widget set; BydTabItem children become its tabs.
 */
public class BydTabLayout extends TabLayout {
    public BydTabLayout(Context context) {
        super(context);
    }

    public BydTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BydTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
