/*
 * Tracks a singer's score during a challenge. Each sentence score is added to a running total and
 * graded into an evaluate level. A run of sentences at the same level counts as strikes. The total
 * is compared against a list of target scores, which the code treats as ascending, with the last
 * entry as the maximum; the current index marks the next target to beat. Subclasses receive raw
 * scores through onScoreUpdated, use the helpers here to detect overtaken targets and move the
 * index, then record the score with setCurAllScore; with no targets, the target getters fall back
 * to -1 or 0.
 */
package com.lordaren.ktv.intonation.challenge;

import com.lordaren.ktv.log.KLog;

import privinix.support.audio.score.GroveHitInfo;
import privinix.support.audio.score.multiscore.MultiScoreResultInfo;

/**
 * Base model for the challenge modes: normal mode and PK mode.
 */
public abstract class ChallengeBaseModel {
    private static final String TAG = "ChallengeBaseModel";
    public static final int TARGET_SCORE_LENGTH = 3;
    /**
     * The mode flags use distinct bits, 1 and 2, so both fit in one int.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_PK = 1 << 1;

    public int mMaxScore;
    public int[] mEvaluateScores;
    public int[] mTargetScores;
    private int mCurStcScore = 0;
    private int mCurTotalScore = 0;
    public int mTargetScoreIndex = 0;//next target index
    public int mStrikes = 0;//连击数

    public ChallengeBaseModel() {
        // The thresholds come from ChallengeScores, and getEvaluateIndex reads them as ascending
        // lower bounds of each level.
        mEvaluateScores = ChallengeScores.evaluateScores();
    }

    public void clearScore() {
        this.mCurStcScore = 0;
        this.mCurTotalScore = 0;
    }

    @SuppressWarnings("unused")
    public int getCurScoreIndex() {
        // Returns 0 when no target is reached, else the highest reached index plus one, capped at
        // 5; with targets {60, 80, 90} and a total of 85, the downward scan stops at index 1 and
        // returns 2.
        int scoreIndex = 0;
        if(mTargetScores != null && mTargetScores.length != 0) {
            for(int i = mTargetScores.length - 1; i >= 0; i--) {
                if(mCurTotalScore >= this.mTargetScores[i]) {
                    KLog.debug(TAG, "mTargetScores:" + i);
                    scoreIndex = i >= 4 ? 4 : i;
                    ++scoreIndex;
                    break;
                }
            }
        }
        return scoreIndex;
    }

    public int getTargetScore() {
        // A missing list or an index past the end yields -1 instead of a score.
        if (mTargetScores != null && mTargetScoreIndex < mTargetScores.length) {
            return mTargetScores[mTargetScoreIndex];
        }
        KLog.warn(TAG, "getTargetScore() >>> fail to get target score!");
        return -1;
    }

    /**
     * Add additional total score to origin
     *
     * @param curTotalScore additional total score
     */
    public void additionalTotalScore(int curTotalScore) {
        // Unlike setCurAllScore, this path clamps the total into [0, mMaxScore], so a negative
        // addition cannot push it below zero.
        mCurTotalScore += curTotalScore;
        mCurTotalScore = adjustTotalScore(mCurTotalScore);
    }

    public void updateTargetScoreIndex(int curTotalScore) {
        if (mTargetScores != null && mTargetScores.length > 0) {
            int index = 0;
            // Picks the first target still above the total, or the last target once all are
            // reached: with {60, 80, 90}, a total of 70 gives 1 and 95 gives 2.
            for (; index < mTargetScores.length; index++) {
                if (mTargetScores[index] > curTotalScore) {
                    break;
                }
            }
            this.mTargetScoreIndex = index >= mTargetScores.length ? mTargetScores.length - 1 : index;
        }
    }

    public int getCurStcScore() {
        return mCurStcScore;
    }

    public int getCurTotalScore() {
        return mCurTotalScore;
    }

    public int getTargetScoreIndex() {
        return mTargetScoreIndex;
    }

    public int getStrikes(){
        return  mStrikes;
    }

    public boolean checkNeedUpTarget(int curTotalScore) {
        // The result depends only on the current target index: true while the current target is
        // below the last one, so a higher target is left to move to.
        return getTargetScore() < getMaxTargetScore();//targetScore < maxTargetScore
    }

    public boolean checkNeedShowOvertakeToast(int curTotalScore) {
        // True only when this score crosses the current target: with target 80 and a current total
        // of 75, a new total of 85 qualifies, but a current total of 82 does not.
        return curTotalScore > getCurTotalScore()
                && curTotalScore > getTargetScore()
                && getCurTotalScore() <= getTargetScore();
    }

    public boolean amITopOne() {
        // Must be strictly above the last, highest target; equalling it is not enough.
        return mCurTotalScore > getMaxTargetScore();
    }

    public int getCurEvaluateIndex() {
        return getEvaluateIndex(mCurStcScore);
    }

    /**
     * 本次连续唱哪句歌词最接近，来判定为连击
     */
    public int getCurrentEvaluateIndex(){
        return getEvaluateIndex(mCurStcScore);
    }
    /**
     * Set the current sentence score, add it to the total score and update the strikes.
     *
     * @param curStcScore current sentence score
     */
    public void setCurAllScore(int curStcScore) {
        // Read before mCurStcScore is overwritten, so it grades the previous sentence.
        int lastEvaluate = getCurEvaluateIndex();

        mCurTotalScore += curStcScore;
        mCurStcScore = curStcScore;

        int curEvaluate = getCurEvaluateIndex();
        //check strikes
        KLog.debug(TAG, String.format("setCurAllScore() >>> last:%d, cur:%d", lastEvaluate, curEvaluate));
        // A sentence below the lowest level breaks the streak; otherwise a repeat of the previous
        // level extends it and a new level restarts it at one.
        if(curEvaluate < 0){
            mStrikes = 0;
            return;
        }
        if(lastEvaluate == curEvaluate){
            mStrikes += 1;
        }else{
            mStrikes = 1;
        }

        KLog.debug(TAG, String.format("setCurAllScore() >>> final strikes:%d", mStrikes));
    }

    /**
     * @param curTotalScore cur total score
     */
    public void setCurTotalScore(int curTotalScore) {
        this.mCurTotalScore = curTotalScore;
    }

    public int getMaxTargetScore() {
        if (mTargetScores != null && mTargetScores.length > 0) {
            return mTargetScores[mTargetScores.length - 1];
        }
        return 0;
    }

    public int[] getOvertakeIndexs(int curTotalScore) {
        if (mTargetScores == null) {
            return null;
        }
        int index = mTargetScoreIndex;
        if (index >= mTargetScores.length || index < 0) {
            return null;
        }
        int[] result = null;
        int count = 0;
        // Counts first and fills second so the array holds exactly the overtaken entries: indices
        // from the current target onward whose score is strictly below the total; with {60, 80,
        // 90}, index 0 and total 85 this gives {0, 1}, and null means none or an out-of-range
        // index.
        while (index < mTargetScores.length) {
            if (mTargetScores[index] < curTotalScore) {
                ++count;
            }
            ++index;
        }
        if (count <= 0) {
            return null;
        }
        result = new int[count];

        index = mTargetScoreIndex;
        int targetIndex = 0;
        while (index < mTargetScores.length) {
            if (targetIndex >= count) {
                break;
            }
            if (mTargetScores[index] < curTotalScore) {
                result[targetIndex] = index;
                ++targetIndex;
            }
            ++index;
        }
        return result;
    }

    /**
     * Get percent Score according to current mTotalScore
     *
     * @return percent Score
     */
    public int getPercentScore() {
        // Float division keeps the fraction before scaling, so 45 of 60 gives 75 where integer
        // division would give 0; a zero maximum yields 0 instead of dividing by zero.
        return mMaxScore != 0 ? (int) ((mCurTotalScore / (float) mMaxScore) * 100) : 0;
    }

    /**
     * Find the evaluate level whose score range contains the given score.
     *
     * @return evaluate index, or -1 if the score is below the lowest level
     */
    private int getEvaluateIndex(int score) {
        if (mEvaluateScores == null || mEvaluateScores.length <= 0
                || mEvaluateScores[0] > score) {
            return -1;
        }
        int index = 0;
        // Advances until evaluate[i] <= score < evaluate[i+1], stopping at the last level for high
        // scores: with thresholds {50, 70, 90}, 75 gives 1 and 95 gives 2, while 40 already
        // returned -1 above.
        while (index + 1 < mEvaluateScores.length && (mEvaluateScores[index] > score ||
                mEvaluateScores[index + 1] <= score)) {
            ++index;
        }
        return index;
    }

    /**
     * Make sure totalScore range in [0, mMaxScore] <br/>
     *
     * @param totalScore original total score
     * @return adjusted total score
     */
    private int adjustTotalScore(int totalScore) {
        // Zero or negative totals become 0, and while mMaxScore is still 0 every total clamps to
        // 0.
        return totalScore > 0 ? Math.min(totalScore, mMaxScore) : 0;
    }

    /**
     * Receives each new sentence score; ChallengeNormalModel checks targets before recording it
     * with setCurAllScore.
     */
    public abstract void onScoreUpdated(int stcScore,
                                        GroveHitInfo groveHitInfo,
                                        float inputClarity,
                                        MultiScoreResultInfo multiScoreInfo);

    public abstract void onSeek(int targetProgress, int paragraphIndex, int[] paragraphInfos);
}
