package com.lordaren.ktv.reporter.beacon

import com.lordaren.ktv.common.util.DeviceIdListener
import com.lordaren.ktv.reporter.ostar.OstarDeviceId
import java.util.concurrent.Executors

/**
 * Starts the device id lookup that the reports carry, and tells the listener its result.
 */
object BeaconReporter {
    private const val ERROR_NO_ID = -1

    @Volatile
    private var listener: DeviceIdListener? = null

    fun setDeviceIdListener(l: DeviceIdListener?) {
        listener = l
    }

    /** @param sync read the id on the caller's thread rather than in the background */
    fun startOstarDefault(sync: Boolean) {
        val task = Runnable {
            val id = OstarDeviceId.readDeviceId()
            if (OstarDeviceId.isValidDeviceId(id)) {
                listener?.onDeviceIdUpdate(id!!)
            } else {
                listener?.onDeviceIdFailed(ERROR_NO_ID, "no device id")
            }
        }
        if (sync) task.run() else Executors.newSingleThreadExecutor().execute(task)
    }
}
