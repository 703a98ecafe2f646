/*
 * A keyboard key label that animates its scale about its center: it grows when it gains focus and
 * returns to normal size when it loses focus.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

/**
 *
 * @description: 键盘字符按键 (TextView)
 *
 */
public class KeyboardCharTextView extends TextView {
    private float scaleFactor = 1.1315789f;// 焦点后放大系数

    public KeyboardCharTextView(Context context) {
        super(context);
    }

    public KeyboardCharTextView(Context context, @Nullable AttributeSet attrs) {
        // The attrs constructor passes defStyleAttr 0 with a fixed style as defStyleRes, so that
        // style supplies any attribute the XML leaves unset; the one-argument constructor applies
        // no such style.
        super(context, attrs, 0, R.style.QQMusicKtvTheme_Keyboard_InputTextStyle);

    }

    // 焦点改变
    @Override
    public void onFocusChanged(boolean gainFocus, int direction,
            Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Cancelling first stops a quick focus in and out from leaving two scale animations
        // running; the new one starts from whatever scale the view has reached.
        animate().cancel();

        // 放大的话必须要从中心开始
        setPivotX(getWidth() >> 1);
        // For a key 76 px wide, the pivot is 38; a view not yet laid out has width 0, so its pivot
        // sits at its edge.
        setPivotY(getHeight() >> 1);
        // 放大TextView
        if (gainFocus) {
            animate().scaleX(scaleFactor).scaleY(scaleFactor).start();
        } else {
            animate().scaleX(1f).scaleY(1f).start();
        }
    }
}
