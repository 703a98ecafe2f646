/*
 * Holds a user's profile as parsed by Gson, mapping snake_case JSON keys to nullable properties
 * that stay null when a key is missing.
 */
package com.lordaren.ktv.network.api.bean

import com.google.gson.annotations.SerializedName

data class UserInfoResp(

	@field:SerializedName("kid")
	val kid: String? = null,

	@field:SerializedName("user_avatar")
	val userAvatar: String? = null,

	@field:SerializedName("user_id")
	val userId: String? = null,

	@field:SerializedName("user_nick")
	val userNick: String? = null
)
