package com.audiocn.karaoke.player;

import android.content.Context;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioParams;

/**
 * Stand-in for the Audiocn karaoke SDK's audio output installer, which no served package provides. Its device is
 * not attached, so the installer is not enabled, has no version and makes no output.
 */
public class TlkgOutputInstaller extends AudioOutputInstaller {
    public TlkgOutputInstaller(Context context) {
    }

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
