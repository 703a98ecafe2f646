package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.video.MediaProperties

/**
 * Writes savePcmOption; only "true", in any case, sets it, and every other string clears it.
 */
internal object DevSettingFragmentInitSettings27 : Function1<String, Unit> {
	override fun invoke(v: String) {
		MediaProperties.getInstance().savePcmOption.value = v.toBoolean()
	}
}
