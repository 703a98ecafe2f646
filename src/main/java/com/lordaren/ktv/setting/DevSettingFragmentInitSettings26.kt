package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.video.MediaProperties

/**
 * Reads the media properties' savePcmOption and returns its current value as text.
 */
internal object DevSettingFragmentInitSettings26 : Function0<String> {
	override fun invoke(): String {
		return MediaProperties.getInstance().savePcmOption.value.toString()
	}
}
