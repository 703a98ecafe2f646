/*
 * A keyboard icon key that animates its scale about its center: it grows when it gains focus and
 * returns to normal size when it loses focus.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

/**
 *
 * @description: 键盘图标按键 (ImageView)
 *
 */
public class KeyboardImageView extends ImageView {

    private float scaleFactor = 1.1315789f;// 焦点后放大系数

    public KeyboardImageView(Context context) {
        super(context);
    }

    public KeyboardImageView(Context context,
            @Nullable AttributeSet attrs) {
        // The attrs constructor takes its default attribute values from a fixed style resource,
        // the same one the text keys use; the one-argument constructor applies no such style.
        super(context, attrs, 0, R.style.QQMusicKtvTheme_Keyboard_InputTextStyle);
    }

    // 焦点改变
    @Override
    public void onFocusChanged(boolean gainFocus, int direction,
            Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Cancelling first stops a quick focus change from leaving two animations running. The
        // pivot is then set to the view's center: for a 76 px icon it is 38, and 0 before layout.
        animate().cancel();

        // 放大的话必须要从中心开始
        setPivotX(getWidth() >> 1);
        setPivotY(getHeight() >> 1);
        // 放大ImageView
        if (gainFocus) {
            animate().scaleX(scaleFactor).scaleY(scaleFactor).start();
        } else {
            animate().scaleX(1f).scaleY(1f).start();
        }
    }
}
