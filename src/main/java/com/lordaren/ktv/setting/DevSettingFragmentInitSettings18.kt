/*
 * Stores the raw string under "key_show_public_ui" unchanged; this is the key that Settings17
 * reads back.
 */
package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.HostConfigStore
import kotlin.jvm.functions.Function1

internal object DevSettingFragmentInitSettings18 : Function1<String, Unit> {
	override fun invoke(v: String) {
		HostConfigStore.setHostConfig("key_show_public_ui", v)
	}
}
