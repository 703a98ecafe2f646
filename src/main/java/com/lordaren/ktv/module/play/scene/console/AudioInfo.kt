/*
 * Holds a track's original-vocal on/off flag, smart-mix flag and audio track count.
 */
package com.lordaren.ktv.module.play.scene.console

data class AudioInfo(
    var openOrigin: Boolean, //是否开启原唱
    var openSmartMix: Boolean, //是否开启智能混音
    var audioCount: Int //音轨数量
)
