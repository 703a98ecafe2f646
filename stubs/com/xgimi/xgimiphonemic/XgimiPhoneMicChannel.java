package com.xgimi.xgimiphonemic;

import android.content.Context;

/**
 * Stand-in for the Xgimi phone-microphone SDK's channel, which no served package provides. It
 * binds to the projector's phone-microphone service; no such service is installed here, so binding
 * does not connect and the listener is kept without being called.
 */
public class XgimiPhoneMicChannel {
    private AudioConnectListener listener;

    public void setAudioConnectListener(AudioConnectListener listener) {
        this.listener = listener;
    }

    public void bindService(Context context) {
    }
}
