/*
 * Defines the closed set of login events: QR code issuance, refresh and state, login, auto-login,
 * token refresh, error, logout and restart. Being sealed, a `when` over these subclasses can be
 * exhaustive.
 */
package com.lordaren.ktv.login.api

import com.lordaren.ktv.network.core.KtvLoginParams

sealed class LoginEvent {
    data class QrCodeReady(val loginParams: KtvLoginParams, var qrCode: String, var expiresIn: Int) : LoginEvent()

    /**
     *  This would be triggered each time if the qr-code  has just been refreshed
     */
    data class QrCodeRefreshed(val loginParams: KtvLoginParams, var qrCode: String, var expiresIn: Int) : LoginEvent()

    data class QrCodeStateChange(var qrState: QrState) : LoginEvent()

    /**
     * Using this only raises a compiler warning; the empty ReplaceWith offers no replacement.
     */
    @Deprecated(message = "deprecated", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith(""))
    data class AlreadyLogin(var overTimeMs: Long) : LoginEvent()

    data class LoginSuccess(val loginParams: KtvLoginParams?, var tokenInfo: LoginToken) : LoginEvent()

    data class AutoLoginSuccess(val loginParams: KtvLoginParams?, var openId: String, var overTimeMs: Long) : LoginEvent()

    data class RefreshTokenSuccess(val loginParams: KtvLoginParams?, var overTimeMs: Long, var token: String?) : LoginEvent()

    /**
     * The exception defaults to null, so an error can be reported without a cause.
     */
    data class LoginError(val loginParams: KtvLoginParams, val exception: LoginException? = null) : LoginEvent()

    data class Logout(var openId: String, val loginParams: KtvLoginParams? = null) : LoginEvent()

    /**
     * Its arguments are plain constructor parameters, so receivers cannot read them back, and
     * equality is by identity.
     */
    class LoginReStart(loginParams: KtvLoginParams, reason: String?) : LoginEvent()
}
