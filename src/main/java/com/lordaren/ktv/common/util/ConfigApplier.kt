package com.lordaren.ktv.common.util

/**
 * Takes its part of the server's global configuration (GlobalConfig.addListener).
 */
interface ConfigApplier {
    fun apply(configMap: Map<String, String>)
}
