package com.loostone.puremic.channel;

import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;

/**
 * Stand-in for the Puremic microphone receiver installer, which no served package provides. Its
 * microphone is not attached, so the installer is not enabled and makes no receiver.
 */
public class PuremicReceiverInstaller extends AudioReceiverInstaller {
    @Override
    public boolean onCheckInstallerEnable() {
        return false;
    }

    @Override
    public AudioReceiver onCreateAudioReceiver(AudioParams params) {
        return null;
    }
}
