/*
 * Drives a press-feedback scale on one view: a press shrinks it and a release grows it back to 1.
 * When edit mode is supported, a press held until the shrink finishes turns into a brief growth
 * past full size. Each scheduleAndPerformAnim call advances a state machine in
 * transitionToNextState, then starts the animator the new state needs, always from
 * mCurrentFraction, the last scale written, so an interrupted animation continues without a jump.
 * The two ValueAnimators share the view, the state and the interruption flags, and their end
 * listeners either chain the long-press step or return to idle. Scale targets depend on the view's
 * longest side, which is read once at construction.
 */
package com.fenvevia.widget.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.fenvevia.widget.animation.BydDecelerateInterpolatorInternal;
import com.fenvevia.widget.animation.BydStandardInterpolatorInternal;

/**
 *  触屏缩小放大（实际是缩小和还原）动画工具类
 */
public class BydCustomScaleAnimUtils {

    private static final String TAG = "BydCustomScaleAnimUtils";
    private static final float ZOOM_IN_FACTOR_1 = -9.627f;
    private static final float ZOOM_IN_FACTOR_2 = 153.36f;
    private static final float ZOOM_IN_FACTOR_3 = -1.779f;
    private static final float ZOOM_IN_FACTOR_4 = 113.93f;
    private static final float ZOOM_OUT_FACTOR_1 = 6.418f;
    private static final float ZOOM_OUT_FACTOR_2 = 62.76f;
    private static final float ZOOM_OUT_FACTOR_3 = 1.779f;
    private static final float ZOOM_OUT_FACTOR_4 = 86.07f;
    private static final float PERCENT_100 = 100.0f;
    public static final int STATE_PRESS_ANIM_STARTED = 0;
    public static final int STATE_LONG_PRESS_ZOOMIN_ANIM_STARTED = 1;
    public static final int STATE_PRESS_ANIM_ENDED = 2;
    public static final int STATE_UP_ANIM_STARTED = 3;
    private static final int STATE_IDLE  = -1;

    private BydDecelerateInterpolatorInternal mDecelerateInterpolator;
    private BydStandardInterpolatorInternal mStandardInterpolator;
    private boolean isSupportEditAnim;
    public ValueAnimator mViewZoomOutAnimator; // 触屏缩小动画
    public ValueAnimator mViewZoomInAnimator; // 触屏放大动画
    public View mAnimView; // 执行动画的目标view
    public double mZoomOutFactor = 1f; // 缩小比率
    public double mZoomInFactor = 1f;  // 放大比率
    private int mAnimViewMaxLength; // 被缩小views最长边
    /**
     * Side lengths in pixels: a side below 32 is treated as 32, one above 620 as 620, and 152
     * separates the two log formulas.
     */
    private int[] mMaxLengthRange = {32, 152, 620}; // 最长边的分段区间边界

    /**
     * Changed through transitionToTargetState, and entering STATE_IDLE also drops the view's
     * hardware layer.
     */
    public int mCurrentState = STATE_IDLE;  // 当前动画状态
    public float mCurrentFraction = 1f; // 动画中间值，标识动画进度

    /**
     * True only while the zoom-out end listener makes its chained call, so transitionToNextState
     * can tell a completed long press from a release.
     */
    private boolean needStartZoomInAnimforLongPress = false; // 标识此次动画是否是长按带入编辑模式
    private boolean isEndAnimByUser = false; // 标识是否用户主动结束动画
    /**
     * Each of these flags is set just before its animator is cancelled, because cancel still fires
     * onAnimationEnd. The end listener then skips its follow-up step and clears the flag.
     */
    private boolean isZoomOutInterrup = false; // 缩小动画是否被打断
    private boolean isZoomInInterrup = false; // 放大动画是否被打断

    public BydCustomScaleAnimUtils(View view, boolean isSupportEdit) {
        mAnimView = view;
        isSupportEditAnim = isSupportEdit;

        caculateScaleAnimFactor();
        initInterpolator();
        initScaleAnim();
    }

    //缩小动画速率和幅度计算因子：按最长边所在区间取对数计算
    private void caculateScaleAnimFactor() {
        // Uses the view's current size. Before the view is laid out this is 0, which falls into
        // the smallest range.
        mAnimViewMaxLength = Math.max(mAnimView.getWidth(), mAnimView.getHeight());

        // if condition to handle the case of short view
        if (mAnimViewMaxLength < mMaxLengthRange[0]) {
            //If the length is less than 32, calculated as 32
            mZoomOutFactor = (ZOOM_OUT_FACTOR_1 * Math.log(mMaxLengthRange[0]) + ZOOM_OUT_FACTOR_2) / PERCENT_100;
            // Math.log is the natural log. For 32, ln 32 is about 3.466, which gives a shrink
            // scale of about 0.850 and a grow scale of about 1.200.
            mZoomInFactor = (ZOOM_IN_FACTOR_1 * Math.log(mMaxLengthRange[0]) + ZOOM_IN_FACTOR_2) / PERCENT_100;
        // if condition to handle the case of medium view
        } else if (mAnimViewMaxLength >= mMaxLengthRange[0] && mAnimViewMaxLength <= mMaxLengthRange[1]) {
            // Example for a 100px side: ln 100 is about 4.605, so shrink = (6.418*4.605 +
            // 62.76)/100, about 0.923, and grow = (-9.627*4.605 + 153.36)/100, about 1.090.
            mZoomOutFactor = (ZOOM_OUT_FACTOR_1 * Math.log(mAnimViewMaxLength) + ZOOM_OUT_FACTOR_2) / PERCENT_100;
            mZoomInFactor = (ZOOM_IN_FACTOR_1 * Math.log(mAnimViewMaxLength) + ZOOM_IN_FACTOR_2) / PERCENT_100;
        // if condition to handle the case of large and extra large view
        } else if (mAnimViewMaxLength > mMaxLengthRange[1] && mAnimViewMaxLength <= mMaxLengthRange[2]) {
            // At 152 the flatter formulas give the same values as the previous ones (about 0.950
            // and 1.050), so the factor is continuous across the boundary and larger views scale
            // less.
            mZoomOutFactor = (ZOOM_OUT_FACTOR_3 * Math.log(mAnimViewMaxLength) + ZOOM_OUT_FACTOR_4) / PERCENT_100;
            mZoomInFactor = (ZOOM_IN_FACTOR_3 * Math.log(mAnimViewMaxLength) + ZOOM_IN_FACTOR_4) / PERCENT_100;
        // if condition to handle the case of xxxxxlarge view
        } else if (mAnimViewMaxLength > mMaxLengthRange[2]) {
            // Clamped at 620: shrink is about 0.975 and grow about 1.025.
            mZoomOutFactor = (ZOOM_OUT_FACTOR_3 * Math.log(mMaxLengthRange[2]) + ZOOM_OUT_FACTOR_4) / PERCENT_100;
            mZoomInFactor = (ZOOM_IN_FACTOR_3 * Math.log(mMaxLengthRange[2]) + ZOOM_IN_FACTOR_4) / PERCENT_100;
        }
    }

    private void initInterpolator() {
        mDecelerateInterpolator = new BydDecelerateInterpolatorInternal();
        mStandardInterpolator = new BydStandardInterpolatorInternal();
    }

    private void initScaleAnim() {
        mViewZoomOutAnimator = new ValueAnimator();
        mViewZoomOutAnimator.setDuration(BydWidgetAnimatorUtil.BYD_PVT_DURATION_LONG_1);
        mViewZoomOutAnimator.setInterpolator(mDecelerateInterpolator);
        mViewZoomOutAnimator.addUpdateListener(animation -> {
            // The value is a Float because every range is set with setFloatValues. Storing it lets
            // the next animation start from this scale.
            mCurrentFraction = (float) animation.getAnimatedValue();
            mAnimView.setScaleX(mCurrentFraction);
            mAnimView.setScaleY(mCurrentFraction);
        });
        mViewZoomOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Reached only when the shrink ran to completion: a release cancels it through
                // interruptZoomOutAnim, endAnim sets isEndAnimByUser, and either flag blocks this
                // branch.
                if (isSupportEditAnim && !isZoomOutInterrup && !isEndAnimByUser) {
                    // rollback animation and enter editing mode
                    needStartZoomInAnimforLongPress = true;
                    // Re-enters the state machine from PRESS_ANIM_STARTED. With the flag true it
                    // moves to the long-press state and grows to mZoomInFactor. The flag is reset
                    // right after, so a later release goes to UP_ANIM_STARTED.
                    scheduleAndPerformAnim();
                    needStartZoomInAnimforLongPress = false;
                }
                // Cleared after every end, completed or cancelled, so one interruption affects
                // only this end callback.
                isZoomOutInterrup = false;
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        mViewZoomInAnimator = new ValueAnimator();
        mViewZoomInAnimator.setDuration(BydWidgetAnimatorUtil.BYD_PVT_DURATION_SHORT_1);
        mViewZoomInAnimator.setInterpolator(mStandardInterpolator);
        mViewZoomInAnimator.addUpdateListener(animation -> {
            mCurrentFraction = (float) animation.getAnimatedValue();
            mAnimView.setScaleX(mCurrentFraction);
            mAnimView.setScaleY(mCurrentFraction);
        });
        mViewZoomInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The long-press grow leaves the state in place so the next call can take it to
                // UP_ANIM_STARTED. A completed release grow returns to idle.
                if (!isZoomInInterrup && !isLongPressState() && mCurrentState != STATE_IDLE) {
                    transitionToTargetState(STATE_IDLE);
                }
                isZoomInInterrup = false;
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        setScalePivot();    // set the scale pivot for the views
    }

    private void interruptZoomInAnim() {
        // Only sets the flag when something is being cancelled, since otherwise no end callback
        // would run to clear it.
        if (mViewZoomInAnimator != null && (mViewZoomInAnimator.isStarted() || mViewZoomInAnimator.isRunning())) {
            isZoomInInterrup = true;
            mViewZoomInAnimator.cancel();
        }
    }

    private void interruptZoomOutAnim() {
        if (mViewZoomOutAnimator != null && (mViewZoomOutAnimator.isStarted() || mViewZoomOutAnimator.isRunning())) {
            isZoomOutInterrup = true;
            mViewZoomOutAnimator.cancel();
        }
    }

    private boolean isLongPressState() {
        return mCurrentState == STATE_LONG_PRESS_ZOOMIN_ANIM_STARTED;
    }

    private void setScalePivot() {
        // The pivot is fixed at the centre of the size read at construction and is not updated
        // here if the view resizes later.
        mAnimView.setPivotX(mAnimView.getWidth() / 2.0f);
        mAnimView.setPivotY(mAnimView.getHeight() / 2.0f);
    }

    private String stateToString(int state) {
        switch (state) {
            case STATE_IDLE:
                return "STATE_IDLE";
            case STATE_PRESS_ANIM_STARTED:
                return "STATE_PRESS_ANIM_STARTED";
            case STATE_LONG_PRESS_ZOOMIN_ANIM_STARTED:
                return "STATE_LONG_PRESS_ZOOMIN_ANIM_STARTED";
            case STATE_PRESS_ANIM_ENDED:
                return "STATE_PRESS_ANIM_ENDED";
            case STATE_UP_ANIM_STARTED:
                return "STATE_UP_ANIM_STARTED";
            default:break;
        }
        return "UNKNOWN_STATE !!!";
    }

    private void transitionToTargetState(int targetState) {
        UiKitLogUtil.d(TAG, stateToString(mCurrentState) + " transitionTo-> " + stateToString(targetState));

        mCurrentState = targetState;

        if (targetState == STATE_IDLE) {
            // Pairs with the hardware layer set in scheduleAndPerformAnim and releases it once no
            // animation is in progress.
            mAnimView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     *  在触屏响应过程中由用户主动结束动画时调用
     */
    public void endAnim() {
        // Going idle first means the zoom-in end listener, fired by end() below, finds STATE_IDLE
        // and does nothing more.
        if (mCurrentState != STATE_IDLE) {
            transitionToTargetState(STATE_IDLE);
        }

        isEndAnimByUser = true;
        mCurrentFraction = 1.0f;

        if (mViewZoomOutAnimator != null && (mViewZoomOutAnimator.isRunning() || mViewZoomOutAnimator.isStarted())) {
            // A 1-to-1 range makes end() write a final scale of 1 instead of the shrink or grow
            // target.
            mViewZoomOutAnimator.setFloatValues(mCurrentFraction, 1.0f);
            mViewZoomOutAnimator.end();
        }
        if (mViewZoomInAnimator != null && (mViewZoomInAnimator.isRunning() || mViewZoomInAnimator.isStarted())) {
            mViewZoomInAnimator.setFloatValues(mCurrentFraction, 1.0f);
            mViewZoomInAnimator.end();
        }
        // Applied directly as well, for the case where neither animator was active.
        mAnimView.setScaleX(mCurrentFraction);
        mAnimView.setScaleY(mCurrentFraction);

        // True only while the synchronous end() callbacks run.
        isEndAnimByUser = false;
    }

    /**
     *  判断动画状态，并调用对应动画开始执行
     */
    public void scheduleAndPerformAnim() {
        // The layer is held while animating and released only on entering STATE_IDLE.
        mAnimView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        transitionToNextState();

        switch(mCurrentState) {
            case STATE_PRESS_ANIM_STARTED:
                if (mViewZoomOutAnimator == null) {
                    return;
                }
                // Example: a fresh press on a 100px view animates 1.0 to 0.923 over 500 ms, and a
                // press during a release at 0.97 starts from 0.97.
                mViewZoomOutAnimator.setFloatValues(mCurrentFraction, (float) mZoomOutFactor);
                mViewZoomOutAnimator.setDuration(BydWidgetAnimatorUtil.BYD_PVT_DURATION_LONG_1);
                mViewZoomOutAnimator.start();
                break;
            case STATE_LONG_PRESS_ZOOMIN_ANIM_STARTED:
                if (mViewZoomInAnimator == null) {
                    return;
                }
                // Grows past full size, for example 0.923 to 1.090, and the state stays here until
                // the next call.
                mViewZoomInAnimator.setFloatValues(mCurrentFraction, (float)mZoomInFactor);
                mViewZoomInAnimator.setDuration(BydWidgetAnimatorUtil.BYD_PVT_DURATION_SHORT_1);
                mViewZoomInAnimator.start();
                break;
            case STATE_UP_ANIM_STARTED:
                if (mViewZoomInAnimator == null) {
                    return;
                }
                // A release always returns to scale 1 over 200 ms, from wherever the shrink or the
                // long-press grow stopped.
                mViewZoomInAnimator.setFloatValues(mCurrentFraction, 1.0f);
                mViewZoomInAnimator.setDuration(BydWidgetAnimatorUtil.BYD_PVT_DURATION_SHORT_1);
                mViewZoomInAnimator.start();
                break;
            default:
                break;
        }
    }

    /**
     *  执行视图缩放动画时是否支持进入编辑模式
     */
    public void setSupportEdit(boolean isSupportEdit) {
        isSupportEditAnim = isSupportEdit;
    }

    /**
     *  状态转移
     */
    public void transitionToNextState() {
        // IDLE goes to PRESS. PRESS goes to LONG_PRESS after a completed shrink with edit support,
        // otherwise to UP. LONG_PRESS goes to UP, and UP goes to PRESS when pressed again during a
        // release. Each step first cancels the active animator and flags it, so its end listener
        // does not act.
        if (mCurrentState != STATE_IDLE) {
            switch (mCurrentState) {
                case STATE_PRESS_ANIM_STARTED:
                    interruptZoomOutAnim();
                    // if support editing animation and long press, enter editing mode
                    if (isSupportEditAnim && needStartZoomInAnimforLongPress) {
                        transitionToTargetState(STATE_LONG_PRESS_ZOOMIN_ANIM_STARTED);
                    } else {
                        transitionToTargetState(STATE_UP_ANIM_STARTED);
                    }
                    break;
                case STATE_LONG_PRESS_ZOOMIN_ANIM_STARTED:
                    interruptZoomInAnim();
                    transitionToTargetState(STATE_UP_ANIM_STARTED);
                    break;
                case STATE_UP_ANIM_STARTED:
                    interruptZoomInAnim();
                    transitionToTargetState(STATE_PRESS_ANIM_STARTED);
                    break;
                default:
                    break;
            }
        } else {
            // Cancels any leftover grow before starting a new press.
            interruptZoomInAnim();
            transitionToTargetState(STATE_PRESS_ANIM_STARTED);
        }
    }
}
