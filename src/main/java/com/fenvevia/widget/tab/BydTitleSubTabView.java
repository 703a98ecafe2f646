package com.fenvevia.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The scrolling row of title tabs inside BydTitleTab. A non-zero centre type (the title tab's
 * bydTitleTabCenterSt attribute) centres the tabs.
 */
public class BydTitleSubTabView extends TabLayout {
    public BydTitleSubTabView(Context context) {
        super(context);
    }

    public BydTitleSubTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BydTitleSubTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabCenterType(int centerType) {
        if (centerType != 0) {
            setTabGravity(GRAVITY_CENTER);
        }
    }
}
