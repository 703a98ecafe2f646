package com.lordaren.fireeye.lib.base.lifecycle

/**
 * An on/off lifecycle whose observers hear each change (LifecycleRegistry2).
 */
interface Lifecycle2 : Stateful
