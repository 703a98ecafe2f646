package com.tencent.karaoke.recordsdk.media.audio;

/**
 * The thread a recorder reads its device on.
 */
public abstract class BaseRecordThread extends Thread {
    public BaseRecordThread(String name) {
        super(name);
    }
}
