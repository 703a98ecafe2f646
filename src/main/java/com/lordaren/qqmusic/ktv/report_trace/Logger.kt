package com.lordaren.qqmusic.ktv.report_trace

/**
 * Log output of the trace reporter, handed to the host's logger configured in KtvReporter.init.
 */
object Logger {
    fun interface LoggerConfig {
        fun log(key: String, message: Any?)
    }

    private var config: LoggerConfig? = null
    private var debug = false

    fun setLoggerConfig(loggerConfig: LoggerConfig?) {
        config = loggerConfig
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun isDebug(): Boolean = debug

    fun log(key: String, message: Any?) {
        config?.log(key, message)
    }
}
