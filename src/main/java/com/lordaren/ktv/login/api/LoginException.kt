package com.lordaren.ktv.login.api

/**
 * 扫码登录过程中的异常信息
 */
sealed class LoginException(
    val errorCode: Int = 0,
    val throwable: Throwable?
) : Exception(throwable?.message, throwable) {


    /**
    扫码方面的错误，请求异常，解析异常等错误导致无法继续
     */
    data class HttpException(
        private val code: Int = 0,
        private val httpThrowable: Throwable?
    ) : LoginException(code, httpThrowable)

    /**
    登录透传的异常
     */
    data class SDKException(
        private val loginErrorCode: Int,
        private val sdkThrowable: Throwable?
    ) : LoginException(loginErrorCode, sdkThrowable)

}
