/*
 * Holds a mutable volume value plus a flag marking drag-driven changes.
 */
package com.lordaren.ktv.module.play.scene.console

data class VolumeInfo(var volume: Int, var isDrag: Boolean)
