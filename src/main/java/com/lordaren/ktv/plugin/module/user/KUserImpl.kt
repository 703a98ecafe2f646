/*
 * Holds the current user in a LiveData and keeps it in sync through two server calls.
 * requestUserInfo builds a UserInfo, from the profile response or as a bare object with a user
 * type for anonymous and hidden accounts. getVipInfo then fills in the VIP fields and republishes
 * only when something differs from the held value. Each republish saves a JSON snapshot with a
 * timestamp to preferences and records that time for refresh throttling. The VIP checks compare
 * the current time with the held user's VIP end time.
 */
package com.lordaren.ktv.plugin.module.user

import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.lordaren.ktv.common.util.BetterLiveData
import com.lordaren.ktv.common.util.CommonUtil
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.api.UserApi
import com.lordaren.ktv.network.api.bean.UserInfoResp
import com.lordaren.ktv.network.api.bean.UserVipInfo
import com.lordaren.ktv.network.core.SDKToken
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import com.lordaren.ktv.storage.Preference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class KUserImpl : IKUser {
    /**
     * The hash code makes log lines from separate instances distinguishable.
     */
    private val TAG = "IKUserImpl-${hashCode()}"

    private val CONFIG_NAME = "user_info"
    private val KEY_STORE_INFO = "key_user_info"
    private val KEY_LAST_VIP_EXPIRE_TIME = "key_last_vip_expire_time"
    /**
     * Used only to format times in log messages.
     */
    private val sFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * 86 400 000 ms, used as the grace period in isVipSafely.
     */
    private val ONE_DAY_MS = 24 * 60 * 60 * 1000

    private var mUserInfo: BetterLiveData<UserInfo> = BetterLiveData()
    /**
     * Raw status from the last VIP response, compared with the held vipStatus to detect changes.
     */
    private var mIsVipStatus = 0
    private var mDeviceVipStatus = 0

    /**
     * Set to the save time on each republish; refreshUserInfoIfNeeded skips requests within
     * UPDATE_INTERVAL of it.
     */
    private var mLastUpdateTime = 0L
    private val UPDATE_INTERVAL: Long = 10 * 1000L
    /**
     * Last known VIP end time, -1 until a positive one has been saved; kept even when later user
     * info lacks an end time.
     */
    val mExpireTimePref = Preference(CONFIG_NAME, KEY_LAST_VIP_EXPIRE_TIME, -1L)

    /**
     * Saving comes first, so the snapshot and mLastUpdateTime are current before postValue
     * delivers the value asynchronously to observers.
     */
    private fun onUserInfoChanged(newUserInfo: UserInfo?) {
        mLastUpdateTime = this.saveUserInfo(newUserInfo)
        mUserInfo.postValue(newUserInfo)
    }

    // 记住保存的时刻
    private fun saveUserInfo(newUserInfo: UserInfo?): Long {
        // The time is taken before saving, so the caller gets a timestamp and the throttle applies
        // even if saving throws.
        val now = CommonUtil.getCurrentTime()
        try {
            val userStoreInfo = UserStoreInfo()
            userStoreInfo.userInfo = newUserInfo
            userStoreInfo.updateTime = now
            userStoreInfo.timeDiffMs = CommonUtil.getTimeDiffMs()

            val sInfo = Gson().toJson(userStoreInfo)
            Preference(CONFIG_NAME, KEY_STORE_INFO, "").set(sInfo)

            // Only a positive end time overwrites the stored one, so a null user or a zero end
            // time keeps the previous value.
            if ((newUserInfo?.vipEndTime ?: 0L) > 0) {
                mExpireTimePref.set(newUserInfo?.vipEndTime ?: 0L)
            }

            KLog.info(
                TAG,
                "onUserInfoChanged $userStoreInfo, updateTime: ${sFormatter.format(Date(userStoreInfo.updateTime))}, lastVipExpireTime: ${mExpireTimePref.get()}"
            )

        } catch (e: Exception) {
            KLog.warn(TAG, "onUserInfoChanged error: $e")
        }
        return now
    }

    /**
     * Copies only id, nickname and avatar; VIP fields and userType stay at defaults for getVipInfo
     * or the caller to fill.
     */
    private fun toUserInfo(r: UserInfoResp?): UserInfo? {
        if (r == null) {
            return null
        }

        val userInfo = UserInfo()
        userInfo.uid = r.userId
        userInfo.kgNickName = r.userNick
        userInfo.headUrl = r.userAvatar

        return userInfo
    }

    override fun clearUserInfo() {
        KLog.debug(TAG, "clearUserInfo")
        // Uses setValue, so it must run on the main thread; the stored snapshot and
        // mLastUpdateTime are left as they are, and the next refresh sees null and requests again.
        mUserInfo.value = null
    }

    override fun getLastVipExpireTime(): Long {
        return mExpireTimePref.get()
    }

    /**
     * An empty holder starts a fetch but returns at once; observers get the user when getVipInfo
     * posts it.
     */
    override fun getUserInfo(): LiveData<UserInfo> {
        if (mUserInfo.value == null) {
            requestUserInfo(null)
            return mUserInfo
        }

        return mUserInfo
    }

    override fun getVipInfo(newUserInfo: UserInfo?, callback: TmeCallback<Any?>?) {
        val call = KtvRetrofitService.get().getService(UserApi::class.java).getVipInfo()
        call.enqueue(object : TmeCallback<UserVipInfo>() {
            override fun onSuccess(call: TmeCall<*>, t: UserVipInfo?) {
                KLog.debug(
                    TAG,
                    "getVipInfo expireTime: ${t?.getExpireTime()}, deviceVipExpireTime: ${t?.getDeviceVipExpireTime()}, status: ${t?.getStatus()}"
                )
                // With nothing held, the old statuses default to -1, so a new status of 0 or 1
                // counts as a change and the first result is published.
                val oldValue = mUserInfo.value
                val oldVipStatus = oldValue?.vipStatus ?: -1
                val oldDeviceVipStatus = oldValue?.deviceVipStatus ?: -1

                // Prefers getExpireTime, then hwVipExpireTime, then 0 when both are null.
                newUserInfo?.userVipEndTime = t?.getExpireTime() ?: t?.hwVipExpireTime ?: 0L
                newUserInfo?.deviceVipEndTime = t?.getDeviceVipExpireTime() ?: 0L

                mIsVipStatus = t?.getStatus() ?: t?.hwVipStatus ?: 0
                // Device VIP compares the device expiry with the server's current time, not the
                // local clock: expiry 2000 against curTime 1500 gives 1, and missing values give
                // 0.
                mDeviceVipStatus = if ((t?.getDeviceVipExpireTime()
                        ?: 0L) > (t?.getCurTime() ?: 0L)
                ) 1 else 0

                // Stored statuses are reduced to 0 or 1, while the change check uses the raw
                // mIsVipStatus.
                newUserInfo?.vipStatus = if (mIsVipStatus == 1) 1 else 0
                newUserInfo?.deviceVipStatus = if (mDeviceVipStatus == 1) 1 else 0

                // Republishes when the statuses, end times, user type or profile fields change.
                if (oldVipStatus != mIsVipStatus || oldDeviceVipStatus != mDeviceVipStatus
                    || (newUserInfo != null && (oldValue?.uid != newUserInfo.uid
                    || oldValue?.kgNickName != newUserInfo.kgNickName
                    || oldValue?.headUrl != newUserInfo.headUrl
                    || oldValue?.userType != newUserInfo.userType
                    || oldValue?.userVipEndTime != newUserInfo.userVipEndTime
                    || oldValue?.deviceVipEndTime != newUserInfo.deviceVipEndTime))
                ) {
                    // With a null newUserInfo only a status change gets here, and then null is
                    // saved and posted.
                    onUserInfoChanged(newUserInfo)
                }
                // The callback gets the raw UserVipInfo whether or not anything was republished.
                callback?.dispatchSuccess(
                    call,
                    t
                )
            }

            override fun onFail(call: TmeCall<*>, throwable: Throwable) {
                Log.w(TAG, "onFail $throwable")
                callback?.dispatchFail(call, throwable)
            }
        })
    }

    /**
     * True only while now is at or before the end time; with no held user the end time is 0,
     * giving false.
     */
    override fun isVip(): Boolean {
        val now = CommonUtil.getCurrentTime()
        val vipEndTime = mUserInfo.value?.getVipEndTime() ?: 0L
        if (now <= vipEndTime) {
            return true
        }
        return false
    }

    /**
     * Allows one day of grace: with an end time of 1 000 000, a now of 87 400 000 still returns
     * true.
     */
    override fun isVipSafely(): Boolean {
        val now = CommonUtil.getCurrentTime()
        val vipEndTime = mUserInfo.value?.getVipEndTime() ?: 0L
        if (now - ONE_DAY_MS <= vipEndTime) {
            return true
        }
        return false
    }

    /**
     * A missing or empty preference gives null, and so does any parse error.
     */
    override fun readLocalStoreInfo(): UserStoreInfo? {
        try {
            val sInfo = Preference(CONFIG_NAME, KEY_STORE_INFO, "").get()
            val info = if (!TextUtils.isEmpty(sInfo)) {
                Gson().fromJson(sInfo, UserStoreInfo::class.java)
            } else {
                null
            }
            KLog.info(TAG, "readLocalStoreInfo $info")
            if (info != null && info.updateTime > 0) {
                KLog.info(TAG, "readLocalStoreInfo updateTime: ${sFormatter.format(Date(info.updateTime))}")
            }
            return info
        } catch (e: Exception) {
            KLog.warn(TAG, "readLocalStoreInfo error: $e")
            return null
        }
    }

    override fun refreshUserInfoIfNeeded() {
        val userInfo = mUserInfo.value
        if (userInfo == null) {
            requestUserInfo(null)
            return
        }

        // mLastUpdateTime moves only on a republish, so when the data is unchanged each call after
        // 10 s fetches again.
        if (CommonUtil.getCurrentTime() - mLastUpdateTime < UPDATE_INTERVAL) {
            return
        }
        requestUserInfo(null)
    }

    override fun requestUserInfo(callback: TmeCallback<Any?>?) {
        KLog.info(TAG, "requestUserInfo")

        // 匿名登录
        if (SDKToken.isAnonymouslyLogin.get() == true) {
            val userInfo = UserInfo().apply {
                userType = 3
            }
            getVipInfo(userInfo, null)
            return
        }

        // Hidden accounts use type 2; the anonymous check runs first, so it wins if both flags are
        // set.
        if (SDKToken.isHiddenAccount.get() == true) {
            val userInfo = UserInfo().apply {
                userType = 2
            }
            getVipInfo(userInfo, null)
            return
        }

        val call = KtvRetrofitService.get().getService(UserApi::class.java).getUserInfo(640L)
        call.enqueue(object : TmeCallback<UserInfoResp>() {
            override fun onSuccess(call: TmeCall<*>, resp: UserInfoResp?) {
                // A null response gives a null user, yet the VIP lookup still runs.
                val userInfo = toUserInfo(resp)

                getVipInfo(userInfo, null)
                // The caller's callback gets the profile response at once, without waiting for the
                // VIP lookup.
                callback?.dispatchSuccess(call, resp)
            }

            override fun onFail(call: TmeCall<*>, throwable: Throwable) {
                KLog.warn(TAG, "requestUserInfo onFail: $throwable")
                callback?.dispatchFail(call, throwable)
            }
        })
    }
}
