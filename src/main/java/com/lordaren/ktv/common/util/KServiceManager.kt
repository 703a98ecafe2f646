/*
 * Lazily creates and caches service implementations chosen by a naming rule and built through
 * reflection. A lookup by class returns the cached instance only if its class name and class
 * loader still match. Otherwise the entry is dropped and the "Impl" class is built with its
 * no-argument constructor. The string overload first turns the name into a class. Errors are
 * logged and give null.
 */
package com.lordaren.ktv.common.util

import androidx.annotation.Keep
import com.lordaren.ktv.log.KLog
import java.util.concurrent.ConcurrentHashMap

@Keep
object KServiceManager {

    private const val TAG = "KServiceManager"
    private val mServiceList = ConcurrentHashMap<Class<*>, Any>()

    fun <T> getService(clazz: Class<T>): T? {
        try {

            val service = mServiceList[clazz]

            // Implementation class name: interface name (leading 'I' dropped) + "Impl"
            val className = clazz.simpleName.let {
                // Example: com.a.IPlayer maps to com.a.PlayerImpl, and com.a.Player also maps to
                // com.a.PlayerImpl.
                if (it.startsWith('I')) {
                    val packageName = clazz.getPackage()?.name ?: ""
                    "$packageName.${it.substring(1)}Impl"
                } else {
                    "${clazz.name}Impl"
                }
            }

            service?.let {
                // A cached instance whose class came from another class loader is treated as stale
                // and removed.
                if (className == it.javaClass.name && clazz.classLoader == it.javaClass.classLoader) {
                    return it as T
                } else {
                    KLog.warn(TAG, "found invalid service: $clazz -> $it, need remove")
                    mServiceList.remove(clazz)
                }
            }

            // Creation runs under the map's lock, and the new instance overwrites any entry for
            // this class.
            return synchronized(mServiceList) {
                val serviceClass = Class.forName(className)
                // The Impl class needs an accessible no-argument constructor. A missing class or
                // constructor lands in the catch and gives null.
                val result = serviceClass.newInstance() as T

                mServiceList[clazz] = result as Any
                result
            }
        } catch (e: Exception) {
            KLog.warn(TAG, "getService error $e")
        }
        return null
    }

    fun <T> getService(serviceName: String?): T? {
        // A null or empty name returns null without logging.
        if (serviceName == null || serviceName.isEmpty()) {
            return null
        }
        var result: T? = null
        try {
            val clazz = Class.forName(serviceName)
            result = getService(clazz) as T?
        } catch (e: Exception) {
            KLog.warn(TAG, "getService error $e")
        }
        return result
    }
}
