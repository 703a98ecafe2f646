package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.video.MediaProperties

/**
 * Returns the media properties' multi-score flag as a "true" or "false" string.
 */
internal object DevSettingFragmentInitSettings24 : Function0<String> {
	override fun invoke(): String {
		return MediaProperties.getInstance().isOpenMultiScore.toString()
	}
}
