/*
 * Builds a row holding a text label and a trailing arrow image, inflated from a layout, and styles
 * it from three boolean XML attributes, a global value from ConstantHolder and DeviceTypeChecks.
 * All three constructors end in initView. It reads the flags before anything else, because
 * getArrowIconName and getTextStyleName both depend on them. It then resolves the arrow drawable
 * and text colour by resource name through ResourceUtil and sets the text size and the pressed
 * background. After construction, setImageNull hides or shows the arrow together with the
 * background, and the setMusicDetailsText overloads replace the label.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.MusicWidgetLog;

public class MusicDetails extends LinearLayoutCompat {

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    public String tag = getClass().getSimpleName();

    public ImageView imageView;

    public TextView textView;

    /**
     * Holds a drawable resource id resolved by name in initView, not a Drawable.
     */
    public int arrowIconId;

    /**
     * Holds a colour resource id, not a colour value; initView passes it through
     * ContextCompat.getColor.
     */
    public int textColor;

    /**
     * All three flags come from the app namespace attributes and stay false when the view is built
     * without an AttributeSet.
     */
    public boolean isFse;
    public boolean isHt;
    public boolean isUxe;

    public MusicDetails(@NonNull Context context) {
        this(context, null);
    }

    public MusicDetails(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicDetails(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Passing true clears the background. Passing false picks a pressed-state drawable by the
     * ConstantHolder value; values not listed, such as 2 or 7, return early and leave the current
     * background untouched.
     */
    private void setBg(boolean isImageNull) {
        if (isImageNull) {
            this.setBackground(null);
            return;
        }
        int drawableId = -1;
        // platform-specific pressed background
        switch (ConstantHolder.getValue()) {
            case 1:
                drawableId = R.drawable.mv_ol_bg_icon_pressed;
                break;
            case 3:
                drawableId = R.drawable.mv_ocean_ol_bg_icon_pressed;
                break;
            case 6:
                drawableId = R.drawable.mv_fancy_ol_bg_icon_pressed;
                break;
            case 9:
                drawableId = R.drawable.mv_kd_ol_bg_icon_pressed;
                break;
            case 11:
                drawableId = R.drawable.mv_di300_ol_bg_icon_pressed;
                break;
            case 4:
            case 5:
            case 10:
            case 13:
                drawableId = R.drawable.mv_ol_bg_icon_pressed;
                break;
            default:
                return;
        }
        this.setBackgroundResource(drawableId);
    }

    /**
     * Falls back to level 7. Values 6 and 8 give level 5, and value 7 gives level 7 only when
     * isFse is set; for example, value 7 without isFse gives level 5.
     */
    public final String getTextStyleName() {
        String name = "ol_pure_text_level_7";
        int curPlatform = ConstantHolder.getValue();
        switch (curPlatform) {
            case 6:
            case 8:
            {
                name = "ol_pure_text_level_5";
                break;
            }
            case 7:
            {
                name = isFse ? "ol_pure_text_level_7" : "ol_pure_text_level_5";
                break;
            }
        }

        return name;
    }

    /**
     * isHt is checked first, so a view with both isHt and isFse gets the _ht arrow.
     */
    public final String getArrowIconName() {
        String icon = "ic_public_rightarrow";
        if (isHt) {
            icon = "ic_public_rightarrow_ht";
        } else if (isFse || isUxe) {
            icon = "ic_public_rightarrow_fse";
        }
        return icon;
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.music_details, this);
        textView = findViewById(R.id.textView);
        imageView = findViewById(R.id.detailsImage);

        // The flags must be set here, before the name lookups below, or both names would be
        // computed from the false defaults.
        isFse = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicDetailsIsFSE", false);
        isHt = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicDetailsIsHT", false);
        isUxe = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicDetailsIsUXE", false);
        // The same options object is passed to both lookups, so the arrow and the colour follow
        // one prefix rule per ConstantHolder value.
        ResourceUtil.NameOptions options = new ResourceUtil.NameOptions()
                .setPrefix("", 3)
                .setPrefix("", 4)
                .setPrefix("denza_", 10)
                .setPrefix("lite_", 13);

        arrowIconId = ResourceUtil.getDrawableId(getContext(), getArrowIconName(), options);
        textColor = ResourceUtil.getResourceIdWithType(
                getContext(), getTextStyleName(), "color", options
        );

        imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), arrowIconId));
        textView.setTextColor(ContextCompat.getColor(Utils.getApp(), textColor));

        // Later rules override earlier ones. For example, isFse alone gives 24. isFse on a device
        // where isCode7 is true is first set to 24 and then to 20. isHt with isUxe ends at 20.
        float textSize = 18;
        if (isFse || DeviceTypeChecks.isCode8() || isUxe) {
            textSize = 24;
        }
        if ((isFse && DeviceTypeChecks.isCode7())
                || isHt
                || DeviceTypeChecks.isCode11()) {
            textSize = 20;
        }
        textView.setTextSize(textSize);
        if (DeviceTypeChecks.isCode11()) {
            textView.setPadding(0, 0, SizeUtils.dp2px(4), 0);
        }

        // Applies the pressed background at creation; setImageNull can remove it later.
        setBg(false);
    }

    /**
     * Keeps the arrow and the background in step: a null image hides the arrow with GONE and
     * clears the background.
     */
    public void setImageNull(Boolean isNull) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setImageNull isNull = " + isNull);
        imageView.setVisibility(isNull ? View.GONE : View.VISIBLE);
        setBg(isNull);
    }

    public void setMusicDetailsText(int resId) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicDetailsText resId = " + resId);
        if (this.textView != null){
            this.textView.setText(getResources().getText(resId));
        } else {
            MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicDetailsText resId = " + resId
                    + "| this.mTextView is null");
        }
    }

    /**
     * Calls requestLayout after setting the text. The width and height logged below are still the
     * values from the last completed layout, not from the new text.
     */
    public void setMusicDetailsText(CharSequence charSequence) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicDetailsText mTextView = " + charSequence.toString());
        if (this.textView != null) {
            this.textView.setText(charSequence);
            this.textView.requestLayout();
        } else {
            MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicDetailsText mTextView = " + charSequence.toString()
                    + "| this.mTextView is null");
        }

        MusicWidgetLog.logDebugTagged("TextView", "Width: " + this.textView.getWidth());
        MusicWidgetLog.logDebugTagged("TextView", "Height: " + this.textView.getHeight());
    }

    public void setMusicDetailsText(String string) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicDetailsText mTextView = " + string);
        if (this.textView != null) {
            this.textView.setText(string);
            this.textView.requestLayout();
        } else {
            MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicDetailsText mTextView = " + string
                    + "| this.mTextView is null");
        }

        MusicWidgetLog.logDebugTagged("TextView", "Width: " + this.textView.getWidth());
        MusicWidgetLog.logDebugTagged("TextView", "Height: " + this.textView.getHeight());
    }

}
