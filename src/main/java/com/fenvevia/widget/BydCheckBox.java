/*
 * Extends the AppCompat checkbox to play the button's animated vector when the checked state
 * changes, and, when night mode flips or a theme id is passed in, reloads the button drawable and
 * text color from its explicit style. On expanded screens it becomes focusable in touch mode and
 * asks for focus on a touch release. When it has text at construction, a start padding from
 * bydPvtIconTextSpacing is set between box and label.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.fenvevia.widget.utils.ViewUtil;

public class BydCheckBox extends AppCompatCheckBox {

    /**
     * Current state drawable captured by the last actionAnimate; detach and enable changes use it
     * to stop a running animation.
     */
    private Drawable mButtonDrawable;
    /**
     * Set by the two-argument setChecked and kept, so it also controls later one-argument calls.
     */
    private boolean mIsCanAnimate = true;

    private final Context mContext;
    private int mThemeId;
    private int mLastUiMode;
    private int mExplicitStyleId;

    private int mScreenType = 0;
    private boolean mIsTouchDown = false;
    public BydCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public BydCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.sysCheckBoxSt);
    }

    public BydCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        mContext = context;
        
        mLastUiMode = context.getResources().getConfiguration().uiMode;
        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs,
                R.attr.sysCheckBoxSt);

        mScreenType = ViewUtil.getScreenType(context);
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            setFocusableInTouchMode(true);
        }

        // getText here already holds any text from the attributes; top, end and bottom padding are
        // set to zero.
        if(!TextUtils.isEmpty(getText())){
            TypedArray typedArray  = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.BydCheckBox, defStyleAttr, 0);
            int padding = (int)typedArray.getDimension(R.styleable.BydCheckBox_bydPvtIconTextSpacing, 0);
            setPaddingRelative(padding,0,0,0);
            typedArray.recycle();
        }
    }

    private void actionAnimate() {
        if (mIsCanAnimate) {
            Drawable drawable = getButtonDrawable();
            if(drawable == null){
                return;
            }
            // getCurrent gives the child shown for the present state of a state-based drawable, or
            // the drawable itself otherwise.
            mButtonDrawable = drawable.getCurrent();
            if (mButtonDrawable instanceof AnimatedVectorDrawable) {
                // The animation starts only on an attached, laid-out view; otherwise it is
                // stopped.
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
        final int currentUiMode = mContext.getResources().getConfiguration().uiMode;
        // Same restyle rule as the card: a night-bit change or a pending theme id.
        if ((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK) != (currentUiMode & Configuration.UI_MODE_NIGHT_MASK) || mThemeId != 0) {
            mLastUiMode = currentUiMode;
            if (mThemeId != 0) {
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            if (mExplicitStyleId != 0) {
                Resources.Theme theme = mContext.getTheme();
                TypedArray toggleArray = theme.obtainStyledAttributes(mExplicitStyleId, R.styleable.BydCheckBox);


                Drawable drawable = toggleArray.getDrawable(R.styleable.BydCheckBox_android_button);
                // Values the style does not define are left as they are.
                if (drawable != null) {
                    setButtonDrawable(drawable);
                }
                ColorStateList colorStateList = toggleArray.getColorStateList(R.styleable.BydCheckBox_android_textColor);
                if (colorStateList != null) {
                    setTextColor(colorStateList);
                }

                toggleArray.recycle();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mButtonDrawable != null) {
            if (mButtonDrawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) mButtonDrawable).stop();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside expanded screens touch handling is the default.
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
        // Computed before super changes the state; animation runs only for a real change on an
        // enabled box.
        boolean stateChanged = isChecked() != checked;
        super.setChecked(checked);
        if (stateChanged && isEnabled()) {
            actionAnimate();
        }
    }

    /**
     * 控制是否有动画效果
     *
     * @param checked           选中状态
     * @param isNeedAnimation   是否需要动画
     */
    public void setChecked(boolean checked, boolean isNeedAnimation) {
        // Unlike the one-argument form, this animates even when the state is unchanged or the box
        // is disabled.
        super.setChecked(checked);
        mIsCanAnimate = isNeedAnimation;
        actionAnimate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolean stateChange = isEnabled() != enabled;
        super.setEnabled(enabled);

        // Any animation in progress is stopped when the enabled state actually flips.
        if (stateChange && mButtonDrawable != null && mButtonDrawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) mButtonDrawable).stop();
        }
    }
}
