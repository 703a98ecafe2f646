package com.lordaren.ktv.midi.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * The praise shown after a run of good sentences: the image pops in, holds and fades.
 */
public final class PraiseAnimationUtil {
    private PraiseAnimationUtil() {
    }

    /** Null when there is no view; the view is shown at start and hidden at the end. */
    public static AnimatorSet createPraiseAnimator(final ImageView praiseView, int drawableId) {
        if (praiseView == null) {
            return null;
        }
        praiseView.setImageResource(drawableId);
        AnimatorSet popIn = new AnimatorSet();
        popIn.playTogether(ObjectAnimator.ofFloat(praiseView, "scaleX", 0.5f, 1.0f),
                ObjectAnimator.ofFloat(praiseView, "scaleY", 0.5f, 1.0f),
                ObjectAnimator.ofFloat(praiseView, "alpha", 0.0f, 1.0f));
        popIn.setDuration(200);
        ObjectAnimator hold = ObjectAnimator.ofFloat(praiseView, "alpha", 1.0f, 1.0f);
        hold.setDuration(800);
        ObjectAnimator fade = ObjectAnimator.ofFloat(praiseView, "alpha", 1.0f, 0.0f);
        fade.setDuration(200);
        AnimatorSet praise = new AnimatorSet();
        praise.playSequentially(popIn, hold, fade);
        praise.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                praiseView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                praiseView.setVisibility(View.GONE);
            }
        });
        return praise;
    }
}
