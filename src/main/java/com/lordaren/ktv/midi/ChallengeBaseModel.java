/*
 * Tracks a singer's challenge score: the latest sentence score, a running total, a list of target
 * scores with a pointer to the current target, evaluation bands and a streak counter. A typical
 * update works out a prospective total first and passes it to checkNeedShowOvertakeToast,
 * getOvertakeIndexs, checkNeedUpTarget and updateTargetScoreIndex. Only after that does
 * setCurAllScore record the score, because those checks compare against the old total. mMaxScore
 * and mTargetScores are left for subclasses to fill; until then the getters return 0, or -1 for
 * getTargetScore.
 */
package com.lordaren.ktv.midi;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.midi.util.ChallengeUtils;

import privinix.support.audio.score.multiscore.MultiScoreResultInfo;

public abstract class ChallengeBaseModel {
    private static final String TAG = "ChallengeBaseModel";
    // 普通（闯关）模式
    public static final int MODE_NORMAL = 1;
    // pk模式
    public static final int MODE_PK = 2;
    // 目标分数组长度（普通模式）
    public static final int TARGET_SCORE_LENGTH = 3;
    // 当前歌词段得到的分数
    private int mCurStcScore = 0;
    // 当前总得分
    private int mCurTotalScore = 0;
    // 目标分数组（普通模式）
    public int[] mTargetScores;
    // 目标分数组下标  即第几个目标分
    public int mTargetScoreIndex = 0;
    // 当前连击数
    public int mStrikes = 0;
    // 本首歌最高总分
    public int mMaxScore;
    // 评价组（普通、pk共有）
    public int[] mEvaluateScores = ChallengeUtils.getEvaluateScores2();

    public ChallengeBaseModel() {
    }

    /**
     * 百分制分数
     * <p>
     * 根据总分计算百分比
     *
     * @return 百分制总分
     */
    public int getPercentScore() {
        // Guards the division, so with no maximum set the percentage is 0. Otherwise the ratio is
        // computed in float and truncated: 30 of 120 gives 25.
        if (mMaxScore == 0) {
            return 0;
        }
        return (int) (((float) mCurTotalScore / mMaxScore) * 100);
    }

    /**
     * 增加总分
     *
     * @param value 新值
     */
    public void additionalTotalScore(int value) {
        // Clamps the result into 0..mMaxScore, so a negative value can lower the total but never
        // below 0.
        mCurTotalScore = adjustTotalScore(mCurTotalScore + value);
    }

    /**
     * 检测总分是否合法
     *
     * @param totalScore 当前总分
     * @return 合法返回结果
     */
    private int adjustTotalScore(int totalScore) {
        if (totalScore <= 0) {
            totalScore = 0;
        } else if (totalScore >= mMaxScore) {
            totalScore = mMaxScore;
        }
        return totalScore;
    }

    public int getMaxTargetScore() {
        // The last entry is taken as the highest target; 0 when there are no targets.
        if (mTargetScores != null && mTargetScores.length > 0) {
            return mTargetScores[mTargetScores.length - 1];
        }

        return 0;
    }

    public boolean checkNeedShowOvertakeToast(int curTotalScoreMayBeUpdated) {
        //判断当前分数会不会超过当前目标分数
        //如果即将超过当前目标分数，说明会点亮一颗星，则显示Toast提示
        boolean res = false;
        // True only on the call where the total crosses the current target: it must rise, the new
        // total must exceed the target, and the old one must not. With target 200, old 180 and new
        // 230 give true, while old 210 gives false.
        if (curTotalScoreMayBeUpdated > getCurTotalScore()
                && curTotalScoreMayBeUpdated > getTargetScore()
                && getCurTotalScore() <= getTargetScore()) {
            res = true;
        }

        return res;
    }

    /**
     * 获取当前分数评价（几颗星）
     *
     * @param score
     * @return
     */
    public int getEvaluateIndex(int score) {
        // -1 means there are no bands or the score is below the lowest one. Otherwise the loop
        // stops at the band whose bound is at most score and whose next bound is above it. With
        // bands {60,80,90}, 85 gives 1, 95 runs to the last index 2, and 50 gives -1.
        int evaluateIndex = -1;
        if (mEvaluateScores != null && mEvaluateScores.length > 0) {
            if (mEvaluateScores[0] <= score) {
                int index = 0;
                while (index + 1 < mEvaluateScores.length) {
                    if (mEvaluateScores[index] <= score && mEvaluateScores[index + 1] > score) {
                        break;
                    }
                    index++;
                }
                // 超过最高评价分时取最后一个评价
                evaluateIndex = index;
            }
        }

        return evaluateIndex;
    }

    /**
     * 获取当前评价
     *
     * @return
     */
    public int getCurEvaluateIndex() {
        // Uses the latest sentence score, not the total, so streaks follow per-sentence bands.
        return getEvaluateIndex(mCurStcScore);
    }

    public boolean amITopOne() {
        if (mCurTotalScore > getMaxTargetScore()) {
            return true;
        }

        return false;
    }

    /**
     * 检测是否需要提升目标
     *
     * @param curTotalScoreMayBeUpdated
     * @return
     */
    public boolean checkNeedUpTarget(int curTotalScoreMayBeUpdated) {
        //当前目标分未达到最高目标分时需要提升目标
        boolean res = false;
        int maxTargetScore = getMaxTargetScore();
        // True while the current target is below the last one; with no targets, -1 < 0 also gives
        // true.
        if (getTargetScore() < maxTargetScore) {
            res = true;
        }

        return res;
    }

    /**
     * 获取当前目标分数下标
     *
     * @return
     */
    public int getTargetScoreIndex() {
        return mTargetScoreIndex;
    }

    /**
     * 获取要超越的分数下标组
     *
     * @param scoreNewTarget 超越前要取的分数
     * @return 要超越的分数下标组（从0开始）
     */
    public int[] getOvertakeIndexs(int scoreNewTarget) {
        if (mTargetScores == null) {
            return null;
        }

        int index = mTargetScoreIndex;
        //mTargetScoreIndex从0开始
        if (index >= mTargetScores.length || index < 0) {
            return null;
        }

        //检测可超越等级
        int size = 0;
        // First pass counts the targets from the current index on that lie below scoreNewTarget,
        // to size the array; the second pass records their indexes. With {100,200,300}, index 0
        // and 250, the result is {0,1}.
        for (int i = index; i < mTargetScores.length; i++) {
            int score = mTargetScores[i];
            if (score < scoreNewTarget) {
                size++;
            }
        }
        if (size <= 0) {
            return null;
        }

        //构建下标组
        int[] levels = new int[size];
        index = 0;

        for (int i = mTargetScoreIndex; i < mTargetScores.length && index < size; i++) {
            int score = mTargetScores[i];
            if (score < scoreNewTarget) {
                levels[index] = i;
                index++;
            }
        }

        return levels;
    }

    /**
     * 获取当前分数歌词段对应的分数下标
     *
     * @return
     */
    public int getCurScoreIndex() {
        if (mTargetScores == null || mTargetScores.length == 0) {
            return 0;
        }

        // Scans from the highest target down and returns one more than the first index the total
        // reaches, so 0 means no target is reached. With {100,200,300}, a total of 250 gives 2.
        // Capping i at TARGET_SCORE_LENGTH + 1 keeps the result at most 5.
        for (int i = mTargetScores.length - 1; i >= 0; i--) {
            if (mCurTotalScore >= mTargetScores[i]) {
                KLog.debug(TAG, "mTargetScores:" + i);
                if (i >= (TARGET_SCORE_LENGTH + 1)) {
                    i = TARGET_SCORE_LENGTH + 1;
                }
                return i + 1;
            }
        }

        return 0;
    }

    /**
     * 获取当前目标分数
     *
     * @return
     */
    public int getTargetScore() {
        if (mTargetScores != null && mTargetScoreIndex < mTargetScores.length) {
            return mTargetScores[mTargetScoreIndex];
        }

        KLog.warn(TAG, "getTargetScore() >>> fail to get target score!");

        return -1;
    }

    /**
     * 更新当前目标分数下标（若分数满足条件）
     *
     * @param scoreNew
     */
    public void updateTargetScoreIndex(int scoreNew) {
        if ((mTargetScores == null || mTargetScores.length <= 0)) {
            return;
        }

        int index = 0;
        // Recomputes from the start rather than from the old index, stopping at the first target
        // above scoreNew. With {100,200,300}, 150 gives 1, and 350 runs off the end and is pinned
        // to 2.
        while (index < mTargetScores.length && mTargetScores[index] <= scoreNew) {
            index++;
        }

        if (index < mTargetScores.length) {
            mTargetScoreIndex = index;
        } else {
            mTargetScoreIndex = mTargetScores.length - 1;
        }
    }

    /**
     * 获取当前累计得分
     *
     * @return
     */
    public int getCurTotalScore() {
        return mCurTotalScore;
    }

    /**
     * 获取当前歌词段得分
     *
     * @return
     */
    public int getCurStcScore() {
        return mCurStcScore;
    }

    /**
     * 获取当前连击数
     *
     * @return
     */
    public int getStrikes() {
        return mStrikes;
    }

    /**
     * 更新得分（更换句子）
     *
     * @param value
     */
    public void setCurAllScore(int value) {
        // Read before mCurStcScore is replaced, so it holds the previous sentence's band.
        int evaluateIndexOld = getCurEvaluateIndex();


        // Unlike additionalTotalScore, this adds without clamping to 0..mMaxScore.
        mCurTotalScore += value;
        mCurStcScore = value;

        //更新当前评价组
        int evaluateIndex = getCurEvaluateIndex();
        KLog.debug(TAG, String.format(
                "setCurAllScore() >>> last:%d, cur:%d", evaluateIndexOld, evaluateIndex));

        //未达到最低评价时连击清零
        if (evaluateIndex < 0) {
            mStrikes = 0;
            return;
        }

        //需累加连击数
        if (evaluateIndexOld == evaluateIndex) {
            mStrikes++;
        } else {
            mStrikes = 1;
        }

        KLog.debug(TAG, String.format("setCurAllScore() >>> final strikes:%d", mStrikes));
    }


    /**
     * 使当前得分复位
     */
    public void clearScore() {
        // Only the scores reset; the target index and streak keep their values.
        mCurStcScore = 0;
        mCurTotalScore = 0;
    }

    /**
     * 滑动（seek）结束后回调
     *
     * @param startTime 滑动结束的时间点
     * @param endTime   滑动结束的时间点对应的歌词行的结束时间点
     * @param seekIndex 选中行的索引
     */
    public abstract void onSeek(int startTime, int endTime, int[] seekIndex);

    /**
     * 分数刷新回调（带评分结果）
     *
     * @param start 奖励起始时间点
     * @param value 本次得分
     */
    public abstract void onScoreUpdated(int start, float value, MultiScoreResultInfo recvieData);

    /**
     * 分数刷新回调
     *
     * @param value 本次得分
     */
    public abstract void onScoreUpdated(int value);
}
