/*
 * Stores a singer's sub-scores in two parallel groups, a "last" group and a "total" group, each
 * with five scores (stable, rhythm, long tone, dynamic, skill) and three skill counters. Fields
 * change only through their setters, through copyFrom, or when the reset methods clear them.
 * Nothing here adds a last value into a total, so callers must update both groups themselves.
 * copyFrom and toString touch only the last group, while totalMultiScore reads only the totals.
 */
package com.lordaren.ktv.module.play.scene.score;

public class MultiScoreResultInfo {

    /**
     * Last group: the most recent values a caller hands in through the setters or copyFrom; as int
     * fields they all start at zero.
     */
    private int lastStableScore;
    private int lastRhythmScore;
    private int lastLongToneScore;
    private int lastDynamicScore;
    private int lastSkillScore;

    /**
     * These skill counters are kept apart from lastSkillScore and do not enter totalMultiScore.
     */
    private int lastSkillTrillCount;
    private int lastSkillGlintCount;
    private int lastSkillTransliterationCount;

    /**
     * Total group: set only by the totals' setters and cleared by resetTotalScore or resetAll;
     * copyFrom never changes these fields.
     */
    private int totalStableScore;
    private int totalRhythmScore;
    private int totalLongToneScore;
    private int totalDynamicScore;
    private int totalSkillScore;

    private int totalSkillTrillCount;
    private int totalSkillGlintCount;
    private int totalSkillTransliterationCount;

    /**
     * Copies the eight last-group fields from the argument and leaves this object's totals as they
     * were, so the target keeps its own running totals. A null argument is ignored and nothing
     * changes.
     */
    public void copyFrom(MultiScoreResultInfo scoreResultInfo) {
        if (scoreResultInfo == null) {
            return;
        }
        lastStableScore = scoreResultInfo.lastStableScore;
        lastRhythmScore = scoreResultInfo.lastRhythmScore;
        lastLongToneScore = scoreResultInfo.lastLongToneScore;
        lastDynamicScore = scoreResultInfo.lastDynamicScore;
        lastSkillScore = scoreResultInfo.lastSkillScore;
        lastSkillTrillCount = scoreResultInfo.lastSkillTrillCount;
        lastSkillGlintCount = scoreResultInfo.lastSkillGlintCount;
        lastSkillTransliterationCount = scoreResultInfo.lastSkillTransliterationCount;
    }

    public int getLastDynamicScore() {
        return lastDynamicScore;
    }

    public int getLastLongToneScore() {
        return lastLongToneScore;
    }

    public int getLastRhythmScore() {
        return lastRhythmScore;
    }

    public int getLastSkillGlintCount() {
        return lastSkillGlintCount;
    }

    public int getLastSkillScore() {
        return lastSkillScore;
    }

    public int getLastSkillTransliterationCount() {
        return lastSkillTransliterationCount;
    }

    public int getLastSkillTrillCount() {
        return lastSkillTrillCount;
    }

    public int getLastStableScore() {
        return lastStableScore;
    }

    public int getTotalDynamicScore() {
        return totalDynamicScore;
    }

    public int getTotalLongToneScore() {
        return totalLongToneScore;
    }

    public int getTotalRhythmScore() {
        return totalRhythmScore;
    }

    public int getTotalSkillGlintCount() {
        return totalSkillGlintCount;
    }

    public int getTotalSkillScore() {
        return totalSkillScore;
    }

    public int getTotalSkillTransliterationCount() {
        return totalSkillTransliterationCount;
    }

    public int getTotalSkillTrillCount() {
        return totalSkillTrillCount;
    }

    public int getTotalStableScore() {
        return totalStableScore;
    }

    /**
     * Clears both groups; the two calls touch separate fields, so their order does not matter.
     */
    public void resetAll() {
        resetLastScore();
        resetTotalScore();
    }

    /**
     * Clears only the last group, leaving the totals used by totalMultiScore intact.
     */
    public void resetLastScore() {
        this.lastStableScore = 0;
        this.lastRhythmScore = 0;
        this.lastLongToneScore = 0;
        this.lastDynamicScore = 0;
        this.lastSkillScore = 0;
        this.lastSkillTrillCount = 0;
        this.lastSkillGlintCount = 0;
        this.lastSkillTransliterationCount = 0;
    }

    public void resetTotalScore() {
        this.totalStableScore = 0;
        this.totalRhythmScore = 0;
        this.totalLongToneScore = 0;
        this.totalDynamicScore = 0;
        this.totalSkillScore = 0;
        this.totalSkillTrillCount = 0;
        this.totalSkillGlintCount = 0;
        this.totalSkillTransliterationCount = 0;
    }

    public void setLastDynamicScore(int lastDynamicScore) {
        this.lastDynamicScore = lastDynamicScore;
    }

    public void setLastLongToneScore(int lastLongToneScore) {
        this.lastLongToneScore = lastLongToneScore;
    }

    public void setLastRhythmScore(int lastRhythmScore) {
        this.lastRhythmScore = lastRhythmScore;
    }

    public void setLastSkillGlintCount(int lastSkillGlintCount) {
        this.lastSkillGlintCount = lastSkillGlintCount;
    }

    public void setLastSkillScore(int lastSkillScore) {
        this.lastSkillScore = lastSkillScore;
    }

    public void setLastSkillTransliterationCount(int lastSkillTransliterationCount) {
        this.lastSkillTransliterationCount = lastSkillTransliterationCount;
    }

    public void setLastSkillTrillCount(int lastSkillTrillCount) {
        this.lastSkillTrillCount = lastSkillTrillCount;
    }

    public void setLastStableScore(int lastStableScore) {
        this.lastStableScore = lastStableScore;
    }

    public void setTotalDynamicScore(int totalDynamicScore) {
        this.totalDynamicScore = totalDynamicScore;
    }

    public void setTotalLongToneScore(int totalLongToneScore) {
        this.totalLongToneScore = totalLongToneScore;
    }

    public void setTotalRhythmScore(int totalRhythmScore) {
        this.totalRhythmScore = totalRhythmScore;
    }

    public void setTotalSkillGlintCount(int totalSkillGlintCount) {
        this.totalSkillGlintCount = totalSkillGlintCount;
    }

    public void setTotalSkillScore(int totalSkillScore) {
        this.totalSkillScore = totalSkillScore;
    }

    public void setTotalSkillTransliterationCount(int totalSkillTransliterationCount) {
        this.totalSkillTransliterationCount = totalSkillTransliterationCount;
    }

    public void setTotalSkillTrillCount(int totalSkillTrillCount) {
        this.totalSkillTrillCount = totalSkillTrillCount;
    }

    public void setTotalStableScore(int totalStableScore) {
        this.totalStableScore = totalStableScore;
    }

    @Override
    public String toString() {
        // Prints only the last group; neither the totals nor their average appear, so this string
        // cannot be used to check totalMultiScore.
        return "MultiScoreResultInfo{" +
                "lastStableScore=" + lastStableScore +
                ", lastRhythmScore=" + lastRhythmScore +
                ", lastLongToneScore=" + lastLongToneScore +
                ", lastDynamicScore=" + lastDynamicScore +
                ", lastSkillScore=" + lastSkillScore +
                ", lastSkillTrillCount=" + lastSkillTrillCount +
                ", lastSkillGlintCount=" + lastSkillGlintCount +
                ", lastSkillTransliterationCount=" + lastSkillTransliterationCount +
                '}';
    }

    /**
     * Averages the five total scores with integer division, which drops any fraction: totals 80,
     * 90, 70, 60 and 75 sum to 375 and give 75, and a sum of 379 also gives 75. The three skill
     * counters are left out. The sum is already an int, so the cast changes nothing, and a sum
     * past Integer.MAX_VALUE wraps before the division.
     */
    public int totalMultiScore() {
        return ((int) (totalStableScore + totalRhythmScore + totalLongToneScore + totalDynamicScore + totalSkillScore)) / 5;
    }
}
