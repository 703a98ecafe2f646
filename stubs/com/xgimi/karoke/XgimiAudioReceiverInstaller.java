package com.xgimi.karoke;

import android.content.Context;

import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;

/**
 * Stand-in for the Xgimi microphone receiver installer, which no served package provides. Its
 * microphone is not attached, so the installer is not enabled and makes no receiver.
 */
public class XgimiAudioReceiverInstaller extends AudioReceiverInstaller {
    public XgimiAudioReceiverInstaller(Context context) {
    }

    @Override
    public boolean onCheckInstallerEnable() {
        return false;
    }

    @Override
    public AudioReceiver onCreateAudioReceiver(AudioParams params) {
        return null;
    }
}
