/*
 * Reads the flag returned by getTestLocalMvPathFlag from the host config store and returns its
 * value as a string.
 */
package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.HostConfigStore
import kotlin.jvm.functions.Function0

internal object DevSettingFragmentInitDevelopSetting5 : Function0<String> {
	override fun invoke(): String {
		return HostConfigStore.getTestLocalMvPathFlag().value.toString()
	}
}
