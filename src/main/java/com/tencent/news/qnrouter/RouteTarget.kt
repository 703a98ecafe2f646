package com.tencent.news.qnrouter

import com.tencent.news.qnrouter.component.request.ComponentRequest
import com.tencent.news.qnrouter.service.IModuleLoadCallback

/**
 * Asked to load the dynamic module of a route that no registered component answers. moduleName is
 * null when the router does not know the module; callback reports how the load ended.
 */
interface RouteTarget {
    fun onNeedDynamicModule(
        moduleName: String?,
        componentRequest: ComponentRequest?,
        callback: IModuleLoadCallback
    )
}
