/*
 * Three-state result for flows: Success carries data, Error an optional throwable, and Loading
 * nothing; toString gives a readable form of each.
 */
package com.lordaren.ktv.common.flow

sealed class FlowResult<out R> {
    data class Success<out T>(val data: T) : FlowResult<T>()

    data class Error(val exception: Throwable? = null) : FlowResult<Nothing>()

    object Loading : FlowResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
