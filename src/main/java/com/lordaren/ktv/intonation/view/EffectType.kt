package com.lordaren.ktv.intonation.view

/**
 * The multi-score effect PerfectAnimView plays for a sentence, by item (the item indices of
 * MultiScoreConst); NONE plays none.
 */
object EffectType {
    const val NONE = -1
    const val PERFECT_RHYTHM = 0
    const val LONG_TONE = 1
    const val PERFECT_STABLE = 2
}
