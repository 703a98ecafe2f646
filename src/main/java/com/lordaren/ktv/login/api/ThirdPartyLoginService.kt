/*
 * Keeps one token provider and a list of login listeners, and passes each login event on to every
 * bound listener. Callers bind listeners and install the provider with setLoginTokenImpl.
 * notifyLoginStateChanged logs the event and hands it to a private dispatcher, which walks the
 * copy-on-write list in order.
 */
package com.lordaren.ktv.login.api

import com.lordaren.ktv.log.KLog
import java.util.concurrent.CopyOnWriteArrayList

object ThirdPartyLoginService {
    private const val TAG = "ThirdPartyLoginService"
    private var mGetTokenImpl: IKGetToken? = null

    /**
     * Copy-on-write iteration works on a snapshot, so a listener may bind or unbind during
     * dispatch without breaking the loop.
     */
    private val loginListeners = CopyOnWriteArrayList<IKLoginAPI>()

    fun bind(loginAPI: IKLoginAPI) {
        // A second bind of the same listener is ignored, so each listener receives an event once.
        if (loginListeners.contains(loginAPI).not()) {
            loginListeners.add(loginAPI)
        }
    }

    fun unBind(loginAPI: IKLoginAPI?) {
        loginListeners.remove(loginAPI)
    }

    fun setLoginTokenImpl(getTokenImpl: IKGetToken) {
        KLog.debug(TAG, "setLoginTokenImpl $getTokenImpl")
        mGetTokenImpl = getTokenImpl
    }

    fun getLoginTokeImpl(): IKGetToken? {
        return mGetTokenImpl
    }

    fun notifyLoginStateChanged(loginEvent: LoginEvent) {
        KLog.info(TAG, "notifyLoginStateChanged $loginEvent")
        loginEventDispatcher.dispatchLoginEvent(loginEvent)
    }

    private val loginEventDispatcher = object : IKLoginAPI {
        override fun dispatchLoginEvent(loginEvent: LoginEvent) {
            for (loginListener in loginListeners) {
                loginListener.dispatchLoginEvent(loginEvent)
            }
        }
    }
}
