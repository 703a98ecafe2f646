/*
 * Mutable holder pairing a score position with a point position and a length.
 */
package com.lordaren.ktv.module.play.scene.score

class ScorePoint(
    var scoreX: Float = 0f,
    var scoreY: Float = 0f,
    var pointX: Float = 0f,
    var pointY: Float = 0f,
    var length:Float = 0f,
)
