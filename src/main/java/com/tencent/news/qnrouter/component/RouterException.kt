package com.tencent.news.qnrouter.component

/**
 * Why a route failed: code is one of the codes ErrorMessages describes (404, 403, 400, 429, 600).
 */
class RouterException @JvmOverloads constructor(
    val code: Int,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
