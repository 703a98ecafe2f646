package com.lordaren.fireeye.lib.base.lifecycle

/**
 * Each state carries the observer callback that entering it fires; INIT has none.
 */
internal enum class State(val dispatch: ((LifecycleObserver) -> Unit)?) {
    INIT(null),
    ON({ observer -> observer.onForeground() }),
    OFF({ observer -> observer.onBackground() })
}
