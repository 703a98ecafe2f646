/*
 * An appcompat SearchView that finds the inner views of the default layout (text field, magnifier
 * icon, close button and search bar) and keeps them in step with restyles and the enabled state.
 * It also measures AT_MOST specs as exact sizes capped by minWidth and minHeight. The constructor
 * reads the background and min sizes from styled attributes. When the night bit of uiMode flips,
 * or a theme id arrives through the two-argument onConfigurationChanged, the background, icons and
 * the text field's handles and colors are re-read from the two explicit styles. On expanded
 * screens a focus listener swaps the bar background between a focused shape and the stored
 * background.
 */
package com.fenvevia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.fenvevia.widget.utils.ViewUtil;

public class BydSearchView extends SearchView {
    private static final String TAG = "BydSearchView";

    /**
     * Read once in the constructor; it decides the focus listener and the expanded-screen
     * backgrounds reapplied on restyle.
     */
    private int mScreenType = 0;
    private final Context mContext;
    private int mLastUiMode;
    /**
     * Style id from the layout, used to re-read the background and icons; 0 skips that part of the
     * restyle.
     */
    private int mExplicitStyleId;
    /**
     * Holds a separate style id, read from the autoCompleteTextViewStyle attribute, that is used
     * only for the text field's handles and colors.
     */
    private int mExplicitStyleIdForSearchAutoComplete;
    /**
     * Holds a pending theme id, applied and reset to 0 by onConfigurationChanged.
     */
    private int mThemeId;
    /**
     * The inner views stay null when isCustomLayout is true or the lookup fails, and every use
     * checks for null.
     */
    private LinearLayout mSearchBar;
    private SearchView.SearchAutoComplete mSearchAutoComplete;
    private ImageView mSearchIcon;
    private ImageView mCloseIcon;
    /**
     * Background restored to the bar when the text field loses focus; each restyle that reads the
     * explicit style replaces it.
     */
    private Drawable mSearchViewBg;
    /**
     * Defaults to 0 when the attribute is absent; onMeasure uses it and mMinHeight as caps for
     * AT_MOST specs.
     */
    private int mMinHeight;
    private int mMinWidth;

    public BydSearchView(@NonNull Context context) {
        this(context, null);
    }

    public BydSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses sysSearchViewSt from the theme as the default style for XML inflation.
        this(context, attrs, R.attr.sysSearchViewSt);
    }

    public BydSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mLastUiMode = context.getResources().getConfiguration().uiMode;

        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs, R.attr.sysSearchViewSt);
        mExplicitStyleIdForSearchAutoComplete = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs, R.attr.autoCompleteTextViewStyle);
        // Sys_SearchView is the fallback style when the theme does not define sysSearchViewSt.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BydSearchView, defStyleAttr, R.style.Sys_SearchView);
        boolean isCustomLayout = typedArray.getBoolean(R.styleable.BydSearchView_isCustomLayout, false);//存在布局定制，后续可以修改布局参数
        mSearchViewBg = typedArray.getDrawable(R.styleable.BydSearchView_android_background);
        mMinHeight = typedArray.getDimensionPixelSize(R.styleable.BydSearchView_android_minHeight, 0);
        mMinWidth = typedArray.getDimensionPixelSize(R.styleable.BydSearchView_android_minWidth, 0);
        typedArray.recycle();

        // 获取控件实例，并处理默认布局的场景，如果是不同的布局，后续有Padding等，都需要再修改布局参数
        if (!isCustomLayout) {
            // The lookup runs only when there is exactly one LinearLayout child; findViewById then
            // searches that child's whole subtree.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                // Search_bar下有若干控件, 获取特定控件并管理
                if (childCount == 1 && childView instanceof LinearLayout) {
                    if (childView.findViewById(R.id.search_src_text) != null) {
                        mSearchAutoComplete = childView.findViewById(R.id.search_src_text);
                    }
                    if (childView.findViewById(R.id.search_mag_icon) != null) {
                        mSearchIcon = childView.findViewById(R.id.search_mag_icon);
                    }
                    if (childView.findViewById(R.id.search_close_btn) != null) {
                        mCloseIcon = childView.findViewById(R.id.search_close_btn);
                    }
                    if (childView.findViewById(R.id.search_bar) != null) {
                        mSearchBar = (LinearLayout) childView.findViewById(R.id.search_bar);
                    }
                }
            }
        }

        mScreenType = ViewUtil.getScreenType(context);
        // The focus listener needs the views found above, so it is installed after the lookup, and
        // only on expanded screens.
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            setSearchTextFocusChangedListener();
        }

    }

    private void setSearchTextFocusChangedListener() {
        // If any of the three is missing, no listener is set and the bar keeps its styled
        // background.
        if (mSearchAutoComplete != null && mSearchBar != null && mSearchViewBg != null) {
            mSearchAutoComplete.setOnFocusChangeListener(new OnFocusChangeListener() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The focused shape is loaded again on each gain of focus, so it resolves
                        // against the current theme.
                        Drawable drawable = mContext.getDrawable(R.drawable.shp_expanded_pvt_search_view_focused_bg);
                        if (drawable != null) {
                            mSearchBar.setBackground(drawable);
                        }
                    } else {
                        mSearchBar.setBackground(mSearchViewBg);
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Back while the text field has focus clears that focus and returns false without running
        // SearchView's own pre-IME handling; otherwise the key follows the normal path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mSearchAutoComplete != null && mSearchAutoComplete.hasFocus()) {
                Log.d(TAG, "mSearchAutoComplete clearFocus ");
                mSearchAutoComplete.clearFocus();
                return false;
            }
        }

        return super.dispatchKeyEventPreIme(event);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // theme style
        int uiMode = mContext.getResources().getConfiguration().uiMode;
        // The restyle runs only if the night bit of uiMode flipped or a theme id is pending.
        if (((mLastUiMode ^ uiMode) & Configuration.UI_MODE_NIGHT_MASK) != 0 || mThemeId != 0) {
            mLastUiMode = uiMode;
            // The theme is applied before any attributes are read, so both explicit styles resolve
            // against it.
            if (mThemeId != 0) {
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            // widget style
            if (mExplicitStyleId != 0) {
                TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydSearchView);
                Drawable background = typedArray.getDrawable(R.styleable.BydSearchView_android_background);
                // The stored background is updated so that a later loss of focus restores the new
                // style's background.
                mSearchViewBg = background;
                if (background != null) {
                    setBackground(background);
                }
                Drawable searchIcon = typedArray.getDrawable(R.styleable.BydSearchView_searchIcon);
                if (searchIcon != null && mSearchIcon != null) {
                    mSearchIcon.setImageDrawable(searchIcon);
                }
                Drawable closeIcon = typedArray.getDrawable(R.styleable.BydSearchView_closeIcon);
                if (closeIcon != null && mCloseIcon != null) {
                    mCloseIcon.setImageDrawable(closeIcon);
                }
                typedArray.recycle();
            }

            // 修改AutoCompleteTextView相应的属性为自定义属性
            if (mExplicitStyleIdForSearchAutoComplete != 0 && mSearchAutoComplete != null) {
                // The text field's attributes come from the BydSearchAutoComplete styleable
                // through the second explicit style.
                TypedArray ta = mContext.getTheme().obtainStyledAttributes(mExplicitStyleIdForSearchAutoComplete, R.styleable.BydSearchAutoComplete);
                Drawable drawable = ta.getDrawable(R.styleable.BydSearchAutoComplete_android_textSelectHandle);
                // The text select handle setters exist only from API 29 (Q), so older devices keep
                // their current handles.
                if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mSearchAutoComplete.setTextSelectHandle(drawable);
                }
                drawable = ta.getDrawable(R.styleable.BydSearchAutoComplete_android_textSelectHandleLeft);
                if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mSearchAutoComplete.setTextSelectHandleLeft(drawable);
                }
                drawable = ta.getDrawable(R.styleable.BydSearchAutoComplete_android_textSelectHandleRight);
                if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mSearchAutoComplete.setTextSelectHandleRight(drawable);
                }
                // Hint and highlight colors are always set, falling back to these color resources
                // when the style lacks them.
                int defColor = mContext.getColor(R.color.sys_color_tertiary_dark);
                int textColorHint = ta.getColor(R.styleable.BydSearchAutoComplete_android_textColorHint, defColor);
                mSearchAutoComplete.setHintTextColor(textColorHint);
                int defColor1 = mContext.getColor(R.color.byd_pvt_text_selected_bg_dark);
                int textColorHighlight = ta.getColor(R.styleable.BydSearchAutoComplete_android_textColorHighlight, defColor1);
                mSearchAutoComplete.setHighlightColor(textColorHighlight);

                ColorStateList colorList = ta.getColorStateList(R.styleable.BydSearchAutoComplete_android_textColor);
                if (colorList != null) {
                    mSearchAutoComplete.setTextColor(colorList);
                }
                ta.recycle();
            }

            // The expanded-screen backgrounds are reloaded from the context so they follow the new
            // theme; the bar gets the focused shape only while focus is in this view or its
            // children.
            if (ViewUtil.isExpandedScreen(mScreenType)) {
                if (mSearchBar != null && hasFocus()) {
                    mSearchBar.setBackground(mContext.getDrawable(R.drawable.shp_expanded_pvt_search_view_focused_bg));
                }
                if (mCloseIcon != null) {
                    mCloseIcon.setBackground(mContext.getDrawable(R.drawable.shp_expanded_pvt_delete_bg));
                }
            }
        }
    }

    /**
     * Stores themeId for the override to apply once; passing 0 restyles only on a night-mode
     * change.
     */
    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST is clamped to the min size and then forced EXACTLY. For example, AT_MOST 800
        // with a min width of 400 measures exactly 400. EXACTLY keeps the given size; UNSPECIFIED
        // is passed on, so SearchView measures its content.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(mMinWidth, width);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(mMinHeight, height);
        }
        // UNSPECIFIED specs go through unchanged; the other modes are rebuilt as EXACTLY with the
        // capped size.
        super.onMeasure(widthMode == MeasureSpec.UNSPECIFIED ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                heightMode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state goes to the text field and the magnifier icon; the close button is
        // left as it is.
        super.setEnabled(enabled);
        if (mSearchAutoComplete != null) {
            mSearchAutoComplete.setEnabled(enabled);
        }
        if (mSearchIcon != null) {
            mSearchIcon.setEnabled(enabled);
        }
    }

    /**
     * Delegates to the text field and does nothing if it was not found; an index outside the text
     * throws from EditText.
     */
    public void setSelection(int index) {
        if (mSearchAutoComplete != null) {
            mSearchAutoComplete.setSelection(index);
        }
    }

    /**
     * Same delegation for a range; both ends must lie within the text.
     */
    public void setSelection(int start, int stop) {
        if (mSearchAutoComplete != null) {
            mSearchAutoComplete.setSelection(start, stop);
        }
    }
}
