package com.tencent.news.qnrouter.service

/**
 * Builds an implementation of a service.
 */
fun interface APICreator {
    fun create(implClazz: Class<*>): Any?
}
