/*
 * Base for the login-token interceptors, giving each subclass an OpenAuthApi client and two ways
 * to report failure. Both read the login params from the current chain's "key_login_params" extra,
 * using a new KtvLoginParams when that extra is missing or of another type.
 */
package com.lordaren.ktv.login.token.interceptor

import com.lordaren.ktv.ResponseException
import com.lordaren.ktv.common.chain.ChainInterceptor
import com.lordaren.ktv.login.api.KtvLoginService
import com.lordaren.ktv.login.api.LoginEvent
import com.lordaren.ktv.login.api.LoginException
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.api.OpenAuthApi
import com.lordaren.ktv.network.core.KtvLoginParams

abstract class BaseTokenInterceptor : ChainInterceptor() {

    val api =
        KtvRetrofitService.get().getService(OpenAuthApi::class.java)

    val transfer_key = "transfer"

    fun notifyError(loginException: LoginException) {
        val params = (currentChain.getExtra("key_login_params") as? KtvLoginParams)
            ?: KtvLoginParams()
        currentChain.postError(
            ResponseException(
                loginException.errorCode,
                -1,
                loginException.message,
                loginException.throwable
            )
        )
        // The error goes to the chain before the LoginError event is dispatched, and both carry
        // the same errorCode.
        KtvLoginService.get().dispatchLoginEvent(LoginEvent.LoginError(params, loginException))
    }


    override fun onCancel() {
        super.onCancel()
        val params = (currentChain.getExtra("key_login_params") as? KtvLoginParams)
            ?: KtvLoginParams()
        // A cancel is reported as SDK error 102 whose message names the concrete subclass, e.g.
        // CheckTokenInterceptor.
        KtvLoginService.get().dispatchLoginEvent(
            LoginEvent.LoginError(
                params,
                LoginException.SDKException(
                    102,
                    Exception("cancel interceptor : ${this.javaClass.simpleName}")
                )
            )
        )
    }
}
