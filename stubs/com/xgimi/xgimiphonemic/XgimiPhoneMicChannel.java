package com.xgimi.xgimiphonemic;

import android.content.Context;

import com.tencent.karaoketv.audiochannel.PhoneMicChannel;

/**
 * Stand-in for the Xgimi phone-microphone SDK's channel, which no served package provides. It
 * binds to the projector's phone-microphone service; no such service is installed here, so binding
 * does not connect, the listener is kept without being called, no UDP server runs (port 0) and no
 * audio is read (sample rate 0).
 */
public class XgimiPhoneMicChannel implements PhoneMicChannel {
    private AudioConnectListener listener;

    public void setAudioConnectListener(AudioConnectListener listener) {
        this.listener = listener;
    }

    public void bindService(Context context) {
    }

    @Override
    public void startUdpServer(int port) {
    }

    @Override
    public void closeUdpServer(int port) {
    }

    @Override
    public int getUdpServerPort() {
        return 0;
    }

    @Override
    public void startReadAudioData() {
    }

    @Override
    public void stopReadAudioData() {
    }

    @Override
    public void clearCachedAudioBuffer(String reason) {
    }

    @Override
    public int getCurUsedSampleRate() {
        return 0;
    }
}
