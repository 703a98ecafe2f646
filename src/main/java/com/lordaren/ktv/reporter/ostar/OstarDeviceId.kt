package com.lordaren.ktv.reporter.ostar

import android.content.Context
import com.lordaren.ktv.config.KtvSdkManager

/**
 * The SDK's device id: set from the server's id and kept in the SDK's preferences.
 */
object OstarDeviceId {
    private const val PREFS = "ktv_device_id"
    private const val KEY = "device_id"
    private const val INVALID = "111111"

    @Volatile
    private var cached: String? = null

    private fun prefs() = KtvSdkManager.getApplication()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isValidDeviceId(id: String?): Boolean = !id.isNullOrBlank() && id != INVALID && id != "null"

    fun isValid(id: String?): Boolean = isValidDeviceId(id)

    fun getCachedDeviceId(): String? {
        cached?.let { return it }
        val stored = prefs()?.getString(KEY, null)
        cached = stored
        return stored
    }

    fun getDeviceId(): String? = getCachedDeviceId()

    fun setDeviceId(id: String?) {
        if (!isValidDeviceId(id)) {
            return
        }
        cached = id
        prefs()?.edit()?.putString(KEY, id)?.apply()
    }

    /**
     * The device id that the report SDK's id service would give. That service is not here, so
     * the id is the one the server handed out (KtvLoginObserver's device id request), or null.
     */
    fun readDeviceId(): String? = getCachedDeviceId()
}
