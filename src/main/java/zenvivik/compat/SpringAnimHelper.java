/*
 * Drives a view back to its resting place with two no-bounce spring animations, one on X
 * translation and one on Y translation, both aiming at zero. The constructor stores the view and
 * builds both springs; the start methods pick one by a flag, one of them first setting a start
 * velocity, and cancelAnimations stops whichever exist. With a null view nothing is built and both
 * start methods do nothing.
 */
package zenvivik.compat;

import android.util.Log;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.util.Optional;

public class SpringAnimHelper {

    private static final String TAG = "BydSpringAnimHelper";
    //View
    public View view;

    //Spring Stiffness
    public float stiffness = (float) Math.pow(2 * Math.PI * 2, 2);

    //horizontal
    public SpringAnimation horizontalAnim;
    /**
     * Only logs the end value and whether the animation was cancelled.
     */
    public DynamicAnimation.OnAnimationEndListener horizontalEndListener = new DynamicAnimation.OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
            Log.d(TAG, " springAnimation onAnimationEnd   value = " + value + "  canceled =" + canceled);
        }
    };
    //vertical
    public SpringAnimation verticalAnim;
    public DynamicAnimation.OnAnimationEndListener verticalEndListener = new DynamicAnimation.OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
            Log.d(TAG, " springAnimation onAnimationEnd   value = " + value + "  canceled =" + canceled);
        }
    };

    public SpringAnimHelper(View view) {
        TraceLogger.log(TAG, "view = " + view);
        this.view = view;
        initAnimations();
    }

    /**
     * Leaves the view and both animations null, so every start method returns without doing
     * anything.
     */
    private SpringAnimHelper() {
    }

    public void cancelAnimations() {
        // Optional skips animations that were never built because the view was null.
        Optional.ofNullable(horizontalAnim).ifPresent(DynamicAnimation::cancel);
        Optional.ofNullable(verticalAnim).ifPresent(DynamicAnimation::cancel);
    }

    public SpringAnimation getHorizontalAnim() {
        return horizontalAnim;
    }

    public SpringAnimation getVerticalAnim() {
        return verticalAnim;
    }

    /**
     * Reads the current stiffness, so a changed stiffness takes effect only after this runs again;
     * it replaces the previous animations without cancelling them.
     */
    public final void initAnimations() {
        if (null != view) {
            // A final position of 0 pulls the translation back to the view's laid-out position
            // from wherever it has been moved.
            this.horizontalAnim = new SpringAnimation(this.view, DynamicAnimation.TRANSLATION_X).setSpring(new SpringForce().setFinalPosition(0).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY).setStiffness(stiffness));
            this.verticalAnim = new SpringAnimation(this.view, DynamicAnimation.TRANSLATION_Y).setSpring(new SpringForce().setFinalPosition(0).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY).setStiffness(stiffness));
        }
    }

    public void startAnim2(boolean isHorizonTrans) {
        TraceLogger.log(TAG, " startAnim() isHorizonTrans = " + isHorizonTrans);
        if (null != view) {
            // True selects the X spring and false the Y spring; both were built when the
            // constructor received a non-null view.
            SpringAnimation springAnimation = isHorizonTrans ? getHorizontalAnim() : getVerticalAnim();
            springAnimation.start();
        }
    }

    public void startAnimWithValue2(boolean isHorizonTrans, float startVelocity) {
        TraceLogger.log(TAG, " startAnimWithValue() isHorizonTrans = " + isHorizonTrans);
        if (null != view) {
            SpringAnimation springAnimation = isHorizonTrans ? getHorizontalAnim() : getVerticalAnim();
            // The velocity is set before start, so the spring leaves with that speed in pixels per
            // second instead of from rest.
            springAnimation.setStartVelocity(startVelocity).start();
        }
    }
}
