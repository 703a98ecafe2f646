package com.tencent.karaoke.recordsdk.media.audio;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.IntDef;

import com.tencent.karaoke.recordsdk.media.AudioConfig;
import com.tencent.karaoke.recordsdk.media.RecordStartParam;
import com.tencent.karaoke.recordsdk.media.RecordWriter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;

import zenvivik.compat.Logger;

/**
 * Base of the karaoke recorders: the recorder's state (2 initialized, 4 recording, 8 paused,
 * 16 stopped), the seeks waiting for the record thread, the count of recorded bytes, and the
 * writer the recorded blocks go to.
 */
public abstract class AbstractKaraRecorder {
    private static final String TAG = "AbstractKaraRecorder";
    private static HandlerThread handlerThread;

    @IntDef({SceneType.SCENE_TYPE_NORMAL, SceneType.SCENE_TYPE_KTV})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SceneType {
        int SCENE_TYPE_NORMAL = 0;
        int SCENE_TYPE_KTV = 1;
    }

    /** The recorder's state; the recorder and its thread lock on it and wait on it. */
    public static final class State {
        private int state = 1;

        public synchronized void setState(int state) {
            this.state = state;
        }

        public synchronized boolean isState(int state) {
            return this.state == state;
        }

        public synchronized boolean isAnyState(int... states) {
            for (int s : states) {
                if (s == state) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public synchronized String toString() {
            return String.valueOf(state);
        }
    }

    protected final State mCurrentState = new State();
    /** Runs delayed work off the caller's thread. */
    protected final Handler mHandler = new Handler(looperThread().getLooper());
    protected final LinkedList<SeekRequest> mSeekRequests = new LinkedList<>();
    protected int mSyncPosition;
    protected volatile int mHasRecordLength;
    protected AudioConfig mAudioConfig;
    protected int mLogicalAudioChannel;
    private RecordWriter writer;

    public AbstractKaraRecorder() {
    }

    public AbstractKaraRecorder(AudioConfig audioConfig, int logicalAudioChannel, RecorderType type) {
        this.mAudioConfig = audioConfig;
        this.mLogicalAudioChannel = logicalAudioChannel;
        RecorderType.setCurrent(type);
    }

    private static synchronized HandlerThread looperThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("KaraRecorder");
            handlerThread.start();
        }
        return handlerThread;
    }

    public int init(RecordWriter writer) {
        this.writer = writer;
        mHasRecordLength = 0;
        return 0;
    }

    public void start(RecordStartParam param) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    /** How far the recorded audio lags the played audio, in ms. */
    public abstract int getDelay();

    /** Playing has started (again) at seekPosition ms. */
    public void onPlayStart(boolean isFirst, int seekPosition) {
    }

    /** Moves the count of recorded bytes to the seek's position. */
    protected void handleSeekRequest(SeekRequest request) {
        Logger.info(TAG, "seek to " + request.position);
        mSyncPosition = request.position;
    }

    protected void updateHasRecordLength(int length) {
        mHasRecordLength += length;
    }

    /** Hands a recorded block to the writer. */
    protected void onRecord(byte[] data, int length, int recordedBytes) {
        RecordWriter w = writer;
        if (w != null) {
            w.write(data, length, recordedBytes);
        }
    }

    /** Recording has ended after totalBytes bytes. */
    protected void onStop(int totalBytes) {
        Logger.info(TAG, "recorded " + totalBytes + " bytes");
    }
}
