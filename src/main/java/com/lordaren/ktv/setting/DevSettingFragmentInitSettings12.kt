/*
 * Parses the text to an Int and sets the decoder type; non-numeric input throws
 * NumberFormatException.
 */
package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.player.KtvPlayerConfig

internal object DevSettingFragmentInitSettings12 : Function1<String, Unit> {
	override fun invoke(v: String) {
		KtvPlayerConfig.getInstance().setDecoderType(v.toInt())
	}
}
