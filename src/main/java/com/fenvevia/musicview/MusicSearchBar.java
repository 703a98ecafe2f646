/*
 * Search bar that inflates a layout with an input field, a search icon, a clear icon and a
 * background image, then styles them from layout attributes matched by name. A text watcher shows
 * the clear icon only while the input holds text. Tapping that icon empties the input, which hides
 * the icon again. Setters can replace the text, the search icon and its size after construction;
 * the text and icon setters log the call and skip the work when the child view is null. On
 * isCode2Or5 devices the input cannot be clicked or focused.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.MusicWidgetLog;

public class MusicSearchBar extends LinearLayout {

    public ImageView searchImage;
    public ImageView deleteImage;
    public EditText inputEditText;
    public ImageView editBackground;
    public String tag = getClass().getSimpleName();

    public EditText getEditInput() {
        return inputEditText;
    }

    /**
     * Replaces only the reference: the old field keeps the text watcher and the new one gets none,
     * but the clear icon's click empties whichever view this field holds at the time.
     */
    public void setEditInput(EditText inputEditText) {
        this.inputEditText = inputEditText;
    }

    public ImageView getImageSearch() {
        return searchImage;
    }

    public void setImageSearch(ImageView imageSearch) {
        this.searchImage = imageSearch;
    }

    public ImageView getIvDelete() {
        return deleteImage;
    }

    /**
     * The watcher toggles whichever view this field holds, but the click listener stays on the
     * original icon.
     */
    public void setIvDelete(ImageView ivDelete) {
        this.deleteImage = ivDelete;
    }

    public MusicSearchBar(Context context) {
        this(context, null);
    }

    public MusicSearchBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicSearchBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // Must run before the lookups below, since the children exist only once the layout is
        // inflated.
        inflate(getContext(), R.layout.music_search_layout, this);

        inputEditText = findViewById(R.id.search_et_input);
        searchImage = findViewById(R.id.ivSearch);
        deleteImage = findViewById(R.id.iv_clear_edit);
        editBackground = findViewById(R.id.iv_edit_bg);

        int attributeCount = 0;
        // With null attrs the count stays 0 and the loop is skipped.
        if (attrs != null)
            attributeCount = attrs.getAttributeCount();

        // Attributes are matched by local name regardless of namespace and applied in XML order.
        for (int i = 0; i < attributeCount; i++) {
            if ("musicSearchBarText".equals(attrs.getAttributeName(i))) {
                String text = attrs.getAttributeValue(i);
                inputEditText.setText(text);
            } else if ("musicSearchBarTextColor".equals(attrs.getAttributeName(i))) {
                // Expects a colour resource reference; the value is passed as an id to getColor.
                int resourceId = attrs.getAttributeResourceValue(i, 0);
                inputEditText.setTextColor(ContextCompat.getColor(Utils.getApp(), resourceId));
            } else if ("musicSearchBarTextColorHighlight".equals(attrs.getAttributeName(i))) {
                int resourceId = attrs.getAttributeResourceValue(i, 0);
                inputEditText.setHighlightColor(ContextCompat.getColor(Utils.getApp(), resourceId));
            } else if ("musicSearchBarTextSize".equals(attrs.getAttributeName(i))) {
                // setTextSize with a float is in sp; a value that is not a float gives 1.0.
                float textSizeValue = attrs.getAttributeFloatValue(i, 1.0f);
                inputEditText.setTextSize(textSizeValue);
            } else if ("musicSearchBarTextHintColor".equals(attrs.getAttributeName(i))) {
                int resourceId = attrs.getAttributeResourceValue(i, 0);
                inputEditText.setHintTextColor(ContextCompat.getColor(Utils.getApp(), resourceId));
            } else if ("musicSearchBarBg".equals(attrs.getAttributeName(i))) {
                int resourceId = attrs.getAttributeResourceValue(i, -1);
                editBackground.setBackground(ContextCompat.getDrawable(Utils.getApp(), resourceId));
            } else if ("musicSearchImage".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, -1);
                searchImage.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), resId));
            } else if ("musicSearchImageDelete".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, -1);
                deleteImage.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), resId));
            } else if ("musicSearchBarTextCursorImg".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, -1);
                inputEditText.setTextCursorDrawable(ContextCompat.getDrawable(Utils.getApp(), resId));
            } else if ("musicSearchBarMarginStart".equals(attrs.getAttributeName(i))) {
                // Values are dp converted to pixels. The params are changed in place without
                // setLayoutParams, which works because this runs before the first layout. The
                // search icon's params must be ConstraintLayout params.
                int margin = attrs.getAttributeIntValue(i, 1);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) searchImage.getLayoutParams();
                layoutParams.setMarginStart(SizeUtils.dp2px(margin));
            } else if ("musicSearchBarMarginEnd".equals(attrs.getAttributeName(i))) {
                int margin = attrs.getAttributeIntValue(i, 1);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) deleteImage.getLayoutParams();
                layoutParams.setMarginEnd(SizeUtils.dp2px(margin));
            } else if ("musicSearchBarPaddingStart".equals(attrs.getAttributeName(i))) {
                int margin = attrs.getAttributeIntValue(i, 1);
                // Replaces only the start padding; top, end and bottom keep their current values.
                inputEditText.setPaddingRelative(SizeUtils.dp2px(margin),
                        inputEditText.getPaddingTop(),
                        inputEditText.getPaddingEnd(),
                        inputEditText.getPaddingBottom());
            } else if ("musicSearchBarPaddingEnd".equals(attrs.getAttributeName(i))) {
                int margin = attrs.getAttributeIntValue(i, 1);
                inputEditText.setPaddingRelative(inputEditText.getPaddingStart(),
                        inputEditText.getPaddingTop(),
                        SizeUtils.dp2px(margin),
                        inputEditText.getPaddingBottom());
            } else if ("musicSearchBarSearchImageSize".equals(attrs.getAttributeName(i))) {
                int size = attrs.getAttributeIntValue(i, 1);
                ViewGroup.LayoutParams layoutParams = searchImage.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(size);
                layoutParams.width = SizeUtils.dp2px(size);
            } else if ("musicSearchBarDeleteImageSize".equals(attrs.getAttributeName(i))) {
                int size = attrs.getAttributeIntValue(i, 1);
                ViewGroup.LayoutParams layoutParams = deleteImage.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(size);
                layoutParams.width = SizeUtils.dp2px(size);
            } else if ("isRTL".equals(attrs.getAttributeName(i))) {
                setRTL(attrs.getAttributeBooleanValue(i, false));
            }
        }
        // Runs after the attribute loop, so it overrides any focus settings applied earlier.
        if (DeviceTypeChecks.isCode2Or5()) {
            inputEditText.setClickable(false);
            inputEditText.setFocusable(false);
            inputEditText.setFocusableInTouchMode(false);
        }

        // Attached after the attribute loop, so text set through musicSearchBarText does not
        // change the clear icon's visibility.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input, for example after the clear icon is tapped, hides the icon; any
                // other length shows it.
                if (s.length() == 0) {
                    deleteImage.setVisibility(GONE);
                } else {
                    deleteImage.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length 0, which hides the clear
                // icon.
                inputEditText.setText("");
            }
        });
    }

    public void setMusicSearchBarSearchImageSize(int size) {
        ViewGroup.LayoutParams layoutParams = searchImage.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(size);
        layoutParams.width = SizeUtils.dp2px(size);
        // Unlike the attribute path, this runs after construction, so setLayoutParams is needed to
        // request a new layout.
        searchImage.setLayoutParams(layoutParams);
    }

    public void setMusicSearchBarText(int resId) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicSearchBarText resId = " + resId);

        if (inputEditText != null) {
            inputEditText.setText(getResources().getText(resId));
        }
    }

    public void setMusicSearchBarText(CharSequence inputText) {
        // The input must be non-null, since toString is called before the null check.
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicSearchBarText text = " + inputText.toString());

        if (inputEditText != null) {
            inputEditText.setText(inputText);
        }
    }

    public void setMusicSearchBarText(String inputText) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicSearchBarText text = " + inputText);

        if (inputEditText != null) {
            inputEditText.setText(inputText);
        }
    }

    /**
     * Direction is set on the inner constraint_layout rather than on this LinearLayout, and text
     * direction on the input, so both icons and the text flip together.
     */
    public void setRTL(boolean isRTL) {
        if (isRTL) {
            ConstraintLayout layout = findViewById(R.id.constraint_layout);
            layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            inputEditText.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            ConstraintLayout layout = findViewById(R.id.constraint_layout);
            layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            inputEditText.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    public void setMusicSearchImage(int resId) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicSearchImage resId = " + resId);

        if (searchImage != null) {
            searchImage.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), resId));
        }
    }

    public void setMusicSearchImage(Drawable drawable) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicSearchImage drawable = " + drawable);

        if (searchImage != null) {
            searchImage.setImageDrawable(drawable);
        }
    }

    public void setMusicSearchImage(Bitmap searchBitmap) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicSearchImage bitmap = " + searchBitmap);

        if (searchImage != null) {
            searchImage.setImageBitmap(searchBitmap);
        }
    }

    public void setMusicSearchImage(Uri searchImageUri) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicSearchImage uri = " + searchImageUri);

        if (searchImage != null) {
            searchImage.setImageURI(searchImageUri);
        }
    }

}
