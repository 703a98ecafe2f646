/*
 * Text button whose look is picked by a style index from the musicButtonStyle layout attribute,
 * default 1, or from setStyle(). For any index but 1, setButtonStyleAndTextColor() builds a
 * background name in getBackgroundKey() and a color name in getTextColorKey() from that index,
 * ConstantHolder.getValue() and device checks, then resolves both through ResourceUtil with
 * styleBuilder. onAttachedToWindow() resolves the background again on every attach, index 1
 * included. A disabled look is made with alpha, and on isCode12 devices pressing plays animators
 * built once in init().
 */
package com.fenvevia.musicview;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.MusicWidgetLog;
import zenvivik.compat.ViewAnimatorHelper;

public class MusicButton extends AppCompatTextView {

    /**
     * Kept from the constructor so init() can read the custom attributes after super() has
     * returned.
     */
    public AttributeSet attrs;

    public String tag = getClass().getSimpleName();
    public int style = 1;
    public boolean fseMode;
    public Animator pressAnimator;
    public Animator releaseAnimator;
    /**
     * Prefix options shared by every ResourceUtil lookup in this class.
     */
    public ResourceUtil.NameOptions styleBuilder;

    public MusicButton(@NonNull Context context) {
        this(context, null);
    }

    public MusicButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MusicButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        init();
    }

    private void setButtonStyleAndTextColor(int passStyle) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setButtonStyleAndTextColor passStyle = " + passStyle);
        setAllCaps(false);
        setTypeface(null, Typeface.NORMAL);
        // Style 1 keeps the background and text color from XML or theme; caps and typeface are
        // reset for every style.
        if (passStyle != 1) {
            int drawableId = ResourceUtil.getDrawableId(getContext(), getBackgroundKey(passStyle), styleBuilder);
            int colorRes = ResourceUtil.getResourceIdWithType(getContext(), getTextColorKey(passStyle), "color", styleBuilder);
            setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), drawableId));
            setTextColor(ContextCompat.getColor(Utils.getApp(), colorRes));
        }
    }

    public final String getTextColorKey(int passStyle) {
        String[][] colorTheme = {
                {"ol_pure_text_level_7", "ol_button_text_level_7", "ol_revert_text_level_7", "ol_warning_text_level_7"}
                , {"", "", "", "", ""}
                , {"ol_pure_text_level_5", "ol_button_text_level_7", "ol_revert_text_level_7", "ol_warning_text_level_7"}
                , {"ol_pure_text_level_5", "ol_pure_text_level_7", "ol_revert_text_level_7", "ol_warning_text_level_7"}
                , {"", "", "", "", ""}
                , {"ol_pure_text_level_5", "ol_pure_text_level_7", "ol_revert_text_level_7", "ol_warning_text_level_7"}
                , {"ol_revert_text_level_7", "ol_pure_text_level_5", "ol_pure_text_level_5", "ol_warning_text_level_7", "ol_system_text_level_7", "ol_pure_text_level_5"}
                , {"ol_pure_text_level_5", "ol_pure_text_level_7", "ol_warning_text_level_7", "ol_revert_text_level_7"}
                , {"ol_pure_text_level_7", "ol_warning_text_level_7", "ol_button_text_level_7", "ol_pure_text_level_7"}
                , {"ol_pure_text_level_5", "ol_pure_text_level_7", "ol_revert_text_level_7", "ol_warning_text_level_7"}
                , {"", "", "", "", ""}
                , {"ol_pure_text_level_7", "ol_button_text_level_7", "ol_revert_text_level_7", "ol_warning_text_level_7"}
                , {"ol_pure_text_level_7", "ol_button_bg_system_level_7", "ol_revert_text_level_7", "ol_warning_text_level_7"}
        };
        // With ConstantHolder.getValue() 3 and style 4, row 2 and column 2 give
        // ol_revert_text_level_7; values outside 1..13 or a style past the row's length throw
        // ArrayIndexOutOfBoundsException.
        int row = ConstantHolder.getValue() - 1;
        int column = passStyle - 2;
        // Empty entries fall back to ol_system_text_level_7, so values 2, 5 and 11 always get that
        // name.
        return colorTheme[row][column] == null || colorTheme[row][column].isEmpty() ? "ol_system_text_level_7" : colorTheme[row][column];
    }

    public final String getBackgroundKey(int passStyle) {
        // Prefixes go in a fixed order: ocean_ first, fse_ after the base, lite_ outermost;
        // isCode13 with fseMode and style 3 gives lite_button_style_fse_3.
        String key = "button_style_";
        if (DeviceTypeChecks.isCode3()) {
            key = "ocean_" + key;
        }
        if (fseMode) {
            key = key + "fse_";
        }
        if (DeviceTypeChecks.isCode13()) {
            key = "lite_" + key;
        }
        key = key + passStyle;
        return key;
    }

    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
    public final void init() {
        // Only top and bottom padding are cleared; left and right keep their values.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        setGravity(Gravity.CENTER);
        // With no attrs, style is 1, fseMode false and enabledFlag true.
        style = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicButtonStyle", 1) : 1;
        fseMode = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicButtonIsFSE", false);
        enabledFlag = attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicButtonIsEnabled", true);
        styleBuilder = new ResourceUtil.NameOptions()
                .setPrefix("", 3)
                .setPrefix("denza_", 10)
                .setPrefix("", 12)
                .setPrefix("lite_", 13);
        // Needs style, fseMode and styleBuilder set above, since getBackgroundKey() and the
        // lookups read them.
        setButtonStyleAndTextColor(style);

        // Press and release animators are made once for this view and reused by setPressed().
        ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
        viewAnimatorHelper.setView(this);
        pressAnimator = viewAnimatorHelper.createShowAnimator();
        releaseAnimator = viewAnimatorHelper.createHideAnimator();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resolved on each attach with the current style and fseMode, also for style 1, which
        // setButtonStyleAndTextColor() leaves alone; text color is not refreshed here.
        int drawableId = ResourceUtil.getDrawableId(getContext(), getBackgroundKey(style), styleBuilder);
        setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), drawableId));
    }

    /**
     * Set from musicButtonIsEnabled in init() and by setMusicButtonIsEnabled(); it has no
     * initializer, so the value set during construction is kept.
     */
    public boolean enabledFlag;

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled alpha is 0.45 on isCode9 devices and 0.4 elsewhere.
        setAlpha(enabled ? 1.0f : DeviceTypeChecks.isCode9() ? 0.45f : 0.4f);
    }

    public void setMusicButtonIsEnabled(boolean enabled) {
        // Only the alpha and the flag change; super.setEnabled is not called, so the view's
        // enabled state and click handling stay as they were.
        setAlpha(enabled ? 1.0f : DeviceTypeChecks.isCode9() ? 0.45f : 0.4f);
        this.enabledFlag = enabled;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Animations run only for an attached, laid-out view on isCode12 devices; elsewhere
        // pressing changes only the pressed state.
        if (this.isAttachedToWindow() && this.isLaidOut() && DeviceTypeChecks.isCode12()) {
            if (pressed) {
                // Both running animators are canceled before the press starts, so a press never
                // overlaps an unfinished release.
                if (pressAnimator != null && pressAnimator.isRunning()) pressAnimator.cancel();
                if (releaseAnimator != null && releaseAnimator.isRunning())
                    releaseAnimator.cancel();

                if (pressAnimator == null) return;
                pressAnimator.start();
            } else {
                if (pressAnimator != null && pressAnimator.isRunning()) pressAnimator.cancel();
                releaseAnimator.start();
            }
        }
    }

    public void setStyle(int index) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setStyle style = " + index);
        // Stored so the next attach uses it; with index 1 the old background and text color stay
        // until a later attach replaces the background.
        this.style = index;
        setButtonStyleAndTextColor(index);
        requestLayout();
    }
}
