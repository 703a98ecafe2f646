package com.lordaren.ktv.module.play.scene.score

/**
 * One axis of the score radar: its score (0..100) and its title.
 */
data class RadarScore(val score: Int, val title: String)
