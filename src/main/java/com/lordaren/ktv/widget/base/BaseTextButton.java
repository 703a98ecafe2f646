/*
 * A focusable, clickable FrameLayout whose single child is the view the subclass builds. Both
 * setText overloads write to textView and do nothing while it is null.
 */
package com.lordaren.ktv.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A focusable text button whose content view the subclass builds (createContentView), pointing
 * textView into it; setText writes that text view.
 */
public abstract class BaseTextButton extends FrameLayout {

    protected TextView textView;

    public BaseTextButton(Context context) {
        this(context, null);
    }

    public BaseTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
        // createContentView runs inside this constructor, before any subclass field initialisers,
        // so it must assign textView itself and must not rely on subclass state.
        addView(createContentView(context));
    }

    public abstract View createContentView(Context context);

    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setText(int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
    }
}
