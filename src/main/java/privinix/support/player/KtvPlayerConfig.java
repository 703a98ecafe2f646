/*
 * A process-wide singleton configures the karaoke player SDK in two one-shot phases. Static
 * init(app), guarded by sInited, sets up the audio environment, log proxy, cache directories and
 * the app-info and audio-device delegates, then applies host-specific corrections. commit(),
 * allowed only after init, registers audio drivers, builds the download manager and picks the
 * cache strategy. Between the two, callers chain setters that return this. Many of them write
 * straight into shared singletons such as MediaProperties, GlobalConfig and AudioSettings. Others
 * keep values in fields that commit reads once: record source, retry count, MD5 flag, cache
 * factory and installer pairs.
 */
package privinix.support.player;

import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tencent.karaoke.download.cache.AbstractCacheStrategy;
import com.tencent.karaoke.download.cache.CacheStrategyFactory;
import com.tencent.karaoke.download.cache.DownloadCacheManager;
import com.tencent.karaoke.download.cache.LruCacheStrategy;
import com.tencent.karaoke.download.group.SongResDownService;
import com.tencent.karaoketv.audiochannel.AudioEnv;
import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;
import com.tencent.karaoketv.audiochannel.LogPrinter;
import com.lordaren.ktv.audio.mobile.MobileAudioFileUtils;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.common.util.HostConfigStore;
import com.lordaren.ktv.common.util.HostEnvironment;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.network.util.DnsPool;
import com.lordaren.ktv.network.util.HttpExecutor;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.download.DownloadManager;
import quavolix.common.download.DownloadRetryPolicy;
import quavolix.common.download.DownloadStore;
import quavolix.common.download.io.DownloadLogger;
import quavolix.common.utils.ResourceReleaser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSettings;
import privinix.support.audio.MixRequests;
import privinix.support.audio.SpeakerFactory;
import privinix.support.audio.configs.AudioDeviceConfig;
import privinix.support.audio.configs.AudioGlobalConfigs;
import privinix.support.audio.devices.AudioDeviceMonitor;
import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.audio.devices.DriverStateListener;
import privinix.support.audio.devices.input.AudioRecorderReceiverInstaller;
import privinix.support.audio.devices.output.AudioTrackInstaller;
import privinix.support.datasource.DataSourceClientProvider;
import privinix.support.datasource.DataSourceConstants;
import privinix.support.player.cdn.CdnSpeedService;
import privinix.support.util.KaraokeInitializer;
import privinix.support.video.MediaProperties;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import zenvivik.compat.SdkStorage;

/**
 * 为播放器提供各种配置项的类
 */
@Keep
public class KtvPlayerConfig {

    private static final String TAG = "KtvSdk";
    /**
     * Asset file name opened by loadProperties.
     */
    private static final String CONFIG_PROPERTIES_FILE_NAME = "tme_sdk_values.properties";
    public static final String FILE_MEDIA_DOWNLOAD_DIR = "download";
    /**
     * Directory names used by initMedia. The media and pcm caches sit directly under the app cache
     * dir, and the stream cache is nested inside the media cache.
     */
    private static final String FILE_MEDIA_CACHE_DIR = "medias_caches";
    private static final String FILE_PCM_CACHE_DIR = "pcm_caches";
    private static final String STREAM_CACHE_DIR = "stream_caches";
    
    public static final int DecodeTypeAuto = -1;
    public static final int DecodeTypeMediaPlayer = 0;
    public static final int DecodeTypeExoPlayer = 1;
    public static final int DecodeTypeExoFFmpegPlayer = 2;

    /**
     * Surface type codes. resetConfig treats any reported type above VIEW_TYPE_GL as out of range
     * and falls back to VIEW_TYPE_AUTO.
     */
    public static final int VIEW_TYPE_AUTO = 0;
    public static final int VIEW_TYPE_SURFACE = 1;
    public static final int VIEW_TYPE_TEXTURE = 2;
    public static final int VIEW_TYPE_GL = 3;
    private static final int DefaultDecoderType = DecodeTypeAuto;

    /**
     * Set by enableDebugLog, and forced true by initMedia during init.
     */
    private static boolean isOpenLog = false;
    /**
     * Makes init run once per process. commit refuses to run until this is true.
     */
    private static AtomicBoolean sInited = new AtomicBoolean(false);

    /**
     * compareAndSet makes a second call, even a concurrent one, log an error and change nothing.
     */
    public static void init(Application app) {
        if (sInited.compareAndSet(false, true)) {
            AudioEnv.get().init(app);
            LogPrinter.setLogProxy(new AudioLogImpl());
            // initMedia runs first in init because it sets the SdkStorage root that
            // getDefaultCacheDir builds on during commit.
            getInstance().initMedia(app);
            getInstance()
                    .setAppInfoProvider(new DefaultAppInfoProvider())
                    .setAudioDeviceConfig(new DefaultAudioConfig());
            // Runs last in init so its host checks can inspect and override settings already in
            // place.
            resetConfig();
        } else {
            KLog.error(TAG, "can not init again!!!");
        }
    }

    /**
     * Because && binds tighter than ||, a fifth-partner host returns true at once. A null model
     * only matters when that host check is false, and then yields false.
     */
    private static boolean isTclDevice() {
        String model = Build.MODEL;
        return HostEnvironment.INSTANCE.isFifthPartnerHost() || model != null && model.startsWith("tcl_");
    }

    /**
     * Host-specific corrections. Auto-restart on audio device change is turned off unless
     * isTclDevice is true, and on legacy, limited or low-end hosts the MediaProperties.enabled
     * flag is cleared.
     */
    private static void resetConfig() {
        if (!isTclDevice()) {
            getInstance().setAutoRestartWhenAudioDeviceChanged(false);
        }
        int surfaceType = getInstance().getSurfaceType();
        // Example: a surface type of 4 fails the range (4 > 3) and becomes VIEW_TYPE_AUTO; values
        // 0 through 3 are left alone.
        if (surfaceType > VIEW_TYPE_GL) {
            KLog.info(TAG, "reset surfaceType " + surfaceType + " -> 0");
            getInstance().setSurfaceType(VIEW_TYPE_AUTO);
        }
        HostEnvironment host = HostEnvironment.INSTANCE;
        if (host.isLegacyHost() || host.isLimitedHost() || host.isLowEndHost()) {
            MediaProperties.getInstance().enabled = false;
        }
        // Only ever switches the wait on; hosts that don't need it keep whatever value was already
        // set.
        if (host.needsAudioReadWait()) {
            getInstance().enableAudioReadWait(true);
        }
    }

    /**
     * Eager singleton. The private constructor means every setter here mutates this one shared
     * instance.
     */
    private static final KtvPlayerConfig INSTANCE = new KtvPlayerConfig();

    private KtvPlayerConfig() {
    }

    public static KtvPlayerConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Receiver/output installer pairs collected before commit. Re-adding the same receiver
     * installer replaces its earlier output. The registration loop in initAudioChannel drains and
     * clears this map.
     */
    private final Map<AudioReceiverInstaller, AudioOutputInstaller> audioInstallerMap
            = new ConcurrentHashMap<>();
    /**
     * Checked on every call of the download logger installed in initDownloadExecutor.
     */
    private boolean enableDownloadLog = true;
    private boolean enableAudioRecord = true;
    private String userAgent = null;
    /**
     * Passed once to the download manager builder during commit. downloadRetryCount(int) rejects
     * negatives.
     */
    private int downloadRetryCount = 3;
    /**
     * Optional. When it is null, or when it produces null, commit falls back to a 1 GiB LRU
     * strategy.
     */
    private CacheStrategyFactory cacheStrategyFactory;
    private ActivityStateTracker.AppInfoProvider appInfoProvider;

    /**
     * Handed to AudioRecorderReceiverInstaller only when commit runs initAudioChannel. Later
     * setAudioRecordSource calls just update this field.
     */
    private int audioSource = MediaRecorder.AudioSource.DEFAULT;
    /**
     * 30 000 ms by default. It is only stored and returned, and setPreloadTimeout accepts any
     * value, including negatives.
     */
    private long preloadTimeout = 30 * 1000;
    private boolean isEnablePreloadTimeout = false;

    /**
     * Null until commit finishes, so getCacheStrategy returns null before that.
     */
    private AbstractCacheStrategy cacheStrategy;

    private int settingPageBackgroundId = -1;
    /**
     * Makes commit one-shot, and lets installAudioInstaller and setCacheStrategyFactory detect
     * calls made after commit.
     */
    private AtomicBoolean mCommited = new AtomicBoolean(false);
    //是否开启文件md5检测开关
    private boolean enableCacheFileMd5Check = false;

    /**
     * Called before init, it logs and returns without marking itself committed, so it can be tried
     * again later. The steps run in order: audio drivers, then the download manager, then the
     * cache. For the cache, the default dir (SdkStorage root + "/resources") is published and the
     * factory strategy is used. Failing that, a LruCacheStrategy capped at 1L << 30 =
     * 1,073,741,824 bytes is built. The mobile audio root is added as an extra path.
     */
    public void commit() {
        if (!sInited.get()) {
            KLog.error(TAG, "can not call KtvPlayerConfig.commit() before KtvSdk.init()");
            return;
        }
        // The flag is set before any work runs, so a later call logs and returns even if this run
        // failed part-way.
        if (mCommited.compareAndSet(false, true)) {
            initAudioChannel();
            initDownloadExecutor();
            SongResDownService.Initializer initializer = new SongResDownService.Initializer();
            String defaultCacheDir = getDefaultCacheDir();
            AbstractCacheStrategy.setDefaultCacheDir(defaultCacheDir);
            AbstractCacheStrategy cacheStrategy =
                    createCacheStrategy(defaultCacheDir);
            if (cacheStrategy == null) {
                cacheStrategy = new LruCacheStrategy(defaultCacheDir, 1L << 30);
            }
            cacheStrategy.setExtraCachePath(MobileAudioFileUtils.getRootDir());
            this.cacheStrategy = cacheStrategy;
            DownloadCacheManager.getInstance().init(cacheStrategy);
            // Uses the field so the initializer, DownloadCacheManager and getCacheStrategy all
            // share one strategy instance.
            initializer.setStrategy(this.cacheStrategy);
            initializer.build();
        } else {
            KLog.error(TAG, "can not commit again！！！");
        }
    }

    public KtvPlayerConfig installAudioInstaller(@NonNull AudioReceiverInstaller audioReceiverInstaller,
                                                 @NonNull AudioOutputInstaller audioOutputInstaller) {
        if (audioReceiverInstaller == null) {
            throw new IllegalArgumentException("AudioReceiverInstaller can not be NULL");
        }
        if (audioOutputInstaller == null) {
            throw new IllegalArgumentException("AudioOutputInstaller can not be NULL");
        }
        if (hasCommitted()) {
            throw new IllegalStateException("can not call 'installAudioInstaller' after commit() has called");
        }
        // Takes the same lock as the registration loop in initAudioChannel, which iterates and
        // clears this map.
        synchronized (audioInstallerMap) {
            audioInstallerMap.put(audioReceiverInstaller, audioOutputInstaller);
        }
        return this;
    }

    /**
     * @deprecated Use {@link #installAudioInstaller} instead.
     */
    @Deprecated
    public KtvPlayerConfig installAudioInput(@NonNull AudioReceiverInstaller installer) {
        // Pairs the receiver with a new AudioTrackInstaller, then applies the same null and
        // post-commit checks.
        return installAudioInstaller(installer, new AudioTrackInstaller());
    }

    /**
     * @deprecated Use {@link #installAudioInstaller} instead.
     */
    @Deprecated
    public KtvPlayerConfig installAudioOutput(@NonNull AudioOutputInstaller installer) {
        // Pairs the output with a new AudioRecorderReceiverInstaller, then applies the same
        // checks.
        return installAudioInstaller(new AudioRecorderReceiverInstaller(), installer);
    }

    /**
     * Publishes the record source, then adds an extension to SpeakerFactory and calls
     * releaseExtensions right away. The extension's release() callback does the driver setup: it
     * inits the AudioDeviceDriverManager, registers caller pairs and installs the built-in
     * channels. It then attaches a logging listener and commits the manager, logging each stage's
     * cost.
     */
    private void initAudioChannel() {
        AudioRecorderReceiverInstaller.setAudioSource(audioSource);
        SpeakerFactory.getInstance()
                .addExtension(new SpeakerFactory.SpeakerExtension() {
                    @Override
                    public void attachInterceptors(List<AudioInterceptor> interceptors, boolean isSingle) {

                    }

                    @Override
                    public void release() {
                        long start = SystemClock.uptimeMillis();
                        final AudioDeviceDriverManager driverManager
                                = AudioDeviceDriverManager.getInstance();
                        // init must run before any registerDriver call in this callback.
                        driverManager.init(KtvSdkManager.getApplication(), false);
                        KLog.info(TAG, "initAudioChannel init cost " + (SystemClock.uptimeMillis() - start) + "ms");

                        long temp = SystemClock.uptimeMillis();
                        // Clearing after registering means a second run of this callback finds the
                        // map empty. installAudioInstaller can't refill it after commit, so each
                        // pair is registered at most once.
                        synchronized (audioInstallerMap) {
                            for (Map.Entry<AudioReceiverInstaller, AudioOutputInstaller> entry
                                    : audioInstallerMap.entrySet()) {
                                KLog.info(TAG, "install " + entry);
                                driverManager.registerDriver(entry.getKey(), entry.getValue());
                            }
                            audioInstallerMap.clear();
                        }
                        KLog.info(TAG, "initAudioChannel: thirdParty cost " + (SystemClock.uptimeMillis() - temp) + "ms");

                        temp = SystemClock.uptimeMillis();
                        // Built-in channels are installed after the caller-supplied pairs have
                        // been registered.
                        KaraokeInitializer.installAudioChannels(driverManager, KtvSdkManager.getApplication());
                        KLog.info(TAG, "initAudioChannel: built-in cost " + (SystemClock.uptimeMillis() - temp) + "ms");

                        AudioDeviceDriverManager.getInstance()
                                .setListener(new DriverStateListener() {
                                    @Override
                                    public void onDriverStateChanged(AudioDeviceDriverManager manager, AudioReceiver audioInput, boolean start) {
                                        KLog.info(TAG, "onAudioReceiverStateChanged " + audioInput.getClass().getSimpleName()
                                                + ", state: " + start);
                                    }

                                    @Override
                                    public void onDriverStateChanged(AudioDeviceDriverManager manager, AudioOutput audioOutput, boolean start) {
                                        KLog.info(TAG, "onAudioOutputStateChanged " + audioOutput.getClass().getSimpleName()
                                                + ", state: " + start);
                                    }
                                });
                        // Commits the driver manager only after every driver and the listener are
                        // in place.
                        driverManager.commit();
                        KLog.info(TAG, "initAudioChannel total cost " + (SystemClock.uptimeMillis() - temp) + "ms");
                    }
                })
                .releaseExtensions();
    }

    /**
     * 如果需要使用下载模块功能,那么必须将下载的httpclient告知下载模块
     */
    private void initDownloadExecutor() {
        // Both methods delegate to HttpExecutor, which also supplies the client for the retry
        // policy below.
        DataSourceClientProvider provider = new DataSourceClientProvider() {
            @Override
            public OkHttpClient createDownloadHttpClient() {
                return HttpExecutor.get().createDownloadHttpClient();
            }

            @Override
            public OkHttpClient getDownloadHttpClient() {
                return HttpExecutor.get().getDownloadHttpClient();
            }
        };
        DataSourceConstants.setDataSourceClientProvider(provider);

        // Field values are read here once, during commit. Changing downloadRetryCount or
        // enableCacheFileMd5Check afterwards can't reach the built download manager.
        DownloadManager.DownloadManagerBuilder builder = DownloadManager.getInstance().getBuilder()
                .putConcurrency(1, 2)
                .putConcurrency(2, 2)
                .setBufferSize(1)
                .setMaxConcurrent(downloadRetryCount)
                .setDebugMode(enableCacheFileMd5Check)
                .setRetryPolicy(new DownloadRetryPolicy() {
                    @Override
                    public OkHttpClient getHttpClient() {
                        return HttpExecutor.get().getDownloadHttpClient();
                    }
                })
                .setStore(new DownloadStore() {
                    @Override
                    public List<HttpUrl> selectCdnServers(String cdn) {
                        // CDN server choice for each cdn key is delegated to CdnSpeedService.
                        return CdnSpeedService.getInstance().selectCdnServers(cdn);
                    }
                });
        // setDns is only called when the host config reports the feature as supported.
        if (HostConfigStore.INSTANCE.isFeatureSupported()) {
            builder.setDns(DnsPool.get());
        }
        builder.build();
        // Forwards to KLog at verbose level, gated per call by enableDownloadLog.
        DownloadManager.getInstance().setLogger(new DownloadLogger() {
            @Override
            public void log(String tag, String msg) {
                if (enableDownloadLog) {
                    KLog.verbose(tag, msg);
                }
            }
        });
    }

    @Deprecated
    public void setAVSyncThresholdMs(int threshold) {

    }

    /**
     * Negative values throw IllegalArgumentException, while zero is accepted. The value only
     * matters if set before commit.
     */
    public KtvPlayerConfig downloadRetryCount(int number) {
        if (number < 0) {
            throw new IllegalArgumentException("download maxRetryTimeout is bad number");
        }
        downloadRetryCount = number;
        return this;
    }

    /**
     * Writes a static flag. initMedia sets it to true during init, so a false set before init is
     * overwritten.
     */
    public KtvPlayerConfig enableDebugLog(boolean isOpenLog) {
        KtvPlayerConfig.isOpenLog = isOpenLog;
        return this;
    }

    /**
     * use or not open
     * @param isUse open
     * @param isGL Is based on Graphic or not.
     * @return this config
     */
    public KtvPlayerConfig useOpen(boolean isUse, boolean isGL) {
        // With isUse true it stores VIEW_TYPE_GL, or 4 when isGL is true. With isUse false it
        // stores VIEW_TYPE_AUTO. Note that 4 lies above the range resetConfig accepts.
        if (isUse) {
            MediaProperties.getInstance().setLocalSurfaceType(isGL ? 4 : VIEW_TYPE_GL);
        } else {
            MediaProperties.getInstance().setLocalSurfaceType(VIEW_TYPE_AUTO);
        }
        return this;
    }

    public KtvPlayerConfig useOpenGL(boolean isUseGL) {
        // Always passes isGL=false, so true selects VIEW_TYPE_GL (3) and never 4.
        useOpen(isUseGL, false);
        return this;
    }

    public KtvPlayerConfig useTextureView() {
        MediaProperties.getInstance().setLocalSurfaceType(VIEW_TYPE_TEXTURE);
        return this;
    }

    public KtvPlayerConfig setStreamType(int streamType) {
        // Wraps the legacy stream type in AudioAttributes and routes it through
        // setAudioAttributes, so both the track installer and the device monitor receive it.
        setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build());
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public KtvPlayerConfig setAudioAttributes(AudioAttributes audioAttr) {
        AudioTrackInstaller.setAudioAttributes(audioAttr);
        AudioDeviceMonitor.applyAudioAttributes(audioAttr);
        return this;
    }

    public KtvPlayerConfig setAudioRecordToAudioTrack(boolean isToAudioTrack) {
        AudioSettings.setEchoEnabled(isToAudioTrack);
        return this;
    }

    public KtvPlayerConfig setAudioUseSystemCodec(boolean isAudioUseMediacodec) {
        GlobalConfig.INSTANCE.setLocalAudioUseMediacodec(isAudioUseMediacodec);
        return this;
    }

    public boolean isAudioUseSystemCodec() {
        return GlobalConfig.INSTANCE.isAudioUseMediacodec();
    }

    public boolean isEnableScorePolling() {
        return MediaProperties.getInstance().isScoreUsePollMode();
    }

    public boolean isEnableScoreMasterSlaveMode() {
        return MediaProperties.getInstance().isScoreUseMasterSlaveMode();
    }

    public KtvPlayerConfig setEnableScorePolling(boolean enableScorePolling) {
        MediaProperties.getInstance().setScoreUsePollMode(enableScorePolling);
        return this;
    }

    public KtvPlayerConfig setEnableScoreMasterSlaveMode(boolean enableScoreServerMode) {
        MediaProperties.getInstance().setScoreUseMasterSlaveMode(enableScoreServerMode);
        return this;
    }

    public KtvPlayerConfig setEnableScore(boolean isOpenScore) {
        MediaProperties.getInstance().setOpenScore(isOpenScore);
        return this;
    }

    public boolean isEnableScore() {
        return MediaProperties.getInstance().isOpenScore();
    }

    /**
     * 设置是否开启降级MV
     */
    public KtvPlayerConfig setEnableBackupMV(boolean enableBackupMV) {
        MediaProperties.getInstance().hasScore = enableBackupMV;
        return this;
    }

    public boolean isEnableFlowAnimationBackupPlayer() {
        // Reads MediaProperties.enabled, which resetConfig clears on legacy, limited or low-end
        // hosts.
        return MediaProperties.getInstance().enabled;
    }

    public void setScoreFactor(float factor) {
        // Unlike most setters it returns void, so it can't sit inside a call chain.
        ScoreUtil.setScoreFactor(factor);
    }

    public KtvPlayerConfig setPreferredDevice(AudioDeviceInfo preferredDevice) {
        AudioRecorderReceiverInstaller.setPreferredDevice(preferredDevice);
        return this;
    }

    public KtvPlayerConfig setAudioRecordSource(int audioSource) {
        // Only stored here. It reaches the recorder installer when commit runs, so it must be set
        // before commit.
        this.audioSource = audioSource;
        return this;
    }

    public KtvPlayerConfig setEnableMultiScore(boolean isOpenMultiScore) {
        MediaProperties.getInstance().setOpenMultiScore(isOpenMultiScore);
        return this;
    }

    public boolean isEnableMultiScore() {
        return MediaProperties.getInstance().isOpenMultiScore();
    }

    public KtvPlayerConfig setPreloadTimeout(long timeoutMs) {
        preloadTimeout = timeoutMs;
        return this;
    }

    public long getPreloadTimeout() {
        return preloadTimeout;
    }

    public KtvPlayerConfig setEnablePreloadTimeout(boolean isEnablePreloadTimeout) {
        this.isEnablePreloadTimeout = isEnablePreloadTimeout;
        return this;
    }

    public boolean isEnablePreloadTimeout() {
        return isEnablePreloadTimeout;
    }

    public void enableAudioReadWait(boolean enable) {
        // Stored in GlobalConfig's debug flag. isEnableAudioReadWait reads the same flag back, and
        // resetConfig sets it on hosts that need it.
        GlobalConfig.INSTANCE.setDebugEnabled(enable);
    }

    public boolean isEnableAudioReadWait() {
        return GlobalConfig.INSTANCE.getDebugEnabled();
    }

    /**
     * 传true即遵循系统「权限」，否则不判断。
     *
     * @param enable 遵循系统「权限」为真
     */
    public KtvPlayerConfig enableRecordPermissionCheck(boolean enable) {
        // Held in a MediaProperties option; the getter below reads the same holder.
        MediaProperties.getInstance().recordPermissionOption.set(enable);
        return this;
    }

    public boolean isEnableRecordPermissionCheck() {
        return MediaProperties.getInstance().recordPermissionOption.get();
    }

    public KtvPlayerConfig setEnableLargeOutputBuffer(boolean enableLargeOutputBuffer) {
        AudioSettings.setVocalCancel(enableLargeOutputBuffer);
        return this;
    }

    public boolean isEnableLargeOutputBuffer() {
        return AudioSettings.isVocalCancel();
    }

    public KtvPlayerConfig forceUseSystemAudioOutput(boolean forceUse) {
        AudioSettings.setPitchCorrection(forceUse);
        return this;
    }

    public KtvPlayerConfig setGroveFactor(float factor) {
        AudioSettings.setVolume(factor);
        return this;
    }

    public KtvPlayerConfig setDecoderType(int decoderType) {
        MediaProperties.getInstance().setDecodeTypeFromLocal(decoderType);
        return this;
    }

    public int getDecoderType() {
        return MediaProperties.getInstance().getDecodeType();
    }

    public KtvPlayerConfig closeScoreUi(boolean closeScoreUI) {
        this.closeScoreUI = closeScoreUI;
        return this;
    }

    /**
     * Kept only on this instance and returned by isCloseScoreUI.
     */
    private boolean closeScoreUI = false;

    public boolean isCloseScoreUI() {
        return closeScoreUI;
    }

    @Deprecated
    public KtvPlayerConfig setAppInfoProvider(ActivityStateTracker.AppInfoProvider appInfoProvider) {
        this.appInfoProvider = appInfoProvider;
        ActivityStateTracker.getInstance().setAppInfoProvider(appInfoProvider);
        return this;
    }

    /**
     * Private, and called only from init, which installs DefaultAudioConfig as the
     * AudioGlobalConfigs delegate.
     */
    private KtvPlayerConfig setAudioDeviceConfig(AudioDeviceConfig delegate) {
        AudioGlobalConfigs.getInstance().setDelegate(delegate);
        return this;
    }


    /**
     * 解码的码率
     *
     * @param level 级别
     */
    public KtvPlayerConfig setAudioQuality(int level) {
        MediaProperties.getInstance().setRetryCount(level);
        return this;
    }

    public int getAudioQuality() {
        return MediaProperties.getInstance().getRetryCount();
    }

    /**
     * 解码的分辨率
     *
     * @param level 级别
     */
    public KtvPlayerConfig setVideoQuality(int level) {
        MediaProperties.getInstance().setMaxResolution(level);
        return this;
    }

    public int getVideoQuality() {
        return MediaProperties.getInstance().getMaxResolution();
    }

    public KtvPlayerConfig setSurfaceType(int surfaceType) {
        // resetConfig's range check runs only during init, not on this call.
        MediaProperties.getInstance().setLocalSurfaceType(surfaceType);
        return this;
    }

    public int getSurfaceType() {
        return MediaProperties.getInstance().getSurfaceType();
    }

    public KtvPlayerConfig setTokenExpiredMaxRetryTime(int maxRetryTime) {
        GlobalConfig.INSTANCE.setMainLevel(maxRetryTime);
        return this;
    }

    public int getTokenExpiredMaxRetryTime() {
        return GlobalConfig.INSTANCE.getMainLevel();
    }

    public KtvPlayerConfig setSocketTimeoutMaxRetryTime(int maxRetryTime) {
        GlobalConfig.INSTANCE.setBackupLevel(maxRetryTime);
        return this;
    }

    public int getSocketTimeoutMaxRetryTime() {
        return GlobalConfig.INSTANCE.getBackupLevel();
    }

    public KtvPlayerConfig setHttpReadTimeoutMs(int readTimeout) {
        GlobalConfig.INSTANCE.setLocalHttpReadTimeout(readTimeout);
        return this;
    }

    public long getHttpReadTimeoutMs() {
        return GlobalConfig.INSTANCE.getLocalHttpReadTimeout();
    }

    public KtvPlayerConfig setHttpConnectTimeoutMs(int connectTimeout) {
        GlobalConfig.INSTANCE.setLocalHttpConnectTimeout(connectTimeout);
        return this;
    }

    public long getHttpConnectTimeoutMs() {
        return GlobalConfig.INSTANCE.getLocalHttpConnectTimeout();
    }

    /**
     * Either negative value throws before anything is stored, so a bad pair never half-applies;
     * zero passes.
     */
    public KtvPlayerConfig setDownloadTimeout(long connectTimeout, long readTimeout) {
        if (connectTimeout < 0 || readTimeout < 0) {
            throw new IllegalArgumentException("download time is bad number");
        }
        GlobalConfig.INSTANCE.setLocalDownloadConnectTimeout(connectTimeout);
        GlobalConfig.INSTANCE.setLocalDownloadReadTimeout(readTimeout);
        return this;
    }

    /**
     * Unlike setDownloadTimeout, this applies no range check before storing.
     */
    public KtvPlayerConfig setDownloadConnectTimeoutMs(int connectTimeout) {
        GlobalConfig.INSTANCE.setLocalDownloadConnectTimeout(connectTimeout);
        return this;
    }

    public KtvPlayerConfig setDownloadUseHttps(boolean useHttps) {
        GlobalConfig.INSTANCE.setLocalDownloadUseHttp(useHttps);
        return this;
    }


    /**
     * During init, resetConfig forces this off unless isTclDevice is true. Calling this after init
     * overrides that.
     */
    public KtvPlayerConfig setAutoRestartWhenAudioDeviceChanged(boolean autoRestart) {
        MediaProperties.getInstance().autoRestartOption.set(autoRestart);
        return this;
    }

    public boolean isAutoRestartWhenAudioDeviceChanged() {
        return MediaProperties.getInstance().autoRestartOption.get();
    }

    /**
     * 设置是否开启响度平衡
     */
    public KtvPlayerConfig setEnableLoudness(boolean enableLoudness) {
        MediaProperties.getInstance().loudnessOption.set(enableLoudness);
        return this;
    }

    public boolean isEnableLoudnessBalance() {
        return MediaProperties.getInstance().loudnessOption.get();
    }

    public boolean getEnableSavePcm() {
        return MediaProperties.getInstance().savePcmOption.get();
    }

    public KtvPlayerConfig setEnableSavePcm(boolean enable) {
        MediaProperties.getInstance().savePcmOption.set(enable);
        return this;
    }

    /**
     * 设置是key加密pcm
     */
    public KtvPlayerConfig setEncryptInputAudio(boolean enableEncrypt) {
        MediaProperties.getInstance().encryptInputOption.set(enableEncrypt);
        return this;
    }

    public boolean isEncryptInputAudio() {
        return MediaProperties.getInstance().encryptInputOption.get();
    }

    /**
     * 设置设置页面的背景
     */
    public void setSettingPageBackgroundId(int settingPageBackgroundId) {
        this.settingPageBackgroundId = settingPageBackgroundId;
    }

    public int getSettingPageBackgroundId() {
        return settingPageBackgroundId;
    }

    public KtvPlayerConfig setSupportPitchShiftWhenNormalMode(boolean isSupportPitchShiftWhenNormalMode) {
        MediaProperties.getInstance().pitchSupportOption.set(isSupportPitchShiftWhenNormalMode);
        return this;

    }

    public boolean isSupportPitchShiftWhenNormalMode() {
        return MediaProperties.getInstance().pitchSupportOption.get();
    }

    public KtvPlayerConfig setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public boolean getSupportAudioRecordReceiver() {
        return enableAudioRecord;
    }

    public KtvPlayerConfig setSupportAudioRecordReceiver(boolean enableAudioRecord) {
        this.enableAudioRecord = enableAudioRecord;
        return this;
    }

    /**
     * Lays out dirs under the app's internal cache. <cache>/medias_caches becomes the SdkStorage
     * root and <cache>/pcm_caches serves both MixRequests paths.
     * <cache>/medias_caches/stream_caches becomes the MobileAudioFileUtils root, which commit
     * later adds to the cache strategy. Being public, a second call re-points these roots.
     */
    public void initMedia(Application app) {
        isOpenLog = true;
        File cacheRoot = app.getCacheDir();
        File mediaCacheDir = new File(cacheRoot, FILE_MEDIA_CACHE_DIR);
        SdkStorage.setRootDir(mediaCacheDir);

        //初始化mixrequest
        File pcmCacheDir = new File(cacheRoot, FILE_PCM_CACHE_DIR);
        MixRequests.init(pcmCacheDir.getAbsolutePath(), pcmCacheDir.getAbsolutePath());

        File streamCache = new File(mediaCacheDir, STREAM_CACHE_DIR);
        String root = streamCache.getAbsolutePath();
        MobileAudioFileUtils.setRootDir(root);
    }

    // 读取 assets 中的配置，键统一转为小写
    private void loadProperties(Application app) {
        InputStream stream = null;
        try {
            // Entries whose key or value is null or empty are skipped. An IOException, such as a
            // missing asset, is logged, and closeQuietly still runs in finally.
            Map<String, String> values = new HashMap<>();
            stream = app.getAssets().open(CONFIG_PROPERTIES_FILE_NAME);
            Properties properties = new Properties();
            properties.load(stream);
            for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    String key = entry.getKey().toString();
                    String value = entry.getValue().toString();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        // Keys like "Foo" and "FOO" both become "foo", so whichever the Properties
                        // iteration visits last wins.
                        values.put(key.toLowerCase(), value);
                    }
                }
            }
            System.getenv().putAll(values);
        } catch (IOException e) {
            KLog.error(TAG, "loadProperties error: " + e);
        } finally {
            ResourceReleaser.closeQuietly(stream);
        }
    }

    public String getDefaultCacheDir() {
        // Example: <app cache>/medias_caches/resources once initMedia has set the SdkStorage root.
        return new File(SdkStorage.getRootDir(), "resources").getAbsolutePath();
    }

    /**
     * Returns the external cache dir only when its storage state is MEDIA_MOUNTED, and the
     * internal cache dir otherwise.
     */
    private File getExternalCacheDir(Application app) {
        File cacheRoot = app.getExternalCacheDir();
        if (isExternalStorageMounted(app, cacheRoot)) {
            return cacheRoot;
        }
        return app.getCacheDir();
    }

    private boolean isExternalStorageMounted(Context context, File file) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(file));
    }

    /**
     * Returns null when no factory is set; commit then builds the default LRU strategy.
     */
    private AbstractCacheStrategy createCacheStrategy(String path) {
        if (cacheStrategyFactory == null) {
            return null;
        }
        return cacheStrategyFactory.createCacheStrategy(path);
    }

    private boolean hasCommitted() {
        return mCommited.get();
    }

    public AbstractCacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    /**
     * Read once by initDownloadExecutor during commit, so a call after commit has no effect on
     * downloads.
     */
    public KtvPlayerConfig setEnableCacheFileMd5Check(boolean enableCacheFileMd5Check) {
        this.enableCacheFileMd5Check = enableCacheFileMd5Check;
        return this;
    }

    /**
     * After commit it only logs at debug level and keeps the old factory, whereas
     * installAudioInstaller throws in that case.
     */
    public KtvPlayerConfig setCacheStrategyFactory(@NonNull CacheStrategyFactory factory) {
        if (hasCommitted()) {
            KLog.debug(TAG, "can not call 'setCacheStrategyFactory' after commit() has called");
            return this;
        }
        cacheStrategyFactory = factory;
        return this;
    }

    /**
     * Only stored and reported back through isUseNewDeviceId.
     */
    private boolean useNewDeviceId = false;

    public KtvPlayerConfig useNewDeviceId(boolean useNewDeviceId) {
        this.useNewDeviceId = useNewDeviceId;
        return this;
    }

    public boolean isUseNewDeviceId() {
        return useNewDeviceId;
    }
}
