/*
 * Registers AudioTrackDevice as an output with the audio channel framework and exposes static
 * setters that configure each device created afterwards. Stream type and attributes are forwarded
 * to AudioTrackDevice's own statics. The preferred device is kept here and applied to each new
 * output right after it is constructed. Install and uninstall report 1 or -1 and always return
 * true.
 */
package privinix.support.audio.devices.output;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioParams;

public class AudioTrackInstaller extends AudioOutputInstaller {
    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public boolean onCheckInstallerEnable() {
        return true;
    }

    public static void setStreamType(int streamType) {
        AudioTrackDevice.setStreamType(streamType);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setAudioAttributes(AudioAttributes audioAttributes) {
        AudioTrackDevice.setAudioAttributes(audioAttributes);
    }

    /**
     * 默认输出接口的构造函数
     * @param audioParams 音频参数
     * @return 音频输出接口
     */
    @Override
    public AudioOutput onCreateAudioOutput(AudioParams audioParams) {
        AudioTrackDevice audioOutput = new AudioTrackDevice(audioParams);
        // Applied after the constructor has already built the track; the value is null until
        // setPreferredDevice is called.
        audioOutput.setPreferredDevice(sDeviceInfo);
        return audioOutput;
    }

    /**
     * Static, so only outputs created after setPreferredDevice see a new value.
     */
    private static AudioDeviceInfo sDeviceInfo;

    public static void setPreferredDevice(AudioDeviceInfo deviceInfo){
        sDeviceInfo=deviceInfo;
    }

    @Override
    public boolean onInstall() {
        try {
            super.onInstall();
            notifyOnInstall(1);
        } catch (Throwable e) {
            notifyOnInstall(-1);
        }
        return true;
    }

    @Override
    public boolean onUninstall() {
        try {
            super.onUninstall();
            notifyOnUnInstall(1);
        } catch (Throwable e) {
            notifyOnUnInstall(-1);
        }
        return true;
    }
}
