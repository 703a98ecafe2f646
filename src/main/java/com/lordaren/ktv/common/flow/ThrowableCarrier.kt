/*
 * toResultFlow turns values with a non-null error into Error.
 */
package com.lordaren.ktv.common.flow

interface ThrowableCarrier {
    val error: Throwable?
}
