package com.tencent.news.qnrouter.service

/**
 * How the load of a dynamic module ended; initModule registers a loaded module's services.
 */
interface IModuleLoadCallback {
    fun onLoadSuccess(moduleName: String)

    fun onLoadError(moduleName: String, throwable: Throwable?)

    @Throws(ReflectiveOperationException::class)
    fun initModule(moduleName: String)
}
