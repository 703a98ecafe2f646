/*
 * Wraps the platform Switch so that its thumb, track and click sound follow a custom look, and
 * reloads thumb and track drawables from the widget's explicit style when night mode changes or a
 * theme id is passed in. The thumb position is reached through reflection: the private field
 * mThumbPosition is cached at construction, and the private method cancelPositionAnimator is
 * resolved on first use. The thumb animation reads the cached position, cancels the framework's
 * own animator, and animates "thumbPosition" toward 0 or 1. mIsCanAnimate is set by the
 * two-argument setChecked and gates both the thumb and the track animations until it is set again.
 * Running animations are ended on detach and whenever the enabled state changes.
 */
package com.fenvevia.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.widget.utils.UiKitLogUtil;
import com.fenvevia.widget.utils.ViewUtil;
import com.fenvevia.widget.voice.BydSoundPoolHelper;
import com.fenvevia.widget.voice.BydSoundPoolOuter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BydSwitch extends Switch {
    private static final String TAG = "BydSwitch";
    private final Context mContext;

    /**
     * uiMode seen at construction or at the last refresh; only its night bits are compared on
     * configuration change.
     */
    private int mLastUiMode;
    /**
     * Pending theme from the two-argument onConfigurationChanged; 0 means none, and it is reset to
     * 0 once applied.
     */
    private int mThemeId;
    /**
     * Style resolved from the sysSwitchSt attribute; 0 means drawables are never reloaded on
     * configuration change.
     */
    private int mExplicitStyleId;

    /**
     * Current child of the track drawable captured by animateTrack, kept so removeAllAnimate can
     * stop it later.
     */
    private Drawable mTrackDrawable;
    /**
     * 自定义音效池
     * noted：如果点击时播放声音，系统将不会播放原生音效
     */
    private final BydSoundPoolHelper mSoundPoolHelper = BydSoundPoolOuter.BydFrequencySoundPool.build(getContext());
    private ObjectAnimator mAnimator;
    /**
     * Cached handle to the framework's private cancelPositionAnimator; it stays null and the
     * lookup is retried on each call while resolving fails.
     */
    private Method mCancelPositionAnimatorMethod;
    /**
     * Reflected mThumbPosition of Switch, or null when the field is absent, in which case the
     * thumb is neither animated nor snapped.
     */
    private Field mCacheThumbPositionField;
    /**
     * Set only by setChecked(boolean, boolean); the value persists and also affects later plain
     * setChecked calls.
     */
    private boolean mIsCanAnimate = true;

    public BydSwitch(@NonNull Context context) {
        this(context, null);
    }

    public BydSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.sysSwitchSt);
    }

    public BydSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.Sys_Switch);
    }

    public BydSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        mLastUiMode = mContext.getResources().getConfiguration().uiMode;
        // Looked up against sysSwitchSt itself, not against defStyleAttr, so a caller-supplied
        // defStyleAttr does not change which style is reloaded.
        mExplicitStyleId = ViewUtil.getCurrentWidgetExplicitStyle(mContext, attrs, R.attr.sysSwitchSt);
        initThumbPositionField();
    }

    private void actionThumbAnimator(boolean isOpen) {
        // Stops the framework's own position animator first so it does not write thumb positions
        // at the same time as this animator.
        cancelOriginalAnimate();
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        // get cache thumbPosition
        if (mCacheThumbPositionField == null) {
            return;
        }

        try {
            // Starts from wherever the thumb currently is, so a reversal part-way, for example at
            // 0.4, runs from 0.4 back to 0 instead of jumping.
            Float position = (Float) mCacheThumbPositionField.get(this);
            if (isOpen) {
                mAnimator = ObjectAnimator.ofFloat(this, "thumbPosition",
                        position, 1f);
            } else {
                mAnimator = ObjectAnimator.ofFloat(this, "thumbPosition",
                        position, 0);
            }
            // 属性动画时长：共振优先 D2
            mAnimator.setDuration(mContext.getResources().getInteger(R.integer.byd_pvt_duration_extra_short_2));
            // 动画曲线：共振优先 标准 anim 动画
            mAnimator.setInterpolator(AnimationUtils.loadInterpolator(mContext, R.anim.byd_pvt_interpolator_standard));
            // With auto-cancel, starting this animator cancels any other ObjectAnimator on the
            // same target and property.
            mAnimator.setAutoCancel(true);
            mAnimator.start();
        } catch (Exception e) {
            Log.w(TAG, "actionThumbAnimator failed: " + e);
        }
    }

    private void animateThumb() {
        // With animation turned off, the thumb is snapped to its end position instead of being
        // left partly moved.
        if (!mIsCanAnimate) {
            // revert
            cancelNativeAnimate();
            return;
        }

        // Animates only a view that is attached and laid out; otherwise any running animator is
        // cancelled so no stale motion remains.
        if (isAttachedToWindow() && isLaidOut()) {
            actionThumbAnimator(isChecked());
        } else {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
    }

    private void animateTrack() {
        UiKitLogUtil.d(TAG, "animateTrack!   trackDrawable: " + getTrackDrawable()
                + ",   isAttachedToWindow: " + isAttachedToWindow()
                + ",   isLaidOut:  " + isLaidOut());
        if (!mIsCanAnimate || getTrackDrawable() == null) return;

        // getCurrent picks the child the track is showing for the current state, so a state-list
        // track can hand back its animated vector.
        mTrackDrawable = getTrackDrawable().getCurrent();
        if (!(mTrackDrawable instanceof AnimatedVectorDrawable)) return;

        if (isAttachedToWindow() && isLaidOut()) {
            ((AnimatedVectorDrawable) mTrackDrawable).start();
        } else {
            ((AnimatedVectorDrawable) mTrackDrawable).stop();
        }
    }

    private void cancelNativeAnimate() {
        // cancel animation
        cancelOriginalAnimate();
        if (mCacheThumbPositionField != null) {
            try {
                // Writes 1 when checked and 0 when unchecked, which places the thumb at its end
                // without an animation.
                mCacheThumbPositionField.setFloat((Switch) this, isChecked() ? 1.00f : 0f);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // jump drawable to current state
            jumpDrawablesToCurrentState();
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    private void cancelOriginalAnimate() {
        try {
            if (mCancelPositionAnimatorMethod == null) {
                mCancelPositionAnimatorMethod = Switch.class.getDeclaredMethod("cancelPositionAnimator");
                mCancelPositionAnimatorMethod.setAccessible(true);
            }
            mCancelPositionAnimatorMethod.invoke(this);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.w(TAG, "cancelOriginalAnimate failed e: " + e);
        }
    }

    @SuppressLint({"SoonBlockedPrivateApi"})
    private void initThumbPositionField() {
        try {
            mCacheThumbPositionField = Switch.class.getDeclaredField("mThumbPosition");
            mCacheThumbPositionField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Log.d(TAG, "get thumbPosition failed: " + e);
        }
    }

    private void removeAllAnimate() {
        if (mAnimator != null) {
            // end() jumps the animator to its final value rather than leaving the thumb where
            // cancel would stop it.
            mAnimator.end();
        }

        if (mTrackDrawable != null && mTrackDrawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) mTrackDrawable).stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int currUIMode = mContext.getResources().getConfiguration().uiMode;
        // Example: going from UI_MODE_NIGHT_NO (0x10) to UI_MODE_NIGHT_YES (0x20) changes the
        // masked bits and triggers a refresh; a pending theme id triggers it even when the masked
        // bits are equal.
        if (((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK) !=
                (currUIMode & Configuration.UI_MODE_NIGHT_MASK)) || (mThemeId != 0)) {
            mLastUiMode = currUIMode;
            if (mThemeId != 0) {
                // The theme is applied to the context before attributes are resolved, so the
                // drawables below come from the new theme.
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            if (mExplicitStyleId != 0) {
                // Resolves the explicit style against the context's current theme; a thumb or
                // track missing from it leaves the current drawable in place.
                TypedArray a = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydSwitch);
                Drawable thumbDrawable = a.getDrawable(R.styleable.BydSwitch_android_thumb);
                if (null != thumbDrawable) {
                    setThumbDrawable(thumbDrawable);
                }
                Drawable trackDrawable = a.getDrawable(R.styleable.BydSwitch_android_track);
                if (null != trackDrawable) {
                    setTrackDrawable(trackDrawable);
                }
                refreshDrawableState();
                a.recycle();
            }
        }
    }

    public void onConfigurationChanged(Configuration configuration, int themeId) {
        // Storing the theme id first makes the one-argument overload refresh even when night mode
        // is unchanged.
        mThemeId = themeId;
        onConfigurationChanged(configuration);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeAllAnimate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        UiKitLogUtil.d(TAG, "onDraw!");
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (ViewUtil.isLayoutRtl(this)) {
            // An RTL switch is forced back to LTR before laying out, so the thumb keeps the same
            // on and off sides.
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void playSoundEffect(int soundConstant) {
        // Replaces the platform click sound, since super is not called; nothing plays when view
        // sound effects or the app's sound switch are off.
        if (isSoundEffectsEnabled() && BydSoundPoolHelper.isSoundSwitchOpen(getContext())) {
            // Plays sound 1 when isChecked() reads false at this point and sound 0 when it reads
            // true.
            mSoundPoolHelper.play(!isChecked() ? 1 : 0);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Read before super.setChecked, which updates the state; setting the same value again
        // therefore skips the track animation.
        boolean isActionAnimator = isChecked() != checked;
        super.setChecked(checked);
        UiKitLogUtil.d(TAG, "setChecked-1! checked:" + checked + ", actionAnimate: " + isActionAnimator);
        UiKitLogUtil.d(TAG, "setChecked-1! stack: " + Log.getStackTraceString(new Throwable()));
        if (isActionAnimator) {
            animateTrack();
        }
    }

    public void setChecked(boolean checked, boolean needAnimate) {
        super.setChecked(checked);
        UiKitLogUtil.d(TAG, "setChecked-2! checked:" + checked + ", animate: " + needAnimate);
        UiKitLogUtil.d(TAG, "setChecked-2! stack: " + Log.getStackTraceString(new Throwable()));
        // Stored after the state change and before animateTrack, which runs even if the checked
        // value did not change.
        mIsCanAnimate = needAnimate;
        animateTrack();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only a real change of the enabled state ends the running animations; setting the same
        // value does nothing extra.
        boolean actionAnimator = isEnabled() != enabled;
        super.setEnabled(enabled);
        if (actionAnimator) {
            removeAllAnimate();
        }
    }
}
