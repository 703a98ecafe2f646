/*
 * Builds a developer settings screen as a vertical list of setting rows, most of which read and
 * write one host config key each. When the view is created, buildSettings fills the settings list,
 * adding a second batch only in dev mode. loadSettings then runs refreshSetting for each row on an
 * IO thread, which fills selectedKey and desc. After that it redraws the list on the main thread.
 * Some rows trigger actions such as clearing user data, clearing the cache, or changing the cache
 * directory and then restarting the app through a delayed alarm before exiting.
 */
package com.lordaren.ktv.setting

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.flow.createScope
import com.lordaren.ktv.common.util.HostConfigStore
import com.lordaren.ktv.common.util.HostEnvironment
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.setting.base.DevSettingAdapter
import com.lordaren.ktv.setting.base.DevSettingItem
import com.lordaren.ktv.setting.base.DevSettingType.ALERT
import com.lordaren.ktv.setting.base.DevSettingType.SINGLE_SELECT
import com.lordaren.ktv.setting.base.DevSettingType.SWITCH
import com.lordaren.ktv.setting.base.DevSettingType.TEXT
import com.lordaren.ktv.widget.KGToast
import com.lordaren.ktv.widget.base.KtvBaseFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import privinix.support.player.KtvPlayerConfig
import privinix.support.player.cdn.CdnSpeedService

/**
 * Screen that lists developer switches, single-choice options, info texts and action rows, backed
 * by DevSettingAdapter.
 */
class DevSettingFragment : KtvBaseFragment() {

    private lateinit var recyclerView: RecyclerView
    private val logTag = "DevSettingFragment"
    /**
     * The adapter is created with this fragment and shares the settings list that refreshSetting
     * updates.
     */
    private val settingAdapter = DevSettingAdapter(this)
    /**
     * Ordered rows shown on screen; buildSettings replaces it and buildDevelopSettings appends to
     * it, while outside code may read it but not reassign it.
     */
    var settings = mutableListOf<DevSettingItem>()
        private set
    /**
     * Main-thread handler used only for the delayed restart, so onDestroyView can cancel it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ktv_dev_setting, container, false)
    }

    override fun onDestroyView() {
        // Drops every pending post, so leaving the screen within the 2000 ms delay of
        // restartAppDelayed cancels that restart.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView must be set up before loadSettings fills the list it shows.
        setupRecyclerView()
        loadSettings()
    }

    private fun setupRecyclerView() {
        recyclerView = requireView().findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(SettingItemDecoration())
        recyclerView.adapter = settingAdapter
        // Requesting focus in a post makes it run after the current layout pass, once the list is
        // attached and can take focus.
        recyclerView.post {
            recyclerView.requestFocus()
        }
    }

    /**
     * ArchTaskExecutor is a restricted AndroidX API, so the lint warning is suppressed here.
     */
    @SuppressLint("RestrictedApi")
    private fun loadSettings() {
        // Rows are built on the main thread first, and only their stored values are read in the
        // background.
        buildSettings()
        // Reading every row's stored value runs off the main thread, and the adapter is not
        // notified per row because refreshSetting is called with refreshAdapter false.
        ArchTaskExecutor.getIOThreadExecutor().execute {
            for (setting in settings) {
                // Each row is guarded on its own, so one failing read is logged and the remaining
                // rows still get their values.
                try {
                    refreshSetting(setting, false)
                } catch (e: Exception) {
                    KLog.error(logTag, "updateSettings: $e")
                }
            }

            // RecyclerView changes must happen on the main thread, so the single full redraw is
            // posted there after all rows are read.
            ArchTaskExecutor.getMainThreadExecutor().execute {
                settingAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 清除应用的所有用户数据
     */
    private fun clearAppUserData() {
        // Logs the API level before the call, since clearApplicationUserData is an ActivityManager
        // API that needs a recent enough platform.
        KLog.debug(
            logTag,
            "do clearApplicationUserData APILevel: ${Build.VERSION.SDK_INT}"
        )
        try {
            // On success the platform wipes this package's data and stops the process, so nothing
            // after the call is expected to run; any failure is only logged.
            val am = KtvSdkManager.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.clearApplicationUserData()
        } catch (e: Exception) {
            KLog.debug(logTag, "showResetAppConfirmDialog error: $e")
        }
    }

    /**
     * 延迟重启应用
     */
    private fun restartAppDelayed() {
        // The toast appears at once, then restartApp runs 2000 ms later on the main thread unless
        // onDestroyView removed it first.
        KGToast.show("正在重启应用...")
        mainHandler.postDelayed({ restartApp() }, 2000)
    }

    /**
     * Defines every row in display order; the list order is the on-screen order, and dev-only rows
     * always follow the common ones.
     */
    private fun buildSettings() {
        // SINGLE_SELECT rows use a linked map whose keys are the stored values and whose values
        // are labels, in display order. SWITCH and SINGLE_SELECT rows read the stored value
        // through initAction and save through confirmAction. TEXT rows with a desc built here,
        // such as version info and CDN info, are snapshots taken when the screen opens. Rows that
        // only have a confirmAction act as buttons.
        val settingList = mutableListOf(
            DevSettingItem(
                title = "当前版本信息",
                type = TEXT,
                desc = "app唯一版本标识 : ${KtvSdkManager.sdkConfig.qua}\n" +
                    "appId : ${KtvSdkManager.sdkConfig.appId}\n" +
                    "sdk的构建描述信息 : ${KtvSdkManager.sdkConfig.buildInfo}\n" +
                    "是否为开发调试模式 : ${KtvSdkManager.sdkConfig.isDevMode}"
            ),
            DevSettingItem(
                title = "当前登录信息",
                type = TEXT,
                desc = "设备唯一id : ${KtvSdkManager.sdkConfig.imei}\n" +
                    "设备信息 : ${KtvSdkManager.sdkConfig.deviceInfo}\n" +
                    "用户uid : ${KtvSdkManager.sdkConfig.uid}\n" +
                    "厂商imei : ${KtvSdkManager.sdkConfig.hostImei}\n" +
                    "厂商渠道号 : ${KtvSdkManager.sdkConfig.appInfo.channelId}"
            ),
            DevSettingItem(
                title = "运行环境",
                type = SINGLE_SELECT,
                items = linkedMapOf(Pair("0", "正式环境"), Pair("1", "测试环境")),
                initAction = { HostConfigStore.getHostConfig("en") },
                confirmAction = { HostConfigStore.setHostConfig("en", it) }),
            DevSettingItem(
                title = "打开打分日志",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("openkx") },
                confirmAction = { HostConfigStore.setHostConfig("openkx", it) }
            ),
            DevSettingItem(
                title = "开启兜底MV",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("tvoff") },
                confirmAction = { HostConfigStore.setHostConfig("tvoff", it) }
            ),
            DevSettingItem(
                title = "开启MV",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("video") },
                confirmAction = { HostConfigStore.setHostConfig("video", it) }
            ),
            DevSettingItem(
                title = "当前视频播放器",
                type = SINGLE_SELECT,
                items = linkedMapOf(
                    Pair("-1", "Auto"),
                    Pair("0", "MediaPlayer"),
                    Pair("1", "ExoPlayer"),
                    Pair("2", "FFMpegPlayer")
                ),
                initAction = { HostConfigStore.getHostConfig("play_core") },
                confirmAction = { HostConfigStore.setHostConfig("play_core", it) }
            ),
            DevSettingItem(
                title = "视频默认清晰度",
                type = SINGLE_SELECT,
                items = linkedMapOf(
                    Pair("480", "480P"),
                    Pair("720", "720P"),
                    Pair("1080", "1080P")
                ),
                initAction = { HostConfigStore.getHostConfig("force_resolution") },
                confirmAction = { HostConfigStore.setHostConfig("force_resolution", it) }
            ),
            DevSettingItem(
                title = "重置应用",
                type = ALERT,
                confirmAction = {
                    clearAppUserData()
                },
                detailMsg = "本应用所有数据都将被删除，包括本地的录音等文件，确认后应用会自动退出，确定要重置吗？"
            ),
            DevSettingItem(
                title = "显示公版UI",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("tvonline") },
                confirmAction = { HostConfigStore.setHostConfig("tvonline", it) }
            ),
            DevSettingItem(
                title = "测试听歌模式",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("tvonline_test") },
                confirmAction = { HostConfigStore.setHostConfig("tvonline_test", it) }),
            DevSettingItem(
                title = "清除登录token",
                type = TEXT,
                confirmAction = {
                    KtvEngine.clearLoginToken()
                }),
            DevSettingItem(
                title = "打分开关",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("scoreswitch") },
                confirmAction = { HostConfigStore.setHostConfig("scoreswitch", it) }
            ),
            DevSettingItem(
                title = "五维打分开关",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("scoreswitch_visual") },
                confirmAction = { HostConfigStore.setHostConfig("scoreswitch_visual", it) }
            ),
            DevSettingItem(
                title = "作品保存开关",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("autoSaveScore") },
                confirmAction = { HostConfigStore.setHostConfig("autoSaveScore", it) }
            ),
            DevSettingItem(
                title = "打分样式",
                type = SINGLE_SELECT,
                items = linkedMapOf(
                    Pair("0", "TV打分样式"),
                    Pair("1", "ktvSDK打分样式")
                ),
                initAction = { HostConfigStore.getHostConfig("scoreUiStyle") },
                confirmAction = { HostConfigStore.setHostConfig("scoreUiStyle", it) }
            ),
            DevSettingItem(
                title = "关闭打分UI",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("openkxbackcall") },
                confirmAction = { HostConfigStore.setHostConfig("openkxbackcall", it) }
            ),
            DevSettingItem(
                title = "开启主从模式",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("masterSlaveTest") },
                confirmAction = { HostConfigStore.setHostConfig("masterSlaveTest", it) }
            ),
            DevSettingItem(
                title = "选择主从模式",
                type = SINGLE_SELECT,
                items = linkedMapOf(
                    Pair("true", "轮询"),
                    Pair("false", "回调")
                ),
                initAction = { HostConfigStore.getHostConfig("masterSlaveSwitch") },
                confirmAction = { HostConfigStore.setHostConfig("masterSlaveSwitch", it) }
            ),
            DevSettingItem(
                title = "清除缓存",
                type = TEXT,
                confirmAction = {
                    clearCache()
                }
            ),
            DevSettingItem(
                title = "CDN信息",
                type = TEXT,
                desc = buildCdnInfo()
            ),
            DevSettingItem(
                title = "强制使用新设备id",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("forceUseDid") },
                confirmAction = { HostConfigStore.setHostConfig("forceUseDid", it) }
            ),
            DevSettingItem(
                title = "开启音频硬解码(非持久化开关)",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("mediacodec_audio") },
                confirmAction = { HostConfigStore.setHostConfig("mediacodec_audio", it) }
            )
        )

        // Assigning a fresh list means building again never duplicates rows, and the dev batch
        // below is then appended to this same list.
        settings = settingList

        // 开发模式下添加开发设置
        if (HostEnvironment.isDev()) {
            // Only in dev mode, so release builds never see the extra rows.
            buildDevelopSettings()
        }
    }

    /**
     * CdnSpeedService writes its debug text into the builder, and the result is called once while
     * rows are built, so it is not live.
     */
    private fun buildCdnInfo(): String {
        val sb = StringBuilder()
        CdnSpeedService.getInstance().appendDebugInfo(sb)
        return sb.toString()
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission(): Boolean {
        // Checks each listed permission and collects the denied ones; if any is denied, the whole
        // array is requested with request code 0.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val deniedPermissions = ArrayList<String>()

        var hasPermissionAllowed = true
        for (i in permissions.indices) {
            val permission = permissions[i]
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission)
                hasPermissionAllowed = false
            }
        }

        if (deniedPermissions.size > 0) {
            requestPermissions(permissions, 0)
        }
        // True only when every permission was already granted at check time, because the outcome
        // of the request arrives later and asynchronously.
        return hasPermissionAllowed
    }

    /**
     * Adds the dev-only rows; it runs after buildSettings has assigned settings, so addAll appends
     * to that list.
     */
    private fun buildDevelopSettings() {
        // 缓存目录路径
        val cacheDir1 = File(KtvSdkManager.application.externalCacheDir, "ktvSdkCacheDir1").absolutePath
        // The two alternative cache directories sit next to each other under the app's external
        // cache directory, and their full paths serve as both the stored key and the label.
        val cacheDir2 = File(KtvSdkManager.application.externalCacheDir, "ktvSdkCacheDir2").absolutePath

        // In the cache directory row, confirming first asks for storage permission without waiting
        // for the answer, then stores the chosen path, then schedules the restart. The default
        // option's key is the player's current default cache directory. The "delete latest 3" row
        // passes 3 to deleteAllDownloadedFile.
        val sdkSettings = listOf(
            DevSettingItem(
                title = "存储可离线播放歌曲",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("privinixSaveKeyByIp") },
                confirmAction = { HostConfigStore.setHostConfig("privinixSaveKeyByIp", it) }
            ),
            DevSettingItem(
                title = "开启公播模式",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("publicBroadcaseMode") },
                confirmAction = { HostConfigStore.setHostConfig("publicBroadcaseMode", it) }),
            DevSettingItem(
                title = "测试本地兜底视频播放",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("local_default_video") },
                confirmAction = { HostConfigStore.setHostConfig("local_default_video", it) }),
            DevSettingItem(
                title = "调整缓存目录",
                type = SINGLE_SELECT,
                initAction = { HostConfigStore.getHostConfig("key_cache_dir") },
                confirmAction = {
                    requestStoragePermission()
                    HostConfigStore.setHostConfig("key_cache_dir", it)
                    restartAppDelayed()
                },
                items = linkedMapOf(
                    Pair(KtvPlayerConfig.getInstance().defaultCacheDir, "默认-${KtvPlayerConfig.getInstance().defaultCacheDir}"),
                    Pair(cacheDir1, cacheDir1),
                    Pair(cacheDir2, cacheDir2)))
            ,DevSettingItem(
                title = "离线播放歌曲",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("isUseOfflineOnly") },
                confirmAction = { HostConfigStore.setHostConfig("isUseOfflineOnly", it) }
            ),
            DevSettingItem(
                title = "删除最近3首缓存",
                type = TEXT,
                confirmAction = {
                    KtvEngine.playManager.deleteAllDownloadedFile(3)
                }
            ),
            DevSettingItem(
                title = "登录使用短链",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("isUseShortLink") },
                confirmAction = { HostConfigStore.setHostConfig("isUseShortLink", it) }
            ),
            DevSettingItem(
                title = "启用焦点交互模式",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("focusInteractable") },
                confirmAction = { HostConfigStore.setHostConfig("focusInteractable", it) }
            ),
            DevSettingItem(
                title = "打开cherry面板",
                type = TEXT,
                confirmAction = {
                    FloatViewManager.showPanelView()
                }
            ),
            DevSettingItem(
                title = "禁用打分回调",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("disablescorecallback") },
                confirmAction = { HostConfigStore.setHostConfig("disablescorecallback", it) }
            ),
            DevSettingItem(
                title = "开启空打分",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("scoreforce") },
                confirmAction = { HostConfigStore.setHostConfig("scoreforce", it) }
            ),
            DevSettingItem(
                title = "scoreTestAll",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("scoreTestAll") },
                confirmAction = { HostConfigStore.setHostConfig("scoreTestAll", it) }
            ),
            DevSettingItem(
                title = "scoreTest1",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("scoreTest1") },
                confirmAction = { HostConfigStore.setHostConfig("scoreTest1", it) }
            ),
            DevSettingItem(
                title = "开启人声加密",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("enableEncrypt") },
                confirmAction = { HostConfigStore.setHostConfig("enableEncrypt", it) }
            ),
            DevSettingItem(
                title = "打开人声保存",
                type = SWITCH,
                initAction = { HostConfigStore.getHostConfig("enableSpeechSave") },
                confirmAction = { HostConfigStore.setHostConfig("enableSpeechSave", it) }
            )
        )

        // Dev rows go after the common rows and keep their own order.
        settings.addAll(sdkSettings)
    }

    private fun clearCache() {
        // The start time is taken on the calling thread before the flow runs, so the reported time
        // covers the IO work and the hop back to the main thread.
        val start = SystemClock.elapsedRealtime()
        // A single-emission flow: the upstream flowOn(IO) runs KtvEngine.clearCache in the
        // background, and the downstream flowOn(Main) runs the map step that shows the toast. For
        // example, if the clear ends 350 ms after start, the toast reports 350ms. The flow emits
        // only once, so the toast is shown once per click.
        flow {
            emit(KtvEngine.clearCache())
        }.flowOn(Dispatchers.IO)
            .map {
                KGToast.show("清除缓存完成，耗时${SystemClock.elapsedRealtime() - start}ms")
            }
            .flowOn(Dispatchers.Main)
            .launchIn(createScope())
    }

    /**
     * Public so other code can refresh one row after a change; by default it also redraws that
     * row.
     */
    fun refreshSetting(setting: DevSettingItem, refreshAdapter: Boolean = true) {
        // Re-reads the stored value each time instead of keeping the value from the last
        // selection.
        setting.selectedKey = setting.initAction?.invoke()
        // A stored key is shown by its label when the map knows it, else as the raw key. For
        // example, play_core "1" shows "ExoPlayer" and an unknown "5" shows "5". A SWITCH row has
        // no items, so it always shows its raw value.
        if (!setting.selectedKey.isNullOrEmpty()) {
            setting.desc = setting.items.get(setting.selectedKey!!) ?: setting.selectedKey
        } else if (setting.desc.isNullOrEmpty() && setting.initAction == null) {
            setting.desc = setting.title
        }
        if (refreshAdapter) {
            // Looks up the row's current position in settings so that only that row is redrawn.
            val index = settings.indexOf(setting)
            settingAdapter.notifyItemChanged(index)
        }

    }

    /**
     * Holds restartApp, which uses only the application object and no fragment state.
     */
    companion object {

        /**
         * 重启应用
         * s1. 创建一个包含启动应用意图的 PendingIntent
         * s2.使用 AlarmManager 安排在 1 秒后启动该 PendingIntent
         * s3.退出当前应用
         */
        @JvmStatic
        private fun restartApp() {
            // Takes the package's launcher intent and wraps it in a one-shot PendingIntent with
            // request code 0.
            val startIntent: Intent? = KtvSdkManager.application.getPackageManager()
                .getLaunchIntentForPackage(KtvSdkManager.application.getPackageName())
            val restartIntent = PendingIntent
                .getActivity(
                    KtvSdkManager.application,
                    0,
                    startIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            (KtvSdkManager.application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent) // 1秒钟后重启应用
            // The process must end so that the relaunch starts fresh and reads the newly stored
            // config; the alarm was registered first so that it survives the exit.
            System.exit(0)
        }
    }
}
