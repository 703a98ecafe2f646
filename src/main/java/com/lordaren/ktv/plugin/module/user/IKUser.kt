/*
 * Contract for the user module: clearing, refreshing and requesting the current user, exposing it
 * as observable LiveData, answering VIP checks and reading the locally saved snapshot.
 */
package com.lordaren.ktv.plugin.module.user

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.lordaren.ktv.network.core.TmeCallback

@Keep
interface IKUser {

    fun clearUserInfo()

    fun refreshUserInfoIfNeeded()

    fun requestUserInfo(callback: TmeCallback<Any?>?)

    fun getUserInfo(): LiveData<UserInfo>

    fun isVipSafely(): Boolean

    fun isVip(): Boolean

    fun getVipInfo(newUserInfo: UserInfo?, callback: TmeCallback<Any?>?)

    fun getLastVipExpireTime(): Long

    fun readLocalStoreInfo(): UserStoreInfo?
}
