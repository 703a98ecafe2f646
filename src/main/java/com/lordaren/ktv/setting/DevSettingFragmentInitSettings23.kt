package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.video.MediaProperties

/**
 * Sets the open-score flag; only "true", in any letter case, turns scoring on.
 */
internal object DevSettingFragmentInitSettings23 : Function1<String, Unit> {
	override fun invoke(v: String) {
		MediaProperties.getInstance().setOpenScore(v.toBoolean())
	}
}
