package com.fenvevia.karaoke.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The refresh layout of the song platform page.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
