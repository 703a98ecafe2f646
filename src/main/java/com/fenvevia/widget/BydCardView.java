/*
 * Draws a Material card whose press feedback comes from a mask drawable faded by alpha animators
 * plus a scale animation, started on touch and on center or enter key presses. The constructor
 * reads the mask, content padding and edit-animation flag and builds the press and long-press
 * animators around the mask. On expanded screens the mask stays as the foreground, and the
 * animators act on its first layer. The scale helper is created in onLayout, so the touch and key
 * paths that call it depend on a layout pass having run. Detach, window GONE and disabling each
 * end both animators and any scale animation.
 */
package com.fenvevia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvevia.widget.utils.BydWidgetAnimatorUtil;
import com.fenvevia.widget.utils.BydWidgetCustomScaleAnimUtils;
import com.fenvevia.widget.utils.ViewUtil;
import com.google.android.material.card.MaterialCardView;

public class BydCardView extends MaterialCardView {
    private static final String TAG = "BydCardView";
    /**
     * Mask from bydPressMask; on expanded screens it is cast to LayerDrawable, so there it must be
     * a non-null layer list.
     */
    private Drawable mPressMask;
    /**
     * Padding put on all four sides while the card has focus on an expanded screen, and set back
     * to zero when focus is lost.
     */
    private int mContentPadding;
    private Context mContext;
    /**
     * One-shot theme id from the two-argument onConfigurationChanged; a nonzero value forces a
     * restyle and is reset to 0 once applied.
     */
    private int mThemeId;
    /**
     * uiMode at the last restyle; only its night bits are compared.
     */
    private int mLastUiMode;
    /**
     * Style resource read again on restyle; 0 means colors and mask are not reloaded.
     */
    private int mExplicitStyleId;
    /**
     * 是否支持编辑模式的动画。
     */
    private boolean mIsSupportEditAnim = true;
    /**
     * Null until the first onLayout.
     */
    private BydWidgetCustomScaleAnimUtils mBydCustomScaleAnimUtils;
    private final float mZoomFactor = 1.05f;

    //按下动画
    private ValueAnimator mMaskPressAnimator;
    //长按
    private ValueAnimator mMaskLongPressAnimator;

    /**
     * Set only by a down that reached this view, so up, cancel and outside start the release only
     * after a matching down.
     */
    private boolean mIsTouchDown = false;
    /**
     * Guards against key auto-repeat: while the key is held, repeated down events do not restart
     * the mask and scale.
     */
    private boolean mIsKeyDown  = false;

    public int [] location = new int[2];
    public int mLoacationViewRight;
    public int mLoacationViewBottom;
    public int mLoacationViewTop;
    public int mLoacationViewLeft;

    /**
     * Screen type from ViewUtil; an expanded screen turns on focus padding and the permanent
     * foreground mask.
     */
    private int mScreenType = 0;

    public BydCardView(Context context) {
        this(context, null);
    }

    public BydCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sysCardViewSt);
    }

    public BydCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Clickable so touch events reach onTouchEvent; a transparent ripple leaves the mask as
        // the only press feedback.
        setClickable(true);
        setRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));

        mLastUiMode = context.getResources().getConfiguration().uiMode;
        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context,attrs, R.attr.sysCardViewSt);

        // R.style.Sys_CardView is the fallback when neither the attributes nor the theme attribute
        // give a value.
        TypedArray rotateArray = context.obtainStyledAttributes(attrs, R.styleable.BydCardView, defStyleAttr, R.style.Sys_CardView);
        mIsSupportEditAnim = rotateArray.getBoolean(R.styleable.BydCardView_supportEditAnim,true);
        mPressMask = rotateArray.getDrawable(R.styleable.BydCardView_bydPressMask);
        mContentPadding = rotateArray.getDimensionPixelSize(R.styleable.BydCardView_bydPvtContentPadding, 0);
        rotateArray.recycle();

        // Default animators act on the whole mask; the expanded-screen branch below replaces them.
        mMaskPressAnimator = BydWidgetAnimatorUtil.getPressAlphaAnimator(this, mPressMask);
        mMaskLongPressAnimator = BydWidgetAnimatorUtil.getLongPressAlphaAnimator(this, mPressMask);

        mScreenType = ViewUtil.getScreenType(context);
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            setFocusableInTouchMode(true);

            setForeground(mPressMask);
            // Layer 0 of the mask is what the replacement animators change, while the whole layer
            // list stays set as the foreground.
            Drawable pressMask = ((LayerDrawable) mPressMask).getDrawable(0);
            mMaskPressAnimator = BydWidgetAnimatorUtil.getPressAlphaAnimator(this, pressMask, false);
            mMaskLongPressAnimator = BydWidgetAnimatorUtil.getLongPressAlphaAnimator(this, pressMask, false);
        }
    }

    /**
     * 在卡片缩放的时候，去掉长按的蒙层
     */
    public void clearMaskOnZoomInForLongPress() {
        // Runs the long-press animator from the constructor or from the latest restyle.
        BydWidgetAnimatorUtil.startAnimator(mMaskLongPressAnimator);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads uiMode from the stored context rather than from newConfig.
        final int currentUiMode = mContext.getResources().getConfiguration().uiMode;
        // Restyles only when the night bit flipped or a theme id was passed in; other
        // configuration changes leave the card alone.
        if ((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK) != (currentUiMode & Configuration.UI_MODE_NIGHT_MASK) || mThemeId != 0) {
            mLastUiMode = currentUiMode;
            if (mThemeId != 0) {
                mContext.setTheme(mThemeId);
                // Cleared so that a later plain configuration change does not apply the same theme
                // again.
                mThemeId = 0;
            }
            if (mExplicitStyleId != 0) {
                Resources.Theme theme = mContext.getTheme();
                TypedArray toggleArray = theme.obtainStyledAttributes(mExplicitStyleId, R.styleable.BydCardView);

                mPressMask = toggleArray.getDrawable(R.styleable.BydCardView_bydPressMask);
                // The mask was replaced, so the animators are rebuilt; the old ones still point at
                // the old drawable.
                mMaskPressAnimator = BydWidgetAnimatorUtil.getPressAlphaAnimator(this, mPressMask);
                mMaskLongPressAnimator = BydWidgetAnimatorUtil.getLongPressAlphaAnimator(this, mPressMask);
                setCardBackgroundColor(toggleArray.getColor(R.styleable.BydCardView_cardBackgroundColor, mContext.getResources().getColor(R.color.byd_pvt_container4_bg_dark)));

                // Repeats the constructor's expanded-screen setup for the newly loaded mask.
                if (ViewUtil.isExpandedScreen(mScreenType)) {
                    setForeground(mPressMask);
                    Drawable pressMask = ((LayerDrawable) mPressMask).getDrawable(0);
                    mMaskPressAnimator = BydWidgetAnimatorUtil.getPressAlphaAnimator(this, pressMask, false);
                    mMaskLongPressAnimator = BydWidgetAnimatorUtil.getLongPressAlphaAnimator(this, pressMask, false);
                }

                toggleArray.recycle();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        // Stored before delegating so that the mThemeId check in onConfigurationChanged sees it.
        mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BydWidgetAnimatorUtil.endAnimator(mMaskPressAnimator);
        BydWidgetAnimatorUtil.endAnimator(mMaskLongPressAnimator);

        if (mBydCustomScaleAnimUtils != null) {
            mBydCustomScaleAnimUtils.endAnim();
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (!ViewUtil.isExpandedScreen(mScreenType)) {
            return;
        }
        // For example, with mContentPadding 12 the padding is 12 on every side while focused and 0
        // after focus leaves.
        int curPadding = gainFocus ? mContentPadding : 0;
        setContentPadding(curPadding, curPadding, curPadding, curPadding);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final boolean isKeyCenter = (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER);
        // Other keys, or key presses without focus, go straight to the default handling.
        if (hasFocus() && isKeyCenter) {
            if (mIsKeyDown) {
                return super.onKeyDown(keyCode, event);
            }

            mIsKeyDown = true;
            // Running animators are ended first so the mask starts again from a fixed state for
            // each new press.
            BydWidgetAnimatorUtil.endAnimator(mMaskPressAnimator);
            BydWidgetAnimatorUtil.endAnimator(mMaskLongPressAnimator);

            if (mPressMask != null) {
                setForeground(mPressMask);
            }

            // Expects onLayout to have created the helper.
            mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        final boolean isKeyCenter = (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER);
        if (hasFocus() && isKeyCenter) {
            // Cleared so the next key press animates again.
            mIsKeyDown = false;
            BydWidgetAnimatorUtil.startAnimator(mMaskPressAnimator);
            BydWidgetAnimatorUtil.endAnimator(mMaskLongPressAnimator);
            mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
        }

        return super.onKeyUp(keyCode, event);

    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Built once, on the first layout; later layouts pass on the current flag, which is how
        // setSupportEditAnim takes effect.
        if(mBydCustomScaleAnimUtils == null){
            mBydCustomScaleAnimUtils = new BydWidgetCustomScaleAnimUtils(this, mIsSupportEditAnim);
        }else {
            mBydCustomScaleAnimUtils.setSupportEdit(mIsSupportEditAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsTouchDown = true;

                BydWidgetAnimatorUtil.endAnimator(mMaskPressAnimator);
                BydWidgetAnimatorUtil.endAnimator(mMaskLongPressAnimator);

                // A disabled card shows no mask and no scale on press, but the event still goes to
                // super.
                if (isEnabled()) {
                    if (mPressMask != null) {
                        setForeground(mPressMask);
                    }
                    mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
                }

                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP has no break and falls into the cancel branch, so up, cancel and
                // outside share the release code and only up asks for focus.
                if (mIsTouchDown) {
                    requestFocus();
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mIsTouchDown) {
                    mIsTouchDown = false;
                    if (isEnabled()) {
                        BydWidgetAnimatorUtil.startAnimator(mMaskPressAnimator);
                        BydWidgetAnimatorUtil.endAnimator(mMaskLongPressAnimator);

                        mBydCustomScaleAnimUtils.scheduleAndPerformAnim();
                    }
                }
                break;
        }
        // The superclass still gets every event, so clicks are handled as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE stops the animations; INVISIBLE leaves them running.
        if (visibility ==  View.GONE) {
            BydWidgetAnimatorUtil.endAnimator(mMaskPressAnimator);
            BydWidgetAnimatorUtil.endAnimator(mMaskLongPressAnimator);

            if (mBydCustomScaleAnimUtils != null) {
                mBydCustomScaleAnimUtils.endAnim();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            BydWidgetAnimatorUtil.endAnimator(mMaskPressAnimator);
            BydWidgetAnimatorUtil.endAnimator(mMaskLongPressAnimator);

            if (mBydCustomScaleAnimUtils != null) {
                mBydCustomScaleAnimUtils.endAnim();
            }
        }
    }

    /*设置是否支持编辑动画*/
    public void setSupportEditAnim(boolean supportEditAnim) {
        Log.d(TAG, "setSupportEditAnim()   supportEditAnim=" + supportEditAnim);
        mIsSupportEditAnim = supportEditAnim;
        // Triggers onLayout, which passes the new flag to the scale helper.
        requestLayout();
    }
}
