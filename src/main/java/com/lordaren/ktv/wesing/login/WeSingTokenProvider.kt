package com.lordaren.ktv.wesing.login

/**
 * Holds the WeSing-mode token source that KtvSdk installs.
 */
object WeSingTokenProvider {
    @Volatile
    private var proxy: ITokenProxy? = null

    fun setProxy(p: ITokenProxy?) {
        proxy = p
    }

    fun getOpenId(): String? = proxy?.getOpenId()

    fun getToken(): String? = proxy?.getToken()
}
