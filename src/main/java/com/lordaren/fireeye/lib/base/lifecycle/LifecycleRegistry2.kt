/*
 * Keeps a single INIT/ON/OFF state and notifies observers when it changes. moveToOn and moveToOff
 * run under the instance lock and skip a repeat of the current state. They then pass every
 * observer key to the new state's callback, handed to AsyncExecutor when async is true or run
 * inline otherwise.
 */
package com.lordaren.fireeye.lib.base.lifecycle

import com.lordaren.fireeye.lib.base.util.thread.AsyncExecutor
import java.util.concurrent.ConcurrentHashMap

open class LifecycleRegistry2(private val async: Boolean = true) : Lifecycle2 {

    /**
     * Volatile because isOn reads it without the lock that the move methods hold.
     */
    @Volatile
    private var state: State = State.INIT

    private val observers = ConcurrentHashMap<LifecycleObserver, ObserverWrapper>()

    private fun postDispatch(function: (LifecycleObserver) -> Unit, observer: LifecycleObserver) {
        if (observer !is ProcessObserver) {
            AsyncExecutor.execute { function(observer) }
            return
        }

        if (observer.isEnabled()) {
            AsyncExecutor.execute { function(observer) }
        } else {
            AsyncExecutor.execute { function(observer) }
        }
    }

    private fun dispatchToObservers() {
        if (async) {
            // every observer gets the transition that was current when dispatching started
            val state = this.state
            observers.forEach {
                state.dispatch?.let { dispatch ->
                    postDispatch(dispatch, it.key)
                }
            }
        } else {
            // Inline path: callbacks run on the caller's thread while the lock is held, so a slow
            // observer delays further transitions.
            observers.forEach {
                this.state.dispatch?.invoke(it.key)
            }
        }
    }

    @Synchronized
    open fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    override fun isOn(): Boolean = state === State.ON

    @Synchronized
    fun moveToOn() {
        // Repeat calls return early, so observers only hear real changes.
        if (state === State.ON) {
            return
        }
        state = State.ON
        dispatchToObservers()
    }

    @Synchronized
    fun moveToOff() {
        if (state === State.OFF) {
            return
        }

        state = State.OFF
        dispatchToObservers()
    }
}
