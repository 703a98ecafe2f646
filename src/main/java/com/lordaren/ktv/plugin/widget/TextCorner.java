/*
 * A TextView used as the VIP corner. It stores a normal look and a selected look, each made of a
 * text color, a typeface and a background resource, and applies one of them on request. Both looks
 * start white and regular, with background resource 0, which setBackgroundResource treats as no
 * background.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Vip小角标  选中和非选中外观
 */
public class TextCorner extends TextView {

    private int normalColor;
    private int selectedColor;
    private Typeface normalTypeface;
    private Typeface selectedTypeface;
    private int selectedBackground;
    private int normalBackground;

    /**
     * All three constructors set the same defaults after the TextView setup.
     */
    public TextCorner(Context context) {
        super(context);
        selectedColor = Color.WHITE;
        normalColor = Color.WHITE;
        normalTypeface = selectedTypeface = Typeface.DEFAULT;
        normalBackground = selectedBackground = 0;
    }

    public TextCorner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selectedColor = Color.WHITE;
        normalColor = Color.WHITE;
        normalTypeface = selectedTypeface = Typeface.DEFAULT;
        normalBackground = selectedBackground = 0;
    }

    public TextCorner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedColor = Color.WHITE;
        normalColor = Color.WHITE;
        normalTypeface = selectedTypeface = Typeface.DEFAULT;
        normalBackground = selectedBackground = 0;
    }

    public void applyAppearance(boolean activated) {
        // A view that is INVISIBLE or GONE is skipped entirely, so a look requested while it is
        // hidden is lost until applyAppearance is called again after it becomes visible.
        if (getVisibility() != VISIBLE) {
            return;
        }
        int background;
        if (activated) {
            setTextColor(selectedColor);
            setTypeface(selectedTypeface);
            background = selectedBackground;
        } else {
            setTextColor(normalColor);
            setTypeface(normalTypeface);
            background = normalBackground;
        }
        setBackgroundResource(background);
    }

    /**
     * Stores the normal look and shows it at once. The two setters each show their own look, so
     * the last one called decides what is drawn, whatever the owner's activated state.
     */
    public void setAppearanceOfNormal(int color, boolean bold, int background) {
        this.normalColor = color;
        this.normalTypeface = bold? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        this.normalBackground = background;
        applyAppearance(false);
    }

    public void setAppearanceOfSelect(int color, boolean bold, int background) {
        this.selectedColor = color;
        this.selectedTypeface = bold? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        this.selectedBackground = background;
        applyAppearance(true);
    }

}
