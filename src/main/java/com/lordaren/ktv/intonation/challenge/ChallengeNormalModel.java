/*
 * Runs the normal challenge mode. Each sentence score is checked against the current target; when
 * targets are overtaken and a higher one remains, the target index moves and a redraw callback
 * fires. The score is then recorded in the base model. Subclasses supply onDrawTargetScore to show
 * the new target.
 */
package com.lordaren.ktv.intonation.challenge;

import androidx.annotation.Size;

import com.lordaren.ktv.log.KLog;

import java.util.Locale;

import privinix.support.audio.score.GroveHitInfo;
import privinix.support.audio.score.multiscore.MultiScoreResultInfo;

/**
 * Util for intonation Normal Mode
 */
public abstract class ChallengeNormalModel extends ChallengeBaseModel {

    public static final String TAG = "ChallengeNormalModel";

    private ChallengeNormalModel() {
    }

    public ChallengeNormalModel(int maxScore,
                                @Size(value = TARGET_SCORE_LENGTH) int[] targetScore) {
        // A null or empty list leaves mMaxScore at 0 and no targets, so getTargetScore returns -1
        // and totals added through additionalTotalScore clamp to 0.
        if (targetScore == null || targetScore.length <= 0) {
            KLog.warn(TAG, "ChallengeNormalModel constructor >>> targetScore is null or empty!");
            return;
        }
        // A shorter list is only logged and is still used.
        if (targetScore.length < TARGET_SCORE_LENGTH) {
            KLog.info(TAG, "ChallengeNormalModel constructor >>> targetScore length less than " +
                    TARGET_SCORE_LENGTH);
        }
        KLog.debug(TAG,
                String.format(Locale.getDefault(), "ChallengeNormalModel() >>> maxScore:%d, ",
                        maxScore));
        this.mMaxScore = maxScore;
        // The caller's array is kept by reference, not copied, so later changes to it change the
        // targets.
        this.mTargetScores = targetScore;
    }

    /**
     * Scales a score below 220 with a quadratic curve; higher values stay unchanged.
     */
    private int getScoreRateValue(int value) {
        if (value >= 220) {
            return value;
        }
        // An input of 60 gives -30 + 110 = 80, and the curve peaks near 100 at an input of 110.
        return (int)(-1.0f/120 * value * value + (1 + 5.0f/6) * value);
    }

    public int getMaxScore() {
        return mMaxScore;
    }

    @Override
    public int getStrikes(){
        return  super.getStrikes();
    }

    /**
     * Move the target score forward when it is overtaken, then record the sentence score.
     *
     * @param localStcScore score from calculation
     */
    @Override
    public void onScoreUpdated(int localStcScore, GroveHitInfo groveHitInfo, float inputClarity,
                               MultiScoreResultInfo multiScoreInfo) {
        // The prospective total is built before recording, because the overtake check compares it
        // against the still-unchanged current total.
        int totalScore = getCurTotalScore() + localStcScore;

        if (checkNeedShowOvertakeToast(totalScore)) {
            int[] indexs = getOvertakeIndexs(totalScore);
            // With no overtaken index there is nothing to move, so the score is only recorded.
            if (indexs == null || indexs.length <= 0) {
                KLog.warn(TAG,
                        "doOnScoreUpdated4NormalMode() >>> overtakeIndexs is null or size is 0!");
                setCurAllScore(localStcScore);
                return;
            }
            // With targets {60, 80, 90} at index 0, a total of 50 and a sentence of 35 give 85, so
            // the index moves to 2 and onDrawTargetScore(2) runs.
            if (checkNeedUpTarget(totalScore)) {
                updateTargetScoreIndex(totalScore);
                onDrawTargetScore(getTargetScoreIndex());
            }
        }

        setCurAllScore(localStcScore);
    }

    /**
     * Receives the index of the current target after it has moved.
     */
    public abstract void onDrawTargetScore(int index);
}
