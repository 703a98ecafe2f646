/*
 * Obtains an SDK access token for a login chain and stores the result in the shared SDKToken
 * state. onIntercept picks a path: hidden-account or anonymous login when an active login of type
 * 2 or 3 is asked for, otherwise code exchange or refresh depending on whether a refresh token
 * exists. Each network callback fills SDKToken, saves the login params, finishes currentChain and
 * dispatches a LoginEvent, or reports an error through notifyError. Concurrent refreshes are
 * serialized through SDKToken.isRefreshTokenProcessing and SDKToken.chainList, which queues chains
 * until the running refresh ends.
 */
package com.lordaren.ktv.login.token.interceptor

import android.os.Handler
import android.os.Looper

import com.lordaren.ktv.common.chain.InterceptorChain
import com.lordaren.ktv.common.util.AppFlags
import com.lordaren.ktv.common.util.CommonUtil
import com.lordaren.ktv.common.util.HostEnvironment
import com.lordaren.ktv.common.util.NativeEncryption
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.login.api.KtvLoginService
import com.lordaren.ktv.login.api.LoginEvent
import com.lordaren.ktv.login.api.LoginException
import com.lordaren.ktv.login.api.LoginToken
import com.lordaren.ktv.login.report.LoginTechReport
import com.lordaren.ktv.network.api.bean.AccessTokenResponse
import com.lordaren.ktv.network.api.bean.AnonyLoginResponse
import com.lordaren.ktv.network.api.bean.RefreshTokenResponse
import com.lordaren.ktv.network.api.bean.VirtualLoginResponse
import com.lordaren.ktv.network.api.constant.TokenConst
import com.lordaren.ktv.network.core.KtvLoginParams
import com.lordaren.ktv.network.core.SDKToken
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import com.lordaren.ktv.storage.MMKVStore

class GetTokenInterceptor : BaseTokenInterceptor() {

    /**
     * Overwritten on every onIntercept and read later inside the asynchronous callbacks, which use
     * whatever value is current when they fire.
     */
    private var loginParams: KtvLoginParams? = KtvLoginParams()

    override fun onIntercept(chain: InterceptorChain) {
        // A missing extra or one of another type falls back to a default KtvLoginParams, so the
        // checks below never see null from this step.
        loginParams = chain.getExtra("key_login_params") as? KtvLoginParams ?: KtvLoginParams()
        if (loginParams?.loginType == 2 && loginParams?.activelyLogin == true) {
            hiddenAccountLogin()
            return
        } else if (loginParams?.loginType == 3 && loginParams?.activelyLogin == true) {
            anonymousLogin()
            return
        }

        // The code exchange runs only when no refresh token is stored and the host supplied no
        // LoginToken; otherwise a refresh runs or the chain waits for the one in progress.
        if (SDKToken.refreshToken.value!!.isEmpty() && chain.getExtra("key_login_token") == null) {
            // The authorization code must arrive wrapped in a Transfer; any other value, including
            // null, ends with error 101 and no request.
            val data = chain.getExtra(transfer_key)
            if (data is Transfer) {
                getAccessToken(data.data)
            } else {
                notifyError(LoginException.SDKException(101, Exception("param illegal data: $data")))
            }
        } else if (!SDKToken.isRefreshTokenProcessing) {
            // The host flag is true exactly when the stored refresh token is empty, which here
            // means the host's LoginToken extra supplies openId and refresh token instead.
            refreshAccessToken(chain, true, SDKToken.refreshToken.value.isNullOrEmpty())
        } else {
            KLog.debug("GetTokenInterceptor", "token is refreshing, add to list, wait refreshToken finish")
            // Chains queued here are finished by whichever refresh callback, success or failure,
            // runs next.
            SDKToken.chainList.add(chain)
        }
    }

    /**
     * Yields 0 when the params object is null.
     */
    private fun getLoginType(loginParams: KtvLoginParams?): Int {
        return loginParams?.loginType ?: 0
    }

    /**
     * 获取accessToken，刷新token如果报错3003，会再次调用刷新token接口一次，重新获取
     */
    @Synchronized
    internal fun refreshAccessToken(chain: InterceptorChain, canRetry: Boolean, isRefreshTokenByHost: Boolean = false) {

        // The flag is raised before the request so interceptions arriving meanwhile queue instead
        // of starting a second refresh.
        SDKToken.isRefreshTokenProcessing = true
        // Clears the flag on the main looper after 5000 ms, so a refresh whose callback never
        // arrives stops later chains from queueing forever.
        Handler(Looper.getMainLooper()).postDelayed({
            SDKToken.isRefreshTokenProcessing = false
        }, 5000)

        LoginTechReport.reportBeginLoginAuto()

        // In host mode the chain extra is cast to LoginToken; in normal mode the stored openId is
        // required to be non-null.
        val openId = if (isRefreshTokenByHost){
            (chain.getExtra("key_login_token") as LoginToken).openId
        }else{
            SDKToken.openId.value!!
        }
        val refreshToken = if (isRefreshTokenByHost) {
            (chain.getExtra("key_login_token") as LoginToken).refreshToken
        } else SDKToken.refreshToken.value!!
        // Server time in seconds; the same value is sent as the timestamp and fed to the signature
        // so both match.
        val now = CommonUtil.serverTimeMillis() / 1000

        // 强制扫码登录时不跳过签名
        val sign = if (!AppFlags.IS_FORCE_QRCODE_LOGIN && AppFlags.IS_HIDDEN_ACCOUNT_LOGIN) {
            null
        } else {
            if (KtvSdkManager.getInstance().isWeSingMode) {
                TokenConst.weSingSign(now)
            } else {
                TokenConst.sign(now)
            }
        }
        api.refreshToken(
            openId, refreshToken, KtvSdkManager.getInstance().appId, now, sign
        ).enqueue(object : TmeCallback<RefreshTokenResponse>() {
            override fun onSuccess(call: TmeCall<*>?, refreshTokenResponse: RefreshTokenResponse) {
                // expires_in is in seconds, so 7200 gives an expiry 7,200,000 ms after the local
                // clock.
                SDKToken.token.value = refreshTokenResponse.access_token
                SDKToken.overTimeMs.value = System.currentTimeMillis() + refreshTokenResponse.expires_in * 1000L
                // Stores the refresh token that was sent, not one from the response, so a
                // host-supplied token becomes the stored one.
                SDKToken.refreshToken.value = refreshToken
                SDKToken.openId.value = openId

                SDKToken.saveLoginParams(loginParams)

                // The current chain is finished before the login event goes out.
                currentChain.postFinish()

                SDKToken.isRefreshTokenProcessing = false
                if (isRefreshTokenByHost) {
                    // Host-supplied tokens report AutoLoginSuccess; ordinary refreshes report
                    // RefreshTokenSuccess only when loginParams is set.
                    KtvLoginService.get().dispatchLoginEvent(LoginEvent.AutoLoginSuccess(loginParams, openId, SDKToken.overTimeMs.value!!))
                }else{
                    if (loginParams != null) {
                        KtvLoginService.get().dispatchLoginEvent(
                            LoginEvent.RefreshTokenSuccess(
                                loginParams,
                                SDKToken.overTimeMs.value!!,
                                if (HostEnvironment.shouldShareAccessToken()) {
                                    // The access token leaves the SDK only when HostEnvironment
                                    // allows sharing; otherwise an empty string is sent.
                                    SDKToken.token.value!!
                                } else {
                                    ""
                                }
                            )
                        )
                    }
                }

                LoginTechReport.reportLoginAutoResult()

                // Chains queued while this refresh ran are finished now, then the list is cleared
                // so none is finished twice.
                for (waitChain in SDKToken.chainList) {
                    waitChain.postFinish()
                }
                SDKToken.chainList.clear()

            }

            override fun onFail(call: TmeCall<*>, throwable: Throwable) {
                super.onFail(call, throwable)
                // The retry passes canRetry false, so a 3003 failure triggers at most one extra
                // request.
                if (call.code == 3003 && canRetry) {
                    refreshAccessToken(chain, false, isRefreshTokenByHost)
                    return
                }

                // Codes 3005 and 3017 wipe all stored token data through SDKToken.clear, forcing a
                // fresh login; any other code keeps it and reports 108.
                if (call.code == 3005 || call.code == 3017) {
                    notifyError(LoginException.SDKException(107, Exception("refresh token may expired")))
                    KLog.debug("GetTokenInterceptor", "refreshAccessToken fail, clear tokeInfo, errorCode  ${call.code}")
                    SDKToken.clear()
                } else {
                    notifyError(LoginException.SDKException(108, Exception("refresh token error, unknown reason")))
                }

                SDKToken.isRefreshTokenProcessing = false

                // A code of 0 is reported as 103 so the report always carries a nonzero code.
                val errorCode = if (call.code != 0) call.code else 103
                LoginTechReport.reportLoginAutoResult(errorCode, throwable.message)
                for (waitChain in SDKToken.chainList) {
                    waitChain.postFinish()
                }
                SDKToken.chainList.clear()

            }
        })
    }

    /**
     * 使用授权code登录
     * @param data code
     */
    private fun getAccessToken(data: String) {
        // Exchanges the authorization code, app key and app id for a full token set including
        // refresh token and openId.
        api.getToken(
            data,
            KtvSdkManager.getInstance().appKey,
            KtvSdkManager.getInstance().appId,
            TokenConst.GRANT_TYPE
        ).enqueue(object : TmeCallback<AccessTokenResponse>() {
            override fun onSuccess(call: TmeCall<*>?, openApiToken: AccessTokenResponse) {
                SDKToken.token.value = openApiToken.access_token
                SDKToken.overTimeMs.value = System.currentTimeMillis() + openApiToken.expires_in * 1000L

                SDKToken.refreshToken.value = openApiToken.refresh_token
                SDKToken.openId.value = openApiToken.openid
                SDKToken.saveLoginParams(loginParams)
                currentChain.postFinish()

                val accessToken = if (HostEnvironment.shouldShareAccessToken()) {
                    SDKToken.token.value!!
                } else {
                    ""
                }
                KtvLoginService.get().dispatchLoginEvent(
                    LoginEvent.LoginSuccess(
                        loginParams, LoginToken(
                            SDKToken.refreshToken.value!!,
                            SDKToken.openId.value!!,
                            SDKToken.overTimeMs.value!!,
                            accessToken
                        )
                    )
                )
                // The store is cleared first so it keeps a single openId to refresh-token pair.
                MMKVStore.getMmkv("key_login_token")?.clear()
                MMKVStore.getMmkv("key_login_token")?.putString(SDKToken.openId.value, SDKToken.refreshToken.value)

                LoginTechReport.reportLoginResult()

            }

            override fun onFail(call: TmeCall<*>, throwable: Throwable) {
                super.onFail(call, throwable)
                LoginTechReport.reportLoginResult(call.code, call.msg)
                notifyError(LoginException.HttpException(call.code, throwable))
            }
        })
    }

    /**
     * 匿名登录
     */
    private fun anonymousLogin() {
        // The signature covers appId and imei joined by a colon, the same two values sent in the
        // request.
        val sign = NativeEncryption.encrypt(KtvSdkManager.getInstance().appId + ":" + KtvSdkManager.getInstance().imei)
        api.anonymouslyLogin(
            KtvSdkManager.getInstance().appId, KtvSdkManager.getInstance().imei, sign
        ).enqueue(object : TmeCallback<AnonyLoginResponse>() {
            override fun onSuccess(call: TmeCall<*>?, openApiToken: AnonyLoginResponse) {
                SDKToken.token.value = openApiToken.access_token
                SDKToken.overTimeMs.value = System.currentTimeMillis() + openApiToken.expires_in * 1000L
                SDKToken.openId.value = openApiToken.openid
                SDKToken.saveLoginParams(loginParams)
                // Anonymous and hidden-account flags are set as opposites here and in
                // hiddenAccountLogin.
                SDKToken.isAnonymouslyLogin.value = true
                SDKToken.isHiddenAccount.value = false

                currentChain.postFinish()

                KtvLoginService.get().dispatchLoginEvent(
                    LoginEvent.LoginSuccess(
                        loginParams, LoginToken(
                            "", SDKToken.openId.value!!, SDKToken.overTimeMs.value!!, ""
                        )
                    )
                )
            }

            override fun onFail(call: TmeCall<*>?, throwable: Throwable) {
                super.onFail(call, throwable)
                notifyError(LoginException.SDKException(105, Exception("anonymous login fail")))
            }
        })
    }

    /**
     * 隐私账号登录
     */
    private fun hiddenAccountLogin() {
        // A null or empty login token fails with 101 without touching the network.
        if (loginParams?.loginToken.isNullOrEmpty()) {
            notifyError(LoginException.SDKException(101, Exception("auth code is empty")))
            return
        }

        // The empty fallback only satisfies the nullable type, since the check above already
        // returned on empty.
        api.virtualLogin(KtvSdkManager.getInstance().appId, loginParams?.loginToken ?: "").enqueue(object : TmeCallback<VirtualLoginResponse>() {
            override fun onSuccess(call: TmeCall<*>?, openApiToken: VirtualLoginResponse) {
                SDKToken.token.value = openApiToken.access_token
                SDKToken.overTimeMs.value = System.currentTimeMillis() + openApiToken.expires_in * 1000L
                SDKToken.openId.value = openApiToken.openid
                SDKToken.saveLoginParams(loginParams)
                // The refresh token is stored after saveLoginParams, unlike the code exchange,
                // which stores it before.
                SDKToken.refreshToken.value = openApiToken.refresh_token

                currentChain.postFinish()

                SDKToken.isHiddenAccount.value = true
                SDKToken.isAnonymouslyLogin.value = false
                KtvLoginService.get().dispatchLoginEvent(
                    LoginEvent.LoginSuccess(
                        loginParams, LoginToken(
                            SDKToken.refreshToken.value!!,
                            SDKToken.openId.value!!,
                            SDKToken.overTimeMs.value!!,
                            ""
                        )
                    )
                )
            }

            override fun onFail(call: TmeCall<*>?, throwable: Throwable) {
                super.onFail(call, throwable)
                notifyError(LoginException.SDKException(109, throwable))
            }
        })
    }
}
