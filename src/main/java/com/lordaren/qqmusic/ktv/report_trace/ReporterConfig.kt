/*
 * Carries the settings KtvReporter.init applies. The logger config and debug flag go to Logger,
 * the id generator makes span ids, channel and app version go to BeaconSdk.init, and the factory
 * builds reporters for getReporter. KtvReporter keeps this same instance, so setters called after
 * init still change later reads; for example, a new factory is used the next time getReporter
 * finds no registered reporter.
 */
package com.lordaren.qqmusic.ktv.report_trace

/**
 * karaoke 埋点上报配置
 *
 * @property loggerConfig ktv打印日志配置
 * @property debug 是否debug包
 * @property idGenerator id生成器
 * @property appVersion 应用程序版本
 * @property channel  渠道
 * @property reporterFactory 埋点实例创建工厂
 */
class ReporterConfig(
    private var loggerConfig: Logger.LoggerConfig? = null,
    private var debug: Boolean = true,
    private var idGenerator: IdGenerator = KaraokeRandomIdGenerator,
    private var appVersion: String? = null,
    private var channel: String? = null,
    private var reporterFactory: ReporterFactory = DEFAULT_REPORTER_FACTORY,
) {
    companion object {
        /**
         * Returns a plain KaraokeBeaconReport for the key, not yet started or registered.
         */
        private val DEFAULT_REPORTER_FACTORY = object : ReporterFactory {
            override fun create(key: String): ReportApi2 {
                return KaraokeBeaconReport(key)
            }
        }
    }

    fun getLoggerConfig(): Logger.LoggerConfig? {
        return loggerConfig
    }

    fun setLoggerConfig(loggerConfig: Logger.LoggerConfig?) {
        this.loggerConfig = loggerConfig
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun isDebug(): Boolean {
        return debug
    }

    fun getIdGenerator(): IdGenerator {
        return idGenerator
    }

    fun setAppVersion(appVersion: String?) {
        this.appVersion = appVersion
    }

    fun getAppVersion(): String? {
        return appVersion
    }

    fun setChannel(channel: String?) {
        this.channel = channel
    }

    fun getChannel(): String? {
        return channel
    }

    fun setReporterFactory(reporterFactory: ReporterFactory) {
        this.reporterFactory = reporterFactory
    }

    fun getReporterFactory(): ReporterFactory {
        return reporterFactory
    }


}
