package com.lordaren.ktv.network.api.bean

import android.text.TextUtils

import androidx.annotation.Keep

import com.lordaren.ktv.config.KtvSdkManager

@Keep
data class QrCodeResponse(
    val qr_code: String,
    val expires_in: Int,
    val qr_sig: String,
    var qr_uri: String,
    val error_code: Int,
    val error_msg: String
) {
    /**
     * Returns the server-provided uri, or builds the scan url from sig and code when it is empty.
     */
    fun getQrcode(): String {
        // A null or empty uri falls through to the built url.
        if (!TextUtils.isEmpty(qr_uri)) {
            return qr_uri
        }
        val builder = StringBuilder()
        builder.append("http://kg.qq.com/m.html?")
        builder.append("sig=")
        builder.append(qr_sig)
        builder.append("&code=")
        builder.append(qr_code)
        // Outside the product environment the url also gets "&exp=1".
        if (!KtvSdkManager.getInstance().isProductEnv) {
            builder.append("&exp=1")
        }
        return builder.toString()
    }
}
