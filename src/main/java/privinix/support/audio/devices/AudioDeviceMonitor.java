/*
 * Watches audio-related hardware changes and forwards them to registered listeners. start wires
 * two sources: a DeviceChangeCallback on AudioManager, and a DeviceReceiver for USB, HDMI,
 * headset, microphone, Bluetooth, SCO and several app-specific broadcasts. Both sources hold the
 * monitor weakly and reach listeners through dispatchRefresh, which calls notifyRefresh over the
 * list filled by addCallback. Bluetooth and SCO broadcasts are only logged. stop unregisters both
 * sources and must follow start. A static stream type, set directly or derived from
 * AudioAttributes, is shared by all instances and read by dumpAudioState when it logs volume and
 * device state.
 */
package privinix.support.audio.devices;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;

import com.lordaren.ktv.log.KLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class AudioDeviceMonitor {

    private static final String TAG = "AudioDeviceMonitor";

    /**
     * Created in start and handed to AudioManager again in stop for unregistration; null before
     * start.
     */
    private DeviceChangeCallback audioDeviceCallback;
    /**
     * Listeners in insertion order. The list is created lazily by addCallback, so it stays null
     * until the first listener is added, and notifyRefresh treats null as no listeners.
     */
    private LinkedList<RefreshListener> callbacks;
    /**
     * Null before start; dumpAudioState skips the USB device dump while it is null.
     */
    private UsbManager usbManager;
    /**
     * Holds the application context taken in start, so the receiver is registered and later
     * unregistered on the same context.
     */
    private Context context;
    private AudioManager audioManager;
    private DeviceReceiver usbReceiver;
    /**
     * Static, so every monitor instance logs volume for the same stream. It is changed by
     * setStreamType or applyAudioAttributes and read only in dumpAudioState.
     */
    private static int streamType = AudioManager.STREAM_MUSIC;

    /**
     * Renders an int array for logs with a space after each value: {44100, 48000} gives "[44100
     * 48000 ]", an empty array gives "[]", and null gives an empty string.
     */
    private String formatArray(int[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int j : array) {
            sb.append(j).append(" ");
        }
        sb.append("]");
        return sb.toString();
    }

    public static void setStreamType(int streamType) {
        AudioDeviceMonitor.streamType = streamType;
    }

    public static void logUsbState(Intent broadcast) {
        logUsbConnection(broadcast);
    }

    /**
     * Looks up the static method toVolumeStreamType(boolean, AudioAttributes) on AudioAttributes
     * by name, invokes it with false, and stores the returned int as the shared stream type. Any
     * failure in lookup, access or invocation is caught and logged, including a null return that
     * fails unboxing, and the previous stream type stays in place.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void applyAudioAttributes(AudioAttributes audioAttributes) {
        try {
            Method method = AudioAttributes.class.getMethod("toVolumeStreamType", Boolean.TYPE, AudioAttributes.class);
            int streamType = (int) method.invoke(null, false, audioAttributes);
            setStreamType(streamType);
        } catch (Exception e) {
            KLog.error(TAG, "cannot get stream type");
        }
    }

    /**
     * Calls every listener in order with the same pair. An exception from one listener is printed
     * and does not stop the rest. The parameter named action receives the category and description
     * receives the raw event, because dispatchRefresh passes them in that order.
     */
    private void notifyRefresh(String action, String description) {
        KLog.debug(TAG, "notifyRefreshAudioDevice = " + description + ", mCallbacks = " + callbacks);
        if (callbacks == null) {
            return;
        }
        for (final RefreshListener callback : callbacks) {
            try {
                callback.onRefresh(action, description);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the connected, configured and rndis boolean extras, each defaulting to false when
     * absent, and only logs them.
     */
    private static void logUsbConnection(Intent broadcast) {
        KLog.debug(TAG, "usbConnected=" + broadcast.getBooleanExtra("connected", false)
                + ", usbConfigured=" + broadcast.getBooleanExtra("configured", false)
                + ", rndisEnabled=" + broadcast.getBooleanExtra("rndis", false));
    }

    /**
     * Must run before getOutputDevices, getInputDevices and stop, which use the managers and
     * receiver set here. The handler is where AudioManager delivers DeviceChangeCallback events,
     * while registerReceiver without a handler delivers broadcasts on the main thread. Calling
     * start twice registers a second callback and receiver and overwrites the fields, so stop
     * would then unregister only the later pair.
     */
    @WorkerThread
    public void start(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        IntentFilter intentFilter = new IntentFilter();

        // DeviceChangeCallback is marked for API 23, so start needs at least that level.
        audioDeviceCallback = new DeviceChangeCallback(this);
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, handler);
        // 监听usb设备热插拔
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // 监听音频热插拔
        intentFilter.addAction("android.media.action.USB_AUDIO_DEVICE_PLUG");
        intentFilter.addAction("android.hardware.usb.action.USB_STATE");
        intentFilter.addAction("android.intent.action.HDMI_PLUGGED");
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction("android.hardware.usb.action.USB_PORT_CHANGED");
        intentFilter.addAction("com.cmcc.intent.action.MICPHONE_PLUG_IN");
        intentFilter.addAction("com.cmcc.intent.action.MICPHONE_PLUG_OUT");
        // Bluetooth actions are added only when the device reports classic or low-energy
        // Bluetooth. Otherwise Bluetooth broadcasts are not received at all and only an error is
        // logged.
        PackageManager pm = context.getPackageManager();
        // support bluetooth devices
        if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                && !pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            KLog.error(TAG, "THE Device is not support bluetooth");
        } else {
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED);
            intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_CLASS_CHANGED);
        }
        intentFilter.addAction("com.tencent.qqmusicsdk.ACTION_BAJIN_DEV_PLUG");
        intentFilter.addAction("com.bajintech.karaok.bajin_killed");
        intentFilter.addAction("com.tencent.qqmusicsdk.ACTION_BAJIN_STATE_CHANGED");
        intentFilter.addAction("com.tencent.karaoketv.speech.start");
        intentFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");

        usbReceiver = new DeviceReceiver(this);
        usbReceiver.setDebugUnregister(false);
        
        // Android 13适配：使用反射调用高版本Android API
        try {
            // On API 33 and above, the three-argument registerReceiver is called reflectively with
            // RECEIVER_EXPORTED, so matching broadcasts from other apps are accepted. Any
            // exception from the lookup or the call falls to the catch, which retries with the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= 33) { // Build.VERSION_CODES.TIRAMISU
                KLog.debug(TAG, "Android 13 (TIRAMISU): 使用反射调用高版本API");
                java.lang.reflect.Method registerMethod = Context.class.getMethod(
                        "registerReceiver", BroadcastReceiver.class, IntentFilter.class, int.class);
                registerMethod.invoke(this.context, usbReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                KLog.debug(TAG, "Android 12及以下: 使用标准方式注册广播接收器");
                this.context.registerReceiver(usbReceiver, intentFilter);
            }
        } catch (Exception e) {
            this.context.registerReceiver(usbReceiver, intentFilter);
        }
    }

    /**
     * Ignores a listener already in the list, compared by equals, so adding it twice still gives
     * one onRefresh per event.
     */
    public void addCallback(RefreshListener callback) {
        if (callbacks == null) {
            callbacks = new LinkedList<>();
        }

        if (callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
    }

    /**
     * Both device queries return AudioManager's current list and throw a NullPointerException if
     * start has not run.
     */
    public AudioDeviceInfo[] getOutputDevices() {
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public AudioDeviceInfo[] getInputDevices() {
        return audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
    }

    /**
     * Called before start, context is null and this throws. unregisterReceiver also throws
     * IllegalArgumentException when the receiver is no longer registered, as on a second stop.
     */
    public void stop() {
        context.unregisterReceiver(usbReceiver);
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
    }

    /**
     * Only logs a snapshot: mute state, the fixed-volume flag and current/max/min volume for the
     * shared streamType. It then logs every input device with sample rates and channel masks,
     * every output device, and every attached USB device. It returns silently before start, when
     * audioManager is null.
     */
    public void dumpAudioState() {
        if (audioManager == null) {
            return;
        }
        boolean isMicrophoneMuted = audioManager.isMicrophoneMute();
        KLog.info(TAG, "streamType: " + streamType + "@DUMP_AUDIO:  isMicrophoneMute: " + isMicrophoneMuted
                +"\n"
                + "isVolumeFixed: "+ audioManager.isVolumeFixed()
                +"\n"
                + "isStreamMusicMute: " + audioManager.isStreamMute(streamType)
                +"\n"
                + "volume: current=" + audioManager.getStreamVolume(streamType)
                + ",max=" + audioManager.getStreamMaxVolume(streamType)
                + ",min=" + audioManager.getStreamMinVolume(streamType)
        );
        // An empty sample-rate or channel-mask array logs as "[]", which for AudioDeviceInfo means
        // the device accepts arbitrary values rather than none.
        AudioDeviceInfo[] inputDevices = getInputDevices();
        if (inputDevices != null) {
            for (AudioDeviceInfo audioDeviceInfo : inputDevices) {
                /**
                 * type的分类：{@link AudioDeviceInfo#getType()}
                 */
                String sampleRates = formatArray(audioDeviceInfo.getSampleRates());
                String channelMasks = formatArray(audioDeviceInfo.getChannelMasks());
                String deviceAddress = audioDeviceInfo.getAddress();
                KLog.info(TAG, "AudioDevice input : " + audioDeviceInfo.getProductName() + "@" + audioDeviceInfo.getId()+ ", " + audioDeviceInfo.getType() + ",isSink=" + audioDeviceInfo.isSink()
                        + ",isSource=" + audioDeviceInfo.isSource()
                        + ", address=" + deviceAddress
                        + ",sampleRates=" + sampleRates
                        + ",channelMasks=" + channelMasks
                );
            }
        }
        AudioDeviceInfo[] outputDevices = getOutputDevices();
        if (outputDevices != null) {
            for (AudioDeviceInfo audioDeviceInfo : outputDevices) {
                /**
                 * type的分类：{@link AudioDeviceInfo#getType()}
                 */
                String deviceAddress = audioDeviceInfo.getAddress();
                KLog.info(TAG, "AudioDevice output :  " + audioDeviceInfo.getProductName() + "@" + audioDeviceInfo.getId() + ", " + audioDeviceInfo.getType() + ",isSink=" + audioDeviceInfo.isSink()
                        + ",isSource=" + audioDeviceInfo.isSource()
                        + ", address="+ deviceAddress
                );
            }
        }

        // getSystemService returns null when the USB service is unavailable. In that case only the
        // USB part is skipped, since audio state and devices are already logged.
        if (usbManager == null) {
            KLog.debug(TAG, "UsbManager is NULL, No Usb Device Info");
            return;
        }
        // Keys are the USB device names, so each line shows the name twice: once as key and once
        // from getDeviceName.
        HashMap<String, UsbDevice> devices = usbManager.getDeviceList();
        if (devices != null) {
            for (Map.Entry<String, UsbDevice> entry : devices.entrySet()) {
                String string = entry.getKey();
                UsbDevice usbDevice = entry.getValue();
                KLog.info(TAG, "UsbDevice " + string + "--->" + usbDevice.getDeviceName()
                        + ", " + usbDevice.getManufacturerName()
                        + ","+ usbDevice.getProductName()
                        + ","+ usbDevice.getDeviceClass()
                        + ","+ usbDevice.getDeviceId()
                );
            }
        }
    }

    /**
     * Entry point for both nested callbacks. Listeners run synchronously on the caller's thread:
     * the main thread for broadcasts, and the handler from start for device callbacks.
     */
    public static void dispatchRefresh(AudioDeviceMonitor audioDeviceMonitor, String action, String description) {
        audioDeviceMonitor.notifyRefresh(action, description);
    }

    /**
     * The first argument is a category such as "USB_ACTION" or "AudioManager"; the second is the
     * broadcast action or the AudioDeviceCallback event name.
     */
    public interface RefreshListener {
        void onRefresh(String action, String description);
    }

    /**
     * Receives every broadcast matched by the filter built in start. SCO and Bluetooth actions are
     * only logged and never reach listeners. Each other action is mapped to a category and
     * dispatched, provided the monitor has not been garbage collected.
     */
    public static class DeviceReceiver extends BroadcastReceiver {
        /**
         * Weak, so that a still-registered receiver does not keep the monitor reachable.
         */
        private WeakReference<AudioDeviceMonitor> monitorRef = null;

        public DeviceReceiver(AudioDeviceMonitor monitorRef) {
            this.monitorRef = new WeakReference<>(monitorRef);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.debug(TAG, "DeviceMonitorReceive " + intent + ",extra:" + intent.getExtras());
            String action = intent.getAction();
            // A null or empty action is logged and dropped before any matching.
            if (TextUtils.isEmpty(action)) {
                KLog.debug(TAG, "DeviceMonitorReceive action=null");
                return;
            }
            // This constant equals the "android.media.ACTION_SCO_AUDIO_STATE_UPDATED" string added
            // in start. A missing state extra reads as -1, which, like any value outside the four
            // known states, returns without logging.
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
                int scoStatus = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                String scoStatusMsg;
                String realStatus;
                switch (scoStatus) {
                    case AudioManager.SCO_AUDIO_STATE_ERROR:
                        realStatus = "SCO_AUDIO_STATE_ERROR";
                        break;
                    case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                        realStatus = "SCO_AUDIO_STATE_CONNECTED";
                        break;
                    case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                        realStatus = "SCO_AUDIO_STATE_CONNECTING";
                        break;
                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                        realStatus = "SCO_AUDIO_STATE_DISCONNECTED";
                        break;
                    default:
                        return;
                }
                scoStatusMsg = realStatus;
                KLog.info(TAG, scoStatusMsg);
                return;
            }
            // Bluetooth events are only logged; all other actions are dispatched below
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    KLog.info(TAG, "BluetoothAdapter ACTION_STATE_CHANGED");
                    return;
                case BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED:
                    // A missing state extra defaults to disconnected, and every state other than
                    // connected logs STATE_AUDIO_DISCONNECTED.
                    int audioState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
                    String stateMsg = "BluetoothHeadset ACTION_AUDIO_STATE_CHANGED";
                    if (audioState == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                        stateMsg += " = STATE_AUDIO_CONNECTED";
                    } else {
                        stateMsg += " = STATE_AUDIO_DISCONNECTED";
                    }
                    KLog.info(TAG, stateMsg);
                    return;
                case BluetoothDevice.ACTION_CLASS_CHANGED:
                    KLog.debug(TAG, "BluetoothDevice ACTION_CLASS_CHANGED");
                    return;
                case BluetoothDevice.ACTION_FOUND: {
                    KLog.debug(TAG, "BluetoothDevice ACTION_FOUND");
                    // The device extra may be absent, hence the null check. The name extra may
                    // also be null and then prints as "null".
                    BluetoothDevice bluetoothDevice1 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String deviceName = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
                    if (bluetoothDevice1 != null) {
                        String info = "BluetoothDevice name=" + deviceName + ", " + bluetoothDevice1.getName()
                                + ", " + bluetoothDevice1.getType()
                                + "," + bluetoothDevice1.getBluetoothClass()
                                + "," + bluetoothDevice1.getAddress();
                        KLog.debug(TAG, info);
                    } else {
                        KLog.debug(TAG, "BluetoothDevice name=" + deviceName + ": No Device Info");
                    }
                    return;
                }
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    // Only STATE_CONNECTED gets a named message; other states, and -1 for a
                    // missing extra, log the raw number.
                    int stateBluetoothA2dp = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    String msg;
                    if (stateBluetoothA2dp == BluetoothProfile.STATE_CONNECTED) {
                        msg = "BluetoothA2dp ACTION_CONNECTION_STATE_CHANGED = STATE_CONNECTED";
                    } else {
                        msg = "BluetoothA2dp ACTION_CONNECTION_STATE_CHANGED stateBluetoothA2dp=" + stateBluetoothA2dp;
                    }
                    KLog.info(TAG, msg);
                    return;
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    // The raw state number is appended either way, e.g. " = 2" for
                    // STATE_CONNECTED.
                    int stateBluetoothHeadset = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
                    String message = "BluetoothHeadset ACTION_CONNECTION_STATE_CHANGED";
                    if (stateBluetoothHeadset == BluetoothProfile.STATE_CONNECTED) {
                        message += " = " + stateBluetoothHeadset;
                    } else {
                        message += " = " + stateBluetoothHeadset;
                    }
                    KLog.info(TAG, message);
                    return;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    KLog.debug(TAG, "BluetoothDevice ACTION_BOND_STATE_CHANGED");
                    return;
                case BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED: {
                    String playingMsg = "BluetoothDevice ";
                    // A missing extra reads as -1 and falls to the unknown message.
                    int status = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    switch (status) {
                        case BluetoothA2dp.STATE_PLAYING:
                            playingMsg += "state: playing.";
                            break;
                        case BluetoothA2dp.STATE_NOT_PLAYING:
                            playingMsg += "state: not playing";
                            break;
                        default:
                            playingMsg += "state: unkown";
                            break;
                    }
                    KLog.info(TAG, playingMsg);
                    return;
                }
                default:
                    break;
            }

            // Reached only for non-Bluetooth, non-SCO actions. If the monitor was collected, the
            // event is dropped silently.
            AudioDeviceMonitor audioDeviceMonitor = monitorRef.get();
            if (audioDeviceMonitor == null) {
                return;
            }

            String deviceName = null;
            // Every non-Bluetooth action added in start has a case here, so UNKNOWN appears only
            // for an action registered without a matching case.
            switch (action) {
                // usb
                case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case "android.hardware.usb.action.USB_PORT_CHANGED":
                case "android.media.action.USB_AUDIO_DEVICE_PLUG":
                    deviceName = "USB_ACTION";
                    break;
                case "android.hardware.usb.action.USB_STATE":
                    // USB_STATE is logged with its connection extras before being dispatched like
                    // the other USB actions.
                    logUsbState(intent);
                    deviceName = "USB_ACTION";
                    break;
                // hdmi
                case "android.intent.action.HDMI_PLUGGED":
                    deviceName = "HDMI_ACTION";
                    break;
                // headset
                case Intent.ACTION_HEADSET_PLUG:
                    deviceName = "HEADSET_ACTION";
                    break;
                case "com.cmcc.intent.action.MICPHONE_PLUG_IN":
                case "com.cmcc.intent.action.MICPHONE_PLUG_OUT":
                    deviceName = "CMCC_MICPHONE_ACTION";
                    break;

                // These four app broadcasts, including the speech-start one, all share the
                // BAJIN_ACTION category.
                case "com.bajintech.karaok.bajin_killed":
                case "com.tencent.qqmusicsdk.ACTION_BAJIN_STATE_CHANGED":
                case "com.tencent.qqmusicsdk.ACTION_BAJIN_DEV_PLUG":
                case "com.tencent.karaoketv.speech.start":
                    deviceName = "BAJIN_ACTION";
                    break;
                default:
                    deviceName = "UNKNOWN";
                    break;
            }
            // Category first and raw action second: an HDMI broadcast becomes
            // onRefresh("HDMI_ACTION", "android.intent.action.HDMI_PLUGGED").
            dispatchRefresh(audioDeviceMonitor, deviceName, action);
        }
    }

    /**
     * Runs on the handler given to start. Each event logs every device in the array, then
     * dispatches a fixed pair: category "AudioManager" and the event name. Listeners therefore
     * learn that the device set changed, but not which devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class DeviceChangeCallback extends AudioDeviceCallback {
        private WeakReference<AudioDeviceMonitor> monitorRef = null;

        public DeviceChangeCallback(AudioDeviceMonitor monitorRef) {
            this.monitorRef = new WeakReference<>(monitorRef);
        }

        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            super.onAudioDevicesAdded(addedDevices);
            KLog.debug(TAG, "AudioDeviceMonitor onAudioDevicesAdded addedDevice = " + addedDevices);
            if (addedDevices != null) {
                for (AudioDeviceInfo deviceInfo : addedDevices) {
                    KLog.debug(TAG, "AudioDeviceMonitor onAudioDevicesAdded " + " addedDevice: productName=" + deviceInfo.getProductName()
                            + ", type=" + deviceInfo.getType()
                            + ", id=" + deviceInfo.getId()
                            + ",isSource=" + deviceInfo.isSource());
                }
            }

            // The monitor lookup comes after logging, so devices are still logged after the
            // monitor is collected.
            AudioDeviceMonitor monitor = monitorRef.get();
            if (monitor == null) {
                return;
            }
            dispatchRefresh(monitor, "AudioManager", "onAudioDevicesAdded");
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            super.onAudioDevicesRemoved(removedDevices);
            KLog.debug(TAG, "AudioDeviceMonitor onAudioDevicesRemoved  removedDevices=" + removedDevices);
            if (removedDevices != null) {
                for (AudioDeviceInfo deviceInfo : removedDevices) {
                    KLog.debug(TAG, "AudioDeviceMonitor onAudioDevicesRemoved " + " addedDevice: productName=" + deviceInfo.getProductName()
                            + ", type=" + deviceInfo.getType()
                            + ", id=" + deviceInfo.getId()
                            + ",isSource=" + deviceInfo.isSource());
                }
            }
            AudioDeviceMonitor monitor = monitorRef.get();
            if (monitor == null) {
                return;
            }
            dispatchRefresh(monitor, "AudioManager", "onAudioDevicesRemoved");
        }
    }
}
