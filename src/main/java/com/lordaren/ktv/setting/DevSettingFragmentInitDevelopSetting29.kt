/*
 * Writes the PCM-saving flag on the player config; only "true", in any letter case, enables it,
 * and any other string disables it.
 */
package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function1
import privinix.support.player.KtvPlayerConfig

internal object DevSettingFragmentInitDevelopSetting29 : Function1<String, Unit> {
	override fun invoke(v: String) {
		KtvPlayerConfig.getInstance().setEnableSavePcm(v.toBoolean())
	}
}
