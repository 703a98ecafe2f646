package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.video.MediaProperties

/**
 * Parses the string to an Int for scoreUiTypeOption; non-integer input throws
 * NumberFormatException.
 */
internal object DevSettingFragmentInitSettings30 : Function1<String, Unit> {
	override fun invoke(v: String) {
		MediaProperties.getInstance().scoreUiTypeOption.value = v.toInt()
	}
}
