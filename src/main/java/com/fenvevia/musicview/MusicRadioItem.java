/*
 * Radio button that styles itself at construction. It is made clickable and centred, and its
 * background and text-colour state list are resolved by name through shared name options. When
 * ConstantHolder's value is 9, the text colour is replaced by a light or night variant chosen from
 * the current UI mode.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ConstantHolder;

public class MusicRadioItem extends AppCompatRadioButton {

    public String tag = getClass().getSimpleName();

    public int backgroundResId;
    public int textColorResId;

    public MusicRadioItem(Context context) {
        this(context, null);
    }

    public MusicRadioItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicRadioItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyStyle();
    }

    public final void applyStyle() {
        setClickable(true);
        setGravity(Gravity.CENTER);
        setText(getText());

        ResourceUtil.NameOptions nameOptions = new ResourceUtil.NameOptions()
                .setPrefix("denza_", 10);
        backgroundResId = ResourceUtil.getDrawableId(getContext(), "bg_selector_radio_item", nameOptions);
        // Resolves a resource of type "color" rather than a drawable, using the same name options.
        textColorResId = ResourceUtil.getResourceIdWithType(getContext(), "color_selector_tab_text",
                "color", nameOptions);

        setBackground(ContextCompat.getDrawable(Utils.getApp(), backgroundResId));
        setTextColor(ContextCompat.getColorStateList(Utils.getApp(), textColorResId));

        // The night bits are read once here, so a later switch between day and night mode does not
        // update the colour unless the view is recreated.
        if (ConstantHolder.getValue() == 9) {
            // Any night bits other than YES, for example NO or UNDEFINED, select the light
            // selector.
            textColorResId = ResourceUtil.getResourceIdWithType(getContext(),
                    (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
                            ? "color_selector_tab_text_light"
                            : "color_selector_tab_text_night",
                    "color", nameOptions);
            setTextColor(ContextCompat.getColorStateList(Utils.getApp(), textColorResId));
        }
    }
}
