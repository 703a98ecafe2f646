/*
 * Wraps MMKV behind one object: a one-time setup, lookup of a named store under several aliases,
 * and typed put and get calls on the default store. The typed calls fetch MMKV.defaultMMKV() on
 * every call, so init or initialize has to run first. The @Volatile flag lets every thread see
 * that setup has run.
 */
package com.lordaren.ktv.storage

import android.content.Context
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MMKVStore {
    @Volatile
    private var initialized = false

    fun openStore(name: String): MMKV = MMKV.mmkvWithID(name)

    /** The typed default store, under the names its callers use. */
    @JvmField
    val KvStorage = com.lordaren.ktv.storage.KvStorage
    val instance get() = KvStorage
    val kvStorage get() = KvStorage

    /** The named store. */
    operator fun get(name: String): MMKV? = openStore(name)
    fun getDefault(name: String): MMKV? = get(name)
    fun getMmkv(name: String): MMKV? = get(name)
    fun getMMKV(name: String): MMKV? = get(name)

    fun init(context: Context) = initialize(context)

    fun initialize(context: Context) {
        // Calls that find the flag already set return here, so later calls skip MMKV.initialize.
        if (initialized) {
            return
        }
        initialized = true
        // Only error-level MMKV logs are emitted.
        MMKV.initialize(context, MMKVLogLevel.LevelError)
    }

    fun putInt(key: String, value: Int) {
        MMKV.defaultMMKV()?.putInt(key, value)
    }

    fun putLong(key: String, value: Long) {
        MMKV.defaultMMKV()?.putLong(key, value)
    }

    fun putString(key: String, value: String?) {
        MMKV.defaultMMKV()?.putString(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV()?.putBoolean(key, value)
    }

    /**
     * When defaultMMKV() gives null, this and getLong return 0 and getBoolean returns false, not
     * defaultValue.
     */
    fun getInt(key: String?, defaultValue: Int): Int = MMKV.defaultMMKV()?.getInt(key, defaultValue) ?: 0

    fun getLong(key: String?, defaultValue: Long): Long = MMKV.defaultMMKV()?.getLong(key, defaultValue) ?: 0

    fun getString(key: String?, defaultValue: String? = null): String? =
        MMKV.defaultMMKV()?.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        MMKV.defaultMMKV()?.getBoolean(key, defaultValue) ?: false

}
