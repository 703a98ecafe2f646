/*
 * Builds one-line debug strings for recording configurations and their audio devices.
 * describeConfigs joins the text from describeConfig for each configuration with CRLF.
 * describeConfig calls describeDevice for the configuration's input device, so a whole list of
 * configurations becomes one multi-line string for logging.
 */
package com.tencent.karaoke.recordsdk.media.util

import android.media.AudioDeviceInfo
import android.media.AudioRecordingConfiguration
import android.os.Build
import androidx.annotation.RequiresApi
import com.lordaren.karaoke.lib_earback.base.audioRecordingConfiguration2HummanStr

/**
 * get recording config string
 */
fun AudioRecordingConfiguration.describeConfig(): String {
    val sdkVersion = Build.VERSION.SDK_INT
    val sb = StringBuilder()
    sb.append("{")
    sb.append("sessionId:").append(clientAudioSessionId).append(", ")
    sb.append("audioDevice:").append(describeDevice(audioDevice)).append(", ")
    sb.append("clientAudioSource:")
        .append(audioRecordingConfiguration2HummanStr(clientAudioSource)).append(", ")
    // Audio source and the silenced flag are read only on Android Q and later, where those getters
    // exist. On older releases the text leaves them out.
    if (sdkVersion >= Build.VERSION_CODES.Q) {
        sb.append("audioSource:")
            .append(audioRecordingConfiguration2HummanStr(audioSource)).append(", ")
        sb.append("isClientSilenced:").append(isClientSilenced).append(", ")
    }
    // Every field is followed by ", ", so the text always ends as "..., }" with a trailing
    // separator before the brace.
    sb.append("}")
    return sb.toString()
}

/**
 * get all recording config info, one per line
 */
fun List<AudioRecordingConfiguration>.describeConfigs(): String {
    // An empty list yields an empty string, and a single configuration yields no separator.
    return joinToString(separator = "\r\n") { it.describeConfig() }
}

/**
 * Returns "NULL" for a missing device. Otherwise it returns the type name, the raw type code and
 * the checked sample rates, for example "BUILTIN_MIC(<code>, [44100, 48000])".
 */
@RequiresApi(Build.VERSION_CODES.M)
fun describeDevice(info: AudioDeviceInfo?): String {
    if (info == null) {
        return "NULL"
    }
    // Type codes not listed fall through to UNKNOWN, but the raw code in parentheses still
    // identifies the device type.
    val type = when (info.type) {
        AudioDeviceInfo.TYPE_AUX_LINE -> "AUX_LINE"
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "BLUETOOTH_SCO"
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "BLUETOOTH_A2DP"
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "BUILTIN_EARPIECE"
        AudioDeviceInfo.TYPE_BUILTIN_MIC -> "BUILTIN_MIC"
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "BUILTIN_SPEAKER"
        AudioDeviceInfo.TYPE_BUS -> "BUS"

        AudioDeviceInfo.TYPE_DOCK -> "DOCK"
        AudioDeviceInfo.TYPE_FM -> "FM"
        AudioDeviceInfo.TYPE_FM_TUNER -> "FM_TUNER"
        AudioDeviceInfo.TYPE_HDMI -> "HDMI"
        AudioDeviceInfo.TYPE_HDMI_ARC -> "HDMI_ARC"
        AudioDeviceInfo.TYPE_HEARING_AID -> "HEARING_AID"
        AudioDeviceInfo.TYPE_IP -> "IP"
        AudioDeviceInfo.TYPE_LINE_ANALOG -> "LINE_ANALOG"
        AudioDeviceInfo.TYPE_LINE_DIGITAL -> "LINE_DIGITAL"
        AudioDeviceInfo.TYPE_TELEPHONY -> "TELEPHONY"
        AudioDeviceInfo.TYPE_TV_TUNER -> "TV_TUNER"
        AudioDeviceInfo.TYPE_USB_ACCESSORY -> "USB_ACCESSORY"
        AudioDeviceInfo.TYPE_USB_DEVICE -> "USB_DEVICE"
        AudioDeviceInfo.TYPE_USB_HEADSET -> "USB_HEADSET"
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "WIRED_HEADPHONES"
        AudioDeviceInfo.TYPE_WIRED_HEADSET -> "WIRED_HEADSET"
        else -> "UNKNOWN"
    }

    val rates = mutableListOf<String>()
    // A null or empty rate array prints as [all], since the platform reports an empty array for a
    // device that takes any rate. Otherwise only 44100 and 48000 are checked, so a device offering
    // only 16000 prints [].
    if (info.sampleRates != null && info.sampleRates.isNotEmpty()) {
        if (info.sampleRates.contains(44100)) {
            rates.add("44100")
        }
        if (info.sampleRates.contains(48000)) {
            rates.add("48000")
        }

    } else {
        rates.add("all")
    }

    return "$type(${info.type}, $rates)"
}
