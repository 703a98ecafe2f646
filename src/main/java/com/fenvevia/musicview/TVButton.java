/*
 * Builds a single-line, centred, focusable text button. Its background drawable and text colour
 * are looked up by name from an integer style. For styles 3 and above it plays press and release
 * scale animations. The constructor stores the attribute set first, then init() reads the style,
 * creates the animators and the lookup options, and applies the style. Attaching to a window
 * re-applies only the background.
 */
package com.fenvevia.musicview;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.FadeScaleAnimator;

/**
 * 使用注意： 使用tv button 必须提供与其style对应的drawable和color资源
 */
public class TVButton extends AppCompatTextView {
    //构造参数中的属性集
    public AttributeSet attributes;
    //按下动画Animator
    public Animator pressAnimator;
    //抬起动画Animator
    public Animator releaseAnimator;
    //button style
    public int style;
    /**
     * Lookup options shared by both by-name resource requests, including the background re-applied
     * in onAttachedToWindow.
     */
    public ResourceUtil.NameOptions styleHolder;

    public TVButton(@NonNull Context context) {
        this(context, null);
    }

    public TVButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set must be stored before init(), because init() reads the style from it.
     */
    public TVButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //保存属性集
        attributes = attrs;
        init();
    }


    /**
     * 设置Button style
     *
     * @param style style
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    private void setButtonStyle(int style) {
        // The colour name uses the style unchanged, so each style needs its own colour, while the
        // background is shared by pairs of styles. Passing a null theme builds the colour list
        // without resolving theme attributes.
        setBgImg(style);
        int textColorId = ResourceUtil.getResourceIdWithType(
                getContext(),
                "ol_selector_button_text_level_" + style,
                "color",
                styleHolder);
        setTextColor(getResources().getColorStateList(textColorId, null));
    }

    /**
     * 设置Button 背景图片
     *
     * @param style style
     */
    private void setBgImg(int style) {
        // Maps each even style to the odd one below it and leaves odd styles unchanged. Style 1
        // gives 1 - 0, so button_style_1. Style 2 gives 2 - 1 = 1. Style 4 gives 4 - 1 = 3.
        int resId = ResourceUtil.getResourceIdWithType(
                getContext(),
                "button_style_" + (style - (style + 1) % 2),
                "drawable",
                styleHolder);
        setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), resId));
    }

    /**
     * The style comes from the raw XML attribute, so a value supplied only through a theme or
     * style is not seen.
     */
    public final void init() {
        //设置居中 以及省略号
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setFocusableInTouchMode(true);
        setFocusable(true);
        setClickable(true);
        //获取xml中自定义的tvButtonStyle属性，未提供属性集时使用默认值1
        style = attributes != null
                ? attributes.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "tvButtonStyle", 1)
                : 1;
        //初始化动画Animator
        FadeScaleAnimator fadeScaleAnimation = new FadeScaleAnimator();
        fadeScaleAnimation.setView(this);
        pressAnimator = fadeScaleAnimation.createPressAnimator();
        releaseAnimator = fadeScaleAnimation.createReleaseAnimator();

        // Must exist before the setButtonStyle call that follows, which passes it to ResourceUtil.
        styleHolder = new ResourceUtil.NameOptions();

        // The only place the text colour is set. A later change to the public style field reaches
        // only the background and the animation check.
        setButtonStyle(style);

    }

    /**
     * 重新设置背景
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setBgImg(style);
    }

    /**
     * tv button点击动画设置
     */
    @Override
    public void setPressed(boolean pressed) {
        // The superclass always gets the pressed state first, so state selectors still update when
        // no animation runs.
        super.setPressed(pressed);
        //style >= 3 时才执行点击动画
        if (isAttachedToWindow() && isLaidOut() && style >= 3) {
            Animator animator;
            if (pressed) {
                // Pressing cancels both animators, so a press that arrives during a release
                // restarts from the press animation.
                if (pressAnimator != null && pressAnimator.isRunning()) {
                    pressAnimator.cancel();
                }
                if (releaseAnimator != null && releaseAnimator.isRunning()) {
                    releaseAnimator.cancel();
                }
                if (pressAnimator == null) {
                    return;
                }
                animator = pressAnimator;
            } else {
                // A press animation that is still running is cancelled before the release starts.
                if (pressAnimator != null && pressAnimator.isRunning()) {
                    pressAnimator.cancel();
                }
                if (releaseAnimator == null) {
                    return;
                }
                animator = releaseAnimator;
            }
            animator.start();
        }
    }
}
