package com.tencent.karaoke.recordsdk.media;

/**
 * Follows a recorder: its state changes, each recorded buffer, and its stop.
 */
public interface RecorderListener {
    void onStateChanged(int prevState, int nextState, int error);

    void onBufferRecorded(byte[] buf, int offset, int length);

    void onStop(int code);
}
