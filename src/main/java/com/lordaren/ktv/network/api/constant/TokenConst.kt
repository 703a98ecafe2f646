package com.lordaren.ktv.network.api.constant

import com.lordaren.ktv.common.util.HashUtils
import com.lordaren.ktv.config.KtvSdkManager

class TokenConst {

    companion object {
        val GRANT_TYPE = "authorization_code"
        val RESPONSE_TYPE = "code"
        val SCOPE = "snsapi_login"

        /**
         * Signature is md5 of "KG_{appId}_{ts}_{appKey}"; ts must match the timestamp sent
         * alongside it.
         */
        fun sign(ts: Long): String {
            return HashUtils.md5("KG_" + KtvSdkManager.getInstance().appId + "_" + ts + "_" + KtvSdkManager.getInstance().appKey)
        }

        /**
         * Same layout with the "WS_" prefix instead of "KG_".
         */
        fun weSingSign(ts: Long): String {
            return HashUtils.md5("WS_" + KtvSdkManager.getInstance().appId + "_" + ts + "_" + KtvSdkManager.getInstance().appKey)
        }
    }

}
