package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.video.MediaProperties

/**
 * Reads whether scoring is open in the media properties and returns it as "true" or "false".
 */
internal object DevSettingFragmentInitSettings22 : Function0<String> {
	override fun invoke(): String {
		return MediaProperties.getInstance().isOpenScore.toString()
	}
}
