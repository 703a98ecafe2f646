/*
 * Implements LoginReport by driving named KtvReporter traces. QR login uses one trace with stages
 * "1" and "2", and auto login uses another. reportLogin ends a trace chosen by login type from a
 * LoginEvent. A nonzero endType at either QR stage also ends the QR trace at once.
 */
package com.lordaren.ktv.login.report

import com.lordaren.ktv.login.api.LoginEvent
import com.lordaren.ktv.reporter.EventReporter
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter

object LoginTechReport : LoginReport {

    private const val KEY_LOGIN_AUTO = "kiot_login_auto"
    private const val KEY_LOGIN = "kiot_login_qrcode"

    override fun reportBeginLogin() {
        KtvReporter.getReporter(KEY_LOGIN).begin()
    }

    override fun reportBeginLoginAuto() {
        KtvReporter.getReporter(KEY_LOGIN_AUTO).begin()
    }

    /**
     * The default values come from LoginReport, so an omitted scanSource is sent as the auth_type
     * string "-1".
     */
    override fun reportFinishQrCode(endType: Int, errorMsg: String?, scanSource: Int) {
        KtvReporter.getReporter(KEY_LOGIN)
            .stage("2", endType,errorMsg)
            .addParam("auth_type", scanSource.toString())
        if (endType != 0) { // 非0表示有异常
            KtvReporter.getReporter(KEY_LOGIN).end(endType,errorMsg)
        }
    }

    override fun reportGetQrCode(endType: Int, errorMsg: String?) {
        KtvReporter.getReporter(KEY_LOGIN)
            .stage("1", endType, errorMsg)
        if (endType != 0) { // 非0表示有异常
            KtvReporter.getReporter(KEY_LOGIN).end(endType,errorMsg)
        }
    }

    /**
     * Maps loginType 1, 2 and 3 to the scan-code, hidden and anonymous traces. Other types, and
     * events other than success, refresh success and error, report nothing.
     */
    fun reportLogin(loginType: Int,loginEvent: LoginEvent) {
        when (loginEvent) {
            is LoginEvent.LoginSuccess, is LoginEvent.RefreshTokenSuccess -> {
                when (loginType) {
                    1 -> KtvReporter.getReporter("kiot_login_scan_code").end(0)
                    2 -> {
                        KtvReporter.getReporter("kiot_login_hidden").end(0)
                        // The DAU report and kiot_apm_start fire only for types 2 and 3, not for
                        // scan-code login.
                        EventReporter.reportDau()
                        KtvReporter.getReporter("kiot_apm_start").begin().end(0)
                    }
                    3 -> {
                        KtvReporter.getReporter("kiot_login_anonymous").end(0)
                        EventReporter.reportDau()
                        KtvReporter.getReporter("kiot_apm_start").begin().end(0)
                    }
                }
            }
            is LoginEvent.LoginError -> {
                // A LoginError without an exception ends the trace with (-1, null).
                val errCode = loginEvent.exception?.errorCode ?: -1
                val errMsg = loginEvent.exception?.throwable?.message
                when (loginType) {
                    1 -> KtvReporter.getReporter("kiot_login_scan_code").end(errCode,errMsg)
                    2 -> KtvReporter.getReporter("kiot_login_hidden").end(errCode,errMsg)
                    3 -> KtvReporter.getReporter("kiot_login_anonymous").end(errCode, errMsg)
                }
            }
            else -> {}
        }
    }

    /**
     * Ends the auto-login trace started by reportBeginLoginAuto.
     */
    override fun reportLoginAutoResult(endType: Int, errorMsg: String?) {
        KtvReporter.getReporter(KEY_LOGIN_AUTO).end(endType, errorMsg)
    }

    /**
     * reportGetQrCode and reportFinishQrCode already end this same trace when endType is nonzero.
     */
    override fun reportLoginResult(endType: Int, errorMsg: String?) {
        KtvReporter.getReporter(KEY_LOGIN).end(endType,errorMsg)
    }
}
