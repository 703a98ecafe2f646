/*
 * Records audio from an external device through SWDeviceManager's auto-record callback and queues
 * each chunk in a blocking queue. A dedicated urgent-priority thread drains that queue into the
 * base recorder's length tracking and onRecord. init starts the thread and the device capture,
 * putting capture off when the previous stop was less than 500 ms ago. start moves the shared
 * state from 2 to 4 and turns recording on. The callback and the thread share mIsRecording,
 * mBuffer and the idle fields; stop sets state 16, clears mIsRecording so the thread leaves its
 * loop and calls onStop, then stops device capture.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.os.Process;
import android.os.SystemClock;

import com.sabinetek.swiss.provide.SWDeviceManager;
import com.sabinetek.swiss.provide.listeren.OnReadListener;
import com.tencent.karaoke.recordsdk.media.AudioConfig;
import com.tencent.karaoke.recordsdk.media.RecordStartParam;
import com.tencent.karaoke.recordsdk.media.RecordWriter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import zenvivik.compat.Logger;

@Deprecated
public class SabinRecorder extends AbstractKaraRecorder {

    public static String TAG = "SabinRecorder";
    public static String MacList = "12:FC:08:0|28:36:38:3";              // mac地址
    public static boolean SabinAllowed = false;
    public static CountDownLatch SabinConnectCountDown;    // Sabin 设备连接 count down

    public static void setAllowMacList(String macList) {
        MacList = macList;
    }

    public static void setSabinAllowed(boolean allowed) {
        SabinAllowed = allowed;
    }

    private volatile boolean mIsRecording = false;

    private BaseRecordThread mRecordThread;

    private LinkedBlockingQueue<byte[]> mBuffer = new LinkedBlockingQueue<>();

    /**
     * Time the idle period began; onRead sets it only while it is still 0, and logs the gap to it
     * on the first chunk after recording turns on.
     */
    private long mIdleTimeStamp = 0;
    private boolean mFromIdleState = true;  // 是否从空状态恢复;
    /**
     * While true, onRead enqueues every chunk; start and onPlayStart set it false, after which a
     * backlog of more than 15 chunks is thrown away.
     */
    private boolean mReadBlock = true;

    private long mPlayTimeStamp;

    public SabinRecorder(AudioConfig audioConfig, int logicalAudioChannel) {
        super(audioConfig, logicalAudioChannel, RecorderType.DEFAULT);
    }

    public SabinRecorder() {
    }

    @Override
    public int init(RecordWriter writer) {
        super.init(writer);
        mCurrentState.setState(2);
        mRecordThread = new RecordThread("Sabin-Record");
        mRecordThread.start();
        Logger.debug(TAG, "init -> startAutoRecord");
        // mLastStopTime is static, so the gap is measured from the last stop of any instance; for
        // example, a stop 200 ms ago posts the capture start 300 ms later.
        long startRecordGap = SystemClock.elapsedRealtime() - mLastStopTime;
        if (startRecordGap > 500) {
            startAudioRecord();
        } else {
            CountDownLatch futureCountDown = new CountDownLatch(1);
            // 距上次停止不足 500ms 时延后再开始录音
            mHandler.postDelayed(() -> {
                startAudioRecord();
                futureCountDown.countDown();
            }, 500 - startRecordGap);
            try {
                // Blocks the caller up to 10 s until the posted start has run; a timeout just
                // returns.
                futureCountDown.await(10000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Logger.error(TAG, e.getMessage());
            }
        }
        return 0;
    }

    private static long mDelay;
    private static long mLastStopTime;

    private void startAudioRecord() {
        // Counted down by the first onRead, so this method waits up to 5 s for the device to
        // deliver data before returning.
        CountDownLatch futureCountDown = new CountDownLatch(1);
        SWDeviceManager.getInstance().startAutoRecord(new OnReadListener() {

            @Override
            public void onRead(byte[] bytes, int size) {
                futureCountDown.countDown();
                if (mIsRecording) {
                    if (mFromIdleState) {
                        mFromIdleState = false;
                        long back =  System.currentTimeMillis();
                        Logger.info(TAG, "dataAvailable: leave from IDLE" + (back - mIdleTimeStamp));
                    }
                    try {
                        if (mReadBlock == true) {
                            mBuffer.put(bytes);
                        } else {
                            if (!mBuffer.isEmpty()) {
                                // Once more than 15 chunks are waiting, the whole queue is cleared
                                // and this chunk is dropped as well.
                                if (mBuffer.size() > 15) {
                                    mBuffer.clear();
                                } else {
                                    mBuffer.put(bytes);
                                }
                            } else {
                                mBuffer.put(bytes);
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    long leave =  System.currentTimeMillis();
                    // Only the first chunk that arrives while not recording sets the idle start.
                    if (mIdleTimeStamp == 0) {
                        mIdleTimeStamp = leave;
                        Logger.info(TAG, "dataAvailable: enter IDLE" + mIdleTimeStamp);
                    }
                }
            }
        }, false, true);

        try {
            futureCountDown.await(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start(RecordStartParam param) {
        super.start(param);
        synchronized (mCurrentState) {
            // start is a no-op in state 4; any state other than 2 throws.
            if (mCurrentState.isState(4)) {
                Logger.warn(TAG, "current state has been 4");
                return;
            }
            if (mCurrentState.isState(2) == false) {
                throw new IllegalStateException("current status is: " + mCurrentState);
            }
            mCurrentState.setState(4);
            mIsRecording = true;
            // Wakes RecordThread, which waits in run while the state is 2.
            mCurrentState.notifyAll();
        }
        mIsRecording = true;
        mIdleTimeStamp = System.currentTimeMillis();
        mFromIdleState = true;
        // From here on, a backlog can be dropped instead of growing.
        mReadBlock = false;
    }

    @Override
    public void pause() {
        Logger.info(TAG, "pause");
        super.pause();
        synchronized (mCurrentState) {
            if (mCurrentState.isState(8)) {
                Logger.info(TAG, "current state has been 8");
                return;
            }
            // Pause is allowed only from states 4 or 2; it changes only the state, so onRead keeps
            // enqueuing while mIsRecording stays true.
            if (mCurrentState.isAnyState(4, 2) == false) {
                throw new IllegalStateException("current status is: " + mCurrentState);
            }
            mCurrentState.setState(8);
        }
    }

    @Override
    public void resume() {
        Logger.info(TAG, "resume");
        super.resume();
        synchronized (mCurrentState) {
            if (mCurrentState.isState(4)) {
                Logger.info(TAG, "current state has been 4");
                return;
            }
            if (mCurrentState.isState(8) == false) {
                throw new IllegalStateException("current status is: " + mCurrentState);
            }
            mCurrentState.setState(4);
        }
    }

    @Override
    public void stop() {
        super.stop();
        synchronized (mCurrentState) {
            if (mCurrentState.isState(16)) {
                return;
            }
            mCurrentState.setState(16);
            mCurrentState.notifyAll();
        }
        mIsRecording = false;
        Logger.debug(TAG, "stop -> stopAutoRecord");
        SWDeviceManager.getInstance().stopAutoRecord();

        // Read by the next init of any instance to decide whether to delay the capture start.
        mLastStopTime = SystemClock.elapsedRealtime();
    }

    @Override
    public int getDelay() {
        return 0;
    }

    @Override
    public void onPlayStart(boolean isFirst, int seekPosition) {
        Logger.info(TAG, "onPlayStart begin.");
        try {
            // Queues a zero-filled 16230-byte chunk when playback starts; the thread passes it to
            // onRecord like captured audio.
            mBuffer.put(new byte[16230]);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mIdleTimeStamp = System.currentTimeMillis();
        mFromIdleState = true;
        mReadBlock = false;
    }

    public void onPlayProgress(int position) {

    }

    public class RecordThread extends BaseRecordThread {

        public RecordThread(String name) {
            super(name);
        }

        private void processSeekRequest() {
            synchronized (mCurrentState) {
                if (!mSeekRequests.isEmpty()) {
                    // Only the newest seek request is handled; older ones are discarded and
                    // mSyncPosition is reset to 0 first.
                    SeekRequest request = mSeekRequests.removeLast();
                    mSeekRequests.clear();
                    mSyncPosition = 0;
                    handleSeekRequest(request);
                }
            }
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

            synchronized (mCurrentState) {
                // Waits under the state lock until start or stop moves the state away from 2, and
                // handles seek requests on each wakeup; interrupts are ignored.
                while (mCurrentState.isState(2)) {
                    processSeekRequest();
                    try {
                        mCurrentState.wait();
                    } catch (InterruptedException e) {

                    }
                }
            }
            while (mIsRecording) {
                byte[] audioRawData = null;
                try {
                    // Polls every 20 ms instead of blocking on take, so the loop sees mIsRecording
                    // turn false even when no more data arrives.
                    if (mBuffer.isEmpty()) {
                        processSeekRequest();
                        Thread.sleep(20);
                    } else {
                        audioRawData = mBuffer.take();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (audioRawData == null) {
                    continue;
                }
                int dataLength = audioRawData.length;
                if (dataLength > 0) {
                    // Captured before updateHasRecordLength, so onRecord receives the length
                    // recorded before this chunk.
                    int tmpHasRecordedDataLength = mHasRecordLength;
                    updateHasRecordLength(dataLength);
                    onRecord(audioRawData, dataLength, tmpHasRecordedDataLength);
                }
                processSeekRequest();
            }
            // Runs once the loop exits after stop, reporting the final recorded length.
            onStop(mHasRecordLength);
        }
    }
}
