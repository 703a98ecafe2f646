/*
 * Turns the monitored network type into two separate numeric code schemes, and prints the current
 * stack trace with framework frames left out. getCurrentNetworkCode passes NetworkMonitor's
 * current type to toNetworkCode, which uses the constants below. getNetworkTypeId reads the same
 * state but uses its own small integers. A missing state gives -1 in both schemes.
 */
package com.lordaren.ktv.common.util

import com.lordaren.ktv.common.os.info.NetworkMonitor
import com.lordaren.ktv.common.os.info.NetworkType

object NetworkUtil {
    /**
     * The codes are grouped by range. 1000 means no network and 1010 means other. The 102x codes
     * are mobile, with the last digit set by generation, so 4G is 1023. 1030 is wifi and 1040 is
     * ethernet.
     */
    const val NETWORK_RESULT_NOT_NETWORK = 1000
    const val NETWORK_RESULT_STREAM_TYPE = 1010
    const val NETWORK_RESULT_2G_TYPE = 1021
    const val NETWORK_RESULT_3G_TYPE = 1022
    const val NETWORK_RESULT_4G_TYPE = 1023
    const val NETWORK_RESULT_5G_TYPE = 1024
    const val NETWORK_RESULT_WIFI_TYPE = 1030
    const val NETWORK_RESULT_BLUE_TYPE = 1040

    /**
     * A null type, or any value not listed, gives -1.
     */
    fun toNetworkCode(type: NetworkType?): Int {
        return when (type) {
            NetworkType.NONE -> {
                NETWORK_RESULT_NOT_NETWORK
            }
            NetworkType.OTHERS -> {
                NETWORK_RESULT_STREAM_TYPE
            }
            NetworkType.MOBILE_2G -> {
                NETWORK_RESULT_2G_TYPE
            }
            NetworkType.MOBILE_3G -> {
                NETWORK_RESULT_3G_TYPE
            }
            NetworkType.MOBILE_4G -> {
                NETWORK_RESULT_4G_TYPE
            }
            NetworkType.MOBILE_5G -> {
                NETWORK_RESULT_5G_TYPE
            }
            NetworkType.WIFI -> {
                NETWORK_RESULT_WIFI_TYPE
            }
            NetworkType.ETHERNET -> {
                NETWORK_RESULT_BLUE_TYPE
            }
            else -> -1
        }
    }

    fun getStackTraceString(): String {
        val sb = StringBuilder()
        try {
            val stackTraces: MutableList<StackTraceElement> =
                Thread.currentThread().stackTrace.toMutableList()
            // When the third frame belongs to NetworkUtil, the first three frames are dropped,
            // ending with this method's own frame, so the output starts at its caller.
            if (stackTraces.size >= 3 && stackTraces[2].toString()
                    .startsWith(NetworkUtil::class.java.name + ".")
            ) {
                stackTraces.removeAt(0)
                stackTraces.removeAt(0)
                stackTraces.removeAt(0)
            }
            // Only the first fragment library frame is kept, as a marker line
            var hideFragmentLibrary = false
            for (stackTrace in stackTraces) {
                var line: String = stackTrace.toString()
                // Internal framework frames, android.app frames other than Activity, and Handler
                // or Looper dispatch frames are all skipped.
                if (line.startsWith("com.android.internal.")) {
                    continue
                }
                if (line.startsWith("android.app.") && !line.startsWith("android.app.Activity.")) {
                    continue
                }
                if (line.startsWith("android.os.Handler.")
                    || line.startsWith("android.os.Looper.")
                ) {
                    continue
                }
                // The flag is shared by both fragment libraries. The first fragment frame of
                // either kind becomes a marker line, and every later fragment frame is skipped.
                if (line.contains("androidx.fragment.app")) {
                    if (hideFragmentLibrary) {
                        continue
                    } else {
                        hideFragmentLibrary = true
                        line = "//------REMOVE ANDROIDX LIBRARY STACK TRACE------"
                    }
                } else if (line.contains("android.fragment.app")) {
                    if (hideFragmentLibrary) {
                        continue
                    } else {
                        hideFragmentLibrary = true
                        line = "//------REMOVE ANDROID SUPPORT LIBRARY STACK TRACE------"
                    }
                }
                sb.append(line).append("\n")
            }
        } catch (e: Exception) {
            // On failure, the lines collected so far are still returned.
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * This scheme differs from toNetworkCode. 2G gives 3 and 3G gives 2, while 4G and 5G both give
     * 4. OTHERS and a null state fall through to -1.
     */
    fun getNetworkTypeId(): Int {
        val networkType = NetworkMonitor.getCurrentState()?.networkType
        return when (networkType) {
            NetworkType.NONE -> {
                0
            }
            NetworkType.MOBILE_2G -> {
                3
            }
            NetworkType.MOBILE_3G -> {
                2
            }
            NetworkType.MOBILE_4G, NetworkType.MOBILE_5G -> {
                4
            }
            NetworkType.WIFI -> {
                1
            }
            NetworkType.ETHERNET -> {
                5
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Same lookup as getNetworkTypeId, but reported as a 1000-series code, so wifi gives 1030.
     */
    fun getCurrentNetworkCode(): Int {
        val networkType = NetworkMonitor.getCurrentState()?.networkType
        return toNetworkCode(networkType)
    }

}
