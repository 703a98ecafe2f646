/*
 * Scale-feedback variant whose long-press step also clears the mask of a BydCardView target, while
 * the other states behave as in the base class. The base zoom-out end listener calls
 * scheduleAndPerformAnim, so that chained long-press step dispatches to this override.
 */
package com.fenvevia.widget.utils;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenvevia.widget.BydCardView;

/**
 * UIKit 控件抬手/按压时触屏响应动画配置工具类
 */
public class BydWidgetCustomScaleAnimUtils extends BydCustomScaleAnimUtils{
    private static final String TAG = "BydWidgetCustomScaleAnimUtils";

    public BydWidgetCustomScaleAnimUtils(View view, boolean isSupportEdit) {
        super(view, isSupportEdit);
    }

    /**
     *  controlling animation of animators
     */
    @Override
    public void scheduleAndPerformAnim() {
        mAnimView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        transitionToNextState();
        switch(mCurrentState) {
            case STATE_PRESS_ANIM_STARTED:
                if (mViewZoomOutAnimator == null) {
                    return;
                }
                mViewZoomOutAnimator.setFloatValues(mCurrentFraction, (float) mZoomOutFactor);
                mViewZoomOutAnimator.setDuration(BydWidgetAnimatorUtil.BYD_PVT_DURATION_LONG_1);
                mViewZoomOutAnimator.start();
                break;
            case STATE_LONG_PRESS_ZOOMIN_ANIM_STARTED:
                // Unlike the base class, a missing animator does not return early, so the card's
                // mask is still cleared in the long-press state.
                if (mViewZoomInAnimator != null) {
                    mViewZoomInAnimator.setFloatValues(mCurrentFraction, (float) mZoomInFactor);
                    mViewZoomInAnimator.setDuration(BydWidgetAnimatorUtil.BYD_PVT_DURATION_SHORT_1);
                    mViewZoomInAnimator.start();
                }

                // Any other view type only gets the scale animation.
                if (mAnimView instanceof BydCardView) {
                    ((BydCardView) mAnimView).clearMaskOnZoomInForLongPress();
                }
                break;
            case STATE_UP_ANIM_STARTED:
                if (mViewZoomInAnimator == null) {
                    return;
                }
                mViewZoomInAnimator.setFloatValues(mCurrentFraction, 1.0f);
                mViewZoomInAnimator.setDuration(BydWidgetAnimatorUtil.BYD_PVT_DURATION_SHORT_1);
                mViewZoomInAnimator.start();
                break;
            default:
                break;
        }
    }
}
