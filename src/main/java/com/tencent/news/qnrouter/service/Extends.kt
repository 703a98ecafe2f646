/*
 * Extension shortcuts that look up a service by its interface Class through Services, using the
 * default implementation name unless one is given. Each helper first checks that the receiver is
 * an interface and throws IllegalArgumentException otherwise. They differ in how a missing
 * instance is handled: call variants fail, get variants return null, and the MayNull variants skip
 * the block or return a default. The safe variants swallow every exception.
 */
package com.tencent.news.qnrouter.service

/**
 * Services.call asserts the lookup with !!, so a missing service ends in a NullPointerException.
 */
inline fun <reified T> Class<T>.call(): T =
    if (this.isInterface) {
        Services.call(this, Services.DEFAULT_IMPL, null)
    } else {
        throw IllegalArgumentException("receiver must be interface")
    }

inline fun <reified T> Class<T>.call(implName: String): T =
    if (this.isInterface) {
        Services.call(this, implName, null)
    } else {
        throw IllegalArgumentException("receiver must be interface")
    }

inline fun <reified T> Class<T>.callMayNull(block: (T) -> Unit) {
    if (this.isInterface) {
        val instance = Services.get(this, Services.DEFAULT_IMPL, null)
        if (instance != null) {
            block(instance)
        }
    } else {
        throw IllegalArgumentException("receiver must be interface")
    }
}

inline fun <reified T> Class<T>.get(): T? =
    if (this.isInterface) {
        Services.get(this, Services.DEFAULT_IMPL, null)
    } else {
        throw IllegalArgumentException("receiver must be interface")
    }

inline fun <reified T> Class<T>.get(implName: String): T? =
    if (this.isInterface) {
        Services.get(this, implName, null)
    } else {
        throw IllegalArgumentException("receiver must be interface")
    }

inline fun <reified T, R> Class<T>.getMayNull(defaultRet: R? = null, block: (T) -> R?): R? =
    if (this.isInterface) {
        val instance = Services.get(this, Services.DEFAULT_IMPL, null)
        if (instance != null) {
            // A null from block also falls back to defaultRet. For example, a block returning null
            // with defaultRet 0 yields 0.
            val result = block(instance) ?: defaultRet
            result
        } else {
            defaultRet
        }
    } else {
        throw IllegalArgumentException("receiver must be interface")
    }


inline fun <reified T> Class<T>.safeCall(block: (T) -> Unit) {
    runCatching {
        if (this.isInterface) {
            val instance = Services.get(this, Services.DEFAULT_IMPL, null)
            if (instance != null) {
                block(instance)
            }
        } else {
            throw IllegalArgumentException("receiver must be interface")
        }
    }
}

/**
 * runCatching also catches the non-interface exception, so this returns defaultRet instead of
 * throwing.
 */
inline fun <reified T, R> Class<T>.safeGet(defaultRet: R? = null, block: (T) -> R?): R? = runCatching {
    if (this.isInterface) {
        val instance = Services.get(this, Services.DEFAULT_IMPL, null)
        val result = instance?.let(block)
        result ?: defaultRet
    } else {
        throw IllegalArgumentException("receiver must be interface")
    }
}.getOrDefault(defaultRet)
