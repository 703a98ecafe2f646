/*
 * Contract for looking up a gateway service object by its interface class.
 */
package com.lordaren.ktv.network

import androidx.annotation.Keep

@Keep
interface KtvRetrofitAPI {

    fun <T> getService(clazz: Class<T>): T
}
