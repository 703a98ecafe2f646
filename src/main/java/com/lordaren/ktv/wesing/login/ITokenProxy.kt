package com.lordaren.ktv.wesing.login

/**
 * Supplies the login open id and token in WeSing mode.
 */
interface ITokenProxy {
    fun getOpenId(): String?

    fun getToken(): String?
}
