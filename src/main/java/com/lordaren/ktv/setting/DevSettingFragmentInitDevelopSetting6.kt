/*
 * Sets the getTestLocalMvPathFlag value; any input other than "true", ignoring case, gives false.
 */
package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.HostConfigStore
import kotlin.jvm.functions.Function1

internal object DevSettingFragmentInitDevelopSetting6 : Function1<String, Unit> {
	override fun invoke(v: String) {
		HostConfigStore.getTestLocalMvPathFlag().value = v.toBoolean()
	}
}
