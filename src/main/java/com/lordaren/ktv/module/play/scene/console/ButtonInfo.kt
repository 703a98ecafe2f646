/*
 * A mutable pair of flags for whether a button is shown and whether it is selected.
 */
package com.lordaren.ktv.module.play.scene.console

data class ButtonInfo(var isShow: Boolean, var isSelected: Boolean)
