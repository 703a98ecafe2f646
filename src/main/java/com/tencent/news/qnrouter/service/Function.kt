package com.tencent.news.qnrouter.service

/**
 * What Services.getMayNull runs on a service it finds, for a result.
 */
fun interface Function<T, R> {
    fun apply(t: T): R
}
