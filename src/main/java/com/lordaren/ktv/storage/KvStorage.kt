package com.lordaren.ktv.storage

import com.tencent.mmkv.MMKV

/**
 * Typed key-value access to the SDK's default MMKV store, and named stores by open(name).
 * Values of other types than Boolean, Int, Long, Float and String are stored as their text.
 */
object KvStorage {
    private fun store(): MMKV? = MMKV.defaultMMKV()

    @JvmStatic
    fun open(name: String): MMKV? = MMKV.mmkvWithID(name)

    @JvmStatic
    fun get(key: String): String? = store()?.getString(key, null)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        val s = store() ?: return default
        if (!s.containsKey(key)) {
            return default
        }
        return when (default) {
            is Boolean -> s.getBoolean(key, default) as T
            is Int -> s.getInt(key, default) as T
            is Long -> s.getLong(key, default) as T
            is Float -> s.getFloat(key, default) as T
            is String -> s.getString(key, default) as T
            else -> default
        }
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        val s = store() ?: return
        when (value) {
            null -> s.remove(key)
            is Boolean -> s.putBoolean(key, value)
            is Int -> s.putInt(key, value)
            is Long -> s.putLong(key, value)
            is Float -> s.putFloat(key, value)
            else -> s.putString(key, value.toString())
        }
    }

    @JvmStatic
    fun getString(key: String, default: String?): String? = store()?.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String?) {
        put(key, value)
    }
}
