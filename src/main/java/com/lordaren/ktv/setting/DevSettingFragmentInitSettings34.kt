package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.video.MediaProperties

/**
 * Sets the score master-slave mode flag; strings other than "true", ignoring case, give false.
 */
internal object DevSettingFragmentInitSettings34 : Function1<String, Unit> {
	override fun invoke(v: String) {
		MediaProperties.getInstance().setScoreUseMasterSlaveMode(v.toBoolean())
	}
}
