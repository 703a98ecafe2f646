/*
 * Creates short animator sets that shrink a view to 90% of its size on press and grow it back on
 * release, animating all three properties over 100 ms at constant speed. The view is read from the
 * field when each set is built, so setView has to come first. The caller is responsible for
 * starting the returned Animator.
 */
package zenvivik.compat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class FadeScaleAnimator {


    public View view;



    /**
     * 按下时的动画
     */
    public Animator createPressAnimator(){
        LinearInterpolator interpolator = new LinearInterpolator();
        // Alpha animates from 1.0 to 1.0, so the view's opacity stays the same while the set
        // plays.
        ObjectAnimator animatorA= ObjectAnimator.ofFloat(getView(),"alpha",1.0f,1.0f).setDuration(100);
        animatorA.setInterpolator(interpolator);

        ObjectAnimator animatorX= ObjectAnimator.ofFloat(getView(),"scaleX",1.0f,0.9f).setDuration(100);
        animatorX.setInterpolator(interpolator);

        ObjectAnimator animatorY= ObjectAnimator.ofFloat(getView(),"scaleY",1.0f,0.9f).setDuration(100);
        animatorY.setInterpolator(interpolator);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorA,animatorX,animatorY);

        return set;
    }

    /**
     * 松开时的动画
     */
    public Animator createReleaseAnimator(){
        LinearInterpolator interpolator = new LinearInterpolator();
        ObjectAnimator animatorA= ObjectAnimator.ofFloat(getView(),"alpha",1.0f,1.0f).setDuration(100);
        animatorA.setInterpolator(interpolator);

        // Scale starts at 0.9 rather than at the current scale, so a release that comes before the
        // press set ends jumps to 0.9 first.
        ObjectAnimator animatorX= ObjectAnimator.ofFloat(getView(),"scaleX",0.9f,1.0f).setDuration(100);
        animatorX.setInterpolator(interpolator);

        ObjectAnimator animatorY= ObjectAnimator.ofFloat(getView(),"scaleY",0.9f,1.0f).setDuration(100);
        animatorY.setInterpolator(interpolator);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorA,animatorX,animatorY);

        return set;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
