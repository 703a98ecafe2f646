/*
 * TextView that reports no overlapping rendering, so when it is drawn with partial alpha the
 * framework can apply alpha per draw call instead of first rendering into an offscreen layer.
 */
package com.lordaren.ktv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 不进行重叠渲染的 TextView
 */
public class NoOverlapTextView extends TextView {
    public NoOverlapTextView(Context context) {
        super(context);
    }

    public NoOverlapTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoOverlapTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

}
