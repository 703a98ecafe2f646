/*
 * Keeps two in-memory string maps: one filled from a remote global-config request, and one that
 * only local callers read and write. The public updateConfig starts a fetch with retry count 1.
 * The private overload gates each fetch with a 10-second throttle and an in-flight flag, and
 * retries on failure. On success it copies the returned entries inside a task posted through
 * ThreadHelper, then hands the whole map to GlobalConfig for storage. mIsRunning and
 * mLastUpdateGlobalConfigTime are the shared state that decide whether a new fetch may start.
 */
package com.lordaren.ktv.plugin.module.config

import android.os.Build
import android.os.SystemClock
import com.lordaren.ktv.common.util.GlobalConfig
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.api.GlobalConfigApi
import com.lordaren.ktv.network.api.bean.GlobalConfigInfo
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import com.lordaren.ktv.thread.ThreadHelper
import java.util.concurrent.ConcurrentHashMap

internal object ConfigRepo {
    private const val TAG = "ConfigRepo"

    /**
     * Minimum gap after a successful fetch, measured against SystemClock.uptimeMillis.
     */
    private const val UPDATE_GLOBAL_CONFIG_INTERVAL: Long = 10 * 1000L

    @Volatile
    private var mIsRunning: Boolean = false
    /**
     * Set only after a response body has been processed; while it stays 0 the throttle check is
     * skipped entirely.
     */
    private var mLastUpdateGlobalConfigTime = 0L
    private val mConfigMap = ConcurrentHashMap<String, String>()
    private val mLocalConfig = ConcurrentHashMap<String, String?>()

    /**
     * Returns true whenever GlobalConfig reports not started, ignoring both throttle and in-flight
     * flag. Otherwise it returns false within 10 s of the last success (last at 50 000 ms, now 55
     * 000 gives 5 000 < 10 000). Past that, it returns true only if no request is running.
     */
    private fun shouldUpdateConfig(): Boolean {
        if (!GlobalConfig.instance.getStarted()) {
            return true
        }

        if (mLastUpdateGlobalConfigTime > 0 && SystemClock.uptimeMillis() - mLastUpdateGlobalConfigTime < UPDATE_GLOBAL_CONFIG_INTERVAL) {
            return false
        }

        return !mIsRunning
    }

    private fun updateConfig(retryTime: Int, force: Boolean = false) {
        val isOk = shouldUpdateConfig()
        // force skips both checks; retries pass true so they are not blocked by the mIsRunning
        // flag they themselves set.
        if (!isOk && !force) {
            KLog.info(TAG, "updateConfig ignored, lastUpdateTime: $mLastUpdateGlobalConfigTime")
            return
        }

        KLog.info(TAG, "updateConfig retryTime: $retryTime")
        mIsRunning = true
        val call = KtvRetrofitService.get().getService(GlobalConfigApi::class.java).getGlobalConfig(
            Build.VERSION.SDK_INT.toString(),
            KtvSdkManager.getInstance().versionPrefix,
            KtvSdkManager.getInstance().channelId2,
            KtvSdkManager.getInstance().fixedModel,
            KtvSdkManager.getInstance().fixedManufacturer,
        )
        call.enqueue(object : TmeCallback<GlobalConfigInfo>() {
            override fun onFail(call: TmeCall<*>, throwable: Throwable) {
                KLog.warn(TAG, "updateConfig fillData error($retryTime): $throwable")
                // The public entry starts at 1, so failures retry with 2, 3 and 4, and a failure
                // at 4 stops: four attempts in all, with no delay between them.
                if (retryTime > 3) {
                    mIsRunning = false
                    return
                }

                // retry
                updateConfig(retryTime + 1, true)
            }

            override fun onSuccess(call: TmeCall<*>, r: GlobalConfigInfo?) {
                ThreadHelper.post(promote@{
                    try {
                        // A null body clears the running flag and leaves the map and timestamp
                        // untouched, so the next call is not throttled.
                        val map = r?.mapParams ?: run {
                            mIsRunning = false
                            return@promote
                        }
                        map.forEach { (k, v) ->
                            KLog.info(TAG, "configKey $k -> ${v?.value}")
                            // Null keys are skipped and existing keys overwritten; keys absent
                            // from this response keep values from earlier fetches.
                            k?.let { mConfigMap[it] = v.value }
                        }

                    } catch (e: Exception) {
                        KLog.warn(TAG, "updateConfig fillData error: $e")
                    }

                    // Set even if copying threw, so a failed parse still starts the 10-second
                    // throttle.
                    mLastUpdateGlobalConfigTime = SystemClock.uptimeMillis()
                    try {
                        GlobalConfig.instance.storeAllConfig(mConfigMap)
                    } catch (e: Exception) {
                        KLog.warn(TAG, "updateConfig fillData error: $e")
                    }

                    KLog.debug(TAG, "updateConfig: onCompletion，mConfigMap=${mConfigMap.size}")

                    // Cleared only after storage, so non-forced callers stay blocked until the map
                    // has been handed on.
                    mIsRunning = false
                }, 128)
            }
        })
    }

    /**
     * Reads only fetched values; a null key or unknown key gives null.
     */
    fun getConfig(key: String?): String? {
        if (key == null) {
            return null
        }
        return mConfigMap[key]
    }

    /**
     * Local values live apart from fetched ones and never reach GlobalConfig; an empty key is
     * treated like null.
     */
    fun getLocalConfig(key: String?): String? {
        if (key == null || key.isEmpty()) {
            return null
        }
        return mLocalConfig[key]
    }

    /**
     * Null or empty keys are ignored silently.
     */
    fun putLocalConfig(key: String?, value: String?) {
        if (key == null || key.isEmpty()) {
            return
        }
        mLocalConfig[key] = value
    }


    fun updateConfig(force: Boolean = false) {
        updateConfig(1, force)
    }
}
