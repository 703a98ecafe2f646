/*
 * Builds, but does not start, a spring animation that pushes a view along X or Y and lets it
 * settle back at translation 0, giving a shake effect. The start speed comes from two dimension
 * resources. The direction constant picks both the axis and which resource is used, and the caller
 * must start the returned animation.
 */
package com.fenvevia.viewsup.animation;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.fenvevia.viewsup.R;

public class BydAnimationHelper {

    /**
     * Direction codes for getViewShakeAnimation: left and top use the negative-velocity resource,
     * right and bottom the positive one.
     */
    public static final int SHAKE_TO_LEFT = -1;
    public static final int SHAKE_TO_RIGHT = 0;
    public static final int SHAKE_TO_TOP = 1;
    public static final int SHAKE_TO_BOTTOM = 2;

    private static final float STIFFNESS_VALUE = 250.0F;
    /**
     * A damping ratio below 1 lets the spring overshoot 0 and swing a few times before resting,
     * which produces the shake.
     */
    private static final float DAMPING_VALUE = 0.25F;


    public static SpringAnimation getViewShakeAnimation(View view, int direction) {
        SpringAnimation springAnim = null;
        if (view != null) {
            // getDimension returns pixels scaled for screen density, so the kick strength varies
            // with the device.
            float positiveStartVelocity = view.getContext().getResources().getDimension(R.dimen.byd_spring_anim_positive_start_velocity);
            float negativeStartVelocity = view.getContext().getResources().getDimension(R.dimen.byd_spring_anim_negative_start_velocity);
            switch (direction) {
                case BydAnimationHelper.SHAKE_TO_TOP:
                    springAnim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0);
                    springAnim.getSpring().setStiffness(STIFFNESS_VALUE);
                    springAnim.getSpring().setDampingRatio(DAMPING_VALUE);
                    springAnim.setStartVelocity(negativeStartVelocity);
                    break;
                case BydAnimationHelper.SHAKE_TO_BOTTOM:
                    springAnim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0);
                    springAnim.getSpring().setStiffness(STIFFNESS_VALUE);
                    springAnim.getSpring().setDampingRatio(DAMPING_VALUE);
                    springAnim.setStartVelocity(positiveStartVelocity);
                    break;
                case BydAnimationHelper.SHAKE_TO_LEFT:
                    springAnim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0);
                    springAnim.getSpring().setStiffness(STIFFNESS_VALUE);
                    springAnim.getSpring().setDampingRatio(DAMPING_VALUE);
                    springAnim.setStartVelocity(negativeStartVelocity);
                    break;
                case BydAnimationHelper.SHAKE_TO_RIGHT:
                    springAnim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0);
                    springAnim.getSpring().setStiffness(STIFFNESS_VALUE);
                    springAnim.getSpring().setDampingRatio(DAMPING_VALUE);
                    springAnim.setStartVelocity(positiveStartVelocity);
                    break;
                // An unknown direction gets an X spring with no start velocity and the library's
                // default stiffness and damping, so a view already at translation 0 does not move.
                default:
                    springAnim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0);
                    break;
            }
        } else {
            // A null view yields null, so callers must check before calling start().
            return null;
        }
        return springAnim;
    }
}
