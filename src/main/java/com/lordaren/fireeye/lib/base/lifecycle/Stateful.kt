package com.lordaren.fireeye.lib.base.lifecycle

/**
 * Something that is on (a foreground, a resumed activity) or off.
 */
interface Stateful {
    fun isOn(): Boolean
}
