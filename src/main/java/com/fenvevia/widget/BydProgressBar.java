/*
 * ProgressBar that, when styled indeterminate without bydCustomIndeterminate, spins itself with an
 * endless 0 to 360 rotation animator. It starts or ends that animator as attachment, window
 * visibility and its own visibility change. onConfigurationChanged reloads the progress and
 * indeterminate drawables from the explicit style when night mode changes or when the two-argument
 * overload stored a theme id, which is used once.
 */
package com.fenvevia.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.fenvevia.widget.animation.BydLinearInterpolatorInternal;
import com.fenvevia.widget.utils.ViewUtil;

/**
 * {@link BydProgressBar}
 * The default style of byd progressbar is {@code Sys_ProgressBar_Circle}, looked up through
 * the {@code sysProgressBarSt} attr. An indeterminate progressbar keeps rotating itself
 * unless {@code bydCustomIndeterminate} is set.
 */
public class BydProgressBar extends ProgressBar {
    /**
     * Null when the bar does not spin itself; every lifecycle method checks it before use.
     */
    private ObjectAnimator mLoadingAnimator = null;

    private final Context mContext;
    private int mLastUiMode;
    /**
     * Style resolved through sysProgressBarSt, reread for drawables on configuration changes.
     */
    private final int mExplicitStyleId;
    private int mThemeId;

    public BydProgressBar(Context context) {
        this(context, null);
    }

    public BydProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sysProgressBarSt);
    }

    public BydProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.Sys_ProgressBar_Circle);
    }

    public BydProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;

        mLastUiMode = context.getResources().getConfiguration().uiMode;

        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(context, attrs, R.attr.sysProgressBarSt);

        // Uses sysProgressBarSt and Sys_ProgressBar_Circle, not the defStyleAttr and defStyleRes
        // passed in.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BydProgressBar, R.attr.sysProgressBarSt, R.style.Sys_ProgressBar_Circle);

        boolean hasInDeterminateProperty = a.getBoolean(R.styleable.BydProgressBar_android_indeterminate, false);

        boolean hasCustomRotateProperty = a.getBoolean(R.styleable.BydProgressBar_bydCustomIndeterminate, false);

        // For example, indeterminate true with bydCustomIndeterminate false creates the animator;
        // with bydCustomIndeterminate true, none is made.
        if (hasInDeterminateProperty && !hasCustomRotateProperty) {
            // Rotates the whole view, with RESTART jumping from 360 back to 0 for each 1000 ms
            // turn.
            mLoadingAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
            mLoadingAnimator.setInterpolator(new BydLinearInterpolatorInternal());
            mLoadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mLoadingAnimator.setRepeatMode(ValueAnimator.RESTART);
            mLoadingAnimator.start();
            mLoadingAnimator.setDuration(1000L);
        }

        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (getVisibility() == View.VISIBLE) {
            if (mLoadingAnimator != null && !mLoadingAnimator.isRunning()) {
                mLoadingAnimator.start();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int uiMode = mContext.getResources().getConfiguration().uiMode;
        // reapply themed drawables when the night mode changes or a theme id was supplied
        if ((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK) != (uiMode & Configuration.UI_MODE_NIGHT_MASK) || mThemeId != 0) {
            mLastUiMode = uiMode;
            if (mThemeId != 0) {
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }

            TypedArray ta = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydProgressBar);

            Drawable progressDrawable = ta.getDrawable(R.styleable.BydProgressBar_android_progressDrawable);

            if (progressDrawable != null) {
                setProgressDrawable(progressDrawable);
            }

            Drawable indeterminateDrawable = ta.getDrawable(R.styleable.BydProgressBar_android_indeterminateDrawable);

            if (indeterminateDrawable != null) {
                // Copies the old drawable's bounds so the new one draws at the same size before
                // the next layout.
                indeterminateDrawable.setBounds(getIndeterminateDrawable().getBounds());

                setIndeterminateDrawable(indeterminateDrawable);
            }

            ta.recycle();
        }
    }

    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The animator is ended only while the view is visible; setVisibility has already ended it
        // otherwise.
        if (getVisibility() == View.VISIBLE) {
            if (mLoadingAnimator != null && (mLoadingAnimator.isRunning() || mLoadingAnimator.isStarted())) {
                mLoadingAnimator.end();
            }
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Window GONE ends the spin; VISIBLE restarts it only if the view is visible, attached and
        // not already spinning.
        if (visibility == View.GONE) {
            if (mLoadingAnimator != null) {
                mLoadingAnimator.end();
            }
        } else if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE && isAttachedToWindow()
                && mLoadingAnimator != null && !mLoadingAnimator.isRunning()) {
            mLoadingAnimator.start();
        }
    }

    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);

        if (mLoadingAnimator == null) {
            return;
        }

        // Starting requires attachment, so a bar made visible before attaching starts in
        // onAttachedToWindow instead.
        if (v == View.VISIBLE && isAttachedToWindow() && !mLoadingAnimator.isRunning()) {
            mLoadingAnimator.start();
        } else if (v != View.VISIBLE) {
            if (mLoadingAnimator.isRunning() || mLoadingAnimator.isStarted()) {
                mLoadingAnimator.end();
            }
        }
    }
}
