package com.lordaren.ktv.login.api

/**
 * Receives the SDK's login events (QR code ready, login success, logout, errors, ...).
 */
interface IKLoginAPI {
    fun dispatchLoginEvent(loginEvent: LoginEvent)
}
