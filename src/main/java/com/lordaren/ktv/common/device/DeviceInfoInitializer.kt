package com.lordaren.ktv.common.device

import android.os.Build
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import java.util.concurrent.Executors

/**
 * Device identity values fixed at SDK start: model and manufacturer (trimmed, as Build gives
 * them), and the host's imei, read off the caller's thread because the host's getter may be slow.
 */
object DeviceInfoInitializer {
    private const val TAG = "DeviceInfoInitializer"

    val fixedModel: String? = Build.MODEL?.trim()

    val fixedManufacturer: String? = Build.MANUFACTURER?.trim()

    @Volatile
    var hostImei: String? = null
        private set

    fun updateHostImeiAsync() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                hostImei = KtvSdkManager.getInstance().hostImei
                KLog.info(TAG, "host imei updated")
            } catch (e: Exception) {
                KLog.warn(TAG, "read host imei failed: $e")
            }
        }
        executor.shutdown()
    }
}
