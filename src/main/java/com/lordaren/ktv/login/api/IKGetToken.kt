package com.lordaren.ktv.login.api

/**
 * The host's login token, for the third-party login (ThirdPartyLoginService.setLoginTokenImpl).
 */
interface IKGetToken {
    fun onGetToken(): ThirdPartyLoginToken
}
