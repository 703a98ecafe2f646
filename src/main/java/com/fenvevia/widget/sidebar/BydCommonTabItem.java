/*
 * Reads a sidebar tab item's text, icon and Lottie animation source from its XML attributes into
 * public fields; the view adds no drawing or layout of its own and only carries these values.
 */
package com.fenvevia.widget.sidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.fenvevia.widget.R;

public class BydCommonTabItem extends View {

    public final CharSequence text;
    public final Drawable icon;
    public final int lottieRawResId;
    public String lottieString;

    public BydCommonTabItem(Context context) {
        // Passing null attributes leaves text, icon and lottieString null and lottieRawResId 0.
        this(context, null);
    }

    @SuppressLint("RestrictedApi")
    public BydCommonTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs,
                R.styleable.BydSideBarTabItem);
        text = a.getText(R.styleable.BydSideBarTabItem_android_text);
        icon = a.getDrawable(R.styleable.BydSideBarTabItem_android_icon);
        // This is null when the attribute is not set, and it stays reassignable unlike the other
        // fields.
        lottieString = a.getString(R.styleable.BydSideBarTabItem_byd_lottie_fileName);
        // This falls back to 0 when no raw resource is given.
        lottieRawResId = a.getResourceId(R.styleable.BydSideBarTabItem_byd_lottie_rawRes, 0);
        // All values are read before recycling, because the array must not be used afterwards.
        a.recycle();
    }
}
