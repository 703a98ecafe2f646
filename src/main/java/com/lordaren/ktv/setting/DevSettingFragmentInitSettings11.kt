/*
 * Reads the player's decoder type and returns it as text, the value that Settings12 writes.
 */
package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.player.KtvPlayerConfig

internal object DevSettingFragmentInitSettings11 : Function0<String> {
	override fun invoke(): String {
		return KtvPlayerConfig.getInstance().getDecoderType().toString()
	}
}
