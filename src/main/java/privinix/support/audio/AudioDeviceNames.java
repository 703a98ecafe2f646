/*
 * Turns audio device installers into a numeric device kind and a display name, and turns display
 * names into English keys. getDeviceName chooses by installer type. For recorder installers it
 * splits USB devices, which are matched by their reported name, from non-USB ones, which are
 * decided by global config flags and then by the platform AudioDeviceInfo. All other installers
 * fall back on getDeviceNameFromClass, which matches substrings of the installer's class name.
 * getOffsetKey chains a display name through toEnglishName.
 */
package privinix.support.audio;

import android.media.AudioDeviceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.DeviceInstaller;

import privinix.support.audio.configs.AudioGlobalConfigs;
import privinix.support.audio.devices.input.AudioRecorderReceiverInstaller;
import privinix.support.audio.devices.input.AudioRouteReceiverInstaller;
import privinix.support.audio.devices.output.AudioTrackInstaller;
import privinix.support.audio.phonemic.PhoneMicChannelManager;

public class AudioDeviceNames {

    /**
     * Returned for USB device names that start with "TLCY"; it is not final, so other code can
     * reassign it.
     */
    public static String fallbackDeviceName = "天籁";

    /**
     * Kinds: -1 no installer, 4 phone mic in use, 2 audio route installer, 3 non-USB recorder, and
     * 1 for a USB recorder or any other installer.
     */
    public static int getDeviceType(DeviceInstaller installer) {
        if (installer == null) return -1;
        // The phone-mic check comes before any installer test, so it overrides the kind of
        // whatever installer is passed.
        if (PhoneMicChannelManager.getInstance().isUsingPhoneMic()){
            return 4;
        }else if (installer instanceof AudioRouteReceiverInstaller) {
            return 2;
        } else if (installer instanceof AudioRecorderReceiverInstaller) {
            AudioRecorderReceiverInstaller recorderReceiverInstaller = (AudioRecorderReceiverInstaller) installer;
            if (!recorderReceiverInstaller.isUsbAudioDevice()) return 3;
            return 1;
        } else {
            return 1;
        }
    }

    public static String getDeviceName(AudioReceiver receiver, DeviceInstaller installer) {
        if (receiver == null || installer == null) return "unknown";
        if (installer instanceof AudioRecorderReceiverInstaller) {

            AudioRecorderReceiverInstaller recorderReceiverInstaller = (AudioRecorderReceiverInstaller) installer;
            if (!recorderReceiverInstaller.isUsbAudioDevice()) {
                // The three config flags are checked in this order, and the first one that is true
                // returns a fixed name before the device info is consulted.
                if (AudioGlobalConfigs.getInstance().isAvailable()) {
                    return "小度";
                } else if (AudioGlobalConfigs.getInstance().isReady()) {
                    return "即唱";
                } else if (AudioGlobalConfigs.getInstance().isEnabled()) {
                    return "天谱";
                }

                AudioDeviceInfo info = receiver.getDeviceInfo();
                if (info != null) {
                    // Concatenating onto "" turns a null product name into the text "null" instead
                    // of throwing.
                    String deviceName = "";
                    deviceName = deviceName + info.getProductName();
                    String productName = deviceName;
                    int deviceType = info.getType();
                    Log.w("AudioDeviceFactory", "productName=" + productName + ",deviceType=" + deviceType);
                    // A built-in mic falls through to the generic system name; any other type
                    // gives product and type, e.g. "ABC@22".
                    if (deviceType != AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                        return productName + "@" + deviceType;
                    }
                }
                return "系统";


            } else {

                // USB names are tested in order, with prefixes for the first two rules and
                // substrings for the rest; a name that matches none is returned as reported.
                String usbDeviceName = recorderReceiverInstaller.getAudioDeviceName();
                if (TextUtils.isEmpty(usbDeviceName)) return "unknown";

                if (usbDeviceName.startsWith("TLCY")) return fallbackDeviceName;
                if (usbDeviceName.startsWith("Nanosic")) return "巴金";
                if (usbDeviceName.contains("Loostone PureMic")) return "炉石";
                if (usbDeviceName.contains("Demo")) return "摩耳";


                return usbDeviceName;
            }
        }
        else {
            return getDeviceNameFromClass(installer.getClass().getName());
        }
    }

    /**
     * Matching is case-insensitive and the first hit wins, so order matters. A class under
     * privinix.support.audio.devices containing "audioroute" gets "audioRoute" before the generic
     * input and output package rules can match.
     */
    public static String getDeviceNameFromClass(String className) {
        if (className == null) return "unknown";
        // After lowercasing, every pattern below must be written in lowercase to match, e.g.
        // "com.Foo.PureMic" matches "puremic".
        className = className.toLowerCase();
        if (className.contains("bajin")) {
            return "巴金";
        } else if (className.contains("puremic")) {
            return "炉石";
        } else if (className.contains("com.tp.")) {
            return "天谱";
        } else if (className.contains("privinix.support.audio.devices") && className.contains("audioroute")) {
            return "audioRoute";
        } else if (className.contains("privinix.support.audio.devices.input")) {
            return "系统";
        } else if (className.contains("privinix.support.audio.devices.output")) {
            return "系统";
        } else if (className.contains("huawei")) {
            return "华为";
        } else if (className.contains("xiaomi") || className.contains("miui")) {
            return "小米";
        } else if (className.contains("com.audiocn")) {
            return "天籁";
        } else if (className.contains("xgimi")) {
            return "极米";
        } else if (className.contains("vone")) {
            return "影冠";
        } else if (className.contains("cvte")) {
            return "CVTE";
        } else if (className.contains("com.aimore")) {
            return "摩耳";
        } else if (className.contains("desaysv")) {
            return "德赛西威";
        } else {
            return "unknown";
        }

    }

    public static String toEnglishName(String name) {
        // A switch on a String throws NullPointerException for null, which is why getOffsetKey
        // guards null first; names with no case here, such as "audioRoute", map to "unknown".
        switch (name) {
            case "天谱":
                return "tianpu";
            case "炉石":
                return "lushi";
            case "巴金":
                return "bajin";
            case "天籁":
                return "tianlai";
            case "影冠":
                return "yingguan";
            case "小米":
                return "xiaomi";
            case "华为":
                return "huawei";
            case "系统":
                return "system";
            case "摩耳":
                return "more";
            case "极米":
                return "xgimi";
            case "CVTE":
                return "cvte";
            default:
                return "unknown";
        }
    }


    public static String getOutputDeviceName(AudioReceiver receiver, DeviceInstaller deviceInstaller, AudioOutputInstaller outputInstaller) {
        // For AudioTrackInstaller itself, the class name lies in the devices.output package, so
        // the result is the system name; subclasses are named by their own class.
        if (outputInstaller instanceof AudioTrackInstaller) {
            return getDeviceNameFromClass(outputInstaller.getClass().getName());
        } else {
            return getDeviceName(receiver, deviceInstaller);
        }
    }



    /** The name shown and reported for a device: its name, or "unknown" when there is no device. */
    public static String getDisplayName(String name, int deviceType) {
        // For example, ("X", -1) gives "unknown", and so does ("", 1).
        return deviceType < 0 || TextUtils.isEmpty(name) ? "unknown" : name;
    }

    /** The route reported for a device kind: the kind itself (2 audio route, 3 system mic). */
    public static int getRouteType(int deviceType) {
        return deviceType;
    }

    /** The key of a device's lyric offset in the global config: its English name. */
    public static String getOffsetKey(String displayName) {
        // Null is handled here because toEnglishName cannot switch on null.
        return displayName == null ? "unknown" : toEnglishName(displayName);
    }
}
