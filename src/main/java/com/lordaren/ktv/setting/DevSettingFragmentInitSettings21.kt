/*
 * Ignores its argument and clears the token when getService returns a TokenEngine, then always
 * shows a completion toast; a null lookup skips clearing without error.
 */
package com.lordaren.ktv.setting

import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.network.TokenEngine
import com.lordaren.ktv.widget.KGToast
import kotlin.jvm.functions.Function1

internal object DevSettingFragmentInitSettings21 : Function1<String, Unit> {
	override fun invoke(v: String) {
		KServiceManager.getService(TokenEngine::class.java)?.clearToken()
		KGToast.show("清除完成")
	}
}
