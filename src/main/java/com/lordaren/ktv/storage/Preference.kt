/*
 * Typed handle to one MMKV key, whose store is picked on first use: the default MMKV when
 * configFileName is null or empty, otherwise the store with that ID. get picks the decode call
 * from the runtime type of defaultValue, and set picks the encode call from the type of the value
 * passed in. value exposes the same pair as a property.
 */
package com.lordaren.ktv.storage

import android.text.TextUtils
import com.tencent.mmkv.MMKV

/**
 * 用于SharedPreference的键值对象
 */
class Preference<T> {

    /**
     * Lazy, because the three-argument constructor assigns configFileName only after the delegated
     * constructor returns, and an eager read here would see null.
     */
    private val lazyStore by lazy {
        val name = configFileName
        if (TextUtils.isEmpty(name)) {
            MMKV.defaultMMKV()
        } else {
            MMKV.mmkvWithID(name!!)
        }
    }

    private val key: String
    private val defaultValue: T

    /**
     * 存储的key和默认值
     * @param key 实际存储的key
     * @param defaultValue 默认值
     */
    constructor(key: String, defaultValue: T) {
        this.key = key
        this.defaultValue = defaultValue
    }

    /**
     * 存储的key和默认值
     * @param key 实际存储的key
     * @param defaultValue 默认值
     */
    constructor(configFileName: String, key: String, defaultValue: T) : this(key, defaultValue) {
        this.configFileName = configFileName
    }  

    private var configFileName: String? = null

    private fun store(): MMKV? {
        return lazyStore
    }

    /**
     * 调用get方法获取对应的值
     * @return 通过SharedPreference获取的值
     */
    fun get(): T {
        // Preference("k", 0) reads through decodeInt. A null default, or a type not listed,
        // throws.
        val v: Any? = when (defaultValue) {
            is Long -> store()?.let { it.decodeLong(key, defaultValue) }
            is Int -> store()?.let { it.decodeInt(key, defaultValue) }
            is Double -> store()?.let { it.decodeDouble(key, defaultValue) }
            is Boolean -> store()?.let { it.decodeBool(key, defaultValue) }
            is Float -> store()?.let { it.decodeFloat(key, defaultValue) }
            is String -> store()?.let { it.decodeString(key, defaultValue) }
            is ByteArray -> store()?.let { it.decodeBytes(key, defaultValue) }
            else -> throw IllegalArgumentException("Unsupported type")
        }
        // Unchecked cast; gives null when store() is null.
        return v as T
    }

    /** get() and set() as a property. */
    var value: T
        get() = get()
        set(v) = set(v)

    /**
     * 调用set方法更新当前的值
     * @param value 需要更新的值
     *
     */
    fun set(value: T) {
        val s = store()
        // There is no else branch, so a value of any other type is dropped without being stored.
        when (value) {
            is String -> s?.encode(key, value)
            is Float -> s?.encode(key, value)
            is Boolean -> s?.encode(key, value)
            is Int -> s?.encode(key, value)
            is Long -> s?.encode(key, value)
            is Double -> s?.encode(key, value)
            is ByteArray -> s?.encode(key, value)
            is Void -> {}
        }
    }

    /**
     * Returns null when there is no store.
     */
    fun remove(): Unit? = store()?.removeValueForKey(key)
}
