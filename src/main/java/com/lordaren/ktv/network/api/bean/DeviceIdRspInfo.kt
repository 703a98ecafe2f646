package com.lordaren.ktv.network.api.bean

import androidx.annotation.Keep

/**
 * The device id the server hands out; the property name is the JSON key.
 */
@Keep
data class DeviceIdRspInfo(val biz_device_id: String?)
