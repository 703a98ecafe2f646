package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.player.KtvPlayerConfig

/**
 * Calls closeScoreUi with the parsed flag; only "true", ignoring case, passes true.
 */
internal object DevSettingFragmentInitSettings32 : Function1<String, Unit> {
	override fun invoke(v: String) {
		KtvPlayerConfig.getInstance().closeScoreUi(v.toBoolean())
	}
}
