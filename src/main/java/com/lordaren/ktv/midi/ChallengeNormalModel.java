/*
 * Normal (stage) mode sets the song maximum and target list at construction. On each sentence
 * score it checks whether the new total will pass the current target. If so, it moves the target
 * forward and calls onDrawTargetScore before recording the score.
 */
package com.lordaren.ktv.midi;

import androidx.annotation.Size;

import com.lordaren.ktv.log.KLog;

/**
 * 普通模式数据
 */
public abstract class ChallengeNormalModel extends ChallengeBaseModel {
    public static final String TAG = "ChallengeNormalModel";

    /**
     * Private, so subclasses must use the constructor that sets the maximum and targets.
     */
    private ChallengeNormalModel() {
    }

    /**
     * 构造方法
     *
     * @param maxScore    本首歌最高得分
     * @param targetScore 是一组数，记录星级对应的分数
     */
    public ChallengeNormalModel(int maxScore, @Size(TARGET_SCORE_LENGTH) final int[] targetScore) {
        // Null or empty targets return early, leaving mMaxScore 0 and mTargetScores null. A short
        // array is only logged and is kept as given, by reference.
        if (targetScore == null || targetScore.length <= 0) {
            KLog.warn(TAG, "ChallengeNormalModel constructor >>> targetScore is null or empty!");
            return;
        }

        if (targetScore.length < TARGET_SCORE_LENGTH) {
            KLog.info(TAG, "ChallengeNormalModel constructor >>> targetScore length less than " + TARGET_SCORE_LENGTH);
        }

        KLog.debug(TAG, String.format("ChallengeNormalModel() >>> maxScore:%d, ", maxScore));
        mMaxScore = maxScore;
        mTargetScores = targetScore;
    }

    public int getMaxScore() {
        return mMaxScore;
    }

    @Override
    public int getStrikes() {
        return super.getStrikes();
    }

    public abstract void onDrawTargetScore(int index);

    @Override
    public void onScoreUpdated(int scoreStc) {
        int curTotalScore = getCurTotalScore();
        int scoreFinal = getScoreRateValue(scoreStc);
        // Prospective total; the checks below compare it with the total before setCurAllScore adds
        // the score.
        int curTotalScoreMayBeUpdated = curTotalScore + scoreFinal;

        //检测是否 即将超越
        boolean needShowToast = checkNeedShowOvertakeToast(curTotalScoreMayBeUpdated);
        if (needShowToast) {
            int[] levels = getOvertakeIndexs(curTotalScoreMayBeUpdated);
            if (levels == null || levels.length <= 0) {
                KLog.warn(TAG, "doOnScoreUpdated4NormalMode() >>> overtakeIndexs is null or size is 0!");
                // The score is still recorded on this early exit.
                setCurAllScore(scoreFinal);
                return;
            }

            //检测是否需要提升目标
            boolean needUpTarget = checkNeedUpTarget(curTotalScoreMayBeUpdated);

            if (needUpTarget) {
                updateTargetScoreIndex(curTotalScoreMayBeUpdated);
                onDrawTargetScore(getTargetScoreIndex());
            }
        }

        setCurAllScore(scoreFinal);
    }

    private int getScoreRateValue(int scoreStc) {
        return scoreStc;
    }
}
