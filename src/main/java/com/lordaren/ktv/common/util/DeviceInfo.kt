/*
 * Gathers device and network facts as plain strings and joins them into request parameters.
 * getNetworkType asks the system connectivity service for the active connection. getDeviceSign
 * joins Build fields into one lowercase signature. RequestParams reads its values once, when it is
 * built, and adds a fresh millisecond timestamp on each toQueryString call.
 */
package com.lordaren.ktv.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import com.lordaren.ktv.common.device.DeviceProps
import quavolix.common.app.ActivityStateTracker
import java.util.Locale

object DeviceInfo {
    fun getBrand(): String = DeviceProps.brand

    private fun blankToEmpty(str: String?): String {
        return if (str.isNullOrBlank()) "" else str
    }

    fun getPhone(): String = DeviceProps.phone


    fun getNetworkType(): String {
        val connectivityManager = ActivityStateTracker.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active connection gives "none" before the type is checked.
        val networkInfo = connectivityManager.activeNetworkInfo ?: return "none"
        val type = networkInfo.type
        // Types not listed come back as their number in text, so type 7 gives "7".
        return when (type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_MOBILE -> "mobile"
            ConnectivityManager.TYPE_ETHERNET -> "ethernet"
            -1 -> "none"
            else -> "$type"
        }
    }

    /**
     * 拼装设备信息，得到小写的设备标识串
     */
    fun getDeviceSign(): String {
        return try {
            // A null or blank field becomes empty while its separator stays. All six fields
            // present give "brand product device board maker model " with a trailing space.
            val device_sign =
                "${blankToEmpty(Build.BRAND)} ${blankToEmpty(Build.PRODUCT)} ${blankToEmpty(Build.DEVICE)} ${
                    blankToEmpty(
                        Build.BOARD
                    )
                } ${blankToEmpty(Build.MANUFACTURER)} ${blankToEmpty(Build.MODEL)} "
            val device_id4 = device_sign.lowercase(Locale.ROOT)
            Log.i("DeviceInfoUtil", "device_sign---->${device_id4}")
            device_id4
        } catch (e: Exception) {
            Log.i("DeviceInfoUtil", "makeDeviceSign exception---->${e.message}")
            // On any exception the result is a single space, not an empty string.
            return " "
        }
    }

    class RequestParams {
        constructor()
        constructor(userId: String?, deviceId: String?) {
            this.userId = userId
            this.deviceId = deviceId
        }

        private var userId: String? = null
        private var deviceId: String? = null
        /**
         * Property initializers run before either secondary constructor's body, so these values
         * are fixed when the object is built.
         */
        private val version: String = ActivityStateTracker.get().versionName ?: ""
        private val hardware: String = getPhone()
        private val ip: String = DeviceUtils2.getUserIp()
        private val net: String = getNetworkType()
        private val os: String = Build.VERSION.RELEASE
        private val brand: String = getBrand()
        fun toQueryString(): String {
            // A null userId or deviceId is printed as the text "null".
            return "userid=" + userId + "&version=" + version + "&ip=" + ip +
                    "&hardware=" + hardware + "&os=" + os + "&net=" + net +
                    "&brand=" + brand + "&deviceid=" + deviceId + "&t=" + System.currentTimeMillis()
        }
    }
}
