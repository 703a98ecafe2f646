package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.GlobalConfig
import com.lordaren.ktv.widget.KGToast
import kotlin.jvm.functions.Function1

/**
 * Turns the product environment on only for "0", the inverse of the mapping in Settings2, then
 * shows a toast asking to restart the app.
 */
internal object DevSettingFragmentInitSettings3 : Function1<String, Unit> {
	override fun invoke(v: String) {
		GlobalConfig.setProductEnv(v == "0")
		KGToast.show("请重新启动应用")
	}
}
