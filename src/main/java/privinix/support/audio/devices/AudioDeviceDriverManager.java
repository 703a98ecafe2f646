/*
 * Manages the app's audio device pairs: a default recorder/track pair, a route pair, a clock pair,
 * and at most one chosen third-party pair taken from a registry that is filled before commit(). It
 * also builds receivers and outputs from their installers. Device events, refresh requests and
 * observer changes are all posted to one Handler, whose handleMessage re-runs driver selection and
 * pushes the result to DriverObserver instances. Receivers and outputs are created on a thread
 * pool with a timeout, and each created object raises a per-installer usage count. Closing one
 * lowers that count, and installers at zero get exit-play and uninstall. The expected order is
 * init, then registerDriver calls, then commit, after which refreshes and third-driver queries
 * take effect.
 */
package privinix.support.audio.devices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.karaoketv.audiochannel.AudioEnv;
import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;
import com.tencent.karaoketv.audiochannel.DeviceInstaller;
import com.tencent.karaoketv.audiochannel.PhoneMicChannel;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.thread.handler.ThreadHandlers;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.ResourceReleaser;

import privinix.support.audio.DeliverableTask;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.devices.input.AudioRecorderReceiverInstaller;
import privinix.support.audio.devices.input.AudioRouteReceiverInstaller;
import privinix.support.audio.devices.output.AudioClockOutputInstaller;
import privinix.support.audio.devices.output.AudioTrackInstaller;
import privinix.support.audio.phonemic.PhoneMicChannelManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 设备管理器
 * AudioDeviceDriverManager
 */
public class AudioDeviceDriverManager implements Handler.Callback,
        AudioDeviceMonitor.RefreshListener, MessageQueue.IdleHandler {
    private static final String TAG = "AudioDeviceDriverManager";
    /**
     * ClockOut与RouteIn
     */
    private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> clockDriver;
    /**
     * Marked enabled only once, by checkDefaultDrivers on the first refresh. buildRouteReceiver,
     * isDefaultReceiver and the getRoute* getters read it, so init must have run before any of
     * them.
     */
    private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> routeDriver;//包括 AudioRouteReceiverInstaller && AudioTrackInstaller
    /**
     * 第三方实现的的驱动设备
     */
    private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> thirdDriver = null;//包括 AudioOutputInstaller && AudioReceiverInstaller
    /**
     * 默认设备。其中Input是AudioRecorder
     */
    private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> defaultDriver;
    /**
     * 内部使用
     */
    private Handler handler = new Handler(ThreadHandlers.getWorkLooper(), this);
    private HandlerThread handlerThread = null;
    //监听设备的变化
    private AudioDeviceMonitor monitor;
    //设备状态回调
    private DriverStateListener listener;
    //线程池构建
    private ThreadPoolExecutor executor;
    /**
     * Set by init and passed to monitor.start when MSG_START_MONITOR is handled.
     */
    private Context context;
    /**
     * Read and written only inside handleMessage, so it needs no locking as long as every start or
     * stop goes through the handler.
     */
    private boolean monitoring = false;//是否监听设备的插拔
    /**
     * Observers that asked for a result while a refresh was marked in progress. The next
     * MSG_REFRESH_THIRD_START drains them in FIFO order, answering each one once.
     */
    private LinkedList<DriverObserver> pendingObservers = new LinkedList<>();
    /**
     * Long-lived observers, changed only through MSG_ADD_OBSERVER and MSG_REMOVE_OBSERVER, so the
     * set is touched only on the handler thread. Each one is notified after every refresh, and
     * adding the same observer twice keeps one entry.
     */
    private Set<DriverObserver> observers = new HashSet<>(2);
    /**
     * 注册信息
     */
    //由插件注册的AudioReceiverInstaller 和AudioOutputInstaller,可按LRU顺序访问
    private Map<AudioReceiverInstaller, AudioOutputInstaller> registry = null;
    //各设备当前被使用的计数
    private final Map<DeviceInstaller, AtomicInteger> deviceCounts = new LinkedHashMap<>();
    /**
     * Volatile because commit() may run on any thread while offerTask and getThirdInstaller read
     * it. Until it is true, refresh requests are dropped and third-driver queries return null;
     * once it is true, registerDriver stops accepting entries.
     */
    private volatile boolean committed = false;
    /**
     * Gates getRouteReceiverInstaller and getRouteOutputInstaller; when false, both return null.
     */
    private boolean useRoute = true;
    /**
     * True only while MSG_REFRESH_THIRD_START runs refreshDrivers. While it is true,
     * MSG_REQUEST_RESULT queues the observer in pendingObservers instead of answering with the old
     * result.
     */
    private AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Set the first time MSG_CHECK_EXITED_INSTALLER is handled. Nothing in this class clears it,
     * so the retry refresh there can fire at most once.
     */
    private AtomicBoolean retryScheduled = new AtomicBoolean(false);
    /**
     * Receiver-to-output map of pairs reported through addUsedDriver. It is concurrent because
     * callers may add from any thread while refreshDrivers clears it on the handler thread.
     */
    private Map<AudioReceiverInstaller, AudioOutputInstaller> usedInstallers = new ConcurrentHashMap<>();
    /**
     * Created at class load, which also builds the handler field; init must still be called before
     * the manager is used.
     */
    private static final AudioDeviceDriverManager instance = new AudioDeviceDriverManager();

    public static AudioDeviceDriverManager getInstance() {
        return instance;
    }

    /**
     * Creates, prepares and opens a receiver synchronously on the calling thread. It skips the
     * timeout, usage counting and install steps of createTimedReceiver, and returns null when
     * creation or prepare fails.
     */
    public static AudioReceiver createReceiver(AudioReceiverInstaller receiverInstaller, AudioFormatInfo formatInfo, AudioParams params) {
        return prepareReceiver(receiverInstaller, formatInfo, params);
    }

    /**
     * 判断两个设备对是否不同
     */
    public static boolean isDriverChanged(DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> oldDriver,
            DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> newDriver) {
        // Both null, or the same reference, counts as unchanged, and two distinct non-null pairs
        // defer to DevicePair.equals. Exactly one null, for example old = null and new = a pair,
        // counts as changed.
        if (oldDriver == null && newDriver == null) {
            return false;
        }
        if (oldDriver == newDriver) {
            return false;
        }
        if (oldDriver != null && newDriver != null) {
            return !oldDriver.equals(newDriver);
        }
        return true;
    }

    /**
     * 初始化默认设备并启动设备监听
     *
     * @param context
     * @param isLRUAccessOrder true按访问顺序(LRU)，false按注册的顺序
     */
    public void init(Context context, boolean isLRUAccessOrder) {
        // AudioEnv gets the application context from ActivityStateTracker; the passed context is
        // only kept for starting the monitor.
        AudioEnv.get().init(ActivityStateTracker.getAppContext());
        this.context = context;
        //Receive：AudioRecorderReceiverInstaller, Output： AudioTrackInstaller
        defaultDriver = DevicePair.of(new AudioRecorderReceiverInstaller(), new AudioTrackInstaller());
        //Receive：AudioRouteReceiverInstaller, Output： AudioTrackInstaller
        routeDriver = DevicePair.of(new AudioRouteReceiverInstaller(), new AudioTrackInstaller());
        //Receive：AudioRouteReceiverInstaller, Output： AudioClockOutputInstaller
        clockDriver = DevicePair.of(new AudioRouteReceiverInstaller(), new AudioClockOutputInstaller());
        // accessOrder为true时按LRU顺序，false时保留注册顺序
        registry = new LinkedHashMap<AudioReceiverInstaller, AudioOutputInstaller>(0, 0.75f, isLRUAccessOrder);
        // Registering this as the callback routes plug events to onRefresh, and those only become
        // a refresh once commit has run.
        monitor = new AudioDeviceMonitor();
        monitor.addCallback(this);
        //将初始化任务Post HandlerThread:启动监听线程
        Message.obtain(handler, MSG_START_MONITOR).sendToTarget();
    }

    /**
     * 关闭设备：减少计数，停止并释放输出，再检查是否需要退出
     *
     * @param audioOutput
     */
    public final synchronized void closeAudioOutput(AudioOutput audioOutput) {
        // Order matters: the usage count is lowered before stop and release, and scheduleRefresh
        // comes last so checkExitPlay sees the new count and can exit-play and uninstall the
        // installer at zero. A null output skips both release steps but still schedules the check.
        KLog.debug(TAG, "closeAudioOutput " + audioOutput);
        releaseAudioOutput(audioOutput);
        stopAndReleaseOutput(audioOutput);
        KLog.debug(TAG, "closeAudioOutput " + audioOutput + " finish");
        scheduleRefresh();
    }


    public final synchronized void closeAudioReceiver(AudioReceiver audioReceiver) {
        // A null receiver returns without scheduling the exit check, unlike closeAudioOutput.
        if (audioReceiver == null) {
            return;
        }
        // The count is lowered before the receiver is closed. Closing is quiet, so a close failure
        // does not stop the exit check that follows.
        closeReceiver(audioReceiver);
        releaseReceiver(audioReceiver);
        KLog.debug(TAG, "closeAudioReceiver " + audioReceiver + " finish");
        scheduleRefresh();
    }

    public final synchronized AudioOutput buildAudioOutput(AudioOutputInstaller audioOutputInstaller, AudioParams audioParams) {
        // Creation is bounded by AUDIO_TIMED_SWITCHER_TIMEOUT (5 s). On timeout or failure the
        // result is null and no usage count is added for it.
        if (audioOutputInstaller == null) return null;
        long now = SystemClock.uptimeMillis();
        AudioOutput audioOutput = createAudioOutput(audioOutputInstaller, audioParams);
        KLog.info(TAG, "buildAudioOutputInternal COST " + (SystemClock.uptimeMillis() - now));
        onOutputCreated(audioOutput);
        return audioOutput;
    }

    public void commit() {
        // committed is set before offerTask because offerTask drops every request while it is
        // false. This first refresh picks the third pair and enables the default, route and clock
        // pairs.
        committed = true;
        offerTask("COMMIT", "COMMIT");
    }

    /**
     * The listener is called synchronously from the build and close paths, with true when an
     * object is created and false when it is released.
     */
    public void setListener(DriverStateListener listener) {
        this.listener = listener;
    }

    public AudioDeviceDriverManager registerDriver(AudioReceiverInstaller audioReceiverInstaller, AudioOutputInstaller audioOutputInstaller) {
        KLog.error(TAG, "isCommitted " + committed + "=install " + audioOutputInstaller);
        // Registration only counts before commit(); later calls are logged and ignored. registry
        // is created in init, so init must run before this.
        if (!committed) {
            registry.put(audioReceiverInstaller, audioOutputInstaller);
        }
        return this;
    }

    public void refresh(Object token) {
        // token becomes msg.obj and appears only in logs. Queued refresh messages are replaced, so
        // rapid calls collapse into one refresh.
        offerTask("REFRESH", token);
    }

    @Override
    public void onRefresh(String device, String action) {
        KLog.debug(TAG, "onDeviceChanged=" + device + ",action=" + action);
        // Plug events become the same coalesced refresh that refresh() makes, with action as the
        // token, and are dropped before commit.
        offerTask(device, action);
    }

    public void addUsedDriver(DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> driver) {
        if (driver == null) {
            return;
        }
        // These are identity checks: the default and clock pairs are never recorded. An entry with
        // the same receiver replaces the earlier one, and all entries last until the next
        // refreshDrivers clears the map.
        if (driver != defaultDriver && driver != clockDriver) {
            usedInstallers.put(driver.getReceiver(), driver.getOutput());
        }
    }

    public <T> void addObserver(DriverObserver token) {
        // Posted rather than added directly, so the observers set is only changed on the handler
        // thread, between refresh dispatches.
        Message.obtain(handler, MSG_ADD_OBSERVER, token).sendToTarget();
    }

    public <T> void removeObserver(DriverObserver token) {
        Message.obtain(handler, MSG_REMOVE_OBSERVER, token).sendToTarget();
    }

    public DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> getDriverInstaller(String installerName) {
        // installerName is only a log token in getThirdInstaller; 3000 ms is the timeout given to
        // the DriverObserver that carries the answer.
        return queryThirdInstaller(installerName, 3000L);
    }

    public synchronized AudioOutputInstaller getOutputInstaller(String className) {
        // Returns the output of the current third-party pair, or null before commit or when the
        // last refresh chose no third pair.
        DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> pair = getDriverInstaller(className);
        if (pair == null) {
            return null;
        }
        return pair.getOutput();
    }

    public boolean isUsedDriver(DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> pair) {
        // A pair counts as used if its receiver is a recorded key or its output equals any
        // recorded value, so sharing either side is enough. containsValue scans every entry.
        return usedInstallers.containsKey(pair.getReceiver()) ||
                usedInstallers.containsValue(pair.getOutput());
    }

    public AudioReceiver buildRouteReceiver(AudioFormatInfo formatInfo) {
        // Uses the route pair's receiver. A null result after the 3 s timeout is returned as is,
        // and onReceiverCreated does not count it.
        AudioReceiver audioReceiver = createTimedReceiver(this.routeDriver.getReceiver(), formatInfo);
        onReceiverCreated(audioReceiver);
        return audioReceiver;
    }

    public synchronized AudioReceiver buildAudioReceiver(AudioReceiverInstaller audioReceiverInstaller, AudioFormatInfo formatInfo) {
        if (audioReceiverInstaller == null) return null;
        // Same path as buildRouteReceiver, but for a caller-chosen installer and under the manager
        // lock; a null installer gives null.
        AudioReceiver audioReceiver = createTimedReceiver(audioReceiverInstaller, formatInfo);
        onReceiverCreated(audioReceiver);
        return audioReceiver;
    }

    public boolean hasInstaller(String outputInstallerClzName, @NonNull String reason, boolean isStrictMode) {
        try {
            AudioDeviceDriverManager deviceDriverManager = AudioDeviceDriverManager.getInstance();
            // reason is only the query's log token. The call resolves the output of the current
            // third-party pair, then requires its exact runtime class name to match.
            AudioOutputInstaller audioOutputInstaller = deviceDriverManager.getOutputInstaller(reason);
            if (!deviceDriverManager.isOutputInstallerOf(audioOutputInstaller, outputInstallerClzName)) {
                KLog.debug(TAG, "findDeviceInstallerInstance isAudioOutputInstaller=false: " + outputInstallerClzName);
                return false;
            }
            boolean result = true;
            // Strict mode also requires at least one open output from that installer. For example,
            // a count of 0 after every output was closed gives false even though the class
            // matches.
            if (isStrictMode) {//严格按照当前被持有的计数方式
                int count = deviceDriverManager.getUsageCount(audioOutputInstaller);
                result = count > 0;
            }
            KLog.debug(TAG, "findDeviceInstallerInstance = " + result + " installer=" + audioOutputInstaller + ", className= " + outputInstallerClzName);
            return result;
        } catch (Exception e) {
            // Any failure during the lookup is logged and reported as false.
            KLog.debug(TAG, "findDeviceInstallerInstance: " + outputInstallerClzName + ", error: " + e);
        }
        return false;
    }

    public boolean isDriverAvailable(String watchdog) {
        // The third-party pair is checked first. Otherwise availability falls back to whether the
        // default pair's recorder side passed its check in the latest checkDefaultDrivers.
        if (hasDriverFor(watchdog)) {
            return true;
        }
        DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> _defaultDriver = getDefaultDriverCopy();
        if (_defaultDriver == null) {
            return false;
        }
        return _defaultDriver.isReceiverEnabled();
    }

    public void installPhoneMicChannels() {
        // Walks every registered pair, whether enabled or not and whether or not commit has run;
        // registry must already exist, so init has to come first. Each output that supports phone
        // mic gets a channel, unless PhoneMicChannelManager already reports one for that
        // installer.
        Set<Map.Entry<AudioReceiverInstaller, AudioOutputInstaller>> entrySet = registry.entrySet();
        AudioOutputInstaller outputInstaller;
        for (Map.Entry<AudioReceiverInstaller, AudioOutputInstaller> entrySet1 : entrySet) {
            outputInstaller = entrySet1.getValue();
            try {
                KLog.error(TAG, "installPhoneMicChannel: " + outputInstaller + " isSupportPhoneMic: " + outputInstaller.isSupportPhoneMic());
                if (outputInstaller.isSupportPhoneMic()) {
                    if (!hasPhoneMicChannel(outputInstaller)) {
                        PhoneMicChannel phoneMicChannel = outputInstaller.createPhoneMicChannel();
                        KLog.error(TAG, "phoneMicChannel: " + phoneMicChannel);
                        if (phoneMicChannel != null) {
                            Pair<AudioOutputInstaller, PhoneMicChannel> phoneMicChannelPair = new Pair<>(outputInstaller, phoneMicChannel);
                            PhoneMicChannelManager.getInstance().addPhoneMicChannel(phoneMicChannelPair);
                        }
                    }
                }
            } catch (Throwable e) {
                // A throwing installer is logged and skipped, so the rest of the registry is still
                // processed.
                KLog.error(TAG, "installPhoneMicChannel exp: " + e.getMessage());
            }
        }
    }

    public boolean hasUsableThirdInstaller() {
        // Before init the registry is null, so this answers false instead of throwing.
        if (registry == null) {
            KLog.error(TAG, "registry is null so...");
            return false;
        }
        Set<Map.Entry<AudioReceiverInstaller, AudioOutputInstaller>> entrySet = registry.entrySet();
        // Only the output side is checked, and the first enabled one returns true. Unlike
        // pickPhonemicDriver, it does not call dispatchCreate.
        if (entrySet != null && !entrySet.isEmpty()) {
            for (Map.Entry<AudioReceiverInstaller, AudioOutputInstaller> entrySet1 : entrySet) {
                AudioOutputInstaller outputInstaller = entrySet1.getValue();
                boolean checkInstallerEnable = false;
                try {
                    checkInstallerEnable = outputInstaller.checkInstallerEnable();
                    KLog.error(TAG, "hasUsableThirdInstaller: " + checkInstallerEnable + "  " + outputInstaller);
                    if (checkInstallerEnable) {
                        return true;
                    }
                } catch (Throwable e) {
                    KLog.error(TAG, "hasUsableThirdInstaller exp: " + e.getMessage());
                }
            }
        } else {
            KLog.error(TAG, "entries is invalid...");
            return false;
        }
        return false;
    }

    public boolean hasDriverFor(String className) {
        // Uses the same third-driver query as getDriverInstaller, so it is false before commit or
        // when the last refresh chose no third pair.
        return getDriverInstaller(className) != null;
    }

    public AudioOutputInstaller getDefaultOutputInstaller() {
        // checkDefaultDrivers resets and re-evaluates this flag on each refresh, so the answer
        // reflects the most recent refresh.
        if (defaultDriver.isOutputEnabled()) {
            return defaultDriver.getOutput();
        }
        return null;
    }

    public DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> getDefaultDriverCopy() {
        return DevicePair.copyOf(defaultDriver);
    }

    public synchronized ExecutorService getExecutor() {
        // Created lazily under the manager lock; both timed builders share this pool.
        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }

    /** Whether an external output (USB, HDMI, Bluetooth or a wired headset) is plugged in. */
    public boolean hasExternalOutput() {
        // Copied into a local because MSG_STOP_MONITOR may set monitor to null on the handler
        // thread while this runs elsewhere.
        AudioDeviceMonitor m = monitor;
        android.media.AudioDeviceInfo[] devices = m == null ? null : m.getOutputDevices();
        if (devices == null) {
            return false;
        }
        for (android.media.AudioDeviceInfo device : devices) {
            // Returns on the first matching device. Any device type not listed below counts as not
            // external.
            switch (device.getType()) {
                case android.media.AudioDeviceInfo.TYPE_USB_DEVICE:
                case android.media.AudioDeviceInfo.TYPE_USB_HEADSET:
                case android.media.AudioDeviceInfo.TYPE_HDMI:
                case android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public void requestRefresh() {
        scheduleRefresh();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is handled on the handler's looper thread, which is what lets monitoring,
        // observers and pendingObservers go without locks. Returning true marks each message as
        // consumed.
        if (msg == null) return false;
        switch (msg.what) {
            case MSG_START_MONITOR:
                if (!monitoring) {
                    // Below Android Q, AudioPortHandlerInjector.injectHandler is called before the
                    // monitor starts. The monitoring flag makes a repeated start message do
                    // nothing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        AudioPortHandlerInjector.injectHandler();
                    }
                    monitor.start(context, handler);
                    KLog.debug(TAG, "MSG_START_MONITOR");
                    monitoring = true;
                }
                break;
            case MSG_STOP_MONITOR:
                if (monitoring) {
                    // The monitor is dropped after stopping, so later dump messages and
                    // hasExternalOutput see null and skip it.
                    if (monitor != null) {
                        monitor.stop();
                        monitor = null;
                    }
                    KLog.debug(TAG, "MSG_STOP_MONITOR");
                    monitoring = false;
                }
                break;
            case MSG_REFRESH_THIRD_START:
                refreshing.set(true);
                // The queued dump is removed so it runs after this refresh, re-sent at the end of
                // this case.
                handler.removeMessages(MSG_DUMP_DEVICEINFO);
                KLog.debug(TAG, "MSG_REFRESH_START" + " token=" + msg.obj);
                DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> newthird = refreshDrivers();
                KLog.info(TAG, "MSG_REFRESH_END" + " newResult=" + newthird + ",old_Default=" + defaultDriver + ",old_THIRD=" + thirdDriver + ",token=" + msg.obj);
                // thirdDriver is replaced even with null; that is how a removed or disabled third
                // pair is cleared.
                thirdDriver = newthird;
                refreshing.set(false);
                // Every observer gets the same default snapshot. One-shot pending observers are
                // polled first, so each is answered once, and then the persistent set is notified.
                DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> defaultDriverCopy = DevicePair.copyOf(defaultDriver);
                for (; !pendingObservers.isEmpty(); ) {
                    pendingObservers.poll().dispatchUpdate(newthird, defaultDriverCopy);
                }
                for (DriverObserver observer : observers) {
                    observer.dispatchUpdate(newthird, defaultDriverCopy);
                }
                // Sent as a separate message so the device-state dump runs after all observers
                // have been notified.
                handler.sendEmptyMessage(MSG_DUMP_DEVICEINFO);
                break;
            case MSG_REQUEST_RESULT:
                DriverObserver token = null;
                if (msg.obj instanceof DriverObserver) {
                    token = (DriverObserver) msg.obj;
                }
                if (token == null) {
                    break;
                }
                KLog.debug(TAG, "MSG_REQUEST_RESULT" + " requestRefresh=" + refreshing + ",observer=" + token.getToken());
                // Answers at once from the last refresh, or defers to the end of the running one.
                if (refreshing.get()) {
                    pendingObservers.add(token);
                } else {
                    token.dispatchUpdate(thirdDriver, DevicePair.copyOf(defaultDriver));
                }
                break;
            case MSG_DUMP_DEVICEINFO:
                KLog.debug(TAG, "MSG_DUMP_DEVICEINFO");
                if (monitor != null) {
                    monitor.dumpAudioState();
                }
                break;
            case MSG_ADD_OBSERVER:
                KLog.debug(TAG, "MSG_ADD_OBSERVER");
                if (msg.obj instanceof DriverObserver) {
                    observers.add((DriverObserver) msg.obj);
                }
                break;
            case MSG_REMOVE_OBSERVER:
                KLog.debug(TAG, "MSG_REMOVE_OBSERVER");
                if (msg.obj instanceof DriverObserver) {
                    observers.remove(msg.obj);
                }
                break;
            case MSG_CHECK_EXITED_INSTALLER:
                //默认设备不可用时，重试刷新一次
                if (retryScheduled.compareAndSet(false, true)) {
                    if (!isDriverAvailable("MSG_CHECK_EXITED_INSTALLER")) {
                        offerTask("AudioDeviceDriverManager", "RETRY_REFRESH");
                        Looper.myQueue().addIdleHandler(this);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 空闲时输出当前设备状态
     *
     * @return
     */
    @Override
    public boolean queueIdle() {
        // Returning false removes this idle handler after one call, so each registration logs only
        // once.
        KLog.debug(TAG, "RETRY_REFRESH: THIRD = " + thirdDriver + ", DEFAULT=" + defaultDriver);
        return false;
    }

    public int getUsageCount(AudioOutputInstaller audioOutputInstaller) {
        if (audioOutputInstaller == null) return 0;
        // Uses the same lock as the increment and decrement paths, so a read never falls between
        // their get and put.
        synchronized (deviceCounts) {
            AtomicInteger counter = deviceCounts.get(audioOutputInstaller);
            return counter == null ? 0 : counter.get();
        }
    }

    public AudioReceiverInstaller getRouteReceiverInstaller() {
        if (useRoute) {
            return routeDriver.getReceiver();
        }
        return null;
    }

    public AudioOutputInstaller getRouteOutputInstaller() {
        if (useRoute) {
            return routeDriver.getOutput();
        }
        return null;
    }

    public boolean isDefaultReceiver(AudioReceiverInstaller audioReceiverInstaller) {
        // Compares against the route pair's receiver, using the receiver installer's equals.
        return routeDriver.getReceiver().equals(audioReceiverInstaller);
    }

    public boolean hasRecordPermission() {
        // Checked against the application context from ActivityStateTracker, not the context given
        // to init.
        boolean result = ContextCompat.checkSelfPermission(ActivityStateTracker.getAppContext(), "android.permission.RECORD_AUDIO")
                == PackageManager.PERMISSION_GRANTED;
        return result;
    }

    public boolean hasVendorOutputInstaller() {
        // A non-strict check: true when the current third pair's output is exactly the named
        // class, whether or not any output is open.
        return hasInstaller("com.tencent.audiochannel.bajin.BajinOutputInstaller", "KtvEditPlayer", false);
    }

    public AudioOutputInstaller getClockOutputInstaller() {
        return clockDriver.getOutput();
    }

    private void decrementDeviceCount(DeviceInstaller deviceInstaller) {
        // An installer with no counter gets a new one at 0 instead of going negative. An existing
        // counter is decremented with no floor, so 0 becomes -1; checkExitPlay later resets any
        // counter at or below 0 back to 0.
        synchronized (deviceCounts) {
            KLog.debug(TAG, "decrementDeviceCount" + " DeviceInstaller " + deviceInstaller);
            if (deviceInstaller == null) {
                return;
            }
            AtomicInteger count = deviceCounts.get(deviceInstaller);
            if (count == null) {
                KLog.debug(TAG, "decrementDeviceCount" + " devicesCount is null so create one");
                count = new AtomicInteger(0);
                deviceCounts.put(deviceInstaller, count);
            } else {
                KLog.debug(TAG, "decrementDeviceCount" + " currentCount " + count);
                count.decrementAndGet();
            }
            KLog.debug(TAG, "decrementDeviceCount" + " and result is " + count);
        }
    }

    private int getDeviceCount(DeviceInstaller deviceInstaller) {
        // Reentrant with checkExitPlay, which calls this while already holding the same lock.
        synchronized (deviceCounts) {
            if (deviceInstaller == null) {
                KLog.debug(TAG, "getDeviceCount return 0");
                return 0;
            }
            AtomicInteger deviceCount = deviceCounts.get(deviceInstaller);
            if (deviceCount == null) {
                KLog.debug(TAG, "getDeviceCount" + " devicesCount is null so return 0");
                return 0;
            }
            int result = deviceCount.get();
            KLog.debug(TAG, "getDeviceCount" + " and result is " + result);
            return result;
        }
    }

    //尝试性地执行动作
    public AudioReceiver createTimedReceiver(AudioReceiverInstaller receiverInstaller, AudioFormatInfo format) {
        // Sample rate and channel count come from the format. Install and enter-play run on the
        // calling thread, and only the receiver construction goes to the pool.
        AudioParams params = new AudioParams();
        params.sampleRate = format.sampleRate;
        params.channelCount = format.channels;
        params.bitDepth = 2;//16bit
        // Installs only when needed, because checkExitPlay uninstalls installers whose usage count
        // drops to zero.
        if (!receiverInstaller.isInstalled()) {
            receiverInstaller.install();
        }
        receiverInstaller.dispatchEnterPlay();

        DeliverableTask<AudioReceiver> audioReceiverTask = new DeliverableTask<AudioReceiver>() {

            @Override
            public void onResult(AudioReceiver result) {
                // Closes whatever receiver is passed here and logs the timeout, so a receiver the
                // caller gave up on is not left open.
                if (result != null) {
                    try {
                        result.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                KLog.debug(TAG, "waitForCreateAudioReceiver handleTimeout ");
            }

            @Override
            public AudioReceiver compute() {
                AudioReceiver receiver = null;
                try {
                    KLog.debug(TAG, " waitForCreateAudioReceiver doTask on Thread[" + Thread.currentThread().getName() + "]");
                    receiver = createReceiver(receiverInstaller, format, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return receiver;
            }
        };
        ExecutorService mExecutorService = getExecutor();
        Future<AudioReceiver> futureAudioReceiver = mExecutorService.submit(audioReceiverTask);
        try {
            KLog.debug(TAG, " waitForCreateAudioReceiver waiting");
            // Waits up to TIMED_SWITCHER_TIMEOUT (3 s). A timeout, an interruption or a task
            // failure all end in the catch below.
            AudioReceiver target = futureAudioReceiver.get(TIMED_SWITCHER_TIMEOUT, TimeUnit.MILLISECONDS);
            return target;
        } catch (Exception e) {
            // The task's deliverResult is invoked so its onResult can close a receiver the caller
            // will not receive.
            audioReceiverTask.deliverResult();
            e.printStackTrace();
        } finally {
            KLog.debug(TAG, " " + "waitForCreateAudioReceiver" + " finally");
        }
        return null;
    }

    private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> refreshDrivers() {
        // Cleared first so used-pair marks from the previous selection do not carry over.
        usedInstallers.clear();
        try {
            // An exception during selection gives a null third pair, and the finally block still
            // refreshes the default, route and clock pairs.
            return pickPhonemicDriver();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                checkDefaultDrivers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private boolean hasPhoneMicChannel(AudioOutputInstaller audioOutputInstaller) {
        return PhoneMicChannelManager.getInstance().hasTargetAudioOutputInstaller(audioOutputInstaller);
    }

    /**
     * Logs the result of getThirdInstaller with the caller's token; a null result is normal before
     * commit.
     */
    private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> queryThirdInstaller(String watchdog, long timeoutMills) {
        DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> thirdDriverResult2 = getThirdInstaller(watchdog, timeoutMills);
        KLog.debug(TAG, "getCurrentThirdDriverInstaller-Result thirdDriver=" + thirdDriverResult2 + ",token=" + watchdog);
        return thirdDriverResult2;
    }

    private boolean isOnHandlerThread() {
        return handler.getLooper().getThread() == Thread.currentThread();
    }

    private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> getThirdInstaller(final String token, long timeoutMs) {
        // Before commit no refresh has run, so there is nothing to report.
        if (!committed) {
            return null;
        }
        // On the handler thread the field is read directly, instead of posting a message to the
        // thread that is already running.
        if (isOnHandlerThread()) {
            return thirdDriver;
        }
        DriverObserver observer = new DriverObserver(timeoutMs, token) {

            @Override
            public void onDriverResult(Result2 result) {
                KLog.debug(TAG, "getCurrentThirdDriverInstaller-onUpdate " + result + ",token=" + token);
            }
        };
        // The handler thread answers the observer, either at once or at the end of a running
        // refresh. The observer's result, bounded by the timeout given to its constructor, is the
        // value returned here.
        Message.obtain(handler, MSG_REQUEST_RESULT, observer).sendToTarget();
        return observer.getDriverResult().getThirdDriverResult();
    }

    private DevicePair<AudioReceiverInstaller, AudioOutputInstaller> pickPhonemicDriver() {
        //普通麦专用循环
        Set<Map.Entry<AudioReceiverInstaller, AudioOutputInstaller>> entrySet = registry.entrySet();
        AudioOutputInstaller outputInstaller;
        AudioReceiverInstaller receiverInstaller;
        DevicePair<AudioReceiverInstaller, AudioOutputInstaller> newPair;
        for (Map.Entry<AudioReceiverInstaller, AudioOutputInstaller> entrySet1 : entrySet) {
            receiverInstaller = entrySet1.getKey();
            outputInstaller = entrySet1.getValue();
            KLog.error(TAG, "checkInstallerEnable key = " + receiverInstaller + ", value = " + outputInstaller);
            try {
                boolean checkInstallerEnable = outputInstaller.checkInstallerEnable();
                if (!checkInstallerEnable) {
                    KLog.debug(TAG, "checkInstallerEnable output = " + outputInstaller + ", checkInstallerEnable = " + checkInstallerEnable);
                    continue;
                } else {
                    KLog.error(TAG, "checkInstallerEnable output = " + outputInstaller + ", checkInstallerEnable = " + checkInstallerEnable);
                }
                outputInstaller.dispatchCreate();
                checkInstallerEnable = receiverInstaller.checkInstallerEnable();
                if (!checkInstallerEnable) {
                    KLog.error(TAG, "checkInstallerEnable input = " + receiverInstaller + ", checkInstallerEnable = " + checkInstallerEnable);
                    continue;
                } else {
                    KLog.error(TAG, "checkInstallerEnable input = " + receiverInstaller + ", checkInstallerEnable = " + checkInstallerEnable);
                }
                receiverInstaller.dispatchCreate();
            } catch (Throwable e) {
                e.printStackTrace();
                continue;
            }
            KLog.error(TAG, "checkInstallerEnable final receiverInstaller = " + receiverInstaller + ", outputInstaller = " + outputInstaller);
            newPair = DevicePair.of(receiverInstaller, outputInstaller);
            // Both flags are set on the fresh pair so that isReceiverEnabled and isOutputEnabled
            // read true for it.
            newPair.setReceiverEnabled(true);
            newPair.setOutputEnabled(true);
            return newPair;
        }
        //没有可用设备时，选择支持手机麦的设备
        for (Map.Entry<AudioReceiverInstaller, AudioOutputInstaller> entrySet1 : entrySet) {
            // Reached only when no pair passed both checks. This pass does not call
            // checkInstallerEnable and calls dispatchCreate on both sides of the first phone-mic
            // output; with no such entry the method returns null.
            receiverInstaller = entrySet1.getKey();
            outputInstaller = entrySet1.getValue();
            KLog.error(TAG, "checkIsSupportPhonemic key = " + receiverInstaller + ", value = " + outputInstaller);
            try {
                if (!outputInstaller.isSupportPhoneMic()) {
                    KLog.error(TAG, "checkIsSupportPhonemic output = " + outputInstaller + ", isSupportPhonemic = false");
                    continue;
                }
                KLog.error(TAG, "checkIsSupportPhonemic output = " + outputInstaller + ", checkIsSupportPhonemic = true");
                outputInstaller.dispatchCreate();
                receiverInstaller.dispatchCreate();
            } catch (Throwable e) {
                e.printStackTrace();
                continue;
            }
            KLog.error(TAG, "checkIsSupportPhonemic final receiverInstaller = " + receiverInstaller + ", outputInstaller = " + outputInstaller);
            newPair = DevicePair.of(receiverInstaller, outputInstaller);
            newPair.setReceiverEnabled(true);
            newPair.setOutputEnabled(true);
            return newPair;
        }
        return null;
    }

    private void checkDefaultDrivers() {
        // Route and clock pairs are set up once: after their flags are true, later refreshes skip
        // dispatchCreate for them.
        AudioReceiverInstaller receiverInstaller = routeDriver.getReceiver();
        AudioOutputInstaller outputInstaller = routeDriver.getOutput();
        if (!routeDriver.isOutputEnabled() || !routeDriver.isReceiverEnabled()) {
            outputInstaller.dispatchCreate();
            receiverInstaller.dispatchCreate();
            routeDriver.setReceiverEnabled(true);
            routeDriver.setOutputEnabled(true);
        }
        if (!clockDriver.isOutputEnabled() || !clockDriver.isReceiverEnabled()) {
            clockDriver.getOutput().dispatchCreate();
            clockDriver.getReceiver().dispatchCreate();
            clockDriver.setReceiverEnabled(true);
            clockDriver.setOutputEnabled(true);
        }

        AudioOutputInstaller defaultOutputInstaller = defaultDriver.getOutput();
        // The default pair is re-judged on every refresh. Both flags are cleared first, then each
        // side is set true and created only if its own check passes, so one side can be enabled
        // without the other.
        defaultDriver.setOutputEnabled(false);
        defaultDriver.setReceiverEnabled(false);
        if (defaultOutputInstaller.checkInstallerEnable()) {
            defaultDriver.setOutputEnabled(true);
            defaultOutputInstaller.dispatchCreate();
        }
        AudioReceiverInstaller defaultReceiverInstaller = defaultDriver.getReceiver();
        if (defaultReceiverInstaller.checkInstallerEnable()) {//检测AudioRecorder是否可用
            defaultDriver.setReceiverEnabled(true);
            defaultReceiverInstaller.dispatchCreate();
        }
        KLog.debug(TAG, "checkInstallerEnable defaultDriverInstaller" + defaultDriver);
    }

    private void checkExitPlay() {
        KLog.debug(TAG, "call checkExitPlay" + " isExitPlay ");
        // Every installer whose count is zero or below gets dispatchExitPlay and, if installed,
        // unInstall, and its counter is reset to 0. Entries are never removed, so an idle
        // installer gets dispatchExitPlay again on each later call. This runs on the caller's
        // thread under the deviceCounts lock.
        synchronized (deviceCounts) {
            Set<Map.Entry<DeviceInstaller, AtomicInteger>> entrySet = deviceCounts.entrySet();
            for (Map.Entry<DeviceInstaller, AtomicInteger> entrySet1 : entrySet) {
                DeviceInstaller audioReceiverInstaller = entrySet1.getKey();
                KLog.debug(TAG, "call checkExitPlay " + "audioReceiverInstaller " + audioReceiverInstaller);
                if (getDeviceCount(audioReceiverInstaller) > 0) {
                    continue;
                }
                KLog.debug(TAG, "exit audioReceiverInstaller " + audioReceiverInstaller);
                if (audioReceiverInstaller != null) {
                    audioReceiverInstaller.dispatchExitPlay();
                    if (audioReceiverInstaller.isInstalled()) {
                        audioReceiverInstaller.unInstall();
                    }
                }
                AtomicInteger value = entrySet1.getValue();
                value.set(0);
            }
        }
    }

    private AudioOutput createAudioOutput(AudioOutputInstaller outputInstaller, final AudioParams params) {
        // Same pattern as createTimedReceiver, but with AUDIO_TIMED_SWITCHER_TIMEOUT (5 s). An
        // output passed to onResult is stopped and then released, and each step's failure is
        // swallowed separately.
        if (!outputInstaller.isInstalled()) {
            outputInstaller.install();
        }
        outputInstaller.dispatchEnterPlay();
        DeliverableTask<AudioOutput> audioOutputTask = new DeliverableTask<AudioOutput>() {

            @Override
            public void onResult(AudioOutput result) {
                if (result != null) {
                    try {
                        result.stop();
                    } catch (Throwable e) {
                    }
                    try {
                        result.release();
                    } catch (Throwable e2) {
                    }
                }
                KLog.debug(TAG, "waitForCreateAudioOutput handleTimeout ");
            }

            @Override
            public AudioOutput compute() {
                AudioOutput audioOutput = null;
                try {
                    KLog.debug(TAG, " waitForCreateAudioOutput doTask on Thread[" + Thread.currentThread().getName() + "]");
                    audioOutput = outputInstaller.createAudioOutput(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return audioOutput;
            }
        };
        ExecutorService mExecutorService = getExecutor();
        Future<AudioOutput> futureAudioOutput = mExecutorService.submit(audioOutputTask);
        try {
            KLog.debug(TAG, " waitForCreateAudioOutput waiting");
            AudioOutput target = futureAudioOutput.get(AUDIO_TIMED_SWITCHER_TIMEOUT, TimeUnit.MILLISECONDS);
            return target;
        } catch (Exception e) {
            audioOutputTask.deliverResult();
            e.printStackTrace();
        } finally {
            KLog.debug(TAG, " " + "waitForCreateAudioOutput" + " finally");
        }
        return null;
    }

    private boolean isOutputInstallerOf(AudioOutputInstaller outputInstaller, String outputInstallerClzName) {
        // Exact class-name match, so a subclass of the named installer does not count; a null
        // installer gives false.
        return outputInstaller != null && TextUtils.equals(outputInstaller.getClass().getName(), outputInstallerClzName);
    }

    private static ThreadPoolExecutor createExecutor() {
        // position is 0 or 1 and only affects the thread-name suffix.
        final int position = (int) (Math.random() * 2);
        // A SynchronousQueue hands each task straight to a thread, so work beyond the idle threads
        // starts new ones, up to 1024. Core threads also time out after 1 s idle, letting the pool
        // shrink to none.
        ThreadPoolExecutor auditChannelExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_MILLISECONDS,
                TimeUnit.MILLISECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("AudioChannel-Builder$" + position),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        auditChannelExecutor.allowCoreThreadTimeOut(true);
        return auditChannelExecutor;
    }

    private void offerTask(String key, Object obj) {
        // Requests are dropped before commit, so device events during startup never trigger
        // selection.
        if (!committed) {
            KLog.debug(TAG, "offerTask=" + obj + ", isCommited=false");
            return;
        }
        KLog.debug(TAG, "offerTask=" + obj);
        // Removing queued refresh and dump messages coalesces bursts, so only the newest token's
        // refresh runs; a refresh already running is not interrupted.
        handler.removeMessages(MSG_REFRESH_THIRD_START);
        handler.removeMessages(MSG_DUMP_DEVICEINFO);
        Message.obtain(handler, MSG_REFRESH_THIRD_START, obj).sendToTarget();
    }

    /**
     * Bookkeeping only: it lowers the count and tells the listener false. Stopping and releasing
     * the output are left to the caller, as closeAudioOutput does, and outputs with no installer
     * are ignored.
     */
    public void releaseAudioOutput(AudioOutput audioOutput) {
        if (audioOutput == null) {
            return;
        }
        DeviceInstaller audioOutputInstaller = getOutputDeviceInstaller(audioOutput);
        KLog.debug(TAG, "CloseAudioOutput=" + audioOutput + ",installer=" + audioOutputInstaller);
        if (audioOutputInstaller == null) {
            return;
        }
        decrementDeviceCount(audioOutputInstaller);
        KLog.debug(TAG, "call closeAudioOutput" + " isExitPlay " + "  usingOutputDevicesCount.get() " + getDeviceCount(audioOutputInstaller));
        if (listener != null) {
            listener.onDriverStateChanged(this, audioOutput, false);
        }
    }

    /**
     * Lowers the count and notifies the listener but does not close the receiver;
     * closeAudioReceiver closes it afterwards through releaseReceiver.
     */
    public void closeReceiver(AudioReceiver audioReceiver) {
        if (audioReceiver == null) {
            return;
        }
        DeviceInstaller deviceInstaller = getReceiverInstaller(audioReceiver);
        KLog.debug(TAG, "closeAudioReceiver=" + audioReceiver + ",installer=" + deviceInstaller);
        if (deviceInstaller == null) {
            return;
        }
        decrementDeviceCount(deviceInstaller);
        KLog.debug(TAG, "call closeAudioReceiver" + " isExitPlay " + "  usingReceiverDevicesCount.get() " + getDeviceCount(deviceInstaller));
        if (listener != null) {
            listener.onDriverStateChanged(this, audioReceiver, false);
        }
    }

    /**
     * Counts the receiver against the installer it reports. If that installer is null, nothing is
     * counted but the listener is still told.
     */
    public void onReceiverCreated(AudioReceiver audioReceiver) {
        if (audioReceiver == null) {
            return;
        }
        incrementDeviceCount(getReceiverInstaller(audioReceiver));
        if (listener != null) {
            listener.onDriverStateChanged(this, audioReceiver, true);
        }
    }

    private void releaseReceiver(AudioReceiver audioReceiver) {
        if (audioReceiver == null) {
            return;
        }
        ResourceReleaser.closeQuietly(audioReceiver);
    }

    private DeviceInstaller getOutputDeviceInstaller(AudioOutput output) {
        if (output == null) {
            return null;
        }
        final DeviceInstaller outputInstaller = output.getInstaller();
        return outputInstaller;
    }

    private DeviceInstaller getReceiverInstaller(AudioReceiver receiver) {
        if (receiver == null) {
            return null;
        }
        final DeviceInstaller audioInstaller = receiver.getInstaller();
        return audioInstaller;
    }

    /**
     * stop and release are tried separately, so a failing stop still lets release run.
     */
    private void stopAndReleaseOutput(AudioOutput audioOutput) {
        if (audioOutput == null) {
            return;
        }
        try {
            audioOutput.stop();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            audioOutput.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a counter at 0 on first use, then increments it; two open outputs from one installer
     * give 2.
     */
    private void incrementDeviceCount(DeviceInstaller deviceInstaller) {
        synchronized (deviceCounts) {
            KLog.debug(TAG, "incrementDeviceCount" + " DeviceInstaller " + deviceInstaller);
            if (deviceInstaller == null) {
                return;
            }
            AtomicInteger count = deviceCounts.get(deviceInstaller);
            if (count == null) {
                KLog.debug(TAG, "incrementDeviceCount" + " devicesCount is null so create one");
                count = new AtomicInteger(0);
                deviceCounts.put(deviceInstaller, count);
            }
            KLog.debug(TAG, "incrementDeviceCount" + " devicesCount " + count);
            count.incrementAndGet();
            KLog.debug(TAG, "incrementDeviceCount" + " and result is " + count);
        }
    }

    /**
     * Same counting as onReceiverCreated, but for outputs; buildAudioOutput only calls it after
     * the timed creation.
     */
    private void onOutputCreated(AudioOutput audioOutput) {
        if (audioOutput == null) {
            return;
        }
        final DeviceInstaller outputInstaller = getOutputDeviceInstaller(audioOutput);
        incrementDeviceCount(outputInstaller);
        if (listener != null) {
            listener.onDriverStateChanged(this, audioOutput, true);
        }
    }

    private void scheduleRefresh() {
        // checkExitPlay runs synchronously on the closing thread, while the availability retry
        // check is posted to the handler.
        checkExitPlay();
        Message.obtain(handler, MSG_CHECK_EXITED_INSTALLER).sendToTarget();
    }


    private static AudioReceiver prepareReceiver(AudioReceiverInstaller receiverInstaller, AudioFormatInfo formatInfo2, AudioParams params) {
        AudioReceiver audioReceiver = null;
        try {
            // A receiver that fails to be created or prepared is closed quietly, and null is
            // returned.
            audioReceiver = receiverInstaller.createAudioReceiver(params, formatInfo2.receiverOptions);
            audioReceiver.prepare();
            KLog.debug(TAG, "receiver prepare success " + audioReceiver);
        } catch (Throwable e2) {
            String cause = Log.getStackTraceString(e2);
            KLog.debug(TAG, "receiver prepare fail " + audioReceiver + " cause=" + e2.getMessage() + "\n" + cause);
            if (audioReceiver != null) {
                ResourceReleaser.closeQuietly(audioReceiver);
            }
            return null;
        }
        // Flags are tried in the order 1, 2, 4, and only the first one present in the connected
        // mask is opened; a mask of 6 skips 1 and opens 2. With no matching flag, or if open
        // throws IOException, the prepared but unopened receiver is still returned.
        int[] typeArr = {1, 2, 4};
        int connectedDeviceTypes = audioReceiver.getConnectedDeviceTypes();
        int length = typeArr.length;
        int i = 0;
        // 只打开第一个已连接的设备类型
        while (i < length) {
            int type = typeArr[i];
            if ((type & connectedDeviceTypes) == 0) {
                i++;
            } else {
                try {
                    KLog.debug(TAG, "connect Type = " + type);
                    audioReceiver.open(type);
                } catch (IOException e) {
                    KLog.debug(TAG, "receiver open fail " + audioReceiver);
                    KLog.debug(TAG, e.getMessage(), e);
                }
                break;
            }
        }
        return audioReceiver;
    }

    private static final int CORE_POOL_SIZE = 2;
    private static final int MAX_POOL_SIZE = 1024;
    private static final long KEEP_ALIVE_MILLISECONDS = 1000L;
    /**
     * Wait limits for createTimedReceiver (3 s) and createAudioOutput (5 s). A build call can hold
     * the manager lock for up to this long.
     */
    private static final long TIMED_SWITCHER_TIMEOUT = 3 * 1000L;
    private static final long AUDIO_TIMED_SWITCHER_TIMEOUT = 5 * 1000L;
    /**
     * Message codes for handleMessage. They must stay distinct, since offerTask removes queued
     * messages by code.
     */
    private static final int MSG_START_MONITOR = 1;
    private static final int MSG_STOP_MONITOR = 0x2;
    private static final int MSG_REFRESH_THIRD_START = 0x3;
    private static final int MSG_REQUEST_RESULT = 0x4;
    private static final int MSG_DUMP_DEVICEINFO = 0x5;
    private static final int MSG_ADD_OBSERVER = 0x6;
    private static final int MSG_REMOVE_OBSERVER = 0x7;
    private static final int MSG_CHECK_EXITED_INSTALLER = 0x8;
}
