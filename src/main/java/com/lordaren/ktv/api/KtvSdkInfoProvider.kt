/*
 * Supplies identity, version, channel and device values to the SDK configuration through the
 * SdkInfoProvider interface. Most values are constants, or are read on each call from
 * KtvLoginService, KtvSdkManager, GlobalConfig, DefaultValues, DeviceInfoInitializer or
 * OstarDeviceId. The only mutable state is the QUA string, which is built on first use and then
 * kept. getQua depends on isWeSingMode and getChannelId, so the mode flag and the app channel id
 * must be in place before its first call for the stored value to reflect them.
 */
package com.lordaren.ktv.api

import android.text.TextUtils
import com.lordaren.ktv.DefaultValues
import com.lordaren.ktv.common.device.DeviceInfoInitializer
import com.lordaren.ktv.common.util.GlobalConfig
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.config.SdkInfoProvider
import com.lordaren.ktv.login.api.KtvLoginService
import com.lordaren.ktv.reporter.ostar.OstarDeviceId
import com.lordaren.ktv.wesing.lang.IKWeSingLocale
import privinix.support.player.KtvPlayerConfig

internal class KtvSdkInfoProvider : SdkInfoProvider {
    private val KTV_SDK_QUA_PREFIX_CN = "V1_ATV_KG"
    private val KTV_SDK_QUA_PREFIX_WESING = "V1_ATV_WESING"

    /**
     * Stored QUA string. While it is null or empty, getQua rebuilds it on its next call.
     */
    private var qua: String? = null

    /**
     * The uid and the open id both return the login open id, so callers get the same value from
     * either.
     */
    override fun getUid(): String {
        return KtvLoginService.getLoginOpenId()
    }

    override fun getOpenId(): String {
        return KtvLoginService.getLoginOpenId()
    }

    override fun getHostId(): String {
        return "byd"
    }

    override fun getQua(): String {
        // The string is rebuilt only when empty, so a later change of channel or mode is not
        // picked up once a value is stored. Example: with WeSing mode off, version prefix P, build
        // number N and channel 100148, the result is V1_ATV_KG_P_N_100148_A.
        if (qua.isNullOrEmpty()) {
            qua = if (isWeSingMode())
                buildString {
                    append(KTV_SDK_QUA_PREFIX_WESING)
                    append("_")
                    append(KtvSdkManager.getInstance().getVersionPrefix())
                    append("_")
                    append(KtvSdkManager.getInstance().getBuildNumber())
                    append("_")
                    append(getChannelId())
                    append("_A")
                }
            else buildString {
                append(KTV_SDK_QUA_PREFIX_CN)
                append("_")
                append(KtvSdkManager.getInstance().getVersionPrefix())
                append("_")
                append(KtvSdkManager.getInstance().getBuildNumber())
                append("_")
                append(getChannelId())
                append("_A")
            }
        }
        // The block above always assigns a string, so the empty fallback only satisfies the
        // nullable type.
        return qua ?: ""
    }

    override fun getImei(): String {
        val useNewDeviceId = KtvPlayerConfig.getInstance().isUseNewDeviceId
        // The stored device id is used only when the new-device-id flag is on or the app id equals
        // 100102, and only if OstarDeviceId reports it valid. Otherwise the id is read again, with
        // 111111 substituted when the read yields null.
        val imei = if (!useNewDeviceId && !TextUtils.equals(KtvSdkManager.getInstance().getAppId(), "100102")) {
            OstarDeviceId.readDeviceId() ?: "111111"
        } else if (OstarDeviceId.isValidDeviceId(OstarDeviceId.getCachedDeviceId())) {
            OstarDeviceId.getCachedDeviceId()
        } else {
            OstarDeviceId.readDeviceId() ?: "111111"
        }
        return imei
    }

    override fun getSdkDeviceId(): String {
        // Unlike getImei, this returns the stored id without a validity check or a fresh read.
        return OstarDeviceId.getCachedDeviceId() ?: "111111"
    }

    override fun getChannelId(): String {
        // Example: channel 100148, or one listed in DefaultValues.APP_ID_LIST, is returned
        // unchanged; any other value, an empty one included, yields 100148.
        val tempChannelId = KtvSdkManager.getInstance().getAppChannelId()
        // Unknown channel ids fall back to the default channel
        return if (tempChannelId == "100148" || DefaultValues.APP_ID_LIST.contains(tempChannelId)) tempChannelId else "100148"
    }

    override fun getVersionName(): String {
        return "3.4.09.05"
    }

    override fun isProductEnv(): Boolean {
        return GlobalConfig.instance.getProductEnv()
    }

    override fun getWeSingLanguage(): String {
        // If no IKWeSingLocale service is registered, the safe call yields null and orEmpty turns
        // it into an empty string.
        return KServiceManager.getService(IKWeSingLocale::class.java)?.run {
            getLanguageFromLocale(KtvSdkManager.getApplication())
        }.orEmpty()
    }

    override fun isWeSingMode(): Boolean {
        return DefaultValues.IS_WE_SING_MODE
    }

    override fun getFixedModel(): String {
        return DeviceInfoInitializer.fixedModel.orEmpty()
    }

    override fun getFixedManufacturer(): String {
        return DeviceInfoInitializer.fixedManufacturer.orEmpty()
    }

    override fun getSdkFlavor(): String {
        return "byd_100148"
    }

    override fun getReportChannelId(): String {
        return ""
    }

    /**
     * The report version delegates to getVersionName, so both always match.
     */
    override fun getReportVersionName(): String {
        return getVersionName()
    }

    override fun getReportPlatformId(): String {
        return "181"
    }

    override fun getSdkPlatform(): String {
        return "KTV_SDK"
    }

    /**
     * This is not an override of the interface and always returns an empty map.
     */
    fun getExtraInfo(): Map<String, String> {
        return emptyMap()
    }

}
