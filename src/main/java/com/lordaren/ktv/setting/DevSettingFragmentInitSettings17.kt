/*
 * Reads the "key_show_public_ui" host config entry, falling back to "true" when no value is
 * stored.
 */
package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.HostConfigStore
import kotlin.jvm.functions.Function0

internal object DevSettingFragmentInitSettings17 : Function0<String> {
	override fun invoke(): String {
		return HostConfigStore.getHostConfig("key_show_public_ui") ?: "true"
	}
}
