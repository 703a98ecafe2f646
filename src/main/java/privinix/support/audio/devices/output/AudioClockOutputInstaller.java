/*
 * Supplies ClockAudioOutput instances to the audio channel framework; that output paces writes by
 * the clock instead of a device. Install and uninstall report 1 on success or -1 when the base
 * step throws, and both always return true.
 */
package privinix.support.audio.devices.output;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioParams;

public class AudioClockOutputInstaller extends AudioOutputInstaller {
    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public boolean onCheckInstallerEnable() {
        return true;
    }

    @Override
    public AudioOutput onCreateAudioOutput(AudioParams audioParams) {
        return new ClockAudioOutput(audioParams);
    }

    @Override
    public boolean onInstall() {
        try {
            // A throw from the base step is reported as -1 instead of propagating.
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
