/*
 * Mutable pause flag together with a second flag, isFromPlayer.
 */
package com.lordaren.ktv.module.play.scene.console

data class Pause(
    var isPause:Boolean,
    var isFromPlayer:Boolean
)
