package com.lordaren.fireeye.lib.base.lifecycle

/**
 * Owns an on/off state (the process foreground, its activities).
 */
interface LifecycleOwner2 : Stateful {
    /** Told when the process goes to the foreground (true) or the background (false). */
    interface ForegroundListener {
        fun onForegroundChanged(isForeground: Boolean)
    }
}
