package com.tencent.news.qnrouter.utils

/**
 * Router settings: debuggable builds refuse duplicate registrations.
 */
object RouterConfig {
    @Volatile
    private var debuggable = false

    @JvmStatic
    fun setDebuggable(debuggable: Boolean) {
        this.debuggable = debuggable
    }

    @JvmStatic
    fun isCheckDuplicate(): Boolean = debuggable

    /**
     * A module is named by the class that registers its services when it is initialised; this
     * loads and initialises that class.
     */
    @JvmStatic
    @Throws(ReflectiveOperationException::class)
    fun initModule(moduleName: String) {
        Class.forName(moduleName, true, RouterConfig::class.java.classLoader)
    }
}
