package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.video.MediaProperties

/**
 * Reads isScoreUseMasterSlaveMode from the media properties and returns the flag as a string.
 */
internal object DevSettingFragmentInitSettings33 : Function0<String> {
	override fun invoke(): String {
		return MediaProperties.getInstance().isScoreUseMasterSlaveMode.toString()
	}
}
