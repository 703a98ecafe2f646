package com.lordaren.ktv.intonation.view

import privinix.support.audio.score.multiscore.MultiScoreResultInfo

/**
 * How the intonation views react to multi-dimension scores.
 */
object IntonationViewConfig {
    /** A score item this high in a sentence counts as perfect and gets its effect. */
    const val PERFECT_ITEM_SCORE = 100

    /** The score dialog leaves out its flower animation when set. */
    @JvmField
    var forbidSprinkleFlowers = false

    /**
     * The last sentence's scores of the items that have an effect, indexed by EffectType
     * (rhythm, long tone, stability).
     */
    fun getMultiScores(info: MultiScoreResultInfo): IntArray =
        intArrayOf(info.lastRhythmScore, info.lastLongToneScore, info.lastStableScore)

    /** The effect of the first item that was perfect in the last sentence, else EffectType.NONE. */
    fun getMultiScoreType(info: MultiScoreResultInfo): Int {
        val scores = getMultiScores(info)
        for (type in scores.indices) {
            if (scores[type] >= PERFECT_ITEM_SCORE) {
                return type
            }
        }
        return EffectType.NONE
    }
}
