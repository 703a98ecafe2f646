package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.video.MediaProperties

/**
 * Sets the score poll mode flag from text; only "true", regardless of case, enables it.
 */
internal object DevSettingFragmentInitSettings37 : Function1<String, Unit> {
	override fun invoke(v: String) {
		MediaProperties.getInstance().setScoreUsePollMode(v.toBoolean())
	}
}
