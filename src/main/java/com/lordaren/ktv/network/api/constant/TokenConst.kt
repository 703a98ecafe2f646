/*
 * Provides fixed authorization request values and two MD5 hex signatures over the SDK's appId, a
 * caller-given timestamp and the appKey. The two signatures differ only in their prefix.
 */
package com.lordaren.ktv.network.api.constant

import zenvivik.compat.Md5Utils
import com.lordaren.ktv.config.KtvSdkManager

class TokenConst {

    companion object {
        val GRANT_TYPE = "authorization_code"
        val RESPONSE_TYPE = "code"
        val SCOPE = "snsapi_login"

        /**
         * For ts 1000 the hashed text is "KG_", then the appId, then "_1000_", then the appKey.
         */
        fun sign(ts: Long): String {
            return Md5Utils.md5Hex("KG_" + KtvSdkManager.getInstance().appId + "_" + ts + "_" + KtvSdkManager.getInstance().appKey)
        }

        fun weSingSign(ts: Long): String {
            return Md5Utils.md5Hex("WS_" + KtvSdkManager.getInstance().appId + "_" + ts + "_" + KtvSdkManager.getInstance().appKey)
        }
    }

}
