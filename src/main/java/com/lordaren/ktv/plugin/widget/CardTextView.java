/*
 * Text view that shows bold text while activated and the default typeface otherwise, switching
 * each time setActivated is called.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class CardTextView extends TextView {
    public CardTextView(Context context) {
        super(context);
    }

    public CardTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        setTypeface(activated ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

}
