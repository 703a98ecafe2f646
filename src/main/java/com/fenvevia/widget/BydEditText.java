/*
 * An edit text that takes its colors, selection handles and background from a widget style, and
 * reapplies them when the night-mode bits of the UI mode change or when a theme id is handed in.
 * The constructor records the current uiMode and the explicit style id resolved from the layout
 * attributes. onConfigurationChanged compares night bits against that record, switches the context
 * theme first if one is pending, and then rereads the explicit style under the current theme. The
 * two-argument overload stores a theme id that the next pass applies once and then clears.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.widget.utils.ViewUtil;
import com.google.android.material.textfield.TextInputEditText;

public class BydEditText extends TextInputEditText {

    private int mLastUiMode;
    private Context mContext;
    private int mThemeId;
    private int mExplicitStyleId;
    /**
     * Read from useAlone. When false, the view gets no background at construction and keeps its
     * background across theme changes.
     */
    public boolean mIsUseAlone;

    public BydEditText(@NonNull Context context) {
        this(context, null);
    }

    public BydEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.sysEditTextSt);
    }

    public BydEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        Configuration configuration = mContext.getResources().getConfiguration();
        mLastUiMode = configuration.uiMode;
        // When this resolves to 0, onConfigurationChanged still updates mLastUiMode and the theme
        // but restyles nothing.
        mExplicitStyleId =
                ViewUtil.getCurrentWidgetExplicitStyle(context, attrs, R.attr.sysEditTextSt);
        TypedArray ta =
                mContext.getTheme().obtainStyledAttributes(
                        attrs, R.styleable.BydEditText, defStyleAttr,
                        R.style.Sys_EditText);
        mIsUseAlone = ta.getBoolean(R.styleable.BydEditText_useAlone, false);
        Drawable defaultDrawable = ta.getDrawable(R.styleable.BydEditText_android_background);
        // The background is null unless useAlone is set and the style supplies a drawable, so by
        // default the edit text draws no background of its own.
        setBackground(mIsUseAlone && defaultDrawable != null ? defaultDrawable : null);
        ta.recycle();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration configuration = mContext.getResources().getConfiguration();
        int newUiMode = configuration.uiMode;
        // Only the night bits are compared, so other uiMode changes restyle nothing unless a theme
        // id is pending. For example, 0x21 to 0x11 gives 0x20 against 0x10, which differ and so
        // trigger a restyle.
        if (((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK)
                != (newUiMode & Configuration.UI_MODE_NIGHT_MASK)) || mThemeId != 0) {
            mLastUiMode = newUiMode;
            if (mThemeId != 0) {
                // The theme must be set before obtainStyledAttributes below so the style's theme
                // references resolve against it. Clearing mThemeId makes it apply only once.
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            if (mExplicitStyleId != 0) {
                TypedArray ta = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId,
                        R.styleable.BydEditText);
                //文本选择
                Drawable textSelectHandle = ta.getDrawable
                        (R.styleable.BydEditText_android_textSelectHandle);
                // setTextSelectHandle and its left and right variants exist from API 29 (Q), so
                // below that the handles are left as they are.
                if (textSelectHandle != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setTextSelectHandle(textSelectHandle);
                }
                Drawable textSelectHandleLift = ta.getDrawable
                        (R.styleable.BydEditText_android_textSelectHandleLeft);
                if (textSelectHandleLift != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setTextSelectHandleLeft(textSelectHandleLift);
                }
                Drawable textSelectHandleRight = ta
                        .getDrawable(R.styleable.BydEditText_android_textSelectHandleRight);
                if (textSelectHandleRight != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setTextSelectHandleRight(textSelectHandleRight);
                }
                // When the style omits them, hint and highlight colors fall back to the
                // dark-palette resources.
                setHintTextColor(ta.getColor(R.styleable.BydEditText_android_textColorHint,
                        mContext.getColor(R.color.sys_color_tertiary_dark)));
                setHighlightColor(ta.getColor(R.styleable.BydEditText_android_textColorHighlight,
                        mContext.getColor(R.color.byd_pvt_text_selected_bg_dark)));
                ColorStateList colorStateList = ta.getColorStateList(
                        R.styleable.BydEditText_android_textColor);
                if (colorStateList != null) {
                    setTextColor(colorStateList);
                }
                //背景
                Drawable defaultDrawable = ta.getDrawable(
                        R.styleable.BydEditText_android_background);
                if (mIsUseAlone && defaultDrawable != null) {
                    setBackground(defaultDrawable);
                }
                ta.recycle();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        // Stored before delegating because the override reads mThemeId both to force the restyle
        // and to pick the theme, then clears it.
        this.mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }
}
