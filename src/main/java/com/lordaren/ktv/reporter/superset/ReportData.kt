/*
 * Builds the key/value map for one report event. Constructing with an event key fills the common
 * fields: cached device and app info shared by all instances, identifiers from KtvSdkManager,
 * carrier and network codes, a hashed uid, a timestamp, a new act_id, and VIP status from
 * KgReportManager's data provider. putField then adds or removes event-specific fields, and
 * getReportData returns the live map. The map-taking constructor instead adopts an existing map
 * and fills nothing.
 */
package com.lordaren.ktv.reporter.superset

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.lordaren.ktv.common.os.info.NetworkMonitor
import com.lordaren.ktv.common.os.info.ServiceProvider
import com.lordaren.ktv.common.util.DeviceUtils2
import com.lordaren.ktv.common.util.DisplayUtil
import com.lordaren.ktv.common.util.NetworkUtil
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.reporter.ReportUtils
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ReportData {

    /**
     * reportData's initializer runs before this body, so fillCommonFields writes into a fresh map;
     * a null key is only logged and the fields are still filled.
     */
    constructor(key: String?) {
        key ?: run { Log.i(TAG, "key must not be null") }
        fillCommonFields(key ?: "")
    }

    constructor(reportData: HashMap<String, String>?) {
        // The given map is used directly, not copied, so later putField calls also change the
        // caller's map.
        reportData?.let { this.reportData = it }
    }

    private var reportData: HashMap<String, String> = HashMap()

    /**
     * Hashes input with SHA-256 over UTF-8, reads the digest as a positive BigInteger in decimal,
     * keeps the first maxLength digits and left-pads with zeros to at least digits characters; for
     * example a decimal string "4821" becomes "04821", while a longer one is cut to its first 10
     * digits.
     */
    private fun hashToDigits(input: String, digits: Int = 5, maxLength: Int = 10): String {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val bytes = messageDigest.digest(input.toByteArray(charset = utf8Charset))
            val hashToBigInt = BigInteger(1, bytes).toString()


            val truncatedHash = hashToBigInt.substring(
                0,
                hashToBigInt.length.coerceAtMost(maxLength)
            )
            var result = truncatedHash

            // 确保结果长度不小于 digits
            while (result.length < digits) {
                result = "0$result"
            }
            KLog.debug(TAG, "stringToNumber $result")
            return result
        } catch (e: NoSuchAlgorithmException) {
            KLog.debug(TAG, "stringToNumber error")
            return "123"
        }
    }

    private fun fillCommonFields(key: String) {
        reportData.putAll(deviceInfo)
        reportData.put("openid", KtvSdkManager.getInstance().openId)
        reportData.put("imei", KtvSdkManager.getInstance().hostImei)
        reportData.put("userip", DeviceUtils2.getUserIp())
        reportData.put("mnc", providerCode(NetworkMonitor.getServiceProvider()))
        reportData.put("mobile_type", "#" + Build.BRAND + "#{" + Build.MODEL)
        reportData.put("network_type", NetworkUtil.getNetworkTypeId().toString())

        reportData.put("uid", hashToDigits(KtvSdkManager.getInstance().uid))
        // Whole seconds, with the remainder dropped: 12345 ms gives "12".
        reportData.put("opertime", (System.currentTimeMillis() / 1000).toString())
        reportData.put("act_id", ReportUtils.ReportIdGenerator.nextId())
        reportData.put("qimei", KtvSdkManager.getInstance().imei)
        reportData.put("key", key)
        // Only an explicit isVip of true gives "2"; false or a missing provider gives "1".
        reportData.put(
            "status",
            if (KgReportManager.get().reportDataProvider?.isVip == true) "2" else "1"
        )
        reportData.put("exptime", KgReportManager.get().reportDataProvider?.vipEndTimeStr ?: "")
    }


    /**
     * Null and any provider not listed here map to defaultCode.
     */
    fun providerCode(serviceProvider: ServiceProvider?): String {
        return when (serviceProvider) {
            ServiceProvider.CHINA_MOBILE -> {
                mobileCode
            }

            ServiceProvider.CHINA_UNICOM -> {
                unicomCode
            }

            ServiceProvider.CHINA_TELECOM -> {
                telecomCode
            }

            else -> defaultCode
        }
    }

    fun getReportData(): HashMap<String, String> {
        return reportData
    }

    /**
     * A null or blank key is logged and ignored; a null or blank value removes the key, so
     * putField("exptime", "") drops that field.
     */
    fun putField(key: String?,value:String?) {
        key.isNullOrBlank().let{itNullOrBlank->
            if(itNullOrBlank){
                Log.i(TAG,"key must not be null")
                return
            }
        }
        value.isNullOrBlank().let{itNullOrBlank->
            if(itNullOrBlank){
                reportData.remove(key!!)
            }else{
                reportData.put(key!!,value!!)
            }
        }
    }

    companion object {
        private const val mobileCode = "1"
        private const val unicomCode = "2"
        private const val telecomCode = "3"
        private const val defaultCode = "0"


        /**
         * Computed once on first use and shared by every instance, so later changes to these
         * KtvSdkManager values are not reflected; channelid is added only when it is non-empty.
         */
        private val deviceInfo: HashMap<String, String> by lazy {
            hashMapOf(
                "device_info" to "fp=${Build.FINGERPRINT}&p=${DisplayUtil.getScreenWidth()}*${DisplayUtil.getScreenHeight()}"
            ).apply {
                if (!TextUtils.isEmpty(KtvSdkManager.getInstance().reportChannelId)) {
                    put("channelid", KtvSdkManager.getInstance().reportChannelId)
                }
                put("app_version", KtvSdkManager.getInstance().reportVersionName)
                put("platform", ReportUtils.getDeviceId())
                put("os_version", Build.VERSION.SDK_INT.toString())
                put("qua", KtvSdkManager.getInstance().qua)
                put("appid", KtvSdkManager.getInstance().appId)
            }
        }

    }
}

private const val TAG = "ReportData"

private val utf8Charset = Charset.forName("UTF-8")
