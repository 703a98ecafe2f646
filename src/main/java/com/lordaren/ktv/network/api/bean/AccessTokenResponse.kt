/*
 * A token answer: access and refresh tokens, the access token's lifetime, openid, and an error
 * code with message.
 */
package com.lordaren.ktv.network.api.bean

import androidx.annotation.Keep

@Keep
data class AccessTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val openid: String,
    val error_code: Int,
    val error_msg: String
)
