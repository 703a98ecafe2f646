package com.tencent.news.qnrouter.data

/**
 * Source of the data a route's page gets; its listeners hear each item or an error.
 */
interface ParticleEmitter {
    interface ResultListener<T> {
        fun onError(code: Int, msg: String)

        fun onData(data: T)
    }
}
