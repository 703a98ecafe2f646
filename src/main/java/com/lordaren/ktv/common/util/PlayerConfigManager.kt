/*
 * Applies a string-to-string config map to player, audio, video decoder, device-performance and
 * audio/video sync settings. apply runs the player step first and the audio step second. The
 * player step fans out to CDN, loudness, decoder, surface, rebuild, skip, hardware-pipeline and
 * sync settings. Integer settings are left unchanged when their key is missing or not an integer,
 * while float loudness values and boolean flags fall back to fixed defaults.
 */
package com.lordaren.ktv.common.util

import android.text.TextUtils
import android.util.Log
import com.lordaren.ktv.common.device.DeviceProps
import com.lordaren.ktv.common.hardwarelevel.DevicePerformanceController
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.player.api.KaraokeConfig
import privinix.support.audio.AudioSettings
import privinix.support.player.cdn.CdnSpeedService
import privinix.support.video.MediaProperties
import privinix.support.video.VideoConstants
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

object PlayerConfigManager : ConfigApplier {
    private const val TAG = "kg/globalConfigData"

    /**
     * Matches by substring on the lowercased fingerprint: it must contain "changhong" and at least
     * one listed chip name, so a fingerprint holding both "changhong" and "mt9632" gives true.
     */
    private fun isChanghongChip(): Boolean {
        val fingerprint = DeviceProps.fingerprint
        Log.i(TAG, "fingerprint---->$fingerprint")
        var data = fingerprint.lowercase(Locale.ROOT)
        if (data == null) {
            data = DeviceInfo.getDeviceSign()
        }
        return data.contains("changhong")
                && (data.contains("v560")
                || data.contains("hisi551")
                || data.contains("hisi811")
                || data.contains("mst838")
                || data.contains("mst848")
                || data.contains("mt9632")
                || data.contains("mt9652"))
    }

    /**
     * Only the exact text "true" gives true and the exact text "false" gives false. Anything else
     * gives the default.
     */
    private fun parseBooleanOrDefault(text: String?, default: Boolean = false): Boolean {
        // The comparison is case-sensitive, so "True" or "1" give the default.
        return if ("true" == text) true else if ("false" == text) false else default
    }

    /**
     * For each key, a missing value or one that is not an integer leaves that setting as it was.
     * The position tracker flag becomes false for any present text other than exactly "true".
     */
    private fun applyAudioConfig(configMap: Map<String, String>) {
        configMap["key_is_open_audio_position_tracker"]?.let {
            AudioSettings.setEnabled(parseBooleanOrDefault(it))
        }
        configMap["key_audio_record_buffer_multipler"]?.let {
            it.toIntOrNull()?.let { value ->
                AudioSettings.getOutputChannels().set(value)
            }
        }

        configMap["key_audio_track_buffer_multipler"]?.let {
            it.toIntOrNull()?.let { value ->
                AudioSettings.getChannels().set(value)
            }
        }

        configMap["key_audio_min_buffer_size"]?.let {
            it.toIntOrNull()?.let { value ->
                AudioSettings.getBufferSize().set(value)
            }
        }

        configMap["key_max_buffering_retry_times"]?.let {
            it.toIntOrNull()?.let { value ->
                KaraokeConfig.getDefault().setBufferingMaxRetryTimes(value)
            }
        }
    }

    private fun applyPlayerConfig(configMap: Map<String, String>) {
        // Only when downloads should not use HTTP is the CDN speed service switched off HTTP and
        // its list reloaded; otherwise the service is left alone.
        if (!GlobalConfig.isDownloadUseHttp()) {
            CdnSpeedService.getInstance().setUseHttp(false)
            CdnSpeedService.getInstance().refreshCdnList()
        }

        // A missing key gives -50f. A present but non-numeric value also gives the default.
        AudioSettings.setFloor(configMap["key_audio_loudness_threshold"]?.toFloatOrNull() ?: -50f)
        // The target loudness falls back to -13f in the same way as the floor.
        AudioSettings.setThreshold(configMap["key_audio_target_loudness"]?.toFloatOrNull() ?: -13f)

        applyVideoDecoderConfig(configMap)
        // A missing or unknown surface type gives 1, the same as "surface".
        when (configMap["key_surface_type"]) {
            "surface" -> MediaProperties.getInstance().setSurfaceType(1, false)
            "texture" -> MediaProperties.getInstance().setSurfaceType(2, false)
            "opengl" -> MediaProperties.getInstance().setSurfaceType(3, false)
            else -> MediaProperties.getInstance().setSurfaceType(1, false)
        }

        KaraokeConfig.getDefault().setRebuildOnSurfaceChangedForExoRender(
            parseBooleanOrDefault(configMap["key_rebuild_exo_render_on_surface_changed"])
        )
        KaraokeConfig.getDefault().setRebuildOnSurfaceChangedForSystemRender(
            parseBooleanOrDefault(configMap["key_rebuild_system_render_on_surface_changed"])
        )
        MediaProperties.getInstance().setForceRestart(
            parseBooleanOrDefault(configMap["key_rebuild_decoder_on_surface_changed"])
        )
        MediaProperties.getInstance().setDeviceList(configMap["key_rebuild_decoder_on_surface_changed_codecs"])
        MediaProperties.getInstance().setForceRestart(
            parseBooleanOrDefault(configMap["key_rebuild_player_on_surface_changed"])
        )

        MediaProperties.getInstance().setJsonItems(configMap["key_exoplayer_flush_workaround_blacklist"])

        // Both skip flags default to true unless the value is exactly "false".
        MediaProperties.getInstance().setAutoRecover(
            parseBooleanOrDefault(
                configMap["key_support_skip_on_exoplayer"],
                true
            )
        )

        MediaProperties.getInstance().setUseCache(
            parseBooleanOrDefault(
                configMap["key_support_skip_on_mediaplayer"],
                true
            )
        )

        AudioSettings.setThreshold(configMap["key_audio_target_loudness"]?.toFloatOrNull() ?: -13f)
        configMap["key_hit_pitch_threshold"]?.let {
            it.toIntOrNull()?.let { value ->
                AudioSettings.setFadeMs(value)
            }
        }

        // The hardware pipeline and then the audio/video sync run last, after all surface and
        // decoder settings.
        applyHardwareConfig(configMap)
        applyAudioVideoSyncConfig(configMap)
    }

    private fun applyAudioVideoSyncConfig(configMap: Map<String, String>) {
        // A missing key skips sync setup. The JSON parse comes before every setter, so malformed
        // JSON is only printed and no sync value changes.
        val syncConfig = configMap["key_audio_video_sync_config"] ?: return
        try {
            val jsonObject = JSONObject(syncConfig)
            // Absent fields take their defaults, so {"auto":3} gives auto 3, buffer 2,
            // auto_threshold 1000, transform_speed -1 and max offset 10000.
            val auto = jsonObject.optInt("auto", 1)
            val buffer = jsonObject.optInt("buffer", 2)
            val autoThreshold = jsonObject.optInt("auto_threshold", 1000)
            val transformSpeed = jsonObject.optInt("transform_speed", -1)
            val isDisableTransformSpeed = jsonObject.optBoolean("is_disable_transform_speed", false)
            val noLyricMvThreshold = jsonObject.optInt("no_lyric_mv_tolerate_threshold", 0)
            val transformSpeedMaxOffsetTime = jsonObject.optInt("transform_speed_max_offset_time", 10000).toLong()

            KaraokeConfig.getDefault().isDisabledTransformSpeed = isDisableTransformSpeed
            KaraokeConfig.getDefault().maxTransformSpeedCount = transformSpeed
            KaraokeConfig.getDefault().maxNoLyricMvThreshold = noLyricMvThreshold
            KaraokeConfig.getDefault().autoAudioVideoMaxSyncCount = auto
            KaraokeConfig.getDefault().autoAudioVideoSyncMaxTimeThreshold = autoThreshold
            KaraokeConfig.getDefault().bufferAudioVideoMaxSyncCount = buffer
            KaraokeConfig.getDefault().setTransformSpeedMaxOffsetTimeThreshold(transformSpeedMaxOffsetTime)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun applyVideoDecoderConfig(configMap: Map<String, String>?) {
        // A locally chosen decoder takes priority, so the config key is not read.
        if (MediaProperties.getInstance().isDecodeFromLocal()) {
            KLog.debug(TAG, "使用本地设置的解码器-DecodeType")
            return
        }
        val decoder = configMap?.get("key_video_decoder_type")
        when {
            TextUtils.equals("exo", decoder) -> {
                MediaProperties.getInstance().setDecodeType(1, false)
            }

            TextUtils.equals("system", decoder) -> {
                MediaProperties.getInstance().setDecodeType(0, false)
            }

            TextUtils.equals("ijk", decoder) -> {
                MediaProperties.getInstance().setDecodeType(4, false)
            }

            else -> {
                // With neither the default flag nor a matching chip, the decode type is left as it
                // was.
                if (VideoConstants.defaultFlag) {
                    MediaProperties.getInstance().setDecodeType(4, false)
                } else if (isChanghongChip()) {
                    MediaProperties.getInstance().setUseMediaPlayer(false)
                }
            }
        }
    }

    private fun applyHardwareConfig(configMap: Map<String, String>?) {
        configMap ?: return
        // A missing or empty threshold text becomes "{}", so every low-resource key reads "0".
        var lowJsonText = configMap["low_performance_thresold"] ?: ""
        if (TextUtils.isEmpty(lowJsonText)) {
            lowJsonText = "{}"
        }
        val pipeline = DevicePerformanceController.getInstance().createPipeline()
        try {
            val keys = pipeline.keys

            val lowJsonObject = JSONObject(lowJsonText)
            for (key in keys) {
                var value = configMap[key]
                // Low-resource keys take their value from the nested threshold JSON, defaulting to
                // "0", and not from the top-level map. Other keys may pass null when absent from
                // the map.
                if (pipeline.isLowResourceKey(key)) {
                    value = lowJsonObject.optString(key, "0")
                }
                pipeline.applyKeyValue(key, value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            // Publishing sits in finally, so the pipeline is published even when the threshold
            // JSON fails to parse, in which case no key values were applied.
            pipeline.publish()
            KLog.info(TAG, "updateHardwareConfig pipeline ----> $pipeline")
        }
    }

    override fun apply(configMap: Map<String, String>) {
        applyPlayerConfig(configMap)
        applyAudioConfig(configMap)
    }

}
