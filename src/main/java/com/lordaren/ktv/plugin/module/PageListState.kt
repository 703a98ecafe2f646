/*
 * Holds one page of list data along with a title, a total count, a more-pages flag, the next index
 * and an optional error exposed through ThrowableCarrier. Only total can change after
 * construction. nextIndex defaults to -1 and hasMore to false.
 */
package com.lordaren.ktv.plugin.module

import com.lordaren.ktv.common.flow.ThrowableCarrier

class PageListState<T>(
    private val dataList: List<T>,
    private val title: String? = null,
    private var total: Int = 0,
    private var hasMore: Boolean = false,
    private var nextIndex: Int = -1,
    private var throwable: Throwable? = null,
) : ThrowableCarrier {
    override val error: Throwable? get() = throwable

    fun getDataList() = dataList

    /**
     * equals and hashCode both include total, so calling this changes an instance's equality and
     * hash. Don't call it on an instance already stored as a hash key.
     */
    fun setTotal(value: Int) {
        total = value
    }

    fun getHasMore() = hasMore

    override fun toString(): String {
        // Prints the list size rather than the list contents.
        return "PageListState(title=$title, total=$total, hasMore=$hasMore, nextIndex=$nextIndex, dataList=${dataList.size})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageListState<*>) return false
        if (dataList != other.dataList) return false
        if (title != other.title) return false
        if (total != other.total) return false
        if (hasMore != other.hasMore) return false
        if (nextIndex != other.nextIndex) return false
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataList.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + total
        // The Boolean is folded in as 1 or 0 so it can take part in the 31-multiplier hash.
        result = 31 * result + (if (hasMore) 1 else 0)
        result = 31 * result + nextIndex
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }
}
