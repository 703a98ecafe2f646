/*
 * Reads the media properties' queryPublicOption and returns its current value as a string for
 * display.
 */
package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.video.MediaProperties

internal object DevSettingFragmentInitDevelopSetting3 : Function0<String> {
	override fun invoke(): String {
		return MediaProperties.getInstance().queryPublicOption.value.toString()
	}
}
