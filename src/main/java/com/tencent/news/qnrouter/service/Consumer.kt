package com.tencent.news.qnrouter.service

/**
 * What Services.callMayNull runs on a service it finds.
 */
fun interface Consumer<T> {
    fun apply(t: T)
}
