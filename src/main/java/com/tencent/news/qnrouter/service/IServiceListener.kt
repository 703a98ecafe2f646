package com.tencent.news.qnrouter.service

/**
 * Told when a service lookup finds no implementation.
 */
interface IServiceListener {
    fun onServiceNotFound(serviceName: String?, implName: String?)
}
