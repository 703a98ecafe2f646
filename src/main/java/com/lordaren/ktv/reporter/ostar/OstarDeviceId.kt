package com.lordaren.ktv.reporter.ostar

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.lordaren.ktv.config.KtvSdkManager
import java.security.MessageDigest

/**
 * The SDK's device id: read from the device (a digest of its Android id), or set from the
 * server's id, and kept in the SDK's preferences.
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

    /** Reads the id from the device and caches it; null when the device gives none. */
    @SuppressLint("HardwareIds")
    fun readDeviceId(): String? {
        val app = KtvSdkManager.getApplication() ?: return null
        val androidId = try {
            Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        if (androidId.isNullOrBlank()) {
            return null
        }
        val digest = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
        val id = digest.joinToString("") { "%02x".format(it) }
        if (!isValidDeviceId(getCachedDeviceId())) {
            setDeviceId(id)
        }
        return id
    }
}
