/*
 * Holds one play interception and decides when to tell its listener to go on. toContinue calls
 * onResponse at once unless the reason is "login_limit". In that case it polls the login state on
 * the main thread every CHECK_INTERVAL ms until login succeeds or the count passes
 * MAX_CHECK_TIMES, then calls onResponse either way. destroy cancels any pending poll and turns
 * off login waiting.
 */
package com.lordaren.ktv.api

import android.os.Handler
import android.os.Looper
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.login.api.KtvLoginService
import com.lordaren.ktv.player.preload.common.PlayPermissionCallback

data class InterceptRecord(
    val reason: String?,
    val listener: PlayPermissionCallback?,
    val hostInfo: IKAppInfo
) {
    val TAG = "KtvPlayer-PlayPermissionProvider"

    /**
     * Main looper, so the login polls and the onResponse calls they trigger run on the main
     * thread.
     */
    private val checkHandler = Handler(Looper.getMainLooper())
    val MAX_CHECK_TIMES = 20
    val CHECK_INTERVAL = 200L
    private var checkLogin = false
    private var checkTimes = 0

    init {
        checkLogin = reason == "login_limit"
        log("<init>: reason=$reason, checkLogin=$checkLogin")
    }

    private fun checkLogin() {
        if (isLogin()) {
            log("checkLogin: login success, continue")
            listener?.onResponse()
        } else if (checkTimes <= MAX_CHECK_TIMES) {
            log("checkLogin: wait login finish, checkTimes=${++checkTimes}")
            // Dropping earlier posts keeps only one poll pending, even if toContinue is called
            // again.
            checkHandler.removeCallbacksAndMessages(null)
            checkHandler.postDelayed({
                log("checkLogin: post next check login, checkTimes=${checkTimes}")
                checkLogin()
            }, CHECK_INTERVAL)
        } else {
            log("checkLogin: wait login timeout, checkTimes=${checkTimes}")
            listener?.onResponse()
        }
    }

    private fun isLogin(): Boolean {
        return KtvLoginService.isLogin()
    }

    fun destroy() {
        checkHandler.removeCallbacksAndMessages(null)
        checkLogin = false
    }

    fun log(msg: String) {
        KLog.debug(TAG, msg)
    }

    fun toContinue() {
        log("toContinue:")
        if (checkLogin) {
            checkLogin()
        } else {
            listener?.onResponse()
        }
    }

    override fun toString(): String {
        return "InterceptRecord(reason=$reason)"
    }
}
