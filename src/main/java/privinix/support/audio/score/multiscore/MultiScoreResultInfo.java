/*
 * Holds the integer results of a multi-part singing score as two groups of eight values, last and
 * total: stable, rhythm, long-tone, dynamic and skill scores, plus skill trill, glint and
 * transliteration counts. Callers fill it through setters, and each value is zero until it is set.
 * copyFrom and toString use only the last group, resetAll clears both groups, and totalMultiScore
 * averages the five total scores.
 */
package privinix.support.audio.score.multiscore;

import androidx.annotation.Keep;

@Keep
public class MultiScoreResultInfo {
    private int lastDynamicScore;
    private int lastLongToneScore;
    private int lastRhythmScore;
    private int lastSkillGlintCount;
    private int lastSkillScore;
    private int lastSkillTransliterationCount;
    private int lastSkillTrillCount;
    private int lastStableScore;
    /**
     * The total fields change only through their setters and resetTotalScore; copyFrom leaves them
     * as they were.
     */
    private int totalDynamicScore;
    private int totalLongToneScore;
    private int totalRhythmScore;
    private int totalSkillGlintCount;
    private int totalSkillScore;
    private int totalSkillTransliterationCount;
    private int totalSkillTrillCount;
    private int totalStableScore;

    /**
     * Only the eight last values are copied, so copying a source whose totalRhythmScore is 90 into
     * an object holding 40 leaves 40.
     */
    public void copyFrom(MultiScoreResultInfo multiScoreResultInfo) {
        // A null source is ignored and leaves every field unchanged.
        if (multiScoreResultInfo == null) return;
        this.lastStableScore = multiScoreResultInfo.lastStableScore;
        this.lastRhythmScore = multiScoreResultInfo.lastRhythmScore;
        this.lastLongToneScore = multiScoreResultInfo.lastLongToneScore;
        this.lastDynamicScore = multiScoreResultInfo.lastDynamicScore;
        this.lastSkillScore = multiScoreResultInfo.lastSkillScore;
        this.lastSkillTrillCount = multiScoreResultInfo.lastSkillTrillCount;
        this.lastSkillGlintCount = multiScoreResultInfo.lastSkillGlintCount;
        this.lastSkillTransliterationCount = multiScoreResultInfo.lastSkillTransliterationCount;
    }

    public int getLastDynamicScore() {
        return this.lastDynamicScore;
    }

    public int getLastLongToneScore() {
        return this.lastLongToneScore;
    }

    public int getLastRhythmScore() {
        return this.lastRhythmScore;
    }

    public int getLastSkillGlintCount() {
        return this.lastSkillGlintCount;
    }

    public int getLastSkillScore() {
        return this.lastSkillScore;
    }

    public int getLastSkillTransliterationCount() {
        return this.lastSkillTransliterationCount;
    }

    public int getLastSkillTrillCount() {
        return this.lastSkillTrillCount;
    }

    public int getLastStableScore() {
        return this.lastStableScore;
    }

    public int getTotalDynamicScore() {
        return this.totalDynamicScore;
    }

    public int getTotalLongToneScore() {
        return this.totalLongToneScore;
    }

    public int getTotalRhythmScore() {
        return this.totalRhythmScore;
    }

    public int getTotalSkillGlintCount() {
        return this.totalSkillGlintCount;
    }

    public int getTotalSkillScore() {
        return this.totalSkillScore;
    }

    public int getTotalSkillTransliterationCount() {
        return this.totalSkillTransliterationCount;
    }

    public int getTotalSkillTrillCount() {
        return this.totalSkillTrillCount;
    }

    public int getTotalStableScore() {
        return this.totalStableScore;
    }

    /**
     * Clears the last group and then the total group; the order has no effect because the two
     * groups share no fields.
     */
    public void resetAll() {
        resetLastScore();
        resetTotalScore();
    }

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

    /**
     * The setters store any int as given, with no range check, so negative or very large totals go
     * straight into totalMultiScore.
     */
    public void setLastDynamicScore(int i) {
        this.lastDynamicScore = i;
    }

    public void setLastLongToneScore(int i) {
        this.lastLongToneScore = i;
    }

    public void setLastRhythmScore(int i) {
        this.lastRhythmScore = i;
    }

    public void setLastSkillGlintCount(int i) {
        this.lastSkillGlintCount = i;
    }

    public void setLastSkillScore(int i) {
        this.lastSkillScore = i;
    }

    public void setLastSkillTransliterationCount(int i) {
        this.lastSkillTransliterationCount = i;
    }

    public void setLastSkillTrillCount(int i) {
        this.lastSkillTrillCount = i;
    }

    public void setLastStableScore(int i) {
        this.lastStableScore = i;
    }

    public void setTotalDynamicScore(int i) {
        this.totalDynamicScore = i;
    }

    public void setTotalLongToneScore(int i) {
        this.totalLongToneScore = i;
    }

    public void setTotalRhythmScore(int i) {
        this.totalRhythmScore = i;
    }

    public void setTotalSkillGlintCount(int i) {
        this.totalSkillGlintCount = i;
    }

    public void setTotalSkillScore(int i) {
        this.totalSkillScore = i;
    }

    public void setTotalSkillTransliterationCount(int i) {
        this.totalSkillTransliterationCount = i;
    }

    public void setTotalSkillTrillCount(int i) {
        this.totalSkillTrillCount = i;
    }

    public void setTotalStableScore(int i) {
        this.totalStableScore = i;
    }

    /**
     * Only the last group is printed; the totals do not appear in the string.
     */
    @Override
    public String toString() {
        return "MultiScoreResultInfo{lastStableScore=" + this.lastStableScore + ", lastRhythmScore=" + this.lastRhythmScore + ", lastLongToneScore=" + this.lastLongToneScore + ", lastDynamicScore=" + this.lastDynamicScore + ", lastSkillScore=" + this.lastSkillScore + ", lastSkillTrillCount=" + this.lastSkillTrillCount + ", lastSkillGlintCount=" + this.lastSkillGlintCount + ", lastSkillTransliterationCount=" + this.lastSkillTransliterationCount + "}";
    }

    /**
     * 五项总分的平均分
     *
     * @return 平均分
     */
    public int totalMultiScore() {
        // Integer division truncates: totals of 80, 90, 70, 85 and 76 sum to 401, and 401 / 5
        // gives 80; the three skill counts are left out, and a sum above Integer.MAX_VALUE wraps
        // before the division.
        return (totalStableScore + totalRhythmScore + totalLongToneScore + totalDynamicScore + totalSkillScore) / 5;
    }
}
