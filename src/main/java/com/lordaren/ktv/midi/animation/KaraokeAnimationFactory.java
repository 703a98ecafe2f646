/*
 * Builds, but never starts, the AnimatorSet objects that show, hold and hide the evaluation and
 * strike views. Each method logs a warning and returns null when its view is null, so callers must
 * check before starting. A "hold" here is an alpha animation from 1 to 1, which changes nothing on
 * screen and only takes up time inside a sequence.
 */
package com.lordaren.ktv.midi.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.midi.AppContext;
import com.lordaren.ktv.midi.util.DisplayUtil2;

public class KaraokeAnimationFactory {

  private static final String TAG = "KaraokeAnimationFactory";

  public static AnimatorSet createEvaluateShowAnimator(View evaluateView) {
    if (evaluateView == null) {
      KLog.warn(TAG, "initASEvaluateShow() >>> mIVEvaluate is null!");
      return null;
    }
    // Moves the view's y from 50dp (10 + 40) to 10dp with deceleration while the alpha animation
    // fades it in. setDuration(200) on the set applies to both children.
    ObjectAnimator animation1 = ObjectAnimator.ofFloat(evaluateView, "y",
        new float[]{DisplayUtil2.dpToPx(AppContext.getContext(), 10.0)
            + DisplayUtil2.dpToPx(AppContext.getContext(), 40.0),
            DisplayUtil2.dpToPx(AppContext.getContext(), 10.0)});
    animation1.setInterpolator(new DecelerateInterpolator(1.2f));

    ObjectAnimator animation2 = ObjectAnimator.ofFloat(evaluateView, "alpha", 0.0f, 1.0f);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(animation1, animation2);
    animatorSet.setDuration(200);
    return animatorSet;
  }

  public static AnimatorSet createStrikeShowAnimator(View strikeView, boolean isFromDismiss) {
    if (strikeView == null) {
      KLog.warn(TAG, "initASStrikeShow() >>> mIVStrike is null!");
      return null;
    }
    // The pop-in fades the view in while scaleX and scaleY shrink it from 2x to 1x. strikeShow
    // runs all three over 200ms with acceleration.
    ObjectAnimator animation1 = ObjectAnimator.ofFloat(strikeView, "alpha", 0.0f, 1.0f);
    AnimatorSet anim1 = new AnimatorSet();
    anim1.playTogether(ObjectAnimator.ofFloat(strikeView, "scaleX", 2.0f, 1.0f),
        ObjectAnimator.ofFloat(strikeView, "scaleY", 2.0f, 1.0f));
    AnimatorSet strikeShow = new AnimatorSet();
    strikeShow.playTogether(animation1, anim1);
    strikeShow.setInterpolator(new AccelerateInterpolator(1.2f));
    strikeShow.setDuration(200);

    // Holds full alpha for 2000ms so the strike stays visible before strikeDismiss fades it out
    // over 200ms.
    ObjectAnimator strikeLastAnim = ObjectAnimator.ofFloat(strikeView, "alpha", 1.0f, 1.0f);
    strikeLastAnim.setDuration(2000);

    ObjectAnimator strikeDismiss = ObjectAnimator.ofFloat(strikeView, "alpha", 1.0f, 0.0f);
    strikeDismiss.setDuration(200);

    AnimatorSet strikeAnimSet = new AnimatorSet();
    if (!isFromDismiss) {
      // Unless called from a dismiss, a 200ms hold at alpha 0 keeps the view hidden first. The
      // whole sequence then runs 200 + 200 + 2000 + 200 = 2600ms instead of 2400ms.
      ObjectAnimator dismissAnim = ObjectAnimator.ofFloat(strikeView, "alpha", 0.0f, 0.0f);
      dismissAnim.setDuration(200);
      strikeAnimSet.playSequentially(dismissAnim, strikeShow, strikeLastAnim, strikeDismiss);
    } else {
      strikeAnimSet.playSequentially(strikeShow, strikeLastAnim, strikeDismiss);
    }
    return strikeAnimSet;
  }

  public static AnimatorSet createEvaluateLastingAnimator(View evaluateView) {
    if (evaluateView == null) {
      KLog.warn(TAG, "initASEvaluateLasting() >>> mIVEvaluate is null!");
      return null;
    }
    // A 2200ms hold at full alpha with no visible change; the returned set only keeps time.
    ObjectAnimator evaluateLastingAnim = ObjectAnimator.ofFloat(evaluateView, "alpha", 1.0f, 1.0f);
    evaluateLastingAnim.setDuration(2200);
    AnimatorSet evaluateScenario = new AnimatorSet();
    evaluateScenario.playTogether(evaluateLastingAnim);
    return evaluateScenario;
  }

  public static AnimatorSet createEvaluateDismissAnimator(View evaluateView) {
    if (evaluateView == null) {
      KLog.warn(TAG, "initASEvaluateDismiss() >>> mIVEvaluate is null!");
      return null;
    }
    final AnimatorSet evaluateDismissAnimator;
    // Fades the view out over 200ms.
    ObjectAnimator dismissAnim = ObjectAnimator.ofFloat(evaluateView, "alpha", 1.0f, 0.0f);
    dismissAnim.setDuration(200);
    evaluateDismissAnimator = new AnimatorSet();
    evaluateDismissAnimator.playTogether(dismissAnim);
    return evaluateDismissAnimator;
  }
}
