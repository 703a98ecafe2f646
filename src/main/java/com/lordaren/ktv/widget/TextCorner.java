/*
 * Text view that stores two looks, normal and selected (text color, bold or regular typeface,
 * background resource), and applies one of them on request.
 */
package com.lordaren.ktv.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextCorner extends TextView {
    private int normalColor = Color.WHITE;
    private int selectedColor = Color.WHITE;
    private Typeface normalTypeface = Typeface.DEFAULT;
    private Typeface selectedTypeface = Typeface.DEFAULT;
    private int normalBackground = 0;
    private int selectedBackground = 0;

    public TextCorner(Context context) {
        super(context);
    }

    public TextCorner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextCorner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing while the view is invisible or gone, so a look set during that time appears
     * only on a later call made while visible.
     */
    public void applyAppearance(boolean selected) {
        if (getVisibility() != VISIBLE) {
            return;
        }

        if (selected) {
            setTextColor(selectedColor);
            setTypeface(selectedTypeface);
            setBackgroundResource(selectedBackground);
        } else {
            setTextColor(normalColor);
            setTypeface(normalTypeface);
            setBackgroundResource(normalBackground);
        }
    }

    /**
     * Stores the normal look and applies it at once, even if the view was showing the selected
     * look.
     */
    public void setAppearanceOfNormal(int color, boolean bold, int backgroundRes) {
        normalColor = color;
        normalTypeface = bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        normalBackground = backgroundRes;
        applyAppearance(false);
    }

    /**
     * Stores the selected look and applies it at once, leaving the view in its selected state.
     */
    public void setAppearanceOfSelect(int color, boolean bold, int backgroundRes) {
        selectedColor = color;
        selectedTypeface = bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        selectedBackground = backgroundRes;
        applyAppearance(true);
    }

}
