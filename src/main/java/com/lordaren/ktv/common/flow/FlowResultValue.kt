/*
 * Returns the data of a Success; Loading and Error give null.
 */
package com.lordaren.ktv.common.flow

fun <T> FlowResult<out T>.successValueOrNull(): T? {
    return if (this is FlowResult.Success) {
        data
    } else {
        null
    }
}
