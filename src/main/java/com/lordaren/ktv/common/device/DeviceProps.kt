package com.lordaren.ktv.common.device

import android.os.Build

/**
 * Device properties read from Build, blank values given as "".
 */
object DeviceProps {
    val brand: String
        get() = Build.BRAND.orEmpty()

    /** Manufacturer and model, as "manufacturer model". */
    val phone: String
        get() = "${Build.MANUFACTURER.orEmpty()} ${Build.MODEL.orEmpty()}".trim()

    val fingerprint: String
        get() = Build.FINGERPRINT.orEmpty()
}
