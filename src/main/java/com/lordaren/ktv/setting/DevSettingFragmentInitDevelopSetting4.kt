/*
 * Stores into queryPublicOption; Kotlin's toBoolean yields true only for "true" ignoring case, so
 * anything else writes false.
 */
package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.video.MediaProperties

internal object DevSettingFragmentInitDevelopSetting4 : Function1<String, Unit> {
	override fun invoke(v: String) {
		MediaProperties.getInstance().queryPublicOption.value = v.toBoolean()
	}
}
