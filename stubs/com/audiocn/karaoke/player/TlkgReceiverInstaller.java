package com.audiocn.karaoke.player;

import android.content.Context;

import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;

/**
 * Stand-in for the Audiocn karaoke SDK's microphone receiver installer, which no served package provides. Its
 * microphone is not attached, so the installer is not enabled and makes no receiver.
 */
public class TlkgReceiverInstaller extends AudioReceiverInstaller {
    public TlkgReceiverInstaller(Context context) {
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
