/*
 * Holds the five total sub-scores of a multi-dimensional rating and averages them into one overall
 * score. Every property clamps its value to zero or above, both when it is set and when it is
 * read, so callers never see a negative sub-score. The two averaging methods include only
 * sub-scores that are greater than zero. One averages all five. The other leaves out the skill
 * score.
 */
package com.lordaren.ktv.module.play.scene.score

import androidx.annotation.Keep

@Keep
class MultiScoreAdjustor {

    //总稳定分
    var totalStableScore: Int = 0
        set(value) {
            // Negative input is stored as 0, e.g. setting -5 stores 0.
            field = adjustScore(value)
        }
        get() {
            return adjustScore(field)
        }

    //总律动分
    var totalRhythmScore: Int = 0
        set(value){
            field = adjustScore(value);
        }
        get() {
            return adjustScore(field)
        }

    //总长音分
    var totalLongToneScore: Int = 0
        set(value){
            field = adjustScore(value);
        }
        get() {
            return adjustScore(field)
        }

    //总动感分
    var totalDynamicScore: Int = 0
        set(value){
            field = adjustScore(value);
        }
        get() {
            return adjustScore(field)
        }

    //总技巧分
    var totalSkillScore: Int = 0
        set(value){
            field = adjustScore(value);
        }
        get() {
            return adjustScore(field)
        }

    /**
     * Returns the value when it is positive and 0 otherwise, so 0 and any negative number both
     * become 0.
     */
    private fun adjustScore(originalScore: Int): Int {
        if (originalScore > 0) {
            return originalScore
        } else {
            return 0
        }
    }

    /**
     * 计算得到总综合分，该分是通过把5项多维度评分中大于0的项平均得到的
     *
     * @return 综合分
     */
    fun getTotalMultiScore(): Int {
        // Sums each positive sub-score and counts it, so a zero sub-score neither adds to the sum
        // nor lowers the average. Example: stable 80, rhythm 0, long tone 90, dynamic 70, skill 0
        // gives 240 / 3 = 80.
        var score = 0;
        var singAttributeCount = 0;
        if (totalStableScore > 0) {
            score += totalStableScore;
            singAttributeCount++;
        }

        if (totalRhythmScore > 0) {
            score += totalRhythmScore;
            singAttributeCount++;
        }

        if (totalLongToneScore > 0) {
            score += totalLongToneScore;
            singAttributeCount++;
        }

        if (totalDynamicScore > 0) {
            score += totalDynamicScore;
            singAttributeCount++;
        }

        if (totalSkillScore > 0) {
            score += totalSkillScore;
            singAttributeCount++;
        }

        //综合分为5项平均分
        if (singAttributeCount > 0) {
            score = score / singAttributeCount;
        }

        return score;
    }

    /**
     * 计算得到【总综合分】（不带技巧分），该分是通过把4项多维度评分中大于0的项平均得到的
     *
     * @return 综合分
     */
    fun getTotalMultiScoreExpSkill(): Int {
        // Same averaging as getTotalMultiScore, but the skill score is never read.
        var score = 0;
        var singAttributeCount = 0;
        if (totalStableScore > 0) {
            score += totalStableScore;
            singAttributeCount++;
        }

        if (totalRhythmScore > 0) {
            score += totalRhythmScore;
            singAttributeCount++;
        }

        if (totalLongToneScore > 0) {
            score += totalLongToneScore;
            singAttributeCount++;
        }

        if (totalDynamicScore > 0) {
            score += totalDynamicScore;
            singAttributeCount++;
        }

        //综合分为4项平均分
        if (singAttributeCount > 0) {
            score = score / singAttributeCount;
        }

        return score;
    }
}
