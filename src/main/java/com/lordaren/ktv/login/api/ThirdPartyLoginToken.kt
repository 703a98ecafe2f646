/*
 * Carries a login flag with an optional token and openid.
 */
package com.lordaren.ktv.login.api

data class ThirdPartyLoginToken(val isLogin: Boolean, val token: String?, val openid: String?)
