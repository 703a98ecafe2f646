/*
 * Token engine that reads the SDK token and open id from SDKToken and assembles interceptor chains
 * for obtaining a token. createChain uses the app flags and host environment to choose between a
 * single third-party-token step and a check, refresh and fetch sequence. The chains run on the
 * looper of SDKToken's refresh handler. Chains passed to waitPoll are tracked so that loginCancel
 * can cancel the ones still active, while finishPoll drops them without cancelling.
 */
package com.lordaren.ktv.network

import com.lordaren.ktv.common.chain.ChainInterceptor
import com.lordaren.ktv.common.chain.InterceptorChain
import com.lordaren.ktv.common.util.AppFlags
import com.lordaren.ktv.common.util.HostEnvironment
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.login.token.interceptor.CheckRefreshTokenInterceptor
import com.lordaren.ktv.login.token.interceptor.CheckTokenInterceptor
import com.lordaren.ktv.login.token.interceptor.GetThirdPartTokenInterceptor
import com.lordaren.ktv.login.token.interceptor.GetTokenInterceptor
import com.lordaren.ktv.network.core.KtvLoginParams
import com.lordaren.ktv.network.core.SDKToken
import java.util.concurrent.CopyOnWriteArrayList

class TokenEngineImpl : TokenEngine {

    companion object {

        fun get(): TokenEngineImpl {
            // Throws if the registered TokenEngine is missing or is not this class, because the
            // cast does not accept null.
            return KServiceManager.getService(TokenEngine::class.java) as TokenEngineImpl
        }
    }

    /**
     * Copy-on-write, so the loops below can remove entries while iterating over a snapshot.
     */
    private val pollChains: MutableList<InterceptorChain> = CopyOnWriteArrayList()

    override fun clearToken() {
        // Only the token is emptied; the open id stays as it is.
        SDKToken.token.set("")
    }

    override fun getToken(): String? {
        return SDKToken.getSDKToken()
    }

    override fun getOpenId(): String? {
        return SDKToken.openId.get()
    }

    override fun createChain(callback: Any?, params: Any?): InterceptorChain {
        val chain = InterceptorChain(SDKToken.getRefreshTokenHandler().looper)
        // Third-party login applies only when forced QR-code login and hidden-account login are
        // both off and the host is neither demo nor dev.
        val isThirdPartyLogin = !AppFlags.IS_FORCE_QRCODE_LOGIN && !HostEnvironment.isDemo() &&
                !HostEnvironment.isDev() && !AppFlags.IS_HIDDEN_ACCOUNT_LOGIN
        if (isThirdPartyLogin) {
            KLog.debug("SDKTokenEngine", "isThirdPartyLogin")
            chain.setInterceptors(GetThirdPartTokenInterceptor())
            chain.setData(callback)
        } else {
            // A Boolean callback also serves as the main-thread flag for the refresh step: true
            // passes true, and any other callback passes false.
            val needMainThread =
                if (callback is Boolean) callback else false
            chain.setData(callback)
            chain.setInterceptors(
                CheckTokenInterceptor(),
                CheckRefreshTokenInterceptor(
                    SDKToken.getRefreshTokenHandler().looper, needMainThread
                ),
                GetTokenInterceptor()
            )
            // Login params are attached only on this path; the third-party chain ignores params.
            if (params is KtvLoginParams) {
                chain.putExtra("key_login_params", params)
            }
        }
        return chain
    }

    fun waitPoll(chain: InterceptorChain) {
        // Inactive chains are pruned before each add, so finished chains do not build up in the
        // list.
        for (item in pollChains) {
            if (!item.isActive()) {
                pollChains.remove(item)
            }
        }
        pollChains.add(chain)
    }

    fun finishPoll() {
        pollChains.clear()
    }

    fun loginCancel() {
        // Only active chains are cancelled, then the list is emptied.
        for (item in pollChains) {
            if (item.isActive()) {
                item.cancel()
            }
        }
        pollChains.clear()
    }
}
