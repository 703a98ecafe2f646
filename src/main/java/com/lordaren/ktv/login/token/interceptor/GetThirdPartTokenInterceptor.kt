/*
 * Fetches a token from the app's third-party login implementation and copies its token and openid
 * into SDKToken, or reports SDK error 110 when the implementation says it is not logged in.
 */
package com.lordaren.ktv.login.token.interceptor

import com.lordaren.ktv.common.chain.InterceptorChain
import com.lordaren.ktv.login.api.LoginException
import com.lordaren.ktv.login.api.ThirdPartyLoginService
import com.lordaren.ktv.network.core.SDKToken

internal class GetThirdPartTokenInterceptor : BaseTokenInterceptor() {

    private val TAG = "GetThirdPartTokenInterceptor"

    override fun onIntercept(chain: InterceptorChain) {
        val token = ThirdPartyLoginService.getLoginTokeImpl()?.onGetToken()
        if (token != null && !token.isLogin) {
            notifyError(
                LoginException.SDKException(
                    110,
                    Exception("get token not login")
                )
            )
        } else {
            // With no implementation or a null token, both values are set to empty strings.
            SDKToken.token.set(token?.token.orEmpty())
            SDKToken.openId.set(token?.openid.orEmpty())
        }
        // Reached on both paths, after an error as well.
        currentChain.postFinish()
    }
}
