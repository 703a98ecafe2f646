/*
 * Looks up the registered KtvRetrofitAPI through KServiceManager.
 */
package com.lordaren.ktv.network

import androidx.annotation.Keep
import com.lordaren.ktv.common.util.KServiceManager

@Keep
object KtvRetrofitService {

    fun get(): KtvRetrofitAPI {
        // Throws a NullPointerException when no implementation is registered; getOrNull returns
        // null instead.
        return getOrNull()!!
    }

    fun getOrNull(): KtvRetrofitAPI? {
        return KServiceManager.getService(KtvRetrofitAPI::class.java)
    }
}
