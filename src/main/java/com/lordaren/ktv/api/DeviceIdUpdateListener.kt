package com.lordaren.ktv.api

/**
 * The host's listener for the SDK's device id (KtvSdk.setDeviceIdUpdateListener).
 */
interface DeviceIdUpdateListener {
    fun onDeviceIdUpdate(deviceId: String)

    fun onDeviceIdFailed(errorCode: Int, errorMsg: String)
}
