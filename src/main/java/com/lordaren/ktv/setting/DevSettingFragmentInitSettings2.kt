/*
 * Maps the product environment flag to text: "0" when getProductEnv is true, otherwise "1".
 */
package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.GlobalConfig
import kotlin.jvm.functions.Function0

internal object DevSettingFragmentInitSettings2 : Function0<String> {
	override fun invoke(): String {
		return if (GlobalConfig.getProductEnv()) "0" else "1"
	}
}
