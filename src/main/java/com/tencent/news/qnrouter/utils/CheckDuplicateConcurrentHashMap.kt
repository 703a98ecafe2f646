package com.tencent.news.qnrouter.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * A ConcurrentHashMap whose putWithCheck can refuse to replace a key that is already there.
 */
class CheckDuplicateConcurrentHashMap<K : Any, V : Any> @JvmOverloads constructor(initialCapacity: Int = 16) :
    ConcurrentHashMap<K, V>(initialCapacity) {

    /**
     * With checkDuplicate, a key already present keeps its value and IllegalStateException is
     * thrown; without it, the value replaces the old one.
     */
    @Throws(IllegalStateException::class)
    fun putWithCheck(key: K, value: V, checkDuplicate: Boolean) {
        if (!checkDuplicate) {
            put(key, value)
            return
        }
        val old = putIfAbsent(key, value)
        check(old == null) { "duplicate key: $key, registered: $old, new: $value" }
    }
}
