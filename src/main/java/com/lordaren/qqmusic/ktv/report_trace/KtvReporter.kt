/*
 * Process-wide registry and configuration holder for reporters. getReporter returns the reporter
 * registered under a key, or builds a new one with the configured factory. That new one is
 * registered only when its start() runs, so each call before then gets a fresh instance. init
 * stores the config once, and reporters read the id generator, channel and version from it.
 */
package com.lordaren.qqmusic.ktv.report_trace

import android.annotation.SuppressLint
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("StaticFieldLeak")
object KtvReporter {
    private lateinit var mContext: Context

    @Volatile
    // 标志位，用来判断是否初始化过
    private var initialized = false
    private val reporters = ConcurrentHashMap<String, ReportApi2>()
    private var config = ReporterConfig()

    /**获取埋点实例
     * */
    fun getReporter(reportKey: String): ReportApi2 {
        val oldReporter = reporters[reportKey]
        return oldReporter ?: config.getReporterFactory().create(reportKey)
    }

    internal fun getIdGenerator(): IdGenerator {
        return config.getIdGenerator()
    }

    /**
     * 初始化埋点
     *
     * @param context 上下文
     * @param config  初始化配置
     */
    fun init(context: Context, config: ReporterConfig) {
        // Only the first init takes effect; later configs are ignored.
        if (initialized) {
            return
        }
        initialized = true
        this.mContext = context;
        this.config = config
        Logger.setLoggerConfig(config.getLoggerConfig())
        Logger.setDebug(config.isDebug())
    }

    /**
     * 注册埋点
     *
     * @param reporter ktv 埋点
     */
    internal fun registerReporter(reporter: ReportApi2?) {
        if (reporter != null) {
            reporters[reporter.getKey()] = reporter
        }
    }

    internal fun removeReporter(taskKey: String): ReportApi2? {
        return reporters.remove(taskKey)
    }

    /**
     * Unregisters the key only while it still maps to this reporter, so a newer one stays.
     */
    internal fun removeReporter(taskKey: String, reporter: ReportApi2): Boolean {
        return reporters.remove(taskKey, reporter)
    }


    internal fun getConfig(): ReporterConfig {
        return config
    }

    internal fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Throws before init, since mContext is lateinit.
     */
    internal fun getContext(): Context {
        return mContext
    }

}
