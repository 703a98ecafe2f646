/*
 * Named event with an optional argument and reason, delivered through onReceiveEvent.
 */
package com.lordaren.ktv.popup

data class PopupEvent(
    val eventName: String,
    val arg: Any? = null,
    val reason: String? = null
)
