package com.lordaren.fireeye.lib.base.lifecycle

/**
 * A registered observer as LifecycleRegistry2 keeps it.
 */
class ObserverWrapper(val observer: LifecycleObserver)
