/*
 * A RadioButton that animates its button drawable when the checked state changes. When the night
 * bit of uiMode flips, or a theme id is handed in, it re-reads its button drawable and text color
 * from its explicit style. On expanded screens it takes focus after a completed touch.
 * actionAnimate keeps the drawable's current frame in mButtonDrawable, which onDetachedFromWindow
 * and setEnabled later stop. The two-argument onConfigurationChanged stores a theme id that the
 * one-argument version applies once and then clears.
 */
package com.fenvevia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

import com.fenvevia.widget.utils.ViewUtil;

@SuppressLint("AppCompatCustomView")
public class BydRadioButton extends RadioButton {

    /**
     * onConfigurationChanged reads uiMode from this context's resources and may call setTheme on
     * it.
     */
    private final Context mContext;
    private int mExplicitStyleId;
    /**
     * Holds the uiMode from construction or from the last restyle; only its UI_MODE_NIGHT_MASK
     * bits are compared.
     */
    private int mLastUiMode;
    /**
     * Holds a theme id that onConfigurationChanged still has to apply; 0 means none is pending,
     * and it is reset to 0 once applied.
     */
    private int mThemeId;

    /**
     * Only setChecked(boolean, boolean) changes this; while it is false, actionAnimate does
     * nothing, even for later single-argument setChecked calls.
     */
    private boolean mIsCanAnimate = true;
    private int mScreenType = 0;
    /**
     * Set by ACTION_DOWN and cleared by the next ACTION_UP, so focus is requested only for a press
     * that began on this view.
     */
    private boolean mIsTouchDown = false;

    /**
     * Holds the last current drawable taken by actionAnimate; it stays null until the first
     * animation attempt.
     */
    private Drawable mButtonDrawable;

    public BydRadioButton(Context context) {
        this(context, null);
    }

    public BydRadioButton(Context context, AttributeSet attrs) {
        // Uses sysRadioButtonSt from the theme as the default style when the view is inflated from
        // XML.
        this(context, attrs, R.attr.sysRadioButtonSt);
    }

    public BydRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mLastUiMode = context.getResources().getConfiguration().uiMode;
        // Keeps the style id given in the layout so onConfigurationChanged can re-read the button
        // drawable and text color from it.
        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs, R.attr.sysRadioButtonSt);

        mScreenType = ViewUtil.getScreenType(context);
        // Makes the view focusable in touch mode, which lets requestFocus in onTouchEvent succeed
        // on expanded screens.
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            setFocusableInTouchMode(true);
        }
        // Only a button with text gets start padding, from bydPvtIconTextSpacing; the other three
        // sides are set to 0, which replaces any padding from the style.
        if (!TextUtils.isEmpty(getText())) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BydRadioButton, defStyleAttr, 0);
            setPaddingRelative((int) ta.getDimension(R.styleable.BydRadioButton_bydPvtIconTextSpacing, 0), 0, 0, 0);
            ta.recycle();
        }
    }

    private void actionAnimate() {
        if (mIsCanAnimate && getButtonDrawable() != null) {
            // getCurrent returns the drawable for the current state of a state-list drawable, so
            // after the check state updates it yields the new state's animation.
            mButtonDrawable = getButtonDrawable().getCurrent();
            if (mButtonDrawable instanceof AnimatedVectorDrawable) {
                // A detached or not yet laid out view, such as one still being inflated, gets its
                // animation stopped instead of started.
                if (isAttachedToWindow() && isLaidOut()) {
                    ((AnimatedVectorDrawable) mButtonDrawable).start();
                } else {
                    ((AnimatedVectorDrawable) mButtonDrawable).stop();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int uiMode = mContext.getResources().getConfiguration().uiMode;
        // XOR keeps only the bits that differ, so going from night-no to night-yes gives a nonzero
        // result, while a change in other uiMode bits gives 0 and skips the restyle unless a theme
        // id is pending.
        if (((mLastUiMode ^ uiMode) & Configuration.UI_MODE_NIGHT_MASK) != 0 || mThemeId != 0) {
            mLastUiMode = uiMode;
            if (mThemeId != 0) {
                // The theme is set before the attributes are read, so the explicit style resolves
                // against it.
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            // Without an explicit style nothing is re-read; a null drawable or color leaves the
            // current value in place.
            if (mExplicitStyleId != 0) {
                TypedArray ta = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydRadioButton);
                Drawable buttonDrawable = ta.getDrawable(R.styleable.BydRadioButton_android_button);
                if (buttonDrawable != null) {
                    setButtonDrawable(buttonDrawable);
                }
                ColorStateList colorList = ta.getColorStateList(R.styleable.BydRadioButton_android_textColor);
                if (colorList != null) {
                    setTextColor(colorList);
                }
                ta.recycle();
            }
        }
    }

    /**
     * A themeId of 0 leaves only a night-mode change able to trigger the restyle.
     */
    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mButtonDrawable != null && mButtonDrawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) mButtonDrawable).stop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mIsTouchDown = true;
                    break;
                case MotionEvent.ACTION_UP:
                    if (mIsTouchDown) {
                        requestFocus();
                    }
                    mIsTouchDown = false;
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setChecked(boolean checked) {
        // changed must be taken before the super call, because afterwards isChecked already equals
        // checked; checking an already checked button therefore does not replay the animation.
        boolean changed = isChecked() != checked;
        super.setChecked(checked);
        if (changed && isEnabled()) {
            actionAnimate();
        }
    }

    /**
     * Unlike the single-argument version, this animates even without a state change or while
     * disabled, and isCanAnimate persists for later calls.
     */
    public void setChecked(boolean checked, boolean isCanAnimate) {
        super.setChecked(checked);
        mIsCanAnimate = isCanAnimate;
        actionAnimate();
    }

    @Override
    public void setEnabled(boolean enable) {
        // Stops only the drawable recorded by actionAnimate, and only when the enabled state
        // actually flips.
        boolean changed = isEnabled() != enable;
        super.setEnabled(enable);
        if (changed && (mButtonDrawable != null && mButtonDrawable instanceof AnimatedVectorDrawable)) {
            ((AnimatedVectorDrawable) mButtonDrawable).stop();
        }
    }
}
