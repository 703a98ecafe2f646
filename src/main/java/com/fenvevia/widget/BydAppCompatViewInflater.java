/*
 * AppCompat view inflater that returns a BydButton whenever it is asked to create a button.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatViewInflater;
import androidx.appcompat.widget.AppCompatButton;

public class BydAppCompatViewInflater extends AppCompatViewInflater {

    private boolean isBydStyleWidget(Context context, AttributeSet attrs) {
        // Reads isBydTheme from the attributes and theme, defaulting to false, and recycles the
        // array before returning.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.isBydTheme});
        boolean isBydStyleWidget = a.getBoolean(0, false);
        a.recycle();
        return isBydStyleWidget;
    }

    @Override
    public @NonNull
    AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new BydButton(context, attrs);
    }
}
