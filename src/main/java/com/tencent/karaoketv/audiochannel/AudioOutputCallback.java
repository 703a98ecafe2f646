/*
 * Callbacks from an AudioOutput: play state changes and messages for the user.
 */
package com.tencent.karaoketv.audiochannel;

public interface AudioOutputCallback {
    void onPlayStateChanged(int state);

    void showMessage(AudioOutput output, String msg, ShowMessageType type);
}
