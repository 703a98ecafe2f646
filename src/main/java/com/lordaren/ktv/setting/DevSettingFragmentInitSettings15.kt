/*
 * Sets video quality from the parsed string; text that is not an integer throws
 * NumberFormatException.
 */
package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.player.KtvPlayerConfig

internal object DevSettingFragmentInitSettings15 : Function1<String, Unit> {
	override fun invoke(v: String) {
		KtvPlayerConfig.getInstance().setVideoQuality(v.toInt())
	}
}
