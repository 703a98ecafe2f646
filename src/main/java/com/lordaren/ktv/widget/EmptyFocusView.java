package com.lordaren.ktv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A focusable view that shows nothing: it only catches focus, and focus roots do not hand focus on
 * to it.
 */
public class EmptyFocusView extends View {
    public EmptyFocusView(Context context) {
        this(context, null);
    }

    public EmptyFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }
}
