package com.tencent.news.qnrouter.service

/**
 * One registered implementation of a service: its class, whether one instance is shared, and how
 * it is built. A singleton's instance is kept here once built.
 */
class APIMeta @JvmOverloads constructor(
    val implClazz: Class<*>,
    val isSingleton: Boolean,
    val creator: APICreator? = REFLECTIVE
) {
    @Volatile
    var instance: Any? = null

    override fun toString(): String = "APIMeta(${implClazz.name}, singleton=$isSingleton)"

    companion object {
        /** Calls the class's no-argument constructor. */
        @JvmField
        val REFLECTIVE = APICreator { it.getDeclaredConstructor().newInstance() }
    }
}
