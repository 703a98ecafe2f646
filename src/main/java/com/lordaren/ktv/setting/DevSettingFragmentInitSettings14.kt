/*
 * Reads the player's video quality value and converts it to a string for display.
 */
package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.player.KtvPlayerConfig

internal object DevSettingFragmentInitSettings14 : Function0<String> {
	override fun invoke(): String {
		return KtvPlayerConfig.getInstance().getVideoQuality().toString()
	}
}
