/*
 * Returns the "key_test_play_mode_listen" entry, or null when the store has no value for that key.
 */
package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.HostConfigStore
import kotlin.jvm.functions.Function0

internal object DevSettingFragmentInitSettings19 : Function0<String?> {
	override fun invoke(): String? {
		return HostConfigStore.getHostConfig("key_test_play_mode_listen")
	}
}
