/*
 * Holds a list of category items with an optional error, which is exposed through
 * ThrowableCarrier. Equality and hash cover both fields, while toString prints only the list size.
 */
package com.lordaren.ktv.plugin.module

import com.lordaren.ktv.common.flow.ThrowableCarrier

class CategoryListState<T>(private val dataList: List<T>, private var throwable: Throwable?) : ThrowableCarrier {
    override val error: Throwable? get() = throwable

    fun getDataList() = dataList

    override fun toString(): String {
        return "CategoryListState(dataList=${dataList.size})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryListState<*>) return false
        if (dataList != other.dataList) return false
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataList.hashCode()
        // A null error hashes as 0, which agrees with equals treating two null errors as equal.
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }
}
