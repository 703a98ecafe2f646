package com.lordaren.ktv.common.util

/**
 * Told when the device id has been obtained or could not be.
 */
interface DeviceIdListener {
    fun onDeviceIdUpdate(deviceId: String)

    fun onDeviceIdFailed(errorCode: Int, errorMsg: String)
}
