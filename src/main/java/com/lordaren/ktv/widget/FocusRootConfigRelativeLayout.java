package com.lordaren.ktv.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FocusRootRelativeLayout whose intercept level, intercepted directions and border listener are set
 * from code.
 */
public class FocusRootConfigRelativeLayout extends FocusRootRelativeLayout {

    public FocusRootConfigRelativeLayout(Context context) {
        super(context);
    }

    public FocusRootConfigRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusRootConfigRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0 lets focus leave; above 0 the directions of the intercept flag keep it. */
    public void setInterceptLevel(int level) {
        focusRoot.interceptLevel = level;
    }

    /** Directions to keep focus in: 1 left, 2 up, 4 right, 8 down. */
    public void setInterceptFocusFlag(int flag) {
        focusRoot.interceptFocusFlag = flag;
    }

    public void setBorderFocusListener(FocusRoot.BorderFocusListener listener) {
        focusRoot.borderFocusListener = listener;
    }
}
