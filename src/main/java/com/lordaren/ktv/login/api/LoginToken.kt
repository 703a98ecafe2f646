/*
 * Holds a refresh token and open id, plus a mutable expiry and token.
 */
package com.lordaren.ktv.login.api

data class LoginToken(
    val refreshToken: String,
    val openId: String,
    var overTimeMs: Long = 0L,
    var token: String = ""
)
