/*
 * A focusable button made of an icon and a label, inflated from a layout. It reads its icon and
 * text from the naviIcon and naviText XML attributes. Focus stays on the button itself, not its
 * children, and the label turns bold while the button has focus.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

/**
 *
 * @description: 图标按钮控件
 *
 */
public class NavigationButton extends FrameLayout {
    private ImageView icon;
    private TextView label;

    public NavigationButton(@NonNull Context context) {
        super(context);
        initView(context,null,-1);
    }

    public NavigationButton(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1);
    }

    public NavigationButton(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(@NonNull Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        // attrs is null when the one-argument constructor is used; the icon and text then come
        // back null and are handled below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.NavigationButton);
        Drawable naviIcon = typedArray
                .getDrawable(R.styleable.NavigationButton_naviIcon);
        String naviText = typedArray
                .getString(R.styleable.NavigationButton_naviText);
        // Recycling happens once both values have been read out of the array.
        typedArray.recycle();

        // init ui
        LayoutInflater.from(context).inflate(R.layout.ktv_navigation_button, this, true);
        icon = findViewById(R.id.icon);
        label = findViewById(R.id.text);
        setBackgroundResource(R.drawable.ktv_navigation_bg);
        // Without a naviIcon attribute, the icon keeps whatever the inflated layout gave it.
        if (naviIcon != null) {
            icon.setImageDrawable(naviIcon);
        }
        // A missing naviText shows as empty text.
        if (naviText == null) {
            naviText = "";
        }
        label.setText(naviText);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Children never take focus, so focus always lands on the button and onFocusChanged here
        // drives the bold label.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction,
            @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        label.setTypeface(gainFocus ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
