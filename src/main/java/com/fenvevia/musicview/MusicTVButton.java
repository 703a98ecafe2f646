/*
 * Provides a centred, single-line, focusable text button whose look comes from an integer style in
 * the musicTVButtonStyle attribute, defaulting to 1. setupView runs from the constructor and sets
 * text behaviour. It also builds press and release animators with ViewAnimatorHelper, then applies
 * the style. Applying the style resolves a background drawable and a text color state list by name
 * through ResourceUtil. The background is resolved again on attach, and setPressed animates only
 * for styles of 3 and above.
 */
package com.fenvevia.musicview;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ViewAnimatorHelper;

public class MusicTVButton extends AppCompatTextView {
    public Animator pressAnimator, releaseAnimator;
    public ResourceUtil.NameOptions styleBuilder;
    public AttributeSet attributes;
    public int buttonStyle;

    public MusicTVButton(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public MusicTVButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicTVButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attributes = attrs;
        setupView();
    }

    private void setBgImg(int style) {
        // An even style shares the background of the odd style before it
        int drawableRes = ResourceUtil.getResourceIdWithType(this.getContext(),
                "button_style_" + (style - (style + 1) % 2), "drawable", styleBuilder);
        this.setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), drawableRes));
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private void setButtonStyle(int style) {
        setBgImg(style);
        // The text color uses the raw style. Style 4 therefore shares the background of style 3
        // but reads ol_selector_button_text_level_4.
        int resourceID = ResourceUtil.getResourceIdWithType(this.getContext(),
                "ol_selector_button_text_level_" + style, "color", styleBuilder);
        this.setTextColor(getResources().getColorStateList(resourceID, null));
    }

    public final void setupView() {
        this.setEllipsize(TextUtils.TruncateAt.END);
        // 17 is Gravity.CENTER, the combination of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
        this.setGravity(17);
        this.setSingleLine(true);
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
        this.setClickable(true);
        // attributes was stored in the constructor before this call. Either missing attributes or
        // a missing attribute gives style 1.
        this.buttonStyle = attributes != null
                ? attributes.getAttributeIntValue("http://schemas.android.com/apk/res-auto",
                "musicTVButtonStyle", 1)
                : 1;

        ViewAnimatorHelper helper = new ViewAnimatorHelper();
        helper.setView(this);
        pressAnimator = helper.createShowAnimator();
        releaseAnimator = helper.createHideAnimator();
        // styleBuilder must exist before setButtonStyle, because both resource lookups pass it to
        // ResourceUtil.
        styleBuilder = new ResourceUtil.NameOptions();
        setButtonStyle(buttonStyle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the background is resolved again on attach, with the same style and options. The
        // text color set in setupView is left as is.
        setBgImg(this.buttonStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Styles 1 and 2, and any view not yet attached and laid out, only get the pressed state,
        // with no animation.
        if (this.isAttachedToWindow() && this.isLaidOut() && this.buttonStyle >= 3) {
            Animator animator;
            // A press cancels any running press or release animation, so the press animation
            // restarts from the beginning. A release cancels only a running press animation.
            if (pressed) {
                if (this.pressAnimator != null && this.pressAnimator.isRunning()) {
                    this.pressAnimator.cancel();
                }
                if (this.releaseAnimator != null && this.releaseAnimator.isRunning()) {
                    this.releaseAnimator.cancel();
                }
                animator = pressAnimator;
                if (animator == null) {
                    return;
                }
            } else {
                if (this.pressAnimator != null && this.pressAnimator.isRunning()) {
                    this.pressAnimator.cancel();
                }
                animator = releaseAnimator;
            }
            animator.start();
        }
    }

}
