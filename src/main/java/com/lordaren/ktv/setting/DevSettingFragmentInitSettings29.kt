package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.video.MediaProperties

/**
 * Reads scoreUiTypeOption and returns its current value converted to a string.
 */
internal object DevSettingFragmentInitSettings29 : Function0<String> {
	override fun invoke(): String {
		return MediaProperties.getInstance().scoreUiTypeOption.value.toString()
	}
}
