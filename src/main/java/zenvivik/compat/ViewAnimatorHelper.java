/*
 * Builds two animator sets for the held view: one shrinks it to 0.9 scale on both axes and the
 * other grows it back to 1, each over 100 ms with linear timing. setView must be called before
 * either builder, because each animator binds to the view set at the moment it is created.
 * Changing the view later does not retarget animators already built. The returned sets are not
 * started; the caller starts them.
 */
package zenvivik.compat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ViewAnimatorHelper {
    public View view;

    /**
     * Plays alpha, scaleX and scaleY animations on the view together, scaling it down to 0.9.
     */
    public Animator createShowAnimator() {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Alpha runs from 1 to 1, so the view stays fully opaque; this animator only adds a 100 ms
        // track to the set.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getView(), "alpha", 1f, 1f).setDuration(100);
        alphaAnimator.setInterpolator(linearInterpolator);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(getView(), "scaleX", 1f, 0.9f).setDuration(100);
        scaleXAnimator.setInterpolator(linearInterpolator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(getView(), "scaleY", 1f, 0.9f).setDuration(100);
        scaleYAnimator.setInterpolator(linearInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        // All three share the same 100 ms duration, so the set finishes after 100 ms.
        animatorSet.playTogether(alphaAnimator,scaleXAnimator,scaleYAnimator);
        return animatorSet;
    }

    /**
     * Plays alpha, scaleX and scaleY animations on the view together, scaling it back from 0.9 to 1.
     */
    public Animator createHideAnimator() {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getView(), "alpha", 1f, 1f).setDuration(100);
        alphaAnimator.setInterpolator(linearInterpolator);
        // Because the start value is given as 0.9, a view that is still at full size jumps to 0.9
        // first and then grows back.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(getView(), "scaleX", 0.9f, 1f).setDuration(100);
        scaleXAnimator.setInterpolator(linearInterpolator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(getView(), "scaleY", 0.9f, 1f).setDuration(100);
        scaleYAnimator.setInterpolator(linearInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator,scaleXAnimator,scaleYAnimator);
        return animatorSet;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
