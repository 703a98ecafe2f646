/*
 * Lays out radio buttons horizontally and centred on a background drawable resolved by name.
 * setChecked records a position and checks the child at that index.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.MusicWidgetLog;

public class MusicRadioGroup extends RadioGroup {

    public String tag = getClass().getSimpleName();
    public int backgroundResId;

    public int checkedPosition;

    public MusicRadioGroup(Context context) {
        this(context, null);
    }

    public MusicRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        applyStyle();
    }

    public final void applyStyle() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        ResourceUtil.NameOptions nameOptions = new ResourceUtil.NameOptions()
                .setPrefix("denza_", 10);
        // The name options add their prefix only for the listed code; otherwise the base name is
        // looked up.
        backgroundResId = ResourceUtil.getDrawableId(getContext(), "p9_slider_bg_level_3", nameOptions);

        setBackground(ContextCompat.getDrawable(Utils.getApp(), backgroundResId));
    }

    /**
     * Only checks the matching child and relies on RadioGroup to uncheck the previous one. Every
     * child must be a RadioButton or the cast fails. An out-of-range position, such as 5 with
     * three children, checks nothing but is still stored.
     */
    public void setChecked(int position) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setChecked position = " + position);

        this.checkedPosition = position;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) getChildAt(i);
            if (this.checkedPosition == i) {
                radioButton.setChecked(true);
            }
        }
    }

}
