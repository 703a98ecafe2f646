/*
 * Stores the string under "key_test_play_mode_listen" as given, with no parsing, for Settings19 to
 * read.
 */
package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.HostConfigStore
import kotlin.jvm.functions.Function1

internal object DevSettingFragmentInitSettings20 : Function1<String, Unit> {
	override fun invoke(v: String) {
		HostConfigStore.setHostConfig("key_test_play_mode_listen", v)
	}
}
