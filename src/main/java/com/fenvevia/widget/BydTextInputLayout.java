/*
 * Adds nothing to TextInputLayout; each constructor passes its arguments to the matching super
 * constructor.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Text input frame of the system widget set.
 */
public class BydTextInputLayout extends TextInputLayout {
    public BydTextInputLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this two-argument form.
     */
    public BydTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BydTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
