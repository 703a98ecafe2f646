/*
 * Category title button whose text color reflects both its activated and focused state. It is
 * white unless it is activated without focus, in which case it takes the ktv_red color. The color
 * is recomputed on every focus change and every setActivated call, since either one can change the
 * result.
 */
package com.lordaren.ktv.plugin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Button;

import com.lordaren.ktv.buildaar.R;

@SuppressLint("AppCompatCustomView")
public class CategoryTitleView extends Button {
    private int highlightColor;
    private int normalColor = Color.WHITE;

    public CategoryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightColor = context.getResources().getColor(R.color.ktv_red);
        setTextColor(normalColor);
    }

    private void updateTextColor() {
        final int color;
        // Example: an activated title that still has focus stays white; once focus moves to
        // another view it turns red, and deactivating it returns it to white.
        if (isActivated() && isFocused() || !isActivated()) {
            color = normalColor;
        } else {
            color = highlightColor;
        }
        setTextColor(color);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        ViewFocusLogger.logFocusChanged(this, gainFocus, direction);
        updateTextColor();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        ViewFocusLogger.logRequestFocus(this, direction);
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        updateTextColor();
    }

    @Override
    public String toString() {
        return "CategoryTitleView@" + getText();
    }

}
