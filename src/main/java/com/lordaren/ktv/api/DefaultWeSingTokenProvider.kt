/*
 * Gives the ITokenProxy caller the current login open ID and token by reading them from
 * KtvLoginService on each call.
 */
package com.lordaren.ktv.api

import com.lordaren.ktv.login.api.KtvLoginService
import com.lordaren.ktv.wesing.login.ITokenProxy

class DefaultWeSingTokenProvider : ITokenProxy {
    override fun getOpenId(): String? {
        return KtvLoginService.getLoginOpenId()
    }

    override fun getToken(): String? {
        return KtvLoginService.getToken()
    }
}
