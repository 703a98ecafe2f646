/*
 * Streams 44.1 kHz stereo 16-bit PCM from a PcmSource into a streaming AudioTrack on a private
 * HandlerThread. prepare must run first to build the track, or play throws. play posts a message
 * tagged with a new order id, and handleMessage runs the read/write loop for it on the background
 * thread. pause and resume gate that loop through a single-permit semaphore, while stop and
 * release change the volatile status that ends it. Callers and the loop share the status, the byte
 * counter, the pending seek offset and the current order id.
 */
package com.lordaren.ktv.pcm.playback;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.pcm.source.KaraokeSource;
import com.lordaren.ktv.pcm.source.PcmSource;
import com.lordaren.ktv.pcm.util.PcmUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

@Keep
@SuppressWarnings("deprecation")
public class AudioPlaybackPlayer implements Handler.Callback {
    private static final String TAG = "AudioPlaybackPlayer";
    private final static int SAMPLE_RATE = 44100;//采样率
    /**
     * Set by createAudioTrack to the track's minimum buffer size; playAudioData also uses it as
     * the size of each read.
     */
    private int BUFFER_SIZE = 0;
    private final static int CHANNEL = AudioFormat.CHANNEL_OUT_STEREO;//双通道
    private final static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;//采样16BIT

    /*伴奏音频播放器*/
    private AudioTrack mAudioTrack;
    /**
     * Volatile because play, stop and release write it on the caller's thread while the playback
     * loop reads it on the handler thread.
     */
    private volatile Status mStatus = Status.STATUS_NO_READY;
    private AudioPlaybackParams mPlaybackParams = new AudioPlaybackParams();

    /**
     * Counts bytes written since the start, the last loop restart or the last seek; PcmUtil turns
     * it into milliseconds for progress.
     */
    private volatile int mLength = 0;//已经播放的长度
    private volatile float mVolume = 1f;
    /**
     * One free permit means not paused; pause takes the permit, and the loop blocks until it can
     * take it and hand it straight back.
     */
    private Semaphore mSemaphore = new Semaphore(1);

    private HandlerThread handlerThread = null;

    private final Handler mHandler;  // 后台子线程的handler
    private static final int MSG_PLAY = 1;

    private String mMicPath;  // 录音mic路径
    private String mTempMicPath;  // 录音mic缓存路径
    private static final String ENCRYPTED_PCM_FILE_NAME = ".ecm";
    private static final String TMP_PCM_FILE_NAME = ".tmp";
    /**
     * Pending seek as a byte offset, with -1 meaning none; the loop applies and clears it after
     * its next write.
     */
    private int seekPosition = -1;
    private AtomicInteger orderIndex = new AtomicInteger(1);
    /**
     * Id of the most recent play request; a running loop whose own id differs exits. For example,
     * the first play gets 1 and a later play gets 2, so loop 1 breaks at its next check.
     */
    private int playOrderId;

    /**
     * The thread is started once here and is only stopped by release.
     */
    public AudioPlaybackPlayer() {
        handlerThread = new HandlerThread("PcmAudioPlayer");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper(), this);
    }

    @SuppressLint("WrongConstant")
    private void createAudioTrack() throws IllegalStateException {
        // A zero or negative value is an AudioTrack error code rather than a size, so no track is
        // built.
        BUFFER_SIZE = AudioTrack.getMinBufferSize(SAMPLE_RATE, CHANNEL, AUDIO_FORMAT);
        if (BUFFER_SIZE <= 0) {
            throw new IllegalStateException("AudioTrack is not available " + BUFFER_SIZE);
        }
        AudioAttributes attributes = mPlaybackParams.getAudioAttributes();
        if (attributes == null) {
            attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(mPlaybackParams.getAudioContentType())
                    .build();
        }
        mAudioTrack = new AudioTrack(
                attributes,
                new AudioFormat.Builder()
                        .setEncoding(AUDIO_FORMAT)
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(CHANNEL)
                        .build(),
                BUFFER_SIZE,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE
        );
        // A new track starts at full gain, so the cached volume is reset to match; READY is what
        // lets play proceed.
        mVolume = 1f;
        mStatus = Status.STATUS_READY;
        KLog.info(TAG, "createAudioTrack: " + mAudioTrack);
    }

    /**
     * 播放并发送播放状态
     *
     * @param pcmSource PcmSource的实现类
     */
    private void playAudioData(PcmSource pcmSource, int orderIndex) throws IOException {
        try {
            if (mAudioPlayListener != null) {
                mAudioPlayListener.onStart();
            }
            KLog.debug(TAG, "ready to Play orderIndex=" + orderIndex);
            if (pcmSource instanceof KaraokeSource) {
                KaraokeSource source = (KaraokeSource) pcmSource;
                KLog.info(TAG, "accpath " + ((KaraokeSource) pcmSource).getAccFilePath() + ", pitch: "
                        + source.getPitch() + ", mixConfig: " + source.getMixConfig() + ", reverbId: "
                        + ((KaraokeSource) pcmSource).getReverbId());
            }
            if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                mAudioTrack.play();
            }
            long totalDuration = (long) PcmUtil.byteSizeToTimeMillis(pcmSource.length());
            byte[] tempBuffer = new byte[BUFFER_SIZE];
            // Checked on every chunk, so a stop or release takes effect after at most one read and
            // write.
            while (mStatus == Status.STATUS_PLAYING) {
                int readSize;
                //暂停时在此阻塞，直到恢复
                if (mSemaphore.availablePermits() <= 0) {
                    mSemaphore.acquireUninterruptibly();
                    mSemaphore.release();
                }
                //有新的播放指令时，结束当前播放任务
                if (orderIndex != playOrderId) {
                    KLog.debug(TAG, "stop playOrderId=" + playOrderId);
                    break;
                }

                if (mLength == 0) {
                    KLog.debug(TAG, "First Frame : start");
                }

                readSize = pcmSource.read(tempBuffer);
                // When data runs out with looping on, the last progress is reported as the full
                // duration and reading starts over from byte 0.
                if (readSize == -1 || mStatus != Status.STATUS_PLAYING) {
                    if (mStatus == Status.STATUS_PLAYING && mPlaybackParams.isLoop()) {//循环播放
                        if (mAudioPlayListener != null) {
                            mAudioPlayListener.onProcess(totalDuration, totalDuration);//伴奏播放进度回调：循环重播之前通知最后的进度（伴奏时长）
                        }
                        KLog.debug(TAG, "Loop playback");
                        pcmSource.seek(0);
                        mLength = 0;
                        continue;
                    }
                    //最后一次刷新进度
                    if (mAudioPlayListener != null) {
                        mAudioPlayListener.onProcess(totalDuration, totalDuration);//伴奏播放进度回调
                    }
                    break;
                }

                mAudioTrack.write(tempBuffer, 0, readSize);

                if (mLength == 0) {
                    KLog.debug(TAG, "First Frame : end");
                }

                if (mAudioPlayListener != null) {
                    // Uses the count before this chunk is added, so the first callback reports 0
                    // ms.
                    int millisecond = (int) PcmUtil.byteSizeToTimeMillis(mLength);
                    mAudioPlayListener.onProcess(millisecond, totalDuration);  // 伴奏播放进度回调
                }

                mLength += readSize;

                // The seek is applied only after a chunk has been written, so up to one buffer of
                // old data is played first.
                if (seekPosition != -1) {
                    pcmSource.seek(seekPosition);
                    mLength = seekPosition;
                    seekPosition = -1;
                }
            }
        } catch (IOException e) {
            if (mAudioPlayListener != null) {
                mAudioPlayListener.onError(String.valueOf(e));
            }
            // The listener is told first, then the exception is rethrown so that handleMessage
            // prints it.
            throw e;
        } finally {
            //当PCM数据读取完毕
            KLog.debug(TAG, "End play Pcm");
            // Only the current request, still marked playing, sets STOP; a superseded loop must
            // not overwrite the PLAYING status of the newer request.
            if (orderIndex == playOrderId && mStatus == Status.STATUS_PLAYING) {
                mStatus = Status.STATUS_STOP;
            }
            if (mAudioPlayListener != null) {
                mAudioPlayListener.onStop();
            }
            // Every exit path closes the source and resets the counter, including errors and
            // superseded runs.
            if (pcmSource != null) {
                pcmSource.close();
            }
            mLength = 0;
        }
    }

    /**
     * 释放AudioTrack资源
     */
    private void releaseAudioTrack() {
        if (mAudioTrack != null) {
            KLog.info(TAG, "releaseAudioTrack " + mAudioTrack);
            mAudioTrack.release();
            mAudioTrack = null;
            // The listener is dropped together with the track, so a prepare that replaces a track
            // also removes the listener, and it must be set again.
            mAudioPlayListener = null;
        }
    }

    /**
     * 保存录音mic路径信息
     *
     * @param pcmSource PcmSource的实现类
     */
    private void saveMicPath(PcmSource pcmSource) {
        if (pcmSource instanceof KaraokeSource) {
            mMicPath = ((KaraokeSource) pcmSource).getMicFilePath();
            // Only a KaraokeSource whose mic path ends in ".ecm" yields a temp path; otherwise the
            // earlier temp path is kept. replace swaps every ".ecm" in the string, not just the
            // suffix.
            if (mMicPath != null
                    && mMicPath.endsWith(ENCRYPTED_PCM_FILE_NAME)) {
                mTempMicPath = mMicPath.replace(ENCRYPTED_PCM_FILE_NAME, TMP_PCM_FILE_NAME);
            }
        }
    }

    public void clearCache() {
        /* 删除录音mic路径缓存 */
        KLog.info(TAG, "clearCache, micPath: " + mMicPath);
        // Exceptions are only logged, and the result of delete is ignored.
        try {
            if (!TextUtils.isEmpty(mTempMicPath)) {
                new File(mTempMicPath).delete();
            }
            KLog.info(TAG, "clearCache done");
        } catch (Exception e) {
            KLog.warn(TAG, "clearCache error: " + e);
        }
    }

    public int getCurrentTime() {
        return (int) PcmUtil.byteSizeToTimeMillis(mLength);
    }

    public float getVolume() {
        return mVolume;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returns false for any other message so the Handler does not treat it as handled.
        switch (msg.what) {
            case MSG_PLAY:
                try {
                    // Failures are printed here; onStop still fires from the finally block.
                    playAudioData((PcmSource) msg.obj, msg.arg1);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return true;
        }
        return false;
    }

    public void pause() {
        // 占用信号量，使播放线程阻塞
        if (mSemaphore.availablePermits() > 0) {
            mSemaphore.acquireUninterruptibly();
        }
    }

    public void play(PcmSource pcmSource) throws IllegalStateException {
        if (mStatus == Status.STATUS_NO_READY || mAudioTrack == null) {
            throw new IllegalStateException("播放器尚未初始化");
        }

        // A second play while playing is only logged; the current source keeps playing and the new
        // one is never read.
        if (mStatus == Status.STATUS_PLAYING) {
            KLog.error(TAG, "play: STATUS_START");
            return;
        }

        // Set before posting, so the loop's first status check already sees PLAYING.
        mStatus = Status.STATUS_PLAYING;

        KLog.debug(TAG, "start Thread to play");
        clearCache();
        saveMicPath(pcmSource);
        // Drops a request that was queued but not yet started; a request that is already running
        // exits through the order id check.
        mHandler.removeMessages(MSG_PLAY);
        playOrderId = orderIndex.getAndIncrement();
        Message msg = Message.obtain(mHandler, MSG_PLAY, playOrderId, 0, pcmSource);
        msg.sendToTarget();

    }

    /**
     * 初始化AudioTrack
     *
     * @param params AudioPlaybackParams
     */
    public void prepare(AudioPlaybackParams params) {
        // A null argument is reported as IllegalStateException.
        if (params == null) {
            throw new IllegalStateException("playbackParams cannot be null");
        }
        mPlaybackParams = params;
        KLog.info(TAG, "prepare " + params);
        // Any existing track is freed first, so calling prepare again rebuilds the track with the
        // new params.
        releaseAudioTrack();
        createAudioTrack();
    }

    /**
     * 初始化AudioTrack
     *
     * @param isLoop 是否循环播放
     */
    public void prepare(boolean isLoop) {
        AudioPlaybackParams params = new AudioPlaybackParams();
        params.setLoop(isLoop);
        prepare(params);
    }

    public void release() throws IOException {
        // NO_READY ends the loop, and restoring the permit wakes a paused loop so it can see the
        // new status.
        mStatus = Status.STATUS_NO_READY;
        //如果这个锁的是0把他重新回复回1
        if (mSemaphore.availablePermits() <= 0) {
            mSemaphore.release();
        }
        mLength = 0;
        try {
            if (handlerThread != null) {
                // quit discards queued play messages; join waits for a running loop to finish, and
                // is skipped on the handler thread itself, where it would wait on itself forever.
                handlerThread.quit();
                if (Thread.currentThread() != handlerThread) {
                    handlerThread.join();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Runs after the join, so the track is not released while the loop may still be writing to
        // it.
        releaseAudioTrack();
        clearCache();
    }

    public void resume() {
        if (mSemaphore.availablePermits() <= 0) {
            mSemaphore.release();
        }
    }

    public void seek(int millisecond) {
        // Only stored here; a loop that is running picks it up after its next write.
        seekPosition = PcmUtil.timeMillisToByteSize(millisecond);
    }

    private AudioPlaybackListener mAudioPlayListener;

    public void setAudioPlayListener(AudioPlaybackListener mAudioPlayListener) {
        this.mAudioPlayListener = mAudioPlayListener;
    }


    public int setVolume(@FloatRange(from = 0.0D, to = 1.0D) float gain) {
        // The same gain is applied to both channels, and the cached volume changes only when the
        // track reports success.
        if (mAudioTrack != null && mAudioTrack.setStereoVolume(gain, gain) == AudioTrack.SUCCESS) {
            mVolume = gain;
        }
        // Returns -1 whether or not the gain was applied.
        return -1;
    }

    public void stop() {
        // The track is kept and the status becomes STOP rather than NO_READY, so play can start
        // again without another prepare.
        mStatus = Status.STATUS_STOP;
        //如果这个锁的是0把他重新回复回1
        if (mSemaphore.availablePermits() <= 0) {
            mSemaphore.release();
        }
        if (mAudioTrack != null) {
            mAudioTrack.stop();
        }
        mLength = 0;
    }

    /**
     * Every callback is invoked from playAudioData on the handler thread, not on the thread that
     * called play.
     */
    @Keep
    public interface AudioPlaybackListener {

        void onStart();

        /**
         * 当前时间和总时长，单位毫秒
         */
        void onProcess(long currentMillisecond, long totalMillisecond);

        /**
         * 播放结束时，调用此回调
         */
        void onStop();

        /**
         * 当发生错误时，调用此回调
         *
         * @param error 错误信息
         */
        void onError(String error);

    }

    /**
     * NO_READY lasts until prepare, which gives READY; play gives PLAYING; stop or the end of data
     * gives STOP; release returns the player to NO_READY.
     */
    public enum Status {
        // 未开始
        STATUS_NO_READY,
        // 预播放
        STATUS_READY,
        // 播放中
        STATUS_PLAYING,
        // 停止播放
        STATUS_STOP
    }

}
