/*
 * Takes audio frames from an AudioReceiver callback, copies each into a pooled block wrapped in a
 * FrameRecord, and queues it. A worker thread started in the constructor polls that queue, keeps a
 * running byte position and passes each frame to every registered FrameReceiver. Spent
 * FrameRecords go back through a small recycle queue. When the queue yields the shared resetRecord
 * object, its time is turned into a new position and sent to listeners that implement
 * PcmReaderListener; those listeners also hear when no audio arrives within 10 s. close() shuts
 * the queue, waits up to about 2 s for the worker, then interrupts it and releases the receiver.
 */
package privinix.support.audio;

import android.os.SystemClock;
import android.util.Log;

import com.tencent.karaoketv.audiochannel.AudioFrame;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverCallback;
import com.lordaren.ktv.common.util.GlobalConfig;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.audio.io.AudioFrameBlockingQueue;
import privinix.support.audio.utils.AudioUtils;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;

/**
 * PCM读取器
 */
public final class PcmReader extends AudioReceiverCallback implements Closeable, Runnable {
    private static final TagLogger logger = new TagLogger("PCMReader");

    /**
     * 外部依赖Audio
     */
    private AudioSpeaker audioSpeaker;
    /**
     * PCM数据回调列表
     */
    private Set<FrameReceiver> callbacks = new HashSet<>();
    /**
     * 音量
     */
    private float volume = 0.0f;
    /**
     * 是否处于接收状态
     */
    private boolean resumed = true;
    /**
     * 已录制的PCM数据总数
     */
    private int recordedBytes = -1;

    /**
     * 回调数组
     */
    private FrameReceiver[] callbackArray = null;

    public boolean audioReceived = false;
    public volatile boolean finished = false;
    private int logCountdown = 10;

    /**
     * 码率，每秒字节数
     */
    private final int byteRate;
    private final Object finishLock = new Object();

    /**
     * 单帧音频的毫秒数
     */
    private long frameDurationMs = -1;
    /**
     * -1 until the first frame arrives, so the debug pacing in consumeFrames stays off until then.
     */
    private long fastReadThresholdMs = -1;

    public PcmReader(AudioSpeaker audioSpeaker, AudioReceiver receiver, AudioParams params) {
        this.audioSpeaker = audioSpeaker;
        this.params = params;

        // The worker starts here, before receiver is assigned, and runs consumeFrames until
        // close() sets closed.
        thread = new Thread(this, "PCMReader:process");
    	thread.start();

        this.receiver = receiver;

        // With bitDepth 2, two channels and 44100 Hz this gives 2*2*44100 = 176400 bytes per
        // second.
        byteRate = (int) (params.bitDepth * params.channelCount * params.sampleRate);
    }

    /**
     * pcm reader回调
     */
    public interface PcmReaderListener {
        /**
         * 通知pcm reader重设播放位置
         *
         * @param timeMs
         */
        void onSeekPcmReader(long timeMs);

        /**
         * 通知pcm reader不可用
         */
        void onNotWorkPcmReader();
    }

    /**
     * Runs on the receiver's callback thread and only enqueues; dispatching happens on the worker
     * thread.
     */
    private void handleFrame(AudioFrame frame, int simplePosition) {
        if (frame == null || frame.size <= 0) {
            return;
        }

        // Logs at most 10 frames, and only those past position 5000, to keep the log short.
        if (simplePosition > 5000 && logCountdown > 0) {
            logger.log("onAudioDataReceived simplePosition=" + simplePosition + ", frame.size=" + frame.size);
            logCountdown--;
        }

        // Frame duration is taken once from the first frame's size, and the fast-read threshold is
        // three quarters of it. For example, a 20 ms frame gives a 15 ms threshold.
        if (frameDurationMs <= 0) {
            frameDurationMs = AudioUtils.byteSizeToTimeMillis(frame.size);
            fastReadThresholdMs = frameDurationMs * 3 / 4;
        }

        if (!audioReceived) {
            audioReceived = frame.size > 0;
        }

        // Positions below -50 are always dropped. A position of exactly -50 is dropped only while
        // audioSpeaker.getSeekTime() is under 500.
        if (simplePosition <= -50) {
            if (simplePosition < -50) {
                logger.log("skip simplePosition=" + simplePosition);
                return;
            } else {
                long gapTime = audioSpeaker.getSeekTime();
                if (gapTime < 500L) {
                    logger.log("skip simplePosition = 0, gapTime = " + gapTime);
                    return;
                }
            }
        }
        synchronized (resetRecord) {
            // Frames that arrive after close() or while paused are discarded without being copied.
            if (!closed && resumed) {
                // The frame's data is copied into a pooled block of frame.size bytes, from bytes
                // or shorts depending on the frame's form.
                PooledByteBlock buffer = PooledByteBlock.obtain(frame.size, false);
                if (frame.isByteData()) {
                    buffer.fillBytes(frame.byteBuffer, frame.size);
                } else {
                    buffer.fillShorts(frame.buffer, frame.size);
                }
                // Reuses a recycled record when one is available, otherwise allocates a new one.
                FrameRecord frameRecord = recycleQueue.poll();
                if (frameRecord == null) {
                    frameRecord = new FrameRecord();
                }
                frameRecord.buffer = buffer;
                frameRecord.simplePosition = simplePosition;
                try {
                    // Waits up to 100 ms for room in the 256-slot queue. On a timeout or exception
                    // the block is released and the record is not returned to recycleQueue.
                    if (!frameQueue.offer(frameRecord, 100, TimeUnit.MILLISECONDS)) {
                        logger.log("Drop Audio Frame Record : simplePosition=" + simplePosition);
                        buffer.release();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    buffer.release();
                }
            }
        }
    }

    /**
     * Called only from the worker thread, so recordedBytes is read and advanced by a single thread
     * here.
     */
    private void processRecord(FrameRecord record) {
        // An invalid record returns early, without being released or recycled.
        if (record == null || record.buffer == null || record.buffer.getEffectiveSize() <= 0) {
            logger.log("processInternal record.frameByteBuffer size is invalid");
            return;
        }

        // The field is copied to a local because close() nulls it while this method may be
        // running.
        final AudioSpeaker audioSpeaker = this.audioSpeaker;
        if (audioSpeaker == null) {
            logger.log("processInternal audioSpeaker is null");
            record.buffer.release();
            record.buffer = null;
            recycleQueue.offer(record);
            return;
        }

        try {
            // -1 means the position is unknown. The very first frame starts at byte 4, and a later
            // unknown state is resynced from the speaker's buffered position. For example, a first
            // frame of 3528 bytes is dispatched at 4, and the next one at 3532.
            if (recordedBytes < 0) {
                if (firstFrameReceived) {
                    recordedBytes = AudioUtils.timeMsToBytePosition(audioSpeaker.getBufferedPosition());
                } else {
                    // receive first frame
                    recordedBytes = 4;

                    firstFrameReceived = true;
                    logger.log("PcmReader receiver first frame audio data " + record.simplePosition + ", " + record);
                }
            }
            // The closed flag is passed on as the receivers' completion flag.
            dispatchFrame(record.buffer, recordedBytes, closed);
            recordedBytes += record.buffer.getEffectiveSize();
        } catch (Throwable t) {
            logger.log("processInternal exception: " + t.getMessage());
        } finally {
            // Whether or not the dispatch succeeded, the block is released and the record goes
            // back to the 5-slot recycle queue.
            if (record.buffer != null) {
                record.buffer.release();
                record.buffer = null;
            }

            recycleQueue.offer(record);
        }
    }

    private void dispatchFrame(PooledByteBlock frameData, int writePosition, boolean closed) {
        // The byte position is also converted to milliseconds and handed to the callbacks as an
        // int.
        long writeTimeMs = AudioUtils.byteSizeToTimeMillis(writePosition);
        synchronized (callbacks) {
            // The snapshot is taken under the lock and callbacks run outside it, so a callback may
            // add or remove callbacks. The array is rebuilt for every frame.
            callbackArray = new FrameReceiver[callbacks.size()];
            callbackArray = callbacks.toArray(callbackArray);
        }

        for (FrameReceiver callback : callbackArray) {
            try {
                callback.onReceiveAudioFrame(frameData, writePosition, (int) writeTimeMs, closed);
            } catch (Throwable exception) {
                logger.log(Log.getStackTraceString(exception));
            }
        }
    }

    /**
     * Runs on the worker thread when the reset marker is dequeued. It moves recordedBytes so that
     * the next dispatched frame carries the sought position.
     */
    private void notifyReset(long timeMs) {
        int timeToBytePosition = AudioUtils.timeMsToBytePosition(timeMs);
        logger.log("notifyReset timeToBytePosition=" + timeToBytePosition + ",timeMs=" + timeMs + ",allRecordingBytes=" + recordedBytes);
        if (timeToBytePosition == recordedBytes) {
            // This time has not been modified, no need to reset
            return;
        }
        this.recordedBytes = timeToBytePosition;
        synchronized (callbacks) {
            callbackArray = new FrameReceiver[callbacks.size()];
            callbackArray = callbacks.toArray(callbackArray);
        }

        // Only callbacks that also implement PcmReaderListener are told about the seek.
        for (FrameReceiver callback : callbackArray) {
            if (callback instanceof PcmReaderListener) {
                ((PcmReaderListener) callback).onSeekPcmReader(timeMs);
            }
        }
    }

    /**
     * The worker loop. It exits only when closed is observed after a poll.
     */
    private void consumeFrames() {
        FrameRecord record = null;
        long startConsumeTime = SystemClock.uptimeMillis();

        // Read once per loop run, so debug pacing does not change while the worker is running.
        boolean bDebug = GlobalConfig.INSTANCE.getDebugEnabled();
        while (true) {
            try {
                // The 1 s timeout lets the loop recheck closed and the 10 s no-audio timer even
                // when no frames arrive.
                record = frameQueue.poll(1000, TimeUnit.MILLISECONDS);
                if (bDebug) {
                    long pollIntervalTime = SystemClock.uptimeMillis() - lastPollTime;
                    // Pacing applies only beyond 3 s worth of bytes and when polls come faster
                    // than three quarters of a frame. The thread then sleeps for the rest of a
                    // frame; for example, a 20 ms frame polled 5 ms after the last one gives a 15
                    // ms sleep.
                    if (pollIntervalTime > 0L && pollIntervalTime < fastReadThresholdMs && record.simplePosition > AudioUtils.timeMsToBytePosition(3000)) {
                        // 读取太快，考虑延迟一下读取
                        long sleepTime = frameDurationMs - pollIntervalTime;
                        logger.log("read fast, sleepTime: " + sleepTime + ", pollIntervalTime: " + pollIntervalTime);
                        Thread.sleep(sleepTime);
                    }
                }
                lastPollTime = SystemClock.uptimeMillis();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // On close the block of any record just taken is released. Records still queued are
            // released later by clearFrames in run().
            if (closed) {
                logger.log("pcm process isClose");
                if (record != null && record.buffer != null) {
                    record.buffer.release();
                    record.buffer = null;
                }
                break;
            }

            // A null record means the poll timed out. If no audio has arrived 10 s after the loop
            // started, audioReceived is set so that the not-working notice is sent only once.
            if (record == null) {
                if (!audioReceived && SystemClock.uptimeMillis() - startConsumeTime > 10000) {
                    audioReceived = true;
                    notifyNotWork();
                }
                continue;
            }
            // The reset marker carries no audio, so it never reaches processRecord.
            if (record == resetRecord) {
                long timeMs = record.resetTimeMs;
                // 立即清除重设时间
                record.resetTimeMs = -1;
                // A negative time means no seek is pending.
                if (timeMs >= 0) {
                    notifyReset(timeMs);
                }
                continue;
            }

            if (!audioReceived) {
                audioReceived = true;
            }

            processRecord(record);
        }
    }

    /**
     * 检查是否有多余的frame record并释放
     */
    private void clearFrames() {
        // Releases the blocks of any records left after the worker loop ends. These records are
        // not returned to recycleQueue.
        while (frameQueue != null && !frameQueue.isEmpty()) {
            FrameRecord record = frameQueue.poll();
            if (record == null) {
                continue;
            }
            record.simplePosition = 0;
            if (record.buffer == null) {
                continue;
            }

            record.buffer.release();
        }
    }

    private boolean firstFrameReceived = false;

    private void notifyNotWork() {
        // This is null after close(), and in that case listeners are not notified.
        final AudioSpeaker audioSpeaker = this.audioSpeaker;
        if (audioSpeaker == null) {
            logger.log("notifyAudioReceiverNotWork audioSpeaker is null");
            return;
        }
        synchronized (callbacks) {
            callbackArray = new FrameReceiver[callbacks.size()];
            callbackArray = callbacks.toArray(callbackArray);
        }

        for (FrameReceiver callback : callbackArray) {
            if (callback instanceof PcmReaderListener) {
                ((PcmReaderListener) callback).onNotWorkPcmReader();
            }
        }
    }

    /**
     * 暂停接收数据，停止工作，需要调用{@link #resume}恢复
     * 暂停音频接收设备
     *
     * @throws java.io.IOException
     */
    public void pause() throws IOException {
        pause(null);
    }

    /**
     * 暂停接收数据，停止工作，需要调用{@link #resume}恢复
     * 暂停音频接收设备
     *
     * @throws java.io.IOException
     */
    public void pause(String reason) throws IOException {
        // Only new frames are dropped; records already queued are still dispatched.
        resumed = false;
        if (receiver != null) {
            receiver.pause(reason);
        }
    }

    /**
     * 设置PCM回调
     */
    public void addCallback(FrameReceiver callback) {
        if (callback == null) {
            return;
        }
        // Guarded by the same monitor used for taking snapshots, so changes made from other
        // threads do not race the snapshot copy.
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }
    public void register(){
        if(receiver == null){
            return;
        }
        // registered is never cleared, so only the first call registers with the receiver, even
        // after close().
        synchronized (this) {
            if(registered){
                return;
            }
            registered = true;
        }
        receiver.registerCallback(this);
    }
    /**
     * 开始工作，处理PCM数据
     *
     * @throws java.io.IOException
     */
    public void resume(String reason) throws IOException {
        // Frames arriving from this point on are queued again by handleFrame.
        resumed = true;
        if (receiver != null) {
            receiver.resume(reason);
        }
    }

    /**
     * 删除PCM回调
     *
     * @param callback
     */
    public void removeCallback(FrameReceiver callback) {
        if (callback == null) {
            return;
        }
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    public AudioReceiver getReceiver() {
        return receiver;
    }

    @Override
    public void close() throws IOException {
        // Repeated calls return here, so the teardown below runs only on the first call.
        if (closed) {
            return;
        }
        closed = true;

        // Shutting the queue stops further frame intake before the worker is waited on.
        frameQueue.shutdown();

        if (receiver != null) {
            receiver.unRegisterCallback(PcmReader.this);
        }
        try {
            Thread tempThread = this.thread;

	        int TIMES = 20;
	        int times = 0;
	        // Waits in 100 ms steps, up to 20 of them (about 2 s), for run() to set finished.
	        // run() does not notify finishLock, so each step runs its full timeout.
	        while(times < TIMES && !finished){
				synchronized (finishLock){
					finishLock.wait(100);
					times++;
				}
			}
            
	        if(tempThread != null){
	        	// The worker is interrupted whether or not it finished in time.
	        	tempThread.interrupt();
	        }
	        
        } catch (Throwable e) {
        }

        AudioDeviceDriverManager.getInstance().closeAudioReceiver(receiver);

        // Callbacks are cleared only after the worker has stopped or been interrupted, so late
        // dispatches can still reach them.
        synchronized (callbacks) {
            callbacks.clear();
        }
        // Nulling this field makes processRecord and notifyNotWork bail out.
        this.audioSpeaker = null;

        logger.log("close() " + finished);
    }

    public interface FrameReceiver {
        /**
         * simplePosition is the running byte write position, caculatePosition is that position in
         * milliseconds, and audioGetCompleted is the reader's closed flag.
         */
        void onReceiveAudioFrame(PooledByteBlock audioData, int simplePosition, int caculatePosition, boolean audioGetCompleted);
    }

    public static class FrameRecord {
        /**
         * The constructor is private, so only PcmReader creates records.
         */
        private FrameRecord() {
        }

        public int simplePosition;
        public PooledByteBlock buffer;
        /**
         * A value of -1 means no seek is pending.
         */
        public long resetTimeMs = -1;
    }

    /**
     * frameQueue holds up to 256 frames between the two threads. recycleQueue keeps at most 5
     * spare records for reuse.
     */
    private AudioFrameBlockingQueue<FrameRecord> frameQueue = new AudioFrameBlockingQueue<>(256);
    private AudioFrameBlockingQueue<FrameRecord> recycleQueue = new AudioFrameBlockingQueue<>(5);
    private long lastPollTime;

    private volatile boolean closed = false;
    /**
     * Serves both as the monitor for enqueuing in handleFrame and as the marker object that the
     * worker treats as a seek request.
     */
    private final FrameRecord resetRecord = new FrameRecord();
    private AudioReceiver receiver;
    private boolean registered = false;
    private Thread thread = null;
    private final AudioParams params;

    /**
     * The volume value from the receiver is not used.
     */
    @Override
    public final void onAudioDataReceived(AudioFrame frame, int simplePosition, float volume) {
        handleFrame(frame, simplePosition);
    }

    // runnable，interface
    @Override
    public void run() {
        consumeFrames();
    	logger.log("pcm process consumeFrameRecord finish!");
        clearFrames();
    	logger.log("pcm process clear frame record");
    	logger.log("pcm process finish!");
    	
        finished = true;
    }
}
