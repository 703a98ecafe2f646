/*
 * Collects device tuning thresholds and feature switches, one key/value pair at a time through
 * applyKeyValue, then hands them to DevicePerformanceController with publish. Fields are public
 * for reading, while writes go through private setters called only from the key switch. Numbers
 * must be plain digit strings, and a flag is on only when its value parses to exactly 1. So a
 * missing or malformed value gives each key's fallback: 0 or off for most keys, on for the 1080
 * and HQ quality switches.
 */
package com.lordaren.ktv.common.hardwarelevel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

public class PipelineConfig {
    /**
     * These three thresholds stay 0 until their keys arrive; isLowResourceKey picks out exactly
     * these three keys.
     */
    public int lowMemoryThreshold;
    public int lowCpuCoresThreshold;
    public int lowCoreFrequentThreshold;
    /**
     * Set only when key_low_performance parses to exactly 1.
     */
    public boolean lowPerformance = false;
    public boolean closeMovieSwitch = false;
    // 禁用设备调节
    public boolean forbidDeviceToggleSwitch = false;
    // 关闭评分功能
    public boolean closeScoreFunction = false;
    public boolean hideMicAccSaveSwitch = false;
    public boolean closeMicAccSaveFunction = false;
    // 隐藏评分按钮
    public boolean hideScoreSwitch = false;
    // 隐藏智能混响
    public boolean hideSmartMixSwitch = false;
    public boolean closeSmartMixFunction = false;
    // 关闭MIDI游戏
    public boolean closeMidiGame = false;
    /**
     * Stays null until a key_smart_mix_function_threshold value parses as JSON.
     */
    public SmartMixConfig smartMixThreshold = null;
    // 禁止player动画
    public boolean disabledPlayerAnimation = false;
    // 禁止midi动画
    public boolean disabledMidiAnimation = false;
    // 默认关闭mv
    public boolean defaultCloseMovie = false;
    // 4K音视频质量控制开关
    public boolean videoAudioQuality4KSwitch = false;
    // HQ音视频质量控制开关
    public boolean videoAudioQualityHQSwitch = true;
    // 1080音视频质量控制开关
    public boolean videoAudioQuality1080Switch = true;

    /**
     * Every field starts at its declared default; applyKeyValue changes them one key at a time.
     */
    public PipelineConfig() {

    }

    /**
     * Missing or malformed input gives 0, which the boolean keys read as off.
     */
    private int parseInt(String value) {
        return parseIntOr(value, 0);
    }

    private int parseIntOr(String value, int or) {
        // isDigitsOnly rejects signs and spaces, so "-1" or " 1" return the fallback. A digit
        // string past Integer.MAX_VALUE, such as "99999999999", still makes Integer.parseInt
        // throw; that is caught below and also returns the fallback.
        if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
            return or;
        }

        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return or;
    }

    private void setHideMicAccSaveSwitch(boolean hideMicAccSaveSwitch) {
        this.hideMicAccSaveSwitch = hideMicAccSaveSwitch;
    }

    private void setCloseMicAccSaveFunction(boolean closeMicAccSaveFunction) {
        this.closeMicAccSaveFunction = closeMicAccSaveFunction;
    }

    private void setHideScoreSwitch(boolean hideScoreSwitch) {
        this.hideScoreSwitch = hideScoreSwitch;
    }

    private void setCloseScoreFunction(boolean closeScoreFunction) {
        this.closeScoreFunction = closeScoreFunction;
    }

    private void setHideSmartMixSwitch(boolean hideSmartMixSwitch) {
        this.hideSmartMixSwitch = hideSmartMixSwitch;
    }

    private void setCloseSmartMixFunction(boolean closeSmartMixFunction) {
        this.closeSmartMixFunction = closeSmartMixFunction;
    }

    private void setForbidDeviceToggleSwitch(boolean forbidDeviceToggleSwitch) {
        this.forbidDeviceToggleSwitch = forbidDeviceToggleSwitch;
    }

    private void setCloseMovieSwitch(boolean closeMovieSwitch) {
        this.closeMovieSwitch = closeMovieSwitch;
    }

    private void setCloseMidiGame(boolean closeMidiGame) {
        this.closeMidiGame = closeMidiGame;
    }

    private void setLowMemoryThreshold(int lowMemoryThreshold) {
        this.lowMemoryThreshold = lowMemoryThreshold;
    }

    private void setLowPerformance(boolean lowPerformance) {
        this.lowPerformance = lowPerformance;
    }

    private void setLowCpuCoresThreshold(int lowCpuCoresThreshold) {
        this.lowCpuCoresThreshold = lowCpuCoresThreshold;
    }

    private void setLowCoreFrequentThreshold(int lowCoreFrequentThreshold) {
        this.lowCoreFrequentThreshold = lowCoreFrequentThreshold;
    }

    private void setDisabledPlayerAnimation(boolean disabledPlayerAnimation) {
        this.disabledPlayerAnimation = disabledPlayerAnimation;
    }

    private void setDisabledMidiAnimation(boolean disabled) {
        disabledMidiAnimation = disabled;
    }

    private void setDefaultCloseMovie(boolean defaultCloseMovie) {
        this.defaultCloseMovie = defaultCloseMovie;
    }

    private void set4KSwitch(boolean videoAudioQualityControl4KSwitch) {
        this.videoAudioQuality4KSwitch = videoAudioQualityControl4KSwitch;
    }

    private void set1080Switch(boolean videoAudioQualityControl1080Switch) {
        this.videoAudioQuality1080Switch = videoAudioQualityControl1080Switch;
    }

    private void setHQSwitch(boolean videoAudioQualityControlHQSwitch) {
        this.videoAudioQualityHQSwitch = videoAudioQualityControlHQSwitch;
    }

    /**
     * Only non-static fields carrying Gson's Expose annotation are read into SmartMixConfig. If
     * parsing throws, the exception is printed and the previous smartMixThreshold stays.
     */
    private void parseSmartMixThreshold(String json) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .excludeFieldsWithModifiers(Modifier.STATIC)
                .addSerializationExclusionStrategy(new DevicePerformanceController.NoSkipExclusionStrategy()).create();
        try {
            this.smartMixThreshold = gson.fromJson(json, SmartMixConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one pair and returns this for chaining. An empty key, or a key with no case below,
     * changes nothing. A boolean key given "2" or "true" reads as false, because only the integer
     * 1 counts.
     */
    public PipelineConfig applyKeyValue(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        switch (key) {
            case "key_low_memory":
                setLowMemoryThreshold(parseInt(value));
                break;
            case "key_low_performance":
                setLowPerformance(parseInt(value) == 1);
                break;
            case "key_low_cpucores":
                setLowCpuCoresThreshold(parseInt(value));
                break;
            case "key_low_corefrequent":
                setLowCoreFrequentThreshold(parseInt(value));
                break;
            case "key_close_movie":
                setCloseMovieSwitch(parseInt(value) == 1);
                break;
            case "key_default_close_mv":
                setDefaultCloseMovie(parseInt(value) == 1);
                break;
            case "key_disabled_player_animation":
                setDisabledPlayerAnimation(parseInt(value) == 1);
                break;
            case "key_disabled_midi_animation":
                setDisabledMidiAnimation(parseInt(value) == 1);
                break;
            case "key_forbid_device_toggle_setting":
                setForbidDeviceToggleSwitch(parseInt(value) == 1);
                break;
            case "key_close_score_function":
                setCloseScoreFunction(parseInt(value) == 1);
                break;
            case "key_hide_score_switch":
                setHideScoreSwitch(parseInt(value) == 1);
                break;
            case "key_close_mic_save_function":
                setCloseMicAccSaveFunction(parseInt(value) == 1);
                break;
            case "key_hide_mic_save_switch":
                setHideMicAccSaveSwitch(parseInt(value) == 1);
                break;
            case "key_hide_smart_mix_switch":
                setHideSmartMixSwitch(parseInt(value) == 1);
                break;
            case "key_close_smart_mix_function":
                setCloseSmartMixFunction(parseInt(value) == 1);
                break;
            case "key_close_midigame":
                setCloseMidiGame(parseInt(value) == 1);
                break;
            case "key_smart_mix_function_threshold":
                parseSmartMixThreshold(value);
                break;
            case "key_video_audio_quality_control_4k_switch":
                set4KSwitch(parseInt(value) == 1);
                break;
            case "key_video_audio_quality_control_1080_switch":
                // Parsed with fallback 1, so an empty or non-numeric value leaves the switch on,
                // and only an explicit "0" or another number turns it off.
                set1080Switch(parseIntOr(value, 1) == 1);
                break;
            case "key_video_audio_quality_control_hq_switch":
                setHQSwitch(parseIntOr(value, 1) == 1);
                break;
        }

        return this;
    }

    /**
     * Lists the 20 keys that applyKeyValue handles, each with a matching case in its switch, so a
     * new key must be added in both places.
     */
    public List<String> getKeys() {
        return Arrays.asList("key_low_corefrequent", "key_low_memory", "key_low_cpucores", "key_close_movie", "key_default_close_mv",
                "key_disabled_player_animation", "key_disabled_midi_animation", "key_low_performance", "key_forbid_device_toggle_setting",
                "key_close_score_function", "key_hide_score_switch", "key_close_mic_save_function", "key_hide_mic_save_switch",
                "key_close_smart_mix_function", "key_hide_smart_mix_switch", "key_video_audio_quality_control_4k_switch", "key_video_audio_quality_control_1080_switch", "key_video_audio_quality_control_hq_switch",
                "key_smart_mix_function_threshold", "key_close_midigame");
    }

    /**
     * True only for the three threshold keys, matched exactly and case-sensitively; a null key
     * gives false.
     */
    public boolean isLowResourceKey(String key) {
        return Arrays.asList("key_low_corefrequent", "key_low_memory", "key_low_cpucores").contains(key);
    }

    public void publish() {
        // Passes this object to the shared DevicePerformanceController INSTANCE through
        // setPipeline.
        DevicePerformanceController.INSTANCE.setPipeline(this);
    }

    @Override
    public String toString() {
        // Writes the scalar fields in one block, then appends smartMixThreshold after a newline;
        // string concatenation prints it as "null" when unset.
        return "Pipeline{" +
                "lowMemoryThreshold=" + lowMemoryThreshold +
                ", lowCpuCoresThreshold=" + lowCpuCoresThreshold +
                ", lowCoreFrequentThreshold=" + lowCoreFrequentThreshold +
                ", isLowPerformance=" + lowPerformance +
                ", closeMovieSwitch=" + closeMovieSwitch +
                ", forbidDeviceToggleSwitch=" + forbidDeviceToggleSwitch +
                ", closeScoreFunction=" + closeScoreFunction +
                ", hideMicAccSaveSwitch=" + hideMicAccSaveSwitch +
                ", closeMicAccSaveFunction=" + closeMicAccSaveFunction +
                ", hideScoreSwitch=" + hideScoreSwitch +
                ", hideSmartMixSwitch=" + hideSmartMixSwitch +
                ", closeSmartMixFunction=" + closeSmartMixFunction +
                ", disabledPlayerAnimation=" + disabledPlayerAnimation +
                ", disabledMidiAnimation=" + disabledMidiAnimation +
                ", defaultCloseMovie=" + defaultCloseMovie +
                ", videoAudioQualityControl4KSwitch=" + videoAudioQuality4KSwitch +
                ", videoAudioQualityControl1080Switch=" + videoAudioQuality1080Switch +
                ", videoAudioQualityControlHQSwitch=" + videoAudioQualityHQSwitch +
                "}\n" + smartMixThreshold;
    }
}
