/*
 * Maps a numeric error code to a short English description. A code that is not listed, such as
 * 401, gives "unknown error".
 */
package com.tencent.news.qnrouter.base

object ErrorMessages {
    @JvmStatic
    fun describeCode(errorCode: Int): String {
        return when (errorCode) {
            200 -> "success"
            302 -> "redirect"
            400 -> "params error"
            403 -> "forbidden"
            404 -> "not found"
            429 -> "too many request"
            500 -> "server response error"
            700 -> "cancel"
            800 -> "no internet"
            else -> "unknown error"
        }
    }
}
