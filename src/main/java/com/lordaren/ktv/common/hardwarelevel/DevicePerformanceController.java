/*
 * Keeps the active pipeline configuration and copies its switches into private flags. From those
 * flags and the hardware level it derives per-feature values in a UserSettings object stored in an
 * app-private file. setPipeline stores the config and calls refreshLevel. refreshLevel takes the
 * current settings (memory, then file, then defaults), fills each value not marked with bit 4 and
 * applies the force flags. It then commits, caches and writes them back. computeLevel and
 * isPipelineLimited read the pipeline's low-end thresholds, and meetsScoreConfig compares the
 * smart-mix thresholds with DeviceMetrics.
 */
package com.lordaren.ktv.common.hardwarelevel;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.lordaren.ktv.common.hardwarelevel.HardwareLevelHelper.HWLevel;
import com.lordaren.ktv.log.KLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.ResourceReleaser;
import privinix.support.trace.TimeTracer;
import privinix.support.trace.TraceNode;
import privinix.support.video.MediaProperties;

public final class DevicePerformanceController {

    private static final String TAG = "DevicePerformanceController";

    public static final DevicePerformanceController INSTANCE = new DevicePerformanceController();

    public static DevicePerformanceController getInstance() {
        return INSTANCE;
    }

    // UserSettings

    private UserSettings userSettings;

    /**
     * Null until setPipeline is called with a config; computeLevel reads it without a null check,
     * so it needs a pipeline set first.
     */
    private PipelineConfig pipeline;

    // PermitLowPerformanceDevice
    private boolean permitLowPerformance = false;
    /**
     * Only decides whether refreshLevel logs the pipeline and settings, which happens on the first
     * refresh.
     */
    private volatile boolean levelRefreshed = false;

    private boolean forceSpecialPipeline = false;

    //是否强制允许低端机
    private boolean forcedPermitLowPerformance = false;
    private boolean lowLevelOverride = false;
    //是否强制关闭打分功能
    private boolean forceCloseScore = false;
    //是否强制关闭录音保存功能
    private boolean forceCloseMix = false;
    //是否隐藏录音保存开关
    private boolean forceCloseSave = false;
    //是否隐藏打分开关
    private boolean forceCloseMixing = false;
    //是否强制关闭智能混音
    private boolean forceLowLevel = false;
    //是否隐藏智能混音开关
    private boolean forceLowMode = false;

    private SmartMixConfig scoreConfig = null;
    //　是否禁用播放器动画
    private boolean enableScore = false;
    //　是否禁用MIDI动画
    private boolean enableMix = false;
    //　是否默认关闭MV
    private boolean enableAnim = false;
    //　4K音画质开关
    private boolean enableSave = false;

    // 1080音画质开关
    private boolean enableSaveScore = true;
    // HQ音画质开关
    private boolean enableMixScore = true;

    /**
     * With a null config the previous flag values are kept while pipeline itself becomes null;
     * refreshLevel runs either way and rederives settings from the current flags.
     */
    public void setPipeline(PipelineConfig config) {
        pipeline = config;
        if (pipeline != null) {
            // The assignments here, not the flag names, decide which config switch drives which
            // setting: for example closeSmartMixFunction lands in forceLowLevel, which forces
            // smartMix to 1 in refreshLevel.
            this.permitLowPerformance = config.lowPerformance;
            this.forceSpecialPipeline = config.closeMovieSwitch;
            this.lowLevelOverride = config.closeMidiGame;
            this.forceCloseScore = config.closeScoreFunction;
            this.forceCloseMixing = config.hideScoreSwitch;

            this.forceCloseSave = config.hideMicAccSaveSwitch;
            this.forceCloseMix = config.closeMicAccSaveFunction;

            this.forcedPermitLowPerformance = config.forbidDeviceToggleSwitch;

            this.forceLowLevel = config.closeSmartMixFunction;
            this.forceLowMode = config.hideSmartMixSwitch;
            this.scoreConfig = config.smartMixThreshold;

            this.enableScore = config.disabledPlayerAnimation;
            this.enableMix = config.disabledMidiAnimation;
            this.enableAnim = config.defaultCloseMovie;

            this.enableSave = config.videoAudioQuality4KSwitch;

            this.enableSaveScore = config.videoAudioQuality1080Switch;

            this.enableMixScore = config.videoAudioQualityHQSwitch;
        }
        refreshLevel();
    }

    /**
     * A Gson exclusion strategy that excludes nothing: every class and every field is kept.
     */
    public static class NoSkipExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            return false;
        }
    }

    /**
     * The returned config has PipelineConfig's defaults and has no effect until passed to
     * setPipeline.
     */
    public PipelineConfig createPipeline() {
        return new PipelineConfig();
    }

    private File getCacheFile(String classTag) {
        // The settings file sits in the app-private parcels directory under the name classTag.
        File cacheDir = ActivityStateTracker.getContext().getDir("parcels", Context.MODE_PRIVATE);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, classTag);
    }

    private void saveLocalUserSettings(UserSettings userSettings) {
        TraceNode traceNode = TimeTracer.startTrace("DevicePerformanceController", "saveLocalUserSettings");
        RandomAccessFile raf = null;
        try {
            // The settings are marshalled to a flat byte array first, so the payload length is
            // known before the file is mapped.
            Parcel parcel = Parcel.obtain();
            parcel.setDataPosition(0);
            parcel.writeParcelable(userSettings, 0);
            final byte[] data = parcel.marshall();
            parcel.recycle();
            traceNode.markLap("marshall");
            File file = getCacheFile("DevicePerformanceController");
            // The old file is removed because the READ_WRITE mapping only grows a file to
            // data.length; a longer earlier payload would leave trailing bytes that
            // loadLocalUserSettings reads back as part of the parcel.
            if (file.exists()) {
                file.delete();
            }
            raf = new RandomAccessFile(file.getAbsolutePath(), "rw");
            // 写文件
            MappedByteBuffer mbb = raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, data.length);
            mbb.put(data);
            ((Buffer) mbb).flip();
            traceNode.markLap("MappedByteBuffer io");
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reports the trace and closes the file whether or not the write succeeded.
            traceNode.report();
            ResourceReleaser.closeQuietly(raf);
        }
    }

    /**
     * Reverses saveLocalUserSettings: maps the whole file, copies it into a byte array and
     * unparcels it with UserSettings' class loader. Returns null when the file is absent or any
     * step throws, which getUserSettings turns into fresh defaults.
     */
    private UserSettings loadLocalUserSettings() {
        TraceNode traceNode = TimeTracer.startTrace("DevicePerformanceController", "getLocalUserSettings");
        RandomAccessFile raf = null;
        try {
            File file = getCacheFile("DevicePerformanceController");
            if (!file.exists()) {
                return null;
            }
            // The whole file is read in one mapping, and the cast to int limits this to files
            // below 2^31 bytes.
            int fileSize = (int) file.length();
            raf = new RandomAccessFile(file.getAbsolutePath(), "rw");
            MappedByteBuffer mbb = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, fileSize);
            final byte[] data = new byte[fileSize];
            mbb.get(data, 0, fileSize);
            traceNode.markLap(" MappedByteBuffer IO");
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, fileSize);
            // Rewinds after unmarshall so readParcelable starts at the first byte.
            parcel.setDataPosition(0);
            final UserSettings userSettings = parcel.readParcelable(UserSettings.class.getClassLoader());
            parcel.recycle();
            traceNode.markLap(" unmarshall");
            return userSettings;
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            traceNode.report();
            ResourceReleaser.closeQuietly(raf);
        }
        return null;
    }

    /**
     * Returns LOW as soon as one metric is at or below its threshold, otherwise HIGH. A threshold
     * of 0 or less disables its check, and so does a metric of 0 or less, so an unknown reading
     * never makes a device low. Memory thresholds are scaled by 1,000,000: with lowMemoryThreshold
     * 2048, a totalMemSize of 2,000,000,000 is at or below 2,048,000,000 and gives LOW.
     */
    public HardwareLevelHelper.HWLevel computeLevel(int cpuCores, int cpuFreq, long totalMemSize) {
        KLog.debug(TAG, "computeLevel=> cpuCores=" + cpuCores + ",cpuFreq=" + cpuFreq + ",totalMemSize=" + totalMemSize);
        // With a threshold of 4, a 4-core device is LOW, while 8 cores moves on to the frequency
        // check.
        if (pipeline.lowCpuCoresThreshold > 0 && cpuCores > 0 && cpuCores <= pipeline.lowCpuCoresThreshold) {
            return HWLevel.HW_LEVEL_LOW;
        }
        if (pipeline.lowCoreFrequentThreshold > 0 && cpuFreq > 0 && cpuFreq <= pipeline.lowCoreFrequentThreshold) {
            return HWLevel.HW_LEVEL_LOW;
        }
        if (pipeline.lowMemoryThreshold * 1000000L > 0 && totalMemSize > 0 && totalMemSize <= pipeline.lowMemoryThreshold * 1000000L) {
            return HWLevel.HW_LEVEL_LOW;
        }
        return HWLevel.HW_LEVEL_HIGH;
    }

    /**
     * True if at least one value is positive; null or empty input gives false.
     */
    private boolean anyPositive(int... values) {
        if (null == values || values.length == 0) {
            return false;
        }
        for (int val : values) {
            if (val > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reflects only the flag copied from forbidDeviceToggleSwitch, logging each time it is true.
     */
    public boolean isForcedPermitLowPerformance() {
        if (forcedPermitLowPerformance) {
            KLog.info(TAG, "isForcedPermitLowPerformanceDevice---case#0-----");
            return true;
        }
        return false;
    }

    /**
     * True if either the pipeline's lowPerformance switch or the forced flag is set.
     */
    public boolean isPermitLowPerformance() {
        return permitLowPerformance || isForcedPermitLowPerformance();
    }

    /**
     * True when at least one low-end threshold is positive, that is, when computeLevel can return
     * LOW at all; false with no pipeline.
     */
    public boolean isPipelineLimited() {
        if (pipeline == null) {
            return false;
        }
        return anyPositive(
                pipeline.lowCoreFrequentThreshold,
                pipeline.lowMemoryThreshold,
                pipeline.lowCpuCoresThreshold);
    }

    /**
     * Decides from the scoreConfig thresholds whether the device is strong enough for smart mix.
     * No config, or one with every threshold at 0 or less, passes. Values are compared with
     * DeviceMetrics strictly, so a device equal to a threshold passes.
     */
    private boolean meetsScoreConfig() {
        if (scoreConfig != null) {
            if (!scoreConfig.hasAnyValue()) {
                return true;
            }
            DeviceMetrics deviceMetrics = DeviceMetrics.getInstance();
            long memory = scoreConfig.getTotalMemory();
            int cpuCores = scoreConfig.getCpuCoreNum();
            int cpuFreq = scoreConfig.getCpuFrequent();
            // AND mode fails only when all three thresholds are positive and the device is below
            // each; if any threshold is unset the condition cannot hold and the device passes.
            // Example: cores 4, memory 3,000,000,000 and frequency 0 with a 2-core device passes
            // here, but fails in OR mode.
            if (scoreConfig.isAnd()) {
                if (
                        //三个都小于配置时才不使能
                        cpuCores > 0 && deviceMetrics.getCpuCores() < cpuCores &&
                                memory > 0 && deviceMetrics.getTotalMemory() < memory &&
                                cpuFreq > 0 && deviceMetrics.getCpuFreq() < cpuFreq
                ) {
                    return false;
                }
            } else {
                // OR mode: being below any one positive threshold fails.
                if (cpuCores > 0 && deviceMetrics.getCpuCores() < cpuCores) {
                    return false;
                }
                if (memory > 0 && deviceMetrics.getTotalMemory() < memory) {
                    return false;
                }
                if (cpuFreq > 0 && deviceMetrics.getCpuFreq() < cpuFreq) {
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Values with bit 4 set are kept as stored and others are replaced by 1 or 2: smartMix 6 (4|2)
     * survives, while smartMix 2 is recomputed.
     */
    public void refreshLevel() {
        HardwareLevelHelper.resetLevel();
        // This is the cached object itself, so the edits below are visible to anyone holding it
        // even before commit.
        UserSettings localUserSettings = getUserSettings();
        final boolean forcedPermitLowevelDevice = isForcedPermitLowPerformance();
        boolean isLowPerformance = HardwareLevelHelper.getLevel() == HWLevel.HW_LEVEL_LOW;
        KLog.debug(TAG, "refreshLevel previous localUserSettings = " + localUserSettings);
        KLog.debug(TAG, "isLowPerformance = " + isLowPerformance);
        // 未带标志位4的项按设备性能取默认值
        if ((localUserSettings.smartMix & 4) == 0) {
            // Smart mix defaults to 1 on a low-level device or on one failing meetsScoreConfig,
            // else 2.
            localUserSettings.smartMix = isLowPerformance || !meetsScoreConfig() ? 1 : 2;
        }
        // The force flags assign a plain 1 regardless of bit 4, which also clears bit 4, so that
        // value is recomputed on a later refresh once the flag is off.
        if (forceLowLevel) {
            localUserSettings.smartMix = 1;
        }
        if ((localUserSettings.animation & 4) == 0) {
            // Animation defaults to 1 when enableMix (from disabledMidiAnimation) or the forced
            // low-performance flag is set.
            localUserSettings.animation = enableMix || isForcedPermitLowPerformance() ? 1 : 2;
        }
        if ((localUserSettings.quality4K & 4) == 0) {
            // The three quality values follow only the copied switches, not the hardware level.
            localUserSettings.quality4K = enableSave ? 2 : 1;
        }
        if ((localUserSettings.quality1080 & 4) == 0) {
            localUserSettings.quality1080 = enableSaveScore ? 2 : 1;
        }
        if ((localUserSettings.qualityHQ & 4) == 0) {
            localUserSettings.qualityHQ = enableMixScore ? 2 : 1;
        }
        if ((localUserSettings.score & 4) == 0) {
            localUserSettings.score = isLowPerformance ? 1 : 2;
        }
        if ((localUserSettings.micAccSave & 4) == 0) {
            localUserSettings.micAccSave = isLowPerformance ? 1 : 2;
        }

        if (forceCloseMix) {
            localUserSettings.micAccSave = 1;
        }
        // deviceToggle changes only when the forced flag is on and the value lacks bit 4;
        // otherwise it stays as stored.
        if (forcedPermitLowevelDevice && ((localUserSettings.deviceToggle & 4) == 0)) {
            localUserSettings.deviceToggle = 1;
        }
        // Applied last, so it overrides the score, micAccSave and animation values chosen above,
        // including ones marked with bit 4.
        if (forceCloseScore) {
            KLog.debug(TAG, "forceCloseScoreFunction = true , close score + save +mix +anim ");
            localUserSettings.score = 1;
            localUserSettings.micAccSave = 1;
            localUserSettings.animation = 1;
        }

        // forceSpecialPipeline (from closeMovieSwitch) takes precedence over enableAnim (from
        // defaultCloseMovie), which otherwise sets the first argument to its negation.
        if (forceSpecialPipeline) {
            MediaProperties.getInstance().setOpenMv(false, false, true);
        } else {
            MediaProperties.getInstance().setOpenMv(!enableAnim, false, false);
        }
        localUserSettings.commit();
        // Cached after commit, so later getUserSettings calls return this object without rereading
        // the file.
        userSettings = localUserSettings;
        if (!this.levelRefreshed) {
            KLog.debug(TAG, "refreshLevel pipeline = " + pipeline);
            KLog.debug(TAG, "refreshLevel userSettings = " + userSettings);
            KLog.debug(TAG, "refreshLevel forcedPermitLowPerformanceDevice = " + forcedPermitLowevelDevice);
        }
        levelRefreshed = true;

        // Written on every refresh, even when no value changed.
        saveLocalUserSettings(localUserSettings);
    }

    /**
     * Looks up settings in order: cached object, saved file, new defaults. The result is never
     * null and is cached for later calls.
     */
    public UserSettings getUserSettings() {
        if (this.userSettings == null) {
            this.userSettings = loadLocalUserSettings();
        }
        if (this.userSettings == null) {
            this.userSettings = new UserSettings();
        }
        return this.userSettings;
    }

    private long lastSaveTime = 0L;

    @Override
    public String toString() {
        return "{" +
                "pipeline=" + pipeline +
                ",\nuserSettings=" + userSettings +
                "\n}";
    }
}
