/*
 * An AppCompatSeekBar whose default style attribute is sysSeekBarSt, and which reloads its
 * progress drawable from layers_pad_pvt_seekbar_bg on every setEnabled call.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

public class BydSeekBar extends AppCompatSeekBar {


    public BydSeekBar(@NonNull Context context) {
        this(context, null);

    }

    public BydSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.sysSeekBarSt);
    }

    public BydSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // A fresh drawable, resolved against the current theme, replaces any progress drawable set
        // earlier, whether enabled is true or false.
        this.setProgressDrawable(getContext().getDrawable(R.drawable.layers_pad_pvt_seekbar_bg));
    }

}
