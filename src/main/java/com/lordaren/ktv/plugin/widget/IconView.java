/*
 * An ImageView that gives itself a fixed background drawable and makes itself focusable by key and
 * by touch. Because it takes focus in touch mode too, the first tap focuses it rather than
 * clicking it.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

public class IconView extends ImageView {

    public IconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.ktv_song_icon_bg);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

}
