/*
 * Keeps a thread-safe list of login listeners and passes each login event to every bound listener
 * through one internal dispatcher. It also reads the current SDK login parameters to report a
 * numeric login type and a text label for it.
 */
package com.tencent.karaoketv.sdklogin

import androidx.annotation.Keep
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.login.api.IKLoginAPI
import com.lordaren.ktv.login.api.LoginEvent
import com.lordaren.ktv.network.core.KtvLoginParams
import com.lordaren.ktv.network.core.SDKToken
import java.util.concurrent.CopyOnWriteArrayList

@Keep
object SdkLoginManager {
    private const val TAG = "SdkLoginManager"

    private val loginListeners = CopyOnWriteArrayList<IKLoginAPI>()

    private val loginEventDispatcher = object : IKLoginAPI {
        override fun dispatchLoginEvent(loginEvent: LoginEvent) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may bind or unbind
            // during dispatch without an exception.
            for (listener in loginListeners) {
                listener.dispatchLoginEvent(loginEvent)
            }
        }
    }

    fun bind(loginAPI: IKLoginAPI) {
        // A listener that is already present is not added again, so it receives each event once.
        if (!loginListeners.contains(loginAPI)) {
            loginListeners.add(loginAPI)
        }
    }

    fun unBind(loginAPI: IKLoginAPI?) {
        loginListeners.remove(loginAPI)
    }

    fun notifyLoginStateChanged(loginEvent: LoginEvent) {
        KLog.info(TAG, "notifyLoginStateChanged $loginEvent")
        loginEventDispatcher.dispatchLoginEvent(loginEvent)
    }

    fun getLoginParams(): KtvLoginParams? = SDKToken.getLoginParams()

    /**
     * 当前登录的类型，没有登录参数时为 0
     */
    fun getCurrLoginType(): Int {
        return getLoginParams()?.loginType ?: 0
    }

    fun getCurrLoginTypeDesc(): String {
        // For example, loginType 2 gives 暗账号, and 0 (also the result when there are no params)
        // gives 未知. Any other value, such as 1, gives 无.
        return when (getCurrLoginType()) {
            2 -> "暗账号"
            3 -> "游客态"
            0 -> "未知"
            else -> "无"
        }
    }
}
