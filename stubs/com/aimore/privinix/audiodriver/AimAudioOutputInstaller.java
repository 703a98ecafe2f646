package com.aimore.privinix.audiodriver;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioParams;

/**
 * Stand-in for the Aimore audio output installer, which no served package provides. Its device is
 * not attached, so the installer is not enabled, has no version and makes no output.
 */
public class AimAudioOutputInstaller extends AudioOutputInstaller {
    @Override
    public boolean onCheckInstallerEnable() {
        return false;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public AudioOutput onCreateAudioOutput(AudioParams params) {
        return null;
    }
}
