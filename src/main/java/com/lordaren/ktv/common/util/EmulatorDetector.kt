package com.lordaren.ktv.common.util

import android.content.Context
import android.os.Build

/**
 * Tells from the build properties whether the app runs on an emulator.
 */
object EmulatorDetector {
    @JvmStatic
    @JvmOverloads
    fun isEmulator(context: Context? = null): Boolean {
        val fingerprint = Build.FINGERPRINT.orEmpty()
        val model = Build.MODEL.orEmpty()
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || Build.MANUFACTURER.orEmpty().contains("Genymotion")
                || (Build.BRAND.orEmpty().startsWith("generic") && Build.DEVICE.orEmpty().startsWith("generic"))
                || Build.HARDWARE.orEmpty().let { it == "goldfish" || it == "ranchu" }
                || Build.PRODUCT.orEmpty().let { it == "sdk" || it.startsWith("sdk_") || it.endsWith("_sdk") }
    }
}
