/*
 * Refreshes remote configuration in response to login state. init binds one listener object to
 * both login services and registers PlayerConfigManager with GlobalConfig. If a token is already
 * stored, init also schedules a refresh on the main looper after 2000 ms. A login success, or the
 * first AlreadyLogin event, cancels that pending task and posts updateConfig through ThreadHelper,
 * while logout clears user info. A refresh fetches a new device id when the stored one is invalid,
 * reloads config, user info and the CDN list, and initialises KtvRoom when order-song is enabled.
 * mHandler is shared by init, the login path and the delayed task, which nulls it after running.
 */
package com.lordaren.ktv.api

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.lordaren.ktv.DefaultValues
import com.lordaren.ktv.common.util.GlobalConfig
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.common.util.PlayerConfigManager
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.login.api.IKLoginAPI
import com.lordaren.ktv.login.api.KtvLoginService
import com.lordaren.ktv.login.api.LoginEvent
import com.lordaren.ktv.login.api.ThirdPartyLoginService
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.api.DeviceIdApi
import com.lordaren.ktv.network.api.bean.DeviceIdRspInfo
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import com.lordaren.ktv.plugin.module.config.ConfigRepo
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.reporter.ostar.OstarDeviceId
import com.lordaren.ktv.room.room.KtvRoom
import com.lordaren.ktv.thread.ThreadHelper
import privinix.support.player.cdn.CdnSpeedService

internal object KtvLoginObserver {

    internal const val TAG = "KtvLoginObserver"

    /**
     * Lets only the first AlreadyLogin event count as a login; the flag is volatile so a change
     * made on one thread is visible on others.
     */
    @Volatile
    private var mIsFirstLoginCheck = true

    private var mHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * LoginSuccess never clears the flag, so the sequence LoginSuccess, AlreadyLogin, AlreadyLogin
     * yields true, true, false.
     */
    private fun isLoginSuccess(loginEvent: LoginEvent) = when {
        loginEvent is LoginEvent.LoginSuccess -> true
        mIsFirstLoginCheck && loginEvent is LoginEvent.AlreadyLogin -> {
            mIsFirstLoginCheck = false
            true
        }
        else -> false
    }

    /**
     * One listener is shared by KtvLoginService and ThirdPartyLoginService, so events from either
     * source take the same path.
     */
    private val loginAPI = object : IKLoginAPI {
        override fun dispatchLoginEvent(loginEvent: LoginEvent) {
            KLog.info(TAG, "dispatchLoginEvent $loginEvent")
            when {
                isLoginSuccess(loginEvent) -> onLoginSuccess()
                loginEvent is LoginEvent.Logout -> onLogout()
            }
        }
    }

    private fun listenLogin() {
        KtvLoginService.bindForever(loginAPI)
        ThirdPartyLoginService.bind(loginAPI)
        GlobalConfig.instance.addListener(PlayerConfigManager)
    }

    private fun onLoginSuccess() {
        KLog.info(TAG, "onLoginSuccess")
        // Drops the delayed startup refresh so that a login arriving before it fires does not run
        // updateConfig twice; this does nothing once mHandler is null.
        mHandler?.removeCallbacks(mUpdateConfigTask)
        ThreadHelper.post({
            updateConfig()
        }, 128)
    }

    private fun onLogout() {
        KLog.debug(TAG, "logout")
        KServiceManager.getService(IKUser::class.java)?.clearUserInfo()
    }

    fun init() {
        listenLogin()
        // Only a stored token schedules the startup refresh; without one, a refresh waits for a
        // login event.
        if (!TextUtils.isEmpty(KtvLoginService.getToken())) {
            mHandler?.postDelayed(mUpdateConfigTask, 2000)
        }
    }

    /**
     * 延迟刷新配置，执行后不再需要 mHandler
     */
    private val mUpdateConfigTask = Runnable {
        // Hands the work to ThreadHelper with the same 128 argument as onLoginSuccess, then nulls
        // mHandler so later logins skip removeCallbacks.
        ThreadHelper.post({
            updateConfig()
            mHandler = null
        }, 128)
    }

    private fun updateConfig() {
        // The device id request is only enqueued here, and its reply arrives asynchronously, so
        // the following requests do not wait for it.
        updateDeviceId()
        ConfigRepo.updateConfig(true)
        KServiceManager.getService(IKUser::class.java)?.requestUserInfo(null)
        CdnSpeedService.getInstance().refreshCdnList()
        // The KtvRoom flag is true outside the production environment.
        if (DefaultValues.ENABLE_ORDER_SONG) KtvRoom.init(!KtvSdkManager.getInstance().isProductEnv)
    }

    /**
     * 获取新 deviceId
     */
    private fun updateDeviceId() {
        val hostImei = KtvSdkManager.getInstance().hostImei
        KLog.debug(TAG, "getDeviceIdFromServer hostImei $hostImei")
        // A valid stored id skips the network call entirely.
        if (!OstarDeviceId.isValid(OstarDeviceId.getDeviceId())) {
            KLog.debug(TAG, "current deviceId not valid, update from server")
            KtvRetrofitService.get()
                .getService(DeviceIdApi::class.java)
                .getDeviceId(hostImei)
                .enqueue(object : TmeCallback<DeviceIdRspInfo>() {
                    override fun onSuccess(call: TmeCall<*>?, r: DeviceIdRspInfo?) {
                        super.onSuccess(call, r)
                        KLog.debug(TAG, "onSuccess biz_device_id: ${r?.biz_device_id}")
                        // The id is stored even when null, but the listener is told only about a
                        // non-null id.
                        OstarDeviceId.setDeviceId(r?.biz_device_id)
                        r?.biz_device_id?.let {
                            KtvSdk.getQimeiUpdateListener().onDeviceIdUpdate(it)
                        }
                    }

                    override fun onFail(call: TmeCall<*>, throwable: Throwable) {
                        super.onFail(call, throwable)
                        // On failure the stored id stays unchanged, and the listener receives the
                        // call's code and message.
                        KtvSdk.getQimeiUpdateListener().onDeviceIdFailed(call.code, call.msg)
                        KLog.debug(
                            TAG,
                            "onFail errorCode: ${call.code} msg: ${call.msg}"
                        )
                    }
                })
        }
    }
}
