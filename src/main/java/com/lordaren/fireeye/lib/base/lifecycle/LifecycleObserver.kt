package com.lordaren.fireeye.lib.base.lifecycle

/**
 * Told when a Lifecycle2 turns on (foreground) and off (background).
 */
interface LifecycleObserver {
    fun onForeground()

    fun onBackground()
}
