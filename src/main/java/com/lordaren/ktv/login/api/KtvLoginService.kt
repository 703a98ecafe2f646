/*
 * Starts the app's login flows (scan code, anonymous, hidden account, cached openId) by building
 * TokenEngineImpl chains, and fans login events out to registered IKLoginAPI listeners. A caller
 * binds its listener before the chain executes. Events go through the dispatcher returned by
 * get(). The dispatcher reports the event with mCurrLoginType, notifies forever listeners, then
 * notifies ordinary listeners, and a Logout clears the ordinary ones. Token, openId and parameter
 * queries read SDKToken or TokenEngineImpl directly, and the object also relays VIP info lookups
 * and app reports.
 */
package com.lordaren.ktv.login.api

import android.text.TextUtils
import com.lordaren.ktv.common.util.AppFlags
import com.lordaren.ktv.common.util.HostEnvironment
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.login.report.LoginTechReport
import com.lordaren.ktv.network.TokenEngineImpl
import com.lordaren.ktv.network.api.bean.DataReportRsp
import com.lordaren.ktv.network.api.bean.UserVipInfo
import com.lordaren.ktv.network.core.KtvLoginParams
import com.lordaren.ktv.network.core.SDKToken
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.reporter.superset.KgReportManager
import com.lordaren.ktv.reporter.superset.ReportData
import com.lordaren.ktv.storage.MMKVStore
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.ReplaceWith

/**
 * description：统一提供登录模块服务
 */
object KtvLoginService {
    private const val TAG = "KtvLoginService"

    /**
     * Ordinary listeners are wiped on every Logout and can be removed by unbind or cancel. The
     * copy-on-write list lets a listener bind or unbind while a dispatch is iterating.
     */
    private val loginListeners = CopyOnWriteArrayList<IKLoginAPI>()
    /**
     * Forever listeners survive logout and are removed only by a cancel call with isRelease true.
     */
    private val foreverLoginListener = CopyOnWriteArrayList<IKLoginAPI>()

    /**
     * The entry points set 1 for scan code or openId, 2 for hidden account and 3 for anonymous. It
     * is 0 until one runs and keeps its value after logout, since only LoginTechReport reads it.
     */
    private var mCurrLoginType = 0

    private val loginEventDispatcher = object : IKLoginAPI {
        override fun dispatchLoginEvent(loginEvent: LoginEvent) {
            // The report runs before any listener, so a listener failure cannot skip it.
            LoginTechReport.reportLogin(mCurrLoginType, loginEvent)

            // Each listener call is wrapped on its own, so one throwing listener does not stop the
            // rest from receiving the event.
            foreverLoginListener.forEach {
                try {
                    it.dispatchLoginEvent(loginEvent)
                } catch (e: Exception) {
                    KLog.warn(TAG, "dispatchLoginEvent($it) error: $e")
                }
            }

            // 复制一份，然后Clear
            val loginListenerTemp = ArrayList(loginListeners)
            // The snapshot is taken before the clear, so listeners bound before logout still get
            // the Logout event. For example, with two bound listeners the live list becomes empty
            // and both are still notified.
            if (loginEvent is LoginEvent.Logout) {
                // 退出登录时清空loginListeners
                loginListeners.clear()
                KLog.info(TAG, "logout clear loginListeners done")
            }
            loginListenerTemp.forEach {
                try {
                    it.dispatchLoginEvent(loginEvent)
                } catch (e: Exception) {
                    KLog.warn(TAG, "dispatchLoginEvent($it) error: $e")
                }
            }

            KLog.info(TAG, "dispatch done")
        }
    }

    /**
     * bindForever：每次登录都会回调
     */
    fun bindForever(loginAPI: IKLoginAPI) {
        // The contains check makes repeat binds no-ops, so a listener is never called twice for
        // one event.
        if (!foreverLoginListener.contains(loginAPI)) {
            foreverLoginListener.add(loginAPI)
        }
    }

    /**
     * bind：退出登录时清除
     */
    fun bind(loginAPI: IKLoginAPI) {
        if (!loginListeners.contains(loginAPI)) {
            loginListeners.add(loginAPI)
        }
    }

    /**
     * Only ordinary listeners are affected; a forever listener stays until cancel releases it.
     */
    fun unbind(loginAPI: IKLoginAPI) {
        if (loginListeners.contains(loginAPI)) {
            loginListeners.remove(loginAPI)
        }
    }

    fun get(): IKLoginAPI {
        return loginEventDispatcher
    }

    /**
     * 取消登录
     */
    fun cancel(loginAPI: IKLoginAPI?, isRelease: Boolean = true) {
        // The engine's pending login is cancelled whatever isRelease is. Passing null with
        // isRelease false, as refreshQrcode does, stops the login but keeps every listener.
        KLog.debug(TAG, "cancel $loginAPI" + "isRelease $isRelease")
        TokenEngineImpl.get().loginCancel()
        if (isRelease) {
            foreverLoginListener.remove(loginAPI)
            loginListeners.remove(loginAPI)
        }
    }

    /**
     * 取消登录
     */
    fun cancel(loginAPIs: ArrayList<IKLoginAPI>, isRelease: Boolean = true) {
        TokenEngineImpl.get().loginCancel()
        if (isRelease) {
            loginAPIs.forEach {
                loginListeners.remove(it)
                foreverLoginListener.remove(it)
            }
        }
    }

    // 绑定并登录
    fun bindAndLogin(loginParams: KtvLoginParams?, loginAPI: IKLoginAPI) {
        // 未强制二维码登录且为隐身账号登录模式时不支持
        if (!AppFlags.IS_FORCE_QRCODE_LOGIN && AppFlags.IS_HIDDEN_ACCOUNT_LOGIN) {
            // The method returns before binding, so the listener is not registered when this mode
            // blocks scan login.
            KLog.warn(TAG, "bindAndLogin no support!")
            return
        }
        // The listener is bound before the chain is built and executed.
        bind(loginAPI)

        mCurrLoginType = 1
        KtvReporter.getReporter("kiot_login_scan_code").start()

        // These params are stored so refreshQrcode can rebuild the chain with the same params.
        SDKToken.ktvLoginParams = loginParams

        TokenEngineImpl.get().createChain(null, loginParams).execute(null)
    }

    // 绑定并登录
    fun bindAndLogin(loginAPI: IKLoginAPI) {
        // loginType 1 matches the scan-code value written to mCurrLoginType.
        val param = KtvLoginParams().apply { loginType = 1 }
        bindAndLogin(param, loginAPI)
    }

    /**
     * 匿名登录
     */
    fun anonymouslyLogin(loginAPI: IKLoginAPI) {
        KLog.debug(TAG, "anonymouslyLogin")
        bind(loginAPI)

        mCurrLoginType = 3
        KtvReporter.getReporter("kiot_login_anonymous").start()

        // Unlike bindAndLogin, this path does not store its params in SDKToken.ktvLoginParams.
        val loginParams = KtvLoginParams().apply {
            loginType = 3
            loginToken = ""
            channel = ""
            activelyLogin = true
        }

        TokenEngineImpl.get().createChain(null, loginParams).execute(null)
    }

    /**
     * 退出登录
     */
    fun loginOut() {
        KLog.debug(TAG, "logout start")
        TokenEngineImpl.get().loginCancel()
        val token = SDKToken
        // The params are read before token.clear(), so the Logout event carries those of the
        // session being ended.
        val oldParams = token.getLoginParams()
        token.clear()
        get().dispatchLoginEvent(
            LoginEvent.Logout(
                token.getSDKOpenId(),
                oldParams
            )
        )
    }

    fun getTokenOverTimeMs(): Long {
        // Casting through Number accepts either an Int or a Long stored value.
        return (SDKToken.overTimeMs.get() as Number).toLong()
    }

    fun getToken(): String? {
        return TokenEngineImpl.get().getToken()
    }

    fun isLogin(): Boolean {
        // A null token and an empty token both count as logged out.
        return !TokenEngineImpl.get().getToken().isNullOrEmpty()
    }

    fun getLoginOpenId(): String {
        // Returns "" rather than null when there is no openId.
        return TokenEngineImpl.get().getOpenId().orEmpty()
    }

    fun clearAccessToken() {
        SDKToken.clearAccessToken()
    }

    fun refreshQrcode() {
        KLog.debug(TAG, "refreshQrcode")
        // Only the in-flight login is stopped; all bound listeners stay for the new chain.
        cancel(null, false)

        // This reuses the params last stored by bindAndLogin.
        TokenEngineImpl.get().createChain(true, SDKToken.ktvLoginParams).execute(null)
    }

    /**
     * 获取登陆参数
     */
    fun getLoginParams(): KtvLoginParams? {
        return SDKToken.getLoginParams()
    }

    // 是否为匿名登录模式
    fun isAnonymouslyLoginMode(): Boolean {
        return SDKToken.isAnonymouslyLogin.get() as Boolean
    }

    // 获取用户VIP信息
    fun requestUserVipInfo(listener: RequestUserVipListener) {
        KLog.debug(TAG, "requestUserVipInfo")
        // When no IKUser service is registered, the method returns without calling the listener at
        // all.
        val user = KServiceManager.getService(IKUser::class.java)
        if (user != null) {
            user.getVipInfo(user.getUserInfo().value, object : TmeCallback<Any?>() {
                override fun onFail(call: TmeCall<*>?, throwable: Throwable?) {
                    super.onFail(call, throwable)
                    // When call is null, the listener gets code -1 and an empty message.
                    listener.onVipInfoFail(call?.getCode() ?: -1, call?.getMsg() ?: "")
                }

                override fun onSuccess(call: TmeCall<*>?, r: Any?) {
                    super.onSuccess(call, r)
                    // A success whose result is not a UserVipInfo reaches neither listener
                    // callback.
                    if (r is UserVipInfo) {
                        listener.onVipInfoGet(r)
                    }
                }
            })
        }
    }

    /**
     * 隐身登录
     */
    @Deprecated("不再需要传递channel", ReplaceWith("hiddenAccountLogin(code, loginAPI)"))
    fun hiddenAccountLogin(channel: String, code: String, loginAPI: IKLoginAPI) {
        KLog.debug(TAG, "hiddenAccountLogin")
        val mChannel = HostEnvironment.getHostId()
        // The compare ignores case. On a mismatch it throws before any listener is bound or report
        // is started.
        if (!mChannel.equals(channel, true)) {
            throw IllegalArgumentException("channel is wrong")
        }
        // 缓存绑定登录后的回调接口
        bind(loginAPI)
        mCurrLoginType = 2
        // 上报登录请求
        KtvReporter.getReporter("kiot_login_hidden").start().put("login_code", code)

        val loginParams = KtvLoginParams().apply {
            loginType = 2
            loginToken = code
            this.channel = mChannel
            activelyLogin = true
        }

        TokenEngineImpl.get().createChain(null, loginParams).execute(null)
    }

    fun hiddenAccountLogin(code: String, loginAPI: IKLoginAPI) {
        KLog.debug(TAG, "hiddenAccountLogin")
        // 缓存绑定登录后的回调接口
        bind(loginAPI)
        mCurrLoginType = 2
        // 上报登录请求
        KtvReporter.getReporter("kiot_login_hidden").start()
            .put("login_code", code)
        val loginParams = KtvLoginParams().apply {
            loginType = 2
            loginToken = code
            // This overload leaves channel empty instead of using the host id as the deprecated
            // overload does.
            channel = ""
            activelyLogin = true
        }
        TokenEngineImpl.get().createChain(null, loginParams).execute(null)
    }

    fun bindAndLoginWithOpenId(openId: String, loginAPI: IKLoginAPI) {
        // An empty openId returns without binding the listener.
        if (openId.isEmpty()) return
        KLog.debug(TAG, "bindAndLoginWithOpenId")
        // Token state is cleared before the chain is rebuilt from the cached token.
        SDKToken.clear()

        bind(loginAPI)
        mCurrLoginType = 1
        val chain = TokenEngineImpl.get().createChain(null, null)
        // Tokens are keyed by openId in the "key_login_token" store. A missing entry yields an
        // empty-string LoginToken; the value is null only if the store itself is null.
        val sdkLoginToken = MMKVStore.getDefault("key_login_token")
            ?.getString(openId, "")
            ?.let { LoginToken(it, openId) }
        chain.putExtra("key_login_token", sdkLoginToken)
        chain.execute(null)
    }

    fun sendAppReport(
        reportName: String?, reportMap: Map<String, String>, callback: TmeCallback<DataReportRsp>
    ): ReportData? {
        return try {
            // A null or empty name returns null without building a report.
            if (TextUtils.isEmpty(reportName)) return null
            ReportData(reportName).apply {
                reportMap.forEach {
                    // Entries with a null key or value, possible in maps coming from Java, are
                    // skipped.
                    if (it != null && it.key != null && it.value != null)
                        this.putField(it.key, it.value)
                }
                // The report is sent inside apply, so the returned ReportData has already been
                // dispatched; any exception on this path yields null instead.
                KgReportManager.get().appReport(this, callback)
            }
        } catch (e: Exception) {
            KLog.warn(TAG, "sendAppReport error: $e")
            null
        }
    }
}
