package com.lordaren.fireeye.lib.base.lifecycle

/**
 * A LifecycleObserver of the whole process; a disabled one is still told.
 */
interface ProcessObserver : LifecycleObserver {
    fun isEnabled(): Boolean = true
}
