/*
 * Holds one song's result (name, total score, level, calories) plus flags for which dialog buttons
 * appear.
 */
package com.lordaren.ktv.module.play.scene.score

data class ScoreDialogInfo(
    val songName: String,
    val totalScore: Int,
    val level: Int,
    val scoreCalorie: Int = 0,
    val shouldShowSaveEntrance: Boolean,        // 是否显示保存按钮
    val showNextButton: Boolean = true,        // 是否显示下一首按钮
)
