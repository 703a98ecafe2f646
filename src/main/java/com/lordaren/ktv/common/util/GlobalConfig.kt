/*
 * Keeps process-wide playback, download, scoring and network settings in one singleton backed by
 * MMKVStore, filled mostly from a string map the server sends. storeAllConfig first hands that map
 * to registered ConfigApplier listeners, then persists it key by key and refreshes the in-memory
 * caches: stage timeouts, the local movie and MIDI lyric offset lists, URL replace rules and the
 * fluent-speed multiple. Most getters read the store on each call with a default, while timeout
 * getters use the stageTimeouts cache seeded at init. Two flags can be overridden in memory
 * through localOverrides, and these win over stored server values until the process ends.
 */
package com.lordaren.ktv.common.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.storage.MMKVStore
import com.lordaren.ktv.storage.Preference
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * KTV 全局配置管理（单例）
 * 负责管理应用的全局配置信息，包括各种开关、超时时间、播放选项等
 * 配置来源：服务器下发（storeAllConfig）+ 本地设置（local_* 前缀）
 */
object GlobalConfig {
    /** The object itself, under the name its callers use (a static field for the Java callers). */
    @JvmField
    val instance: GlobalConfig = this

    /**
     * Every persisted value goes through this one store, so server values and local_* settings
     * share a single key space.
     */
    private val store = MMKVStore.instance

    // ==================================================
    // 日志选项
    // ==================================================
    val pcmLogOption = Preference<Boolean>("KEY_OPEN_PCM_LOG", false)
    val scoreLogOption = Preference<Boolean>("KEY_OPEN_SCORE_LOG", false)

    // ==================================================
    // 离线存储
    // ==================================================
    val offlineMaxTime = Preference<Long>("offline_max_time", 30L * 24 * 3600 * 1000)

    // ==================================================
    // 算分开关
    // ==================================================
    val skipScoreCallback: Preference<Boolean> = Preference("skipScoreCallback", false)
    val emptyScoreEnabled: Preference<Boolean> = Preference("enableEmptyScore", true)

    // ==================================================
    // 算分测试选项
    // ==================================================
    val scoreTestAll: Preference<Boolean> = Preference("scoreTestAll", true)
    val scoreTest1: Preference<Boolean> = Preference("scoreTest1", true)

    /**
     * The main and backup levels are kept in memory only and reset to 1 and 2 on each process
     * start.
     */
    private var mainLevel = 1
    private var backupLevel = 2

    /**
     * 是否为产品环境，默认为产品环境，初始化时从存储中读取
     */
    private var productEnv = true

    private var started = false

    private val productEnvKey = "key_is_product_env"
    private val allowLocalPlayMoviesKey = "allow_local_play_movies"
    private val midiLyricSyncOffsetKey = "key_midi_lyric_sync_offset"

    /**
     * Anonymous TypeToken subclasses keep the generic type ArrayList<SimpleConfigInfo> at runtime,
     * which Gson needs to build list elements of the right class instead of maps.
     */
    class StoreConfigListType : TypeToken<ArrayList<SimpleConfigInfo>>()
    class DefaultConfigListType : TypeToken<ArrayList<SimpleConfigInfo>>()

    /**
     * 全局配置监听器列表
     * 用于接收配置更新回调
     */
    private val listeners = CopyOnWriteArrayList<ConfigApplier>()

    /**
     * 添加全局配置监听器
     * @param listener 配置更新回调，null则忽略；避免重复添加
     */
    fun addListener(listener: ConfigApplier?) {
        /**
         * The list is copy-on-write, so a listener added while storeAllConfig is dispatching is
         * not called for that dispatch.
         */
        if (listener == null || listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    /**
     * 不逐项持久化的 key
     */
    private val skipKeys = setOf<String>("offline_cache_max_count")
    /**
     * Filled at init from the built-in default and replaced on each storeAllConfig;
     * containsLocalMovie searches it by key.
     */
    private val localPlayMovies: ArrayList<SimpleConfigInfo> = arrayListOf()
    /**
     * Starts empty, because init loads no default; it is filled only when the server sends
     * key_midi_lyric_sync_offset.
     */
    private val midiLyricOffsets = ArrayList<SimpleConfigInfo>(2)
    /**
     * Held in memory only and never written to the store, so these overrides are lost when the
     * process restarts.
     */
    private val localOverrides = mutableMapOf<String, String>()

    /**
     * 存储服务器下发的全局配置，分发给监听器并持久化
     * @param configMap 配置 key -> value
     */
    @Synchronized
    fun storeAllConfig(configMap: Map<String, String>) {
        // 分发给所有注册的监听器，各取所需
        for (localSwitch in listeners) {
            // Listeners run before anything below is persisted, so they get the raw map and must
            // not read these keys back from the store during apply.
            localSwitch.apply(configMap)
        }

        // 逐字段持久化
        configMap.forEach {
            // offline_cache_max_count is skipped here because its value is stored under
            // cache_count further down.
            if (!skipKeys.contains(it.key)) {
                store.put(it.key, it.value)
            }
        }

        // 关键配置字段每次都写入（未下发时写入 null）
        persistKeys.forEach {
            // Keys missing from the map are written as null, so a key the server stops sending
            // does not keep its old stored value.
            store.put(it, configMap.get(it))
        }

        KLog.info("kg/globalConfigData","storeAllConfig done")
        cachedValue = null
        // A bad or missing replace_url_config is only logged, and the previous replace rules stay
        // in place.
        fillReplaceUrlConfig(configMap)

        store.put("cache_count", configMap["offline_cache_max_count"])
        KLog.debug("kg/globalConfigData", "key_audio_use_mediacodec: ${store.get("audio_use_mediacodec", "unknown")}")
        // A missing or non-numeric value resets the limit to 30 days, 30 × 24 × 3600 × 1000 =
        // 2,592,000,000 ms, which is above Int.MAX_VALUE and so is computed as Long.
        offlineMaxTime.set(configMap["offline_max_time"]?.toLongOrNull() ?: (30L * 24 * 3600 * 1000))
        storeSimpleConfig(localPlayMovies, allowLocalPlayMoviesKey, configMap[allowLocalPlayMoviesKey], LOCAL_PLAY_MOVIES_DEFAULT)
        // With no local default, an empty or invalid offset list from the server clears
        // midiLyricOffsets, so getMidiLyricSyncOffset then returns 0 for every name.
        storeSimpleConfig(midiLyricOffsets, midiLyricSyncOffsetKey, configMap[midiLyricSyncOffsetKey], null)

        // 更新服务器下发的超时配置
        configMap.forEach {
            // Only keys accepted by isTimeoutKey refresh the cache;
            // key_song_offline_download_timeout_time is left out, so its cached value changes only
            // at init.
            if (isTimeoutKey(it.key)) {
                val toLongOrNull = it.value.toLongOrNull()
                if (toLongOrNull != null)
                    // A non-numeric value is ignored, and the stage keeps its earlier timeout.
                    stageTimeouts[it.key] = toLongOrNull
            }
        }
        val fluentSpeedMultipleConfig = configMap.get("fluent_play_netspeed_multiples_time")
        // If the value does not parse as a float, the previous multiple is kept (3 by default).
        fluentSpeedMultipleConfig?.toFloatOrNull()?.let {
            setFluentSpeedMultiple(it)
        }
    }

    /**
     * 每次存储配置时都会写入的字段
     */
    private val persistKeys = arrayListOf("key_write_max_buffer_size_threshold",
            "key_song_query_timeout_time",
            "key_download_timeout_time",
            "key_song_query_timeout_retry_time",
            "key_song_download_timeout_time",
            "key_song_offline_download_timeout_time",
            "key_song_start_play_timeout_time",
            "key_netspeed_traffic_tolerate_sizeKb",
            "key_draft_fetch_all_edit_resources",

            "key_write_max_buffer_size_threshold",
            "key_check_audio_input_device",
            "key_support_audio_record_installer",
            "is_disallow_backup_player",
            "audio_use_mediacodec",
            "enable_download_mv",
            "key_is_trust_all",
            "key_download_use_http",
            "key_use_compat_accompany_save_mode",
            "key_enable_check_audio_file_md5",
            "key_score_view_vsync_time")

    /**
     * 阶段超时值缓存（毫秒）
     * 存储各阶段对应的超时时间，含默认值兜底
     */
    private val stageTimeouts: MutableMap<String, Long> = HashMap()

    /**
     * 获取指定阶段的超时时间，未配置时返回 0
     */
    fun getStageTimeout(stageKey: String): Long {
        // Keys that neither loadTimeoutConfigs nor storeAllConfig has set give 0, which callers
        // cannot tell apart from a configured 0.
        return stageTimeouts[stageKey] ?: 0
    }

    /**
     * 加载超时配置（播放流程各阶段的超时值）
     * 优先使用存储值，无存储值时使用默认值
     * 在初始化时调用
     */
    private fun loadTimeoutConfigs() {
        // Runs once from init, so each stage timeout starts from its last persisted server value,
        // or from the default here if that value is missing or non-numeric.
        stageTimeouts["key_song_query_timeout_time"] =
            store.get("key_song_query_timeout_time")?.toLongOrNull() ?: 30000
        stageTimeouts["key_download_timeout_time"] =
            store.get("key_download_timeout_time")?.toLongOrNull() ?: 30000
        stageTimeouts["key_song_query_timeout_retry_time"] =
            store.get("key_song_query_timeout_retry_time")?.toLongOrNull() ?: 3000
        stageTimeouts["key_song_download_timeout_time"] =
            store.get("key_song_download_timeout_time")?.toLongOrNull() ?: 50000
        stageTimeouts["key_song_offline_download_timeout_time"] =
            store.get("key_song_offline_download_timeout_time")?.toLongOrNull() ?: 300000
        stageTimeouts["key_song_start_play_timeout_time"] =
            store.get("key_song_start_play_timeout_time")?.toLongOrNull() ?: 60000
        stageTimeouts["key_netspeed_traffic_tolerate_sizeKb"] =
            store.get("key_netspeed_traffic_tolerate_sizeKb")?.toLongOrNull() ?: 500
        stageTimeouts["key_draft_fetch_all_edit_resources"] =
            store.get("key_draft_fetch_all_edit_resources")?.toLongOrNull() ?: 30000
    }

    private var fluentSpeedMultiple = 3f // 默认 3 倍

    fun setFluentSpeedMultiple(multiple: Float) {
        fluentSpeedMultiple = multiple
    }

    /**
     * 本地默认播放视频列表（服务器未下发或解析失败时的兜底）
     */
    private val LOCAL_PLAY_MOVIES_DEFAULT = """[ { "name": "人文7.mp4", "key": "480556008bde84bdea41e2e244694258" }, { "name": "人文15.mp4", "key": "b6b5a1ddf8234f1ed25ddcae1a695a54" }, { "name": "其他1.mp4", "key": "da5d8b2517f2b40bf645846db59c29fc" }, { "name": "其他2.mp4", "key": "225d2f8a923e80137a79eb51e78fc3e7" }, { "name": "其他6.mp4", "key": "c18bff6488bf4d543d7626c3342d1969" }, { "name": "其他9.mp4", "key": "bc63d00499348e35c676b62e7911c08b" }, { "name": "推荐1.mp4", "key": "a9bcb82cee37bab4cc936f1376a7f83d" }, { "name": "自然风光11.mp4", "key": "a8b0dbb5e44082c65f9c4466b87547ae" }, { "name": "自然风光17.mp4", "key": "c9939e74aaf734f640a493ba53f23fd3" }, { "name": "车与路1.mp4", "key": "c573cbc68df2ea276716d81cacf8bffb" } ]"""

    /**
     * Seeds localPlayMovies from the built-in JSON without reading allowLocalPlayMoviesKey from
     * the store, so a list the server sent earlier is not used until storeAllConfig runs again.
     */
    private fun loadLocalDefaults() {
        loadLocalSimpleConfig(
            localPlayMovies,
            allowLocalPlayMoviesKey,
            LOCAL_PLAY_MOVIES_DEFAULT)
    }

    private fun storeSimpleConfig(
        currentList: ArrayList<SimpleConfigInfo>,
        globalKey: String,
        serverValue: String?,
        localDefaultValue: String?
    ) {
        try {
            // A null or empty server value falls back to the local default, e.g. the built-in
            // ten-entry movie list, and the stored key is left unchanged.
            if (serverValue.isNullOrEmpty()) {
                loadLocalSimpleConfig(currentList, globalKey, localDefaultValue)
                return
            }
            KLog.info("kg/globalConfigData", "storeSimpleConfig $globalKey -> $serverValue")
            // The raw string is stored before it is parsed, so the store can hold text that failed
            // to parse.
            store.put(globalKey, serverValue)
            val newList = Gson().fromJson<ArrayList<SimpleConfigInfo>>(
                serverValue,
                StoreConfigListType().type
            )
            // The shared list is replaced only after a successful parse, so a parse failure never
            // leaves it half-filled before the fallback below.
            currentList.clear()
            currentList.addAll(newList)
        } catch (e: Exception) {
            KLog.warn("kg/globalConfigData", "storeSimpleConfig error: $globalKey -> $serverValue, error: $e")
            // Any parse error falls back to the local default in the same way as an empty server
            // value.
            loadLocalSimpleConfig(currentList, globalKey, localDefaultValue)
        }
    }

    private fun loadLocalSimpleConfig(
        currentList: ArrayList<SimpleConfigInfo>,
        globalKey: String,
        localValue: String?
    ) {
        try {
            KLog.info("kg/globalConfigData", "useLocalSimpleConfig $globalKey -> $localValue")
            if (localValue.isNullOrEmpty()) {
                currentList.clear()
            } else {
                // If this parse throws, the catch only logs it, and currentList keeps whatever it
                // held before.
                val scoreGuidesList = Gson().fromJson<ArrayList<SimpleConfigInfo>>(
                    localValue,
                    DefaultConfigListType().type
                )
                currentList.clear()
                currentList.addAll(scoreGuidesList)
            }
        } catch (e: Exception) {
            KLog.warn("kg/globalConfigData", "readLocalSimpleConfig error: $e")
        }
    }

    /****** 播放音频相关配置**/
    fun setLocalHttpReadTimeout(timeout: Long){
        // Unlike localOverrides, these four local timeouts are persisted, and the getters below
        // prefer them over values derived from the server.
        store.put("local_http_read_timeout", timeout)
    }
    fun setLocalHttpConnectTimeout(timeout: Long){
        store.put("local_http_connect_timeout", timeout)
    }
    fun setLocalDownloadConnectTimeout(timeout: Long){
        store.put("local_download_connect_timeout", timeout)
    }
    fun setLocalDownloadReadTimeout(timeout: Long){
        store.put("local_download_read_timeout", timeout)
    }

    fun getMidiLyricSyncOffset(name: String): Long {
        // An entry's name is an audio device's English name, and its key that device's offset in ms.
        for (item in midiLyricOffsets) {
            if (item.name == name) {
                // The first entry with a matching name wins; a missing or non-numeric key gives an
                // offset of 0.
                return item.key?.toLongOrNull() ?: 0
            }
        }
        return 0
    }

    fun containsLocalMovie(key: String): Boolean {
        for (item in localPlayMovies) {
            if (item.key == key) {
                return true
            }
        }
        return false
    }

    fun setLocalDownloadUseHttp(userHttp: Boolean){
        // Stored as "true" or "false" with Locale.ROOT, so the string compare in isDownloadUseHttp
        // is not affected by the device locale.
        localOverrides["local_key_download_use_http"] = userHttp.toString().lowercase(Locale.ROOT)
    }

    fun setLocalAudioUseMediacodec(useMediacodec: Boolean){
        localOverrides["local_audio_use_mediacodec"] = useMediacodec.toString().lowercase(Locale.ROOT)
    }

    /********* 控制演唱中的行为 ********/

    fun isGlobalAudioNodeDevice(): Boolean {
        // With no default, a missing key gives null, so only a stored exact "true" returns true.
        return store.get("is_global_audio_node_device", null) == "true"
    }

    fun isDisallowBackupPlayer(): Boolean {
        return store.get("is_disallow_backup_player", "false") == "true"
    }

    fun isAudioUseMediacodec(): Boolean {
        // The in-memory override wins whenever it has been set, even when it is "false" and the
        // server sent "true".
        return "true" == (localOverrides["local_audio_use_mediacodec"] ?: store.get("audio_use_mediacodec", "false"))
    }

    fun isEnableDownloadMv(): Boolean {
        return "true" == store.get("enable_download_mv", "false")
    }

    /**
     * 获取本地 HTTP 读取超时时间
     * "local_http_read_timeout" -> 本地存储，不覆盖
     */
    fun getLocalHttpReadTimeout(): Long {
        val queryTimeout = stageTimeouts["key_song_query_timeout_time"] ?: 0
        // A cached query timeout below 5000 ms is replaced by 30000; e.g. 3000 gives 30000 and
        // 45000 stays 45000, unless local_http_read_timeout is stored.
        return store.get("local_http_read_timeout", if (queryTimeout < 5000) 30000 else queryTimeout)
    }

    /**
     * 获取本地 HTTP 连接超时时间
     * "local_http_connect_timeout" -> 本地存储，不覆盖
     */
    fun getLocalHttpConnectTimeout(): Long {
        val queryTimeout = stageTimeouts["key_song_query_timeout_time"] ?: 0
        return store.get("local_http_connect_timeout", if (queryTimeout < 5000) 30000 else queryTimeout)
    }

    /**
     * 获取本地下载 HTTP 连接超时时间
     * "local_download_connect_timeout" -> 本地存储，不覆盖
     */
    fun getLocalDownloadConnectTimeout(): Long {
        val downloadTimeout = stageTimeouts["key_download_timeout_time"] ?: 0
        return store.get("local_download_connect_timeout", if (downloadTimeout < 5000) 30000 else downloadTimeout)
    }

    /**
     * 获取本地下载 HTTP 读取超时时间
     * "local_download_read_timeout" -> 本地存储，不覆盖; without it, the HTTP read timeout
     */
    fun getLocalDownloadReadTimeout(): Long {
        // The fallback chain therefore ends at the query timeout rule of getLocalHttpReadTimeout,
        // not at the download timeout.
        return store.get("local_download_read_timeout", getLocalHttpReadTimeout())
    }

    // 产品环境
    fun getProductEnv(): Boolean {
        return productEnv
    }

    fun setProductEnv(value : Boolean){
        KLog.info("kg/globalConfigData","setProductEnv: $value")
        productEnv = value
        // Persisted so that init restores the same environment on the next start.
        store.put(productEnvKey, productEnv)
    }

    fun getFeedbackH5Url(): String {
        return store.get("feedback_h5_url", "")
    }

    fun getTreeHoleFeedBackCustomParamsUrl(): String {
        return store.get("tree_hole_feed_back_custom_params_url", "")
    }

    fun getUploadLogToWnsUrl(): String {
        return store.get("upload_log_to_wns_url", "")
    }

    fun isUseCompatAccompanySaveMode(): Boolean {
        return "true" == store.get("key_use_compat_accompany_save_mode", "false")
    }
    /**
     * 是否使用 HTTP 下载（而非 HTTPS）
     * 优先级：本地设置 > 全局配置 > 默认值（false=HTTPS）
     */
    fun isDownloadUseHttp(): Boolean {
        return (localOverrides.get("local_key_download_use_http") ?: store.get("key_download_use_http", "false")) == "true"
    }

    fun getWriteMaxBufferSizeThreshold(): Long {
        // Returns -1 when the key is missing or not a number.
        return store.get("key_write_max_buffer_size_threshold")?.toLongOrNull() ?: -1
    }
    fun isTrustAll(): Boolean {
        return "true" == store.get("key_is_trust_all", "false")
    }

    fun getStarted(): Boolean {
        return started
    }

    fun setMainLevel(mainLevel: Int) {
        this.mainLevel = mainLevel
    }

    fun setBackupLevel(backupLevel: Int) {
        this.backupLevel = backupLevel
    }

    fun getMainLevel() : Int {
        return mainLevel
    }

    fun getBackupLevel() : Int {
        return backupLevel
    }

    fun isCheckAudioInputDevice(): Boolean {
        return "true" == store.get("key_check_audio_input_device", "true")
    }

    fun isSupportAudioRecordInstaller(): Boolean {
        return "true" == store.get("key_support_audio_record_installer", "true")
    }

    private var debugEnabled = false

    fun setDebugEnabled(isDebug : Boolean){
        debugEnabled = isDebug
    }

    fun getDebugEnabled() : Boolean {
        return debugEnabled
    }

    fun getScoreViewVsyncTime(): Int {
        // Falls back to 16 when the key is missing or not an integer.
        return store.get("key_score_view_vsync_time", null)?.toIntOrNull() ?: 16
    }

    /**
     * 判断是否为下发后需更新到阶段超时缓存的 key
     */
    private fun isTimeoutKey(key: String): Boolean {
        return when(key) {
            "key_song_query_timeout_time",       // 歌曲查询超时
            "key_download_timeout_time",        // 通用下载超时
            "key_song_query_timeout_retry_time",// 查询超时重试间隔
            "key_song_download_timeout_time",  // 歌曲下载超时
            "key_song_start_play_timeout_time", // 播放启动超时
            "key_netspeed_traffic_tolerate_sizeKb",// 网络流量容忍阈值
            "key_draft_fetch_all_edit_resources" -> true
            else -> false
        }
    }
    private var cachedValue: Boolean? = null
    private var replaceUrlConfig: ReplaceUrlConfig? = null

    private fun getHostMatch(root: JsonObject): JsonObject {
        // If universal_match is absent, getAsJsonObject returns null and the next call throws;
        // fillReplaceUrlConfig catches this.
        val universalMatch = root.getAsJsonObject("universal_match")
        return universalMatch.getAsJsonObject("host_match")
    }

    private fun getUrlContainMatch(root: JsonObject): JsonObject {
        val universalMatch = root.getAsJsonObject("universal_match")
        return universalMatch.getAsJsonObject("url_contain_match")
    }

    private fun setReplaceUrlInfo(hostMatch: JsonObject?, urlContainMatch: JsonObject?) {
        KLog.error("kg/globalConfigData", "setReplaceUrlInfo: hostMatch=$hostMatch, urlContainMatch=$urlContainMatch")
        replaceUrlConfig = ReplaceUrlConfig(hostMatch, urlContainMatch)
        // A null part is persisted as an empty string rather than removed.
        store.put("host_match", hostMatch?.toString() ?: "")
        store.put("url_contain", urlContainMatch?.toString() ?: "")
    }

    private fun fillReplaceUrlConfig(storeAllConfig: Map<String, String>) {
        try {
            val jsonString = storeAllConfig["replace_url_config"]
            if (!jsonString.isNullOrEmpty()) {
                // A string that is not a JSON object makes asJsonObject throw, and the catch below
                // only logs it.
                val pcmObject = JsonParser().parse(jsonString).asJsonObject
                setReplaceUrlInfo(getHostMatch(pcmObject), getUrlContainMatch(pcmObject))
            } else {
                KLog.warn("kg/globalConfigData", "no url replace info")
            }
        } catch (ex: Exception) {
            KLog.error("kg/globalConfigData", "fillData: error in process replace_url_config: $ex")
        }
    }

    init {
        // Set as the first step of initialisation, so getStarted returns true for any caller that
        // can reach this object.
        started = true

        // 读取产品环境，未存储时默认为产品环境
        productEnv = store.get(productEnvKey, true)

        // 初始化时加载各阶段超时配置
        loadTimeoutConfigs()

        // 加载本地默认播放视频列表. Loaded on this thread, before any storeAllConfig can run, so
        // the defaults cannot race with or overwrite the list the server sends.
        loadLocalDefaults()
    }
}
