package com.tencent.karaoketv.audiochannel;

/**
 * Receives what an AudioReceiver hears; every hook but the data one is optional.
 */
public abstract class AudioReceiverCallback {
    public abstract void onAudioDataReceived(AudioFrame frame, int sourceType, float progress);

    public void onPhoneSocketPortsPrepared(int[] ports) {
    }

    public void showMessage(AudioReceiver receiver, String msg, ShowMessageType type) {
    }
}
