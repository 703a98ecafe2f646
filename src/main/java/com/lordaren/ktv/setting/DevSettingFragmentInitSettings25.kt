package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.video.MediaProperties

/**
 * Sets the multi-score flag from the string; anything other than "true", ignoring case, means
 * false.
 */
internal object DevSettingFragmentInitSettings25 : Function1<String, Unit> {
	override fun invoke(v: String) {
		MediaProperties.getInstance().setOpenMultiScore(v.toBoolean())
	}
}
