package com.lordaren.ktv.setting

import kotlin.jvm.functions.Function0
import privinix.support.player.KtvPlayerConfig

/**
 * Returns the player config's isCloseScoreUI flag as a "true" or "false" string.
 */
internal object DevSettingFragmentInitSettings31 : Function0<String> {
	override fun invoke(): String {
		return KtvPlayerConfig.getInstance().isCloseScoreUI.toString()
	}
}
