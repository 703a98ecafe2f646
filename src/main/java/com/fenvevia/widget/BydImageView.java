/*
 * A Lottie-capable image view that shows a press mask as its foreground while it is pressed by
 * touch or by Enter/D-pad center, then starts a press animator from BydWidgetAnimatorUtil on
 * release. The constructor reads a plain icon, a Lottie raw resource or asset file name, the press
 * mask and the enabled state from styled attributes. A disabled view is dimmed to 35% alpha. When
 * the night-mode bits change, or a theme id was passed in, it re-reads the press mask and
 * background from the explicit style and rebuilds the animator. mHasLottieDrawable records whether
 * the last icon set was a Lottie animation, and presses play the animation only when it is true.
 */
package com.fenvevia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.fenvevia.widget.utils.BydWidgetAnimatorUtil;
import com.fenvevia.widget.utils.ViewUtil;

public class BydImageView extends LottieAnimationView {
    /**
     * Alpha restored by setEnabled(true).
     */
    private static final float NORMAL_ALPHA = 1f;

    /**
     * Style resource resolved by ViewUtil at construction; when nonzero, onConfigurationChanged
     * re-reads the press mask and background from it.
     */
    private int mExplicitStyleId;
    /**
     * Set by the two-argument onConfigurationChanged, applied to mContext once, then reset to 0.
     */
    private int mThemeId;

    private Context mContext;
    /**
     * Foreground shown while pressed; when null, no foreground is set on press.
     */
    private Drawable mPressMask;
    /**
     * Built from this view and mPressMask, and rebuilt whenever mPressMask is reloaded.
     */
    private ValueAnimator mMaskPressAnimator;
    /**
     * Compared only on its night-mode bits to detect a day/night switch.
     */
    private int mLastUiMode;

    /**
     * True after either setLottieAnimIcon and false after either setNormalIcon.
     */
    private boolean mHasLottieDrawable = false;
    /**
     * Set on ACTION_DOWN so that ACTION_UP requests focus only for a gesture whose down event this
     * view received.
     */
    private boolean mIsTouchDown = false;
    /**
     * Absorbs auto-repeated onKeyDown calls, so the mask and animation start only once per key
     * press, until onKeyUp clears it.
     */
    private boolean mIsKeyDown = false;
    /**
     * Touch handling reads this copy of the enabled state instead of isEnabled().
     */
    private boolean mIsEnabled;
    private static final float DISABLE_ALPHA = 0.35f;

    public BydImageView(Context context) {
        this(context, null);
    }

    public BydImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.sysImageViewSt);
    }

    public BydImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        // Initial uiMode, so the first configuration change has a baseline to compare against.
        mLastUiMode = mContext.getResources().getConfiguration().uiMode;

        mExplicitStyleId =
                ViewUtil.getCurrentWidgetExplicitStyle(
                    mContext, attributeSet, R.attr.sysImageViewSt);
        TypedArray typedArray =
                mContext.obtainStyledAttributes(
                        attributeSet, R.styleable.BydImageView, defStyle, R.style.Sys_ImageView);

        mPressMask = typedArray.getDrawable(R.styleable.BydImageView_bydPressMask);
        Drawable normalDrawable = typedArray.getDrawable(R.styleable.BydImageView_android_icon);
        @RawRes
        int lottieAnimRawRes =
                typedArray.getResourceId(R.styleable.BydImageView_byd_lottie_rawRes, 0);
        String lottieAnimFileName =
                typedArray.getString(R.styleable.BydImageView_byd_lottie_fileName);
        mIsEnabled = typedArray.getBoolean(R.styleable.BydImageView_android_enabled, true);
        typedArray.recycle();

        // Icons apply in order: plain drawable, then raw resource, then file name. Either Lottie
        // attribute overrides a plain icon and sets mHasLottieDrawable, and a file name wins over
        // a raw resource.
        if (normalDrawable != null) {
            setNormalIcon(normalDrawable);
        }
        if (lottieAnimRawRes != 0) {
            setLottieAnimIcon(lottieAnimRawRes);
        }
        if (lottieAnimFileName != null) {
            setLottieAnimIcon(lottieAnimFileName);
        }
        if (!mIsEnabled) {
            // 禁用alpha为35%
            setEnabled(false);
            setAlpha(DISABLE_ALPHA);
        }

        // Created after mPressMask is read, so the animator is bound to the styled mask.
        mMaskPressAnimator = BydWidgetAnimatorUtil.getPressAlphaAnimator(this, mPressMask);
    }

    /**
     * Clears a leftover press: without a ready animator the foreground is removed directly,
     * otherwise the animator is ended. It also cancels a running Lottie animation so a new press
     * starts fresh.
     */
    private void endPressAnimator() {
        if (!BydWidgetAnimatorUtil.isAnimatorReady(mMaskPressAnimator)) {
            setForeground(null);
        } else {
            BydWidgetAnimatorUtil.endAnimator(mMaskPressAnimator);
        }
        if (isAnimating()) {
            cancelAnimation();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // uiMode is read from mContext's resources, not from newConfig.
        int newUiMode = mContext.getResources().getConfiguration().uiMode;
        // Night bits compare, for example, 0x21 & 0x30 = 0x20 (night) against 0x11 & 0x30 = 0x10
        // (day): they differ, so the style is reloaded. A pending theme id forces a reload even
        // when the bits match.
        if (((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK)
                        != (newUiMode & Configuration.UI_MODE_NIGHT_MASK))
                || mThemeId != 0) {
            mLastUiMode = newUiMode;

            // UI mode changed, reset current theme before set from xml
            if (mThemeId != 0) {
                // setTheme changes the theme of the context passed to the constructor, not only
                // this view's styling.
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }

            // Without an explicit style, only the uiMode and theme bookkeeping is updated.
            if (mExplicitStyleId != 0) {
                TypedArray array =
                        mContext.getTheme()
                                .obtainStyledAttributes(
                                        mExplicitStyleId, R.styleable.BydImageView);
                mPressMask = array.getDrawable(R.styleable.BydImageView_bydPressMask);
                Drawable drawable =
                        array.getDrawable(R.styleable.BydImageView_android_background);
                array.recycle();
                // Rebuilt so the animator works on the newly loaded mask.
                mMaskPressAnimator =
                        BydWidgetAnimatorUtil.getPressAlphaAnimator(this, mPressMask);
                // The background is replaced only when the style defines one; otherwise the
                // current background stays.
                if (drawable != null) {
                    this.setBackground(drawable);
                }
            }
        }
    }

    /**
     * 配置的uimode改变
     *
     * @param newConfig new configuration
     * @param themeId theme to apply before reloading the style, 0 for none
     */
    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        // A nonzero themeId makes the override below reload the style even without a night-mode
        // change.
        mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a focused view reacts to Enter/D-pad center.
        if (hasFocus()) {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (!mIsKeyDown) {
                    mIsKeyDown = true;
                    if (isEnabled()) {
                        endPressAnimator();
                        if (mPressMask != null && getForeground() == null) {
                            setForeground(mPressMask);
                        }
                        // For keys the Lottie animation plays on key down, while for touch it
                        // plays on release.
                        if (mHasLottieDrawable) {
                            playAnimation();
                        }
                    }
                }
            }
        }
        // super always runs, so default key handling and its return value are preserved.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (hasFocus()) {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // Cleared even when disabled, so the next key press is not swallowed as a repeat.
                mIsKeyDown = false;
                if (isEnabled()) {
                    BydWidgetAnimatorUtil.startAnimator(mMaskPressAnimator);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() carries pointer-index bits, so secondary-pointer events fall to the default
        // branch and leave the mask alone.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsTouchDown = true;
                // The foreground is set only when no foreground is present, so a mask still fading
                // from a previous press is not replaced.
                if (mIsEnabled) {
                    endPressAnimator();
                    if (mPressMask != null && getForeground() == null) {
                        setForeground(mPressMask);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsTouchDown = false;
                if (mIsEnabled) {
                    endPressAnimator();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsTouchDown) {
                    requestFocus();
                }
                mIsTouchDown = false;
                if (mIsEnabled) {
                    // On release the animator takes over the mask shown at ACTION_DOWN.
                    BydWidgetAnimatorUtil.startAnimator(mMaskPressAnimator);
                    if (mHasLottieDrawable) {
                        playAnimation();
                    }
                }
                break;
            default:
                break;
        }
        // super still runs, so click listeners fire as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mIsEnabled = enabled;
        // Keeps alpha in step with the enabled state: 1 or 0.35.
        setAlpha(enabled ? NORMAL_ALPHA : DISABLE_ALPHA);
    }

    /**
     * Set the lottie animation
     *
     * @param rawRes res
     */
    public void setLottieAnimIcon(@RawRes int rawRes) {
        mHasLottieDrawable = true;
        setAnimation(rawRes);
    }

    /**
     * Set the lottie animation
     *
     * @param fileName animation path
     */
    public void setLottieAnimIcon(@NonNull String fileName) {
        mHasLottieDrawable = true;
        setAnimation(fileName);
    }

    /**
     * Set the lottie animation color
     *
     * @param color color
     */
    public void setLottieAnimIconColor(@ColorInt int color) {
        // KeyPath "**" matches every layer, and each frame gets a new SRC_IN filter that paints
        // all content in the given color while keeping its alpha.
        this.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new LottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                });
    }

    /**
     * Set the normal icon
     *
     * @param normalDrawableRes normal icon res id
     */
    public void setNormalIcon(@DrawableRes int normalDrawableRes) {
        // Clearing the flag stops later presses from playing a Lottie animation.
        mHasLottieDrawable = false;
        setImageResource(normalDrawableRes);
    }

    /**
     * Set the normal icon
     *
     * @param normalDrawable normal drawable
     */
    public void setNormalIcon(@NonNull Drawable normalDrawable) {
        mHasLottieDrawable = false;
        setImageDrawable(normalDrawable);
    }
}
