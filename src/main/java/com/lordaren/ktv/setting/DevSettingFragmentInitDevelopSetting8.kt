/*
 * Reports the player config's cache strategy by its dirName rather than by the strategy object
 * itself.
 */
package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.player.KtvPlayerConfig

internal object DevSettingFragmentInitDevelopSetting8 : Function0<String> {
	override fun invoke(): String {
		return KtvPlayerConfig.getInstance().getCacheStrategy().dirName
	}
}
