package com.tencent.karaoke.recordsdk.media.audio;

/**
 * A request to move the recording to a play position, in ms.
 */
public class SeekRequest {
    public final int position;

    public SeekRequest(int position) {
        this.position = position;
    }
}
