package com.tencent.karaoketv.audiochannel;

/**
 * A channel that takes a phone's microphone audio over the network.
 */
public interface PhoneMicChannel {
    void startUdpServer(int port);

    void closeUdpServer(int port);

    int getUdpServerPort();

    void startReadAudioData();

    void stopReadAudioData();

    void clearCachedAudioBuffer(String reason);

    int getCurUsedSampleRate();
}
