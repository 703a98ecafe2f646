package com.lordaren.ktv.midi;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lordaren.ktv.midi.animation.KaraokeAnimationFactory;
import com.lordaren.ktv.midi.util.ChallengeUtils;

/**
 * Over the score view: after each sentence its rating (GOOD, GREAT or PERFECT, by the evaluate
 * scores of ChallengeUtils) slides in, holds and fades; a run of rated sentences shows its strike
 * count. Only one rating and one strike animation run at a time.
 */
public class KaraokeCoverAnimationLayout extends FrameLayout {
    private static final String[] EVALUATE_NAMES = {"GOOD", "GREAT", "PERFECT"};

    private final int[] evaluateScores = ChallengeUtils.getEvaluateScores2();
    private final TextView evaluateView;
    private final TextView strikeView;
    private AnimatorSet evaluateAnimator;
    private AnimatorSet strikeAnimator;

    public KaraokeCoverAnimationLayout(Context context) {
        this(context, null);
    }

    public KaraokeCoverAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        evaluateView = newLabel(context, 28, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        strikeView = newLabel(context, 22, Gravity.CENTER);
        addView(evaluateView);
        addView(strikeView);
    }

    private static TextView newLabel(Context context, int sizeSp, int gravity) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(sizeSp);
        label.setAlpha(0f);
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    /** Shows the rating of a sentence score; a score below every rating shows nothing. */
    public void showStcScore(int stcScore) {
        int level = -1;
        for (int i = 0; i < evaluateScores.length && i < EVALUATE_NAMES.length; i++) {
            if (stcScore >= evaluateScores[i]) {
                level = i;
            }
        }
        if (level < 0) {
            return;
        }
        if (evaluateAnimator != null) {
            evaluateAnimator.cancel();
        }
        evaluateView.setText(EVALUATE_NAMES[level]);
        AnimatorSet show = KaraokeAnimationFactory.createEvaluateShowAnimator(evaluateView);
        AnimatorSet lasting = KaraokeAnimationFactory.createEvaluateLastingAnimator(evaluateView);
        AnimatorSet dismiss = KaraokeAnimationFactory.createEvaluateDismissAnimator(evaluateView);
        evaluateAnimator = new AnimatorSet();
        evaluateAnimator.playSequentially(show, lasting, dismiss);
        evaluateAnimator.start();
    }

    /** Shows the strike count reached at the sentence stcIndex. */
    public void showStrike(int stcIndex, int strikeCount) {
        boolean running = strikeAnimator != null && strikeAnimator.isRunning();
        if (strikeAnimator != null) {
            strikeAnimator.cancel();
        }
        strikeView.setText("x" + strikeCount);
        strikeAnimator = KaraokeAnimationFactory.createStrikeShowAnimator(strikeView, running);
        strikeAnimator.start();
    }

    /** Stops both animations and hides their labels. */
    public void stopRunningAnim() {
        if (evaluateAnimator != null) {
            evaluateAnimator.cancel();
        }
        if (strikeAnimator != null) {
            strikeAnimator.cancel();
        }
        evaluateView.setAlpha(0f);
        strikeView.setAlpha(0f);
    }
}
