/*
 * Keeps the signed-in session in persisted preferences: access token, refresh token, openid,
 * expiry time, account flags and the serialized login parameters. getSDKToken returns the token,
 * but under QR-code, demo, dev or hidden-account modes it returns null once the stored expiry has
 * passed. getLoginParams reads the in-memory field first and otherwise decodes the JSON
 * preference. saveLoginParams writes only the preference and leaves the field unchanged. clear
 * resets every preference, while clearAccessToken drops only the token.
 */
package com.lordaren.ktv.network.core

import android.os.Handler
import android.text.TextUtils
import com.google.gson.Gson
import com.lordaren.ktv.common.chain.InterceptorChain
import com.lordaren.ktv.common.util.AppFlags
import com.lordaren.ktv.common.util.HostEnvironment
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.storage.Preference
import com.lordaren.ktv.thread.handler.ThreadHandlers
import java.util.concurrent.CopyOnWriteArrayList

object SDKToken {

    @Volatile
    var isRefreshTokenProcessing = false

    private const val KEY_TOKEN = "token"
    private const val KEY_REFRESH_TOKEN = "refresh_token"
    private const val KEY_OPENID = "openId"
    private const val KEY_TOKEN_OVERTIME = "overTimeMs"
    private const val KEY_IS_HIDDEN_ACCOUNT = "is_hidden_account"
    private const val KEY_IS_ANONYMOUSLY_LOGIN = "is_anonymously_Login"
    private const val KEY_LOGIN_PARAMS = "key_login_params"

    var token: Preference<String> = Preference(KEY_TOKEN, "")

    var refreshToken: Preference<String> = Preference(KEY_REFRESH_TOKEN, "")

    var openId: Preference<String> = Preference(KEY_OPENID, "")

    /**
     * Expiry in epoch milliseconds, compared with System.currentTimeMillis. The default of 0 makes
     * any token read in the expiring modes count as expired.
     */
    var overTimeMs: Preference<Long> = Preference(KEY_TOKEN_OVERTIME, 0L)

    var isHiddenAccount: Preference<Boolean> = Preference(KEY_IS_HIDDEN_ACCOUNT, false)

    /**
     * 是否是游客登录
     */
    var isAnonymouslyLogin: Preference<Boolean> = Preference(KEY_IS_ANONYMOUSLY_LOGIN, false)

    var ktvLoginParams: KtvLoginParams? = null
    private val loginParamsPref: Preference<String> = Preference(KEY_LOGIN_PARAMS, "")

    /**
     * Copy-on-write list, so iterating sees a snapshot even while chains are added or removed.
     */
    val chainList = CopyOnWriteArrayList<InterceptorChain>()

    fun clear() {
        KLog.debug("SDKToken", "clear")
        token.set("")
        refreshToken.set("")
        openId.set("")
        overTimeMs.set(0L)
        isHiddenAccount.set(false)
        isAnonymouslyLogin.set(false)
        // The in-memory ktvLoginParams field is not reset here, so getLoginParams can still return
        // it after clear.
        loginParamsPref.remove()
    }

    fun clearAccessToken() {
        KLog.debug("SDKToken", "clearAccessToken")
        token.set("")
    }

    fun getSDKToken(): String? {
        // In these modes the token is only valid until its expiry time
        val sdkToken = if (AppFlags.IS_FORCE_QRCODE_LOGIN || HostEnvironment.isDemo() || HostEnvironment.isDev() || AppFlags.IS_HIDDEN_ACCOUNT_LOGIN) {
            // Example: with overTimeMs at 5000, a read at time 5000 or later yields null, and a
            // read at 4999 yields the token.
            if (System.currentTimeMillis() >= overTimeMs.get()) null else token.get()
        } else {
            token.get()
        }
        return sdkToken
    }

    fun getSDKOpenId(): String {
        return openId.get()
    }

    fun getRefreshTokenHandler(): Handler {
        return ThreadHandlers.getHandler()
    }

    fun saveLoginParams(ktvLoginParams: KtvLoginParams?) {
        if (ktvLoginParams == null) {
            loginParamsPref.remove()
            return
        }
        try {
            // A serialization error is printed and swallowed, and the previously stored JSON stays
            // in place.
            loginParamsPref.set(Gson().toJson(ktvLoginParams))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLoginParams(): KtvLoginParams? {
        return if (ktvLoginParams != null) {
            ktvLoginParams
        } else {
            try {
                val params = loginParamsPref.get()
                // An empty preference yields null without calling Gson.
                if (!TextUtils.isEmpty(params)) {
                    return Gson().fromJson(params, KtvLoginParams::class.java)
                }
                null
            } catch (e: Exception) {
                // Malformed JSON is printed and treated as having no saved parameters.
                e.printStackTrace()
                null
            }
        }
    }
}
