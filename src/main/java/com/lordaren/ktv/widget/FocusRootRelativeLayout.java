package com.lordaren.ktv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that is a focus root (FocusRoot): focus leaving it goes through its border listener
 * and intercept settings.
 */
public class FocusRootRelativeLayout extends RelativeLayout {

    final FocusRoot focusRoot = new FocusRoot();

    public FocusRootRelativeLayout(Context context) {
        super(context);
    }

    public FocusRootRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusRootRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        return focusRoot.focusSearch(this, focused, direction, super.focusSearch(focused, direction));
    }
}
