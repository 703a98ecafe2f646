package com.tencent.news.qnrouter.service

/**
 * Told when a service belongs to a module that is known but not loaded yet.
 */
interface IServicePageFaultListener {
    fun onNeedDynamicModule(
        moduleName: String,
        serviceName: String,
        implName: String?,
        callback: IModuleLoadCallback
    )
}
