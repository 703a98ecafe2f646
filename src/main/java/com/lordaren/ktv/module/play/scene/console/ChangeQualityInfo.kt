/*
 * Holds a playback position and a change type; SkipPreludePopupView treats a nonzero position as a
 * quality switch in progress.
 */
package com.lordaren.ktv.module.play.scene.console

data class ChangeQualityInfo(
    var currentPlayPosition: Long,
    var changeType: Int
)
