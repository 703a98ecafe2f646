/*
 * Callbacks an installer gets: control notifications, effect switches, mic on/off, device
 * connection changes and receive errors.
 */
package com.tencent.karaoketv.audiochannel;

public interface AudioReceiverInstallerCallback {
    void onAudioControlNotify(String name, String command, Object[] params);

    void onAudioEffectChanged(AudioEffect last, AudioEffect current);

    void onMicOpenChanged(boolean micOpen);

    void onReceiverDeviceConnectChanged(boolean connected);

    void onReceiveError(int what, int code);
}
