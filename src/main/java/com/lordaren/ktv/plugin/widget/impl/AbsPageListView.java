/*
 * Plain FrameLayout subclass that only forwards its two constructors to FrameLayout and adds no
 * state or behaviour of its own.
 */
package com.lordaren.ktv.plugin.widget.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AbsPageListView extends FrameLayout {

    public AbsPageListView(@NonNull Context context) {
        super(context);
    }

    public AbsPageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
