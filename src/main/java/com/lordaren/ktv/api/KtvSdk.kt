/*
 * Starts the karaoke SDK once and wires the host's init parameters into logging, routing, player,
 * device-id, reporting and login services. init runs initInternal on the caller's thread; after
 * the params pass the checks, it hands the rest to bgInit, which may run on a single background
 * thread. The object holds shared state: the application, the host's device-id listener, and two
 * timing traces that exist only while init runs. The other public methods mostly pass settings
 * through to KtvSdkManager, GlobalConfig, HostConfigStore and RoutePath, and most only have a full
 * configuration to read once init has finished.
 */
package com.lordaren.ktv.api

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.annotation.Keep

import com.tencent.news.qnrouter.FragmentHelper
import com.tencent.news.qnrouter.RouteTarget
import com.tencent.news.qnrouter.component.request.ComponentRequest
import com.tencent.news.qnrouter.service.IModuleLoadCallback
import com.tencent.news.qnrouter.service.IServicePageFaultListener
import com.tencent.news.qnrouter.service.Services
import com.lordaren.ktv.DefaultValues
import com.lordaren.ktv.audio.model.SongInfoModel
import com.lordaren.ktv.common.device.DeviceInfoInitializer
import com.lordaren.ktv.common.os.info.NetworkMonitor
import com.lordaren.ktv.common.util.AppFlags
import com.lordaren.ktv.common.util.DeviceIdListener
import com.lordaren.ktv.common.util.EmulatorDetector
import com.lordaren.ktv.common.util.GlobalConfig
import com.lordaren.ktv.common.util.HostConfigStore
import com.lordaren.ktv.common.util.HostEnvironment
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.common.util.SongSettingProviderImpl
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.crash.report.CrashReporter
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.log.MLog
import com.lordaren.ktv.permission.PermissionService
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.reporter.ReportCallback
import com.lordaren.ktv.reporter.ReportScheduler
import com.lordaren.ktv.reporter.Reporter
import com.lordaren.ktv.reporter.beacon.BeaconReporter
import com.lordaren.ktv.reporter.beacon.KtvBeaconReporter
import com.lordaren.ktv.reporter.superset.KgReportManager
import com.lordaren.ktv.reporter.superset.ReportDataProvider
import com.lordaren.ktv.route.api.RoutePath
import com.lordaren.ktv.route.api.SdkRouteInterceptor
import com.lordaren.ktv.storage.MMKVStore
import com.lordaren.ktv.wesing.login.WeSingTokenProvider
import com.lordaren.ktv.widget.FloatingToast
import com.lordaren.ktv.widget.KGToast
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter
import com.lordaren.qqmusic.ktv.report_trace.ReportApi2
import com.lordaren.qqmusic.ktv.report_trace.ReporterConfig
import com.lordaren.qqmusic.ktv.report_trace.ReporterFactory

import quavolix.common.utils.Logger

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import privinix.support.player.KtvPlayerConfig
import privinix.support.trace.TimeTracer
import privinix.support.trace.TraceNode

/**
 * SDK对外接口类
 */
@Keep
object KtvSdk {
    const val TAG = "KtvSdk"

    /**
     * Set in initInternal before checkKtvInitParams runs, because that check reads packageName
     * from it.
     */
    private var application: Application? = null

    /**
     * Only one host listener is kept. Setting a new one replaces the old one, and device-id events
     * with none set are dropped.
     */
    private var mDeviceIdUpdateListener: DeviceIdUpdateListener? = null
    /**
     * Timing traces for the foreground and background init phases. init logs them only on the demo
     * channel, then clears them.
     */
    private var trace: TraceNode? = null
    private var bgTrace: TraceNode? = null

    /**
     * Given to BeaconReporter in initReport and returned by getQimeiUpdateListener. It refreshes
     * player caches and user info when the device id changes, then tells the host.
     */
    private val mQimeiUpdateListener = object : DeviceIdListener {

        override fun onDeviceIdUpdate(deviceId: String) {
            // Each update gets its own single-thread executor, so the cache refresh and user-info
            // request run off the caller's thread. shutdown() right after execute still lets the
            // queued task finish, and then the thread ends.
            var singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.execute {
                KLog.debug(TAG, "on qimei36 updated: $deviceId")

                KtvPlayerConfig.getInstance().cacheStrategy?.updateCaches();
                KServiceManager.getService(IKUser::class.java)?.requestUserInfo(null)

                mDeviceIdUpdateListener?.onDeviceIdUpdate(deviceId)
            }
            singleThreadExecutor.shutdown()
        }

        // Failures skip the executor and go to the host listener on the caller's thread.
        override fun onDeviceIdFailed(errorCode: Int, errorMsg: String) {
            mDeviceIdUpdateListener?.onDeviceIdFailed(errorCode, errorMsg)
        }
    }

    /**
     * compareAndSet on this flag lets only the first init call do any work.
     */
    private val mInitialized = AtomicBoolean(false)
    private var mInitService: ExecutorService? = null

    fun init(application: Application, ktvInitParams: KtvInitParams) {
        // The flag turns true before initInternal runs. From here on, isInited() returns true and
        // later init calls are ignored, even if initInternal returns early or throws.
        if (mInitialized.compareAndSet(false, true)) {
            val t0 = SystemClock.elapsedRealtime()
            Log.i(TAG, "init start")
            initInternal(application, ktvInitParams)
            val t1 = SystemClock.elapsedRealtime()
            KLog.info(TAG, "sdk init cost ${t1 - t0} ms")
            // Elapsed-realtime bounds are passed on so the delayed startup report can record init
            // duration: for t0=1000 and t1=1250 it logs 250 ms.
            reportSdkInit(ktvInitParams, t0, t1)
            if (isDemoChannel) {
                KLog.info(TAG, trace?.dumpToString() ?: "")
                KLog.info(TAG, bgTrace?.dumpToString() ?: "")
            }
            trace = null
            bgTrace = null
        } else {
            KLog.error(TAG, "KtvSdk has initialized, ignore")
        }
    }

    private fun initInternal(application: Application, ktvInitParams: KtvInitParams) {
        trace = TimeTracer.startTrace(TAG, "init")
        this.application = application
        // KtvSdkManager and MMKVStore are set up before anything else, because setAppInfo and the
        // later steps read from them.
        KtvSdkManager.init(application)
        MMKVStore.init(application)
        trace?.markLap("KGConfigManager.init end")

        // hostInfo is stored before it is validated. If checkKtvInitParams then throws, the
        // manager keeps whatever was set.
        KtvSdkManager.get().setAppInfo(ktvInitParams.hostInfo)
            .setSdkInfoProvider(KtvSdkInfoProvider())
        trace?.markLap("hostInfo")
        KtvSdkManager.get().setBuildInfo("394_2025_09_06 17:11:53")

        // checkKtvInitParams reports bad params by throwing IllegalArgumentException, which goes
        // up through init to the host.
        if (!checkKtvInitParams(ktvInitParams)) {
            KLog.debug(TAG, "init sdk fail, params illegal")
            return
        }

        // The logger is installed early so that later init steps log through the host's delegate.
        initLogger(ktvInitParams.logger)
        KtvProxyCenter.setImageLoader(ktvInitParams.imageLoader)
        trace?.markLap("logger")
        initRouter()
        trace?.markLap("router")

        initToast(application)
        initAudio(application)
        initPlayerConfig()
        trace?.markLap("audioChannel")

        DeviceInfoInitializer.updateHostImeiAsync()
        trace?.markLap("deviceInfo")

        PlayerManager.setGotoPlayPageProvider(KGGoToPlayPageProvider(ktvInitParams.appRequestProvider))
        trace?.markLap("KGGoToPlayPageProvider")
        NetworkMonitor.init(KtvSdkManager.getApplication())
        trace?.markLap("network")
        KtvLoginObserver.init()
        trace?.markLap("login.init")

        // With ASYNC_INIT, bgInit runs on one worker thread and init returns without waiting.
        // shutdown() after execute lets that single task complete.
        if (DefaultValues.ASYNC_INIT) {
            mInitService = Executors.newSingleThreadExecutor()
            mInitService?.execute { bgInit(application, ktvInitParams) }
            mInitService?.shutdown()
        } else {
            bgInit(application, ktvInitParams)
        }
    }

    /**
     * 后台初始化能力
     */
    private fun bgInit(application: Application, ktvInitParams: KtvInitParams) {
        // The tracer is kept locally and in bgTrace. In async mode init may already have cleared
        // bgTrace, so the local reference is used for the laps.
        val tracer = TimeTracer.startTrace(TAG, "backgroundInit")
        bgTrace = tracer
        tracer.markLap("enter")
        MLog.init(application)
        tracer.markLap("MLog")
        initReport(application, ktvInitParams)
        tracer.markLap("report")

        PermissionService.getInstance().setProvider(application, ktvInitParams.permissionProvider)
        tracer.markLap("permission")

        PlayerManager.setPlayPermissionProvider(
            KGPlayPermissionProvider(
                ktvInitParams.appRequestProvider, ktvInitParams.hostInfo
            )
        )
        tracer.markLap("playPermission")

        // NetworkMonitor must have been initialised in initInternal before this refresh.
        NetworkMonitor.refreshConnected(false, false)
        tracer.markLap("isAvailable")

        KtvNetworkObserver.init()
        tracer.markLap("network.init")
        // Crash reporting starts only when the host environment has not disabled it.
        if (!HostEnvironment.isCrashReportDisabled) {
            CrashReporter.getInstance().requestInit()
            tracer.markLap("fireEye")
        }
        KLog.info(TAG, KtvSdkManager.get().debugInfo)
        tracer.markLap("runtimeInfo")
        detectEmulator(application)
        tracer.markLap("detectEmulator")
        // The WeSing token proxy is installed only in WeSing mode.
        if (KtvSdkManager.get().isWeSingMode) {
            WeSingTokenProvider.setProxy(DefaultWeSingTokenProvider())
        }
        // Clears the executor reference once background init has finished.
        mInitService = null
    }

    fun getRouteScheme(): String {
        // Builds the scheme from the host id; for a hostId of 12 this returns "ktvsdk_12".
        return "ktvsdk_${KtvSdkManager.get().hostId}"
    }

    /**
     * 检查初始化参数
     */
    @Throws(IllegalArgumentException::class)
    private fun checkKtvInitParams(ktvInitParams: KtvInitParams): Boolean {
        // A null hostInfo ends the checks with an exception; the literal string "null" is rejected
        // for appId, imei and channelId just like empty.
        val appInfo = ktvInitParams.hostInfo ?: throw IllegalArgumentException("hostInfo is null")


        if (TextUtils.isEmpty(appInfo.appId) || appInfo.appId == "null") {
            throw IllegalArgumentException("appid isNullOrEmpty")
        }
        // Outside the demo channel, appId must pass isValidChannelId.
        if (!isDemoChannel && !isValidChannelId(appInfo.appId)) {
            throw (IllegalArgumentException("invalid appId: ${appInfo.appId}, use wrong sdk?"))
        }
        if (TextUtils.isEmpty(appInfo.imei) || appInfo.imei == "null") {
            throw (IllegalArgumentException("imei is invalid"))
        }

        // Forcing QR-code login overrides the hidden-account flag.
        val hiddenAccountLogin = !AppFlags.IS_FORCE_QRCODE_LOGIN && AppFlags.IS_HIDDEN_ACCOUNT_LOGIN

        // appKey must be empty in two cases: hidden-account login is on and QR login is not
        // forced, or neither flag is set and the host is neither demo nor dev. For example, with
        // both flags false on a non-demo, non-dev host, a non-empty appKey throws; with force-QR
        // true, any appKey passes.
        if (hiddenAccountLogin || (!AppFlags.IS_FORCE_QRCODE_LOGIN && !HostEnvironment.isDemo() && !HostEnvironment.isDev() && !AppFlags.IS_HIDDEN_ACCOUNT_LOGIN)) {
            if (!TextUtils.isEmpty(appInfo.appKey)) throw (IllegalArgumentException("appKey必须为空值，厂商需要自实现登录，请查看具体登录文档！appKey should be empty or null"))
        }


        if (TextUtils.isEmpty(appInfo.channelId) || appInfo.channelId == "null") {
            throw (IllegalArgumentException("channelId is invalid，一般为K歌开放平台的appId，请联系K歌开发确认"))
        }

        if (TextUtils.isEmpty("sample_flavor")) {
            throw (IllegalArgumentException("sdkFlavor isNullOrEmpty"))
        }
        if (ktvInitParams.appRequestProvider == null) {
            throw (IllegalArgumentException("appRequestProvider is null"))
        }
        // Only reached on the demo channel, where the host package name must match exactly.
        if (isDemoChannel && application?.packageName != "com.lordaren.ktv.demo") {
            throw (IllegalArgumentException("demo中的sdk仅供演示，不能直接使用，请使用厂商对应的sdk渠道包！demo_sdk can not used in production environment!"))
        }
        // Reading imei calls the host's implementation, which can throw. Debuggable builds turn
        // that into an IllegalArgumentException, while others only log a warning and init goes on.
        try {
            KLog.info(TAG, "hostImei: ${ktvInitParams.hostInfo.imei}")
        } catch (e: Exception) {
            val error = "call com.lordaren.ktv.api.IKAppInfo.getImei() error: $e"
            if (KtvSdkManager.get().isDebuggable) {
                throw (IllegalArgumentException())
            } else {
                KLog.warn(TAG, error)
            }
        }
        return true
    }

    /**
     * Falls back to "0.0.1" when the manager has no version name.
     */
    val versionName: String
        get() = KtvSdkManager.get().versionName ?: "0.0.1"

    private fun detectEmulator(application: Application) {
        val isEmulator = EmulatorDetector.isEmulator(application)
        // The warning toast appears only on an emulator that is also in a non-product environment
        // or a debuggable build.
        if (isEmulator &&
            (!KtvSdkManager.get().isProductEnv || KtvSdkManager.get().isDebuggable)
        ) {
            val msg =
                "This SDK does not support running on the simulator! 此sdk不支持在模拟器运行！"
            KLog.error(TAG, "detectEmulator $msg")
            // Posted to the main looper because detectEmulator runs inside bgInit, which may be on
            // the worker thread.
            Handler(Looper.getMainLooper()).post { KGToast.show(msg) }
        }
    }

    private fun initLogger(logger: IKLog?) {
        // The delegate may be null; KLog decides what happens then.
        KLog.setDelegate(logger)
        // Routes quavolix Logger output through KLog; a null tag becomes "".
        Logger.setPrinter { tag, msg -> KLog.info(tag ?: "", msg) }
    }

    private fun initAudio(application: Application) {
        initOfflinePlayOption()
    }

    private fun initOfflinePlayOption() {
        SongInfoModel.sSongSettingProvider = SongSettingProviderImpl()
    }

    private fun initPlayerConfig() {
        KtvPlayerConfig.init(KtvSdkManager.getApplication())
    }

    private fun initRouter() {
        // Dynamic-module requests from the router and the service locator are only logged; the
        // load callback is not called here.
        FragmentHelper.setEnabled(false)
        FragmentHelper.registerRouteTarget(object : RouteTarget {
            override fun onNeedDynamicModule(
                moduleName: String?,
                componentRequest: ComponentRequest?,
                callback: IModuleLoadCallback
            ) {
                KLog.warn(TAG, "onNeedDynamicModule, moduleName:$moduleName, componentRequest:$componentRequest")
            }
        })
        Services.setPageFaultListener(object : IServicePageFaultListener {
            override fun onNeedDynamicModule(
                moduleName: String,
                serviceName: String,
                implName: String?,
                callback: IModuleLoadCallback
            ) {
                KLog.warn(
                    TAG,
                    "onNeedDynamicModule, moduleName:$moduleName, serviceName:$serviceName, implName:$implName"
                )
            }
        })
    }

    private fun initToast(app: Application) {
        FloatingToast.init(app)
        KGToast.init(app)
    }

    private fun isValidChannelId(channelId: String): Boolean {
        // Accepts the exact string "YOUR_APP_ID" or any id in DefaultValues.APP_ID_LIST.
        return channelId == "YOUR_APP_ID" || DefaultValues.APP_ID_LIST.contains(channelId)
    }

    private fun initReport(app: Application, ktvInitParams: KtvInitParams) {
        // The device-id listener is registered right after Beacon starts, so device-id updates
        // reach mQimeiUpdateListener.
        BeaconReporter.startOstarDefault(false)
        BeaconReporter.setDeviceIdListener(mQimeiUpdateListener)

        val config = ReporterConfig()
        config.setDebug(isDevChannel)
        config.setLoggerConfig { key, message -> KLog.info(key, message.toString()) }
        config.setAppVersion(KtvSdkManager.get().versionPrefix)
        config.setChannel(KtvSdkManager.get().channelId2)
        // The report-trace library gets a new KtvBeaconReporter for each key it asks for, so
        // events go through Beacon.
        config.setReporterFactory(object : ReporterFactory {
            override fun create(key: String): ReportApi2 {
                return KtvBeaconReporter(key)
            }
        })
        KtvReporter.init(app, config)
        // Reporter events are forwarded to the host's appRequestProvider with the fixed type
        // "type_report" and action "host_report".
        Reporter.getInstance().setListener(object : ReportCallback {
            override fun onReport(reportEvent: String, kv: Map<String, String>) {
                ktvInitParams.appRequestProvider.request(app, "type_report", "host_report", reportEvent, kv)
            }
        })

        KgReportManager.get().setReportDataProvider(object : ReportDataProvider{
            // VIP end time is always reported as an empty string.
            override fun getVipEndTimeStr(): String {
                return ""
            }

            override fun isVip(): Boolean {
                // Reports false when no IKUser service is registered.
                val user_info_provider = KServiceManager.getService(IKUser::class.java)
                return user_info_provider?.isVip() ?: false
            }
        })
    }

    private fun reportSdkInit(
        ktvInitParams: KtvInitParams,
        startTime: Long, endTime: Long
    ) {
        // Handler() binds to the calling thread's Looper, so init must be called on a looper
        // thread such as main. The startup reports and ReportScheduler.start run 5 s later.
        Handler().postDelayed({
            if (!isProductEnv) {
                KLog.info(TAG, "KtvSDK当前处于测试环境!  KtvSDK not run in product env!")
            }
            KLog.info(TAG, "sdk init cost ${endTime - startTime} ms")
            KtvReporter.getReporter("kiot_apm_start").start()
                .finish(0)
            KtvReporter.getReporter("kiot_apm_startup")
                .start()
                .setStartTime(startTime).setEndTime(endTime).finish(0, null)
            ReportScheduler.start()
        }, 5000)
        Handler().postDelayed({ ReportScheduler.stop() }, 3000)
    }

    /**
     * Fixed at false, so the demo-only branches in init and checkKtvInitParams do not run.
     */
    private val isDemoChannel: Boolean
        get() = false

    private val isDevChannel: Boolean
        get() = false

    /**
     * Read live from GlobalConfig on each access, so setProductEnv affects later reads, including
     * the delayed startup log.
     */
    val isProductEnv: Boolean
        get() = GlobalConfig.getProductEnv()

    fun setProductEnv(isProductEnv: Boolean) {
        GlobalConfig.setProductEnv(isProductEnv)
    }

    /**
     * 获取SDK内部的imei信息，SDK方而非内部Host方
     */
    fun getSdkImei(): String {
        // Returns the SDK's own imei held in KtvSdkManager, not the hostInfo imei checked during
        // init.
        return KtvSdkManager.get().imei
    }

    /**
     * 获取SDK内部的imei信息衍生的deviceId，SDK方而非内部Host方
     */
    fun getSdkDeviceId(): String {
        return KtvSdkManager.get().sdkDeviceId
    }

    fun getQimeiUpdateListener(): DeviceIdListener {
        return mQimeiUpdateListener
    }

    /**
     * 设置相应的自定义配置
     * @param key String?
     * @param value String?
     */
    fun setCustomConfig(key: String?, value: String?) {
        // Stored in HostConfigStore; the getCustomConfig overloads read it back.
        HostConfigStore.setHostConfig(key, value)
    }

    /**
     * 获取配置
     * @param key String?
     */
    fun getCustomConfig(key: String?): String? {
        // Returns null when the key has no value.
        return HostConfigStore.getHostConfig(key, null)
    }

    /**
     * 获取配置
     * @param key String?
     * @param defaultValue String
     */
    fun getCustomConfig(key: String?, defaultValue: String): String? {
        return HostConfigStore.getHostConfig(key, defaultValue)
    }

    /**
     * @param routeInterceptor SdkRouteInterceptor?
     */
    fun setRouteInterceptor(routeInterceptor: SdkRouteInterceptor?) {
        // Replaces any previous interceptor; passing null clears it.
        RoutePath.routeInterceptor = routeInterceptor
    }

    fun isInited(): Boolean {
        return mInitialized.get()
    }

    fun setDeviceIdUpdateListener(listener: DeviceIdUpdateListener?){
        // Replaces any listener set before; removeDeviceIdUpdateListener clears the single slot.
        mDeviceIdUpdateListener = listener
    }
    fun removeDeviceIdUpdateListener(){
        mDeviceIdUpdateListener = null
    }
}
