/*
 * TextView that reapplies its text colour from its explicit style when the night-mode bits of the
 * configuration change, or when a theme id is passed to the two-argument onConfigurationChanged.
 * That overload stores the theme, which is applied to the context and then cleared before the
 * colour is read, so a later plain configuration change reacts only to night mode.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.widget.utils.ViewUtil;

/**
 * @description: 日夜模式或主题切换时刷新文字颜色的 TextView
 */
public class BydTextView extends TextView {
    private final Context mContext;

    private int mLastUiMode;
    /**
     * Pending theme id; 0 means none, and it is reset to 0 after being applied.
     */
    private int mThemeId;

    private final int mExplicitStyleId;

    public BydTextView(Context context) {
        this(context, null);
    }

    public BydTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BydTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        mLastUiMode = mContext.getResources().getConfiguration().uiMode;
        // Looked up against sysTextViewSt even though the default defStyleAttr is 0; a result of 0
        // disables the colour refresh.
        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(mContext, attrs, R.attr.sysTextViewSt);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int currUIMode = mContext.getResources().getConfiguration().uiMode;
        // Example: switching from night mode off to on changes the masked bits and triggers a
        // refresh; a pending theme triggers one even when the bits are equal.
        if (((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK)
                != (currUIMode & Configuration.UI_MODE_NIGHT_MASK)) || (mThemeId != 0)) {
            mLastUiMode = currUIMode;
            if (mThemeId != 0) {
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            if (mExplicitStyleId != 0) {
                TypedArray a = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydTextView);
                // Falls back to opaque white when the style gives no text colour.
                setTextColor(a.getColor(R.styleable.BydTextView_android_textColor, 0xffffffff));
                a.recycle();
            }
        }
    }

    public void onConfigurationChanged(Configuration configuration, int themeId) {
        mThemeId = themeId;
        onConfigurationChanged(configuration);
    }
}
