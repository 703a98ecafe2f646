package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.video.MediaProperties

/**
 * Returns the isScoreUsePollMode flag from the media properties as a string.
 */
internal object DevSettingFragmentInitSettings36 : Function0<String> {
	override fun invoke(): String {
		return MediaProperties.getInstance().isScoreUsePollMode.toString()
	}
}
