package com.lordaren.ktv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that is a focus root (FocusRoot): focus leaving it goes through its border listener
 * and intercept settings.
 */
public class FocusRootLinearLayout extends LinearLayout {

    final FocusRoot focusRoot = new FocusRoot();

    public FocusRootLinearLayout(Context context) {
        super(context);
    }

    public FocusRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        return focusRoot.focusSearch(this, focused, direction, super.focusSearch(focused, direction));
    }
}
