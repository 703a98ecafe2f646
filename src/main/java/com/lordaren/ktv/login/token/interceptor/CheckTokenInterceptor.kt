/*
 * Saves the chain's login params into SDKToken, then checks the SDK token. A non-empty token
 * dispatches AlreadyLogin with its expiry time and finishes the chain; otherwise the chain is
 * started again so later steps can obtain a token.
 */
package com.lordaren.ktv.login.token.interceptor

import android.text.TextUtils
import com.lordaren.ktv.common.chain.InterceptorChain
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.login.api.KtvLoginService
import com.lordaren.ktv.login.api.LoginEvent
import com.lordaren.ktv.login.api.LoginException
import com.lordaren.ktv.login.api.LoginToken
import com.lordaren.ktv.network.TokenEngineImpl
import com.lordaren.ktv.network.core.KtvLoginParams
import com.lordaren.ktv.network.core.SDKToken

internal class CheckTokenInterceptor : BaseTokenInterceptor() {

    private val TAG = "CheckTokenInterceptor"

    override fun onIntercept(chain: InterceptorChain) {
        val params = (chain.getExtra("key_login_params") as? KtvLoginParams)
        SDKToken.saveLoginParams(params)
        if (!TextUtils.isEmpty(SDKToken.getSDKToken())) {//sdk token存在且有效
            KtvLoginService.get()
                .dispatchLoginEvent(LoginEvent.AlreadyLogin(SDKToken.overTimeMs.get()))
            chain.postFinish()
        } else {//sdk token无效，check其他上层登录token
            // With a LoginToken extra this branch is empty; only without one does it wait for
            // polling or fail an expired anonymous login.
            if (chain.getExtra("key_login_token") != null && chain.getExtra(
                    "key_login_token"
                ) is LoginToken
            )
            //sdk token无效，保留LoginToken，等Refresh token时验证，否则Refresh token不会验证
            else {
                if (params == null) {//sdk token无效，且无登录参数，等待轮询
                    TokenEngineImpl.get().waitPoll(chain)
                } else {
                    // Login type 3 that was not started actively gets SDK error 104, and the code
                    // still falls through to chain.start().
                    if (params.loginType == 3 && !params.activelyLogin) {
                        KLog.debug(TAG, "Anonymously login token expired, notify app error, reLogin")
                        notifyError(
                            LoginException.SDKException(
                                104,
                                Exception("anonymous login expired")
                            )
                        )
                    }
                }
            }
            // Reached on every invalid-token path, including after waitPoll or notifyError.
            chain.start()
        }
    }
}
