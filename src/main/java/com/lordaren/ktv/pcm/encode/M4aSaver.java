/*
 * Encodes a PcmSource into an M4A file. PCM chunks go to an AAC encoder, either the software
 * FdkAacEncoder or HardwareAacEncoder as chosen at construction, and the encoded data returned
 * through mOnAacDataRecvListener is written by Mp4Wrapper. init builds the encoder, the wrapper
 * and an unstarted EncodeThread. startEncode runs that thread, which reads buffer-sized chunks
 * until the data ends or stopEncode clears mRunning, while startHardEncodeAsync lets the hardware
 * codec pull data itself. Normal completion goes through checkStop, which optimizes the file,
 * calls onComplete, sends a report and releases everything; a stop or an encode failure only
 * releases.
 */
package com.lordaren.ktv.pcm.encode;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.encodesdk.AacEncoder;
import com.tencent.karaoke.encodesdk.FdkAacEncoder;
import com.tencent.karaoke.encodesdk.Mp4Wrapper;
import com.lordaren.ktv.common.util.AppFlags;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.pcm.source.KaraokeSource;
import com.lordaren.ktv.pcm.source.PcmSource;
import com.lordaren.ktv.reporter.superset.KgReportManager;
import com.lordaren.ktv.reporter.superset.ReportData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * M4aSaver is responsible for encoding PCM audio data into M4A format.
 * It supports software AAC encoding (via {@link FdkAacEncoder}) or hardware-based AAC encoding
 * (via {@link HardwareAacEncoder}) and manages the packaging process (using {@link Mp4Wrapper}).
 * </p>
 *
 * <p>Usage:</p>
 *
 * <pre>
 * 1. M4aSaver saver = new M4aSaver(destinationPath, pcmSource, audioEncodeConfig, hardCodec);
 * 2. saver.setOnEncodingListener(...);
 * 3. saver.startEncode(); (soft encode)
 *    or saver.startHardEncodeAsync(); (if hard encoding enabled)
 * 4. saver.stopEncode(); (soft encode, to stop early)
 * </pre>
 *
 * <p>Notes:</p>
 * <ul>
 *   <li>This class supports hardware AAC encoding.</li>
 *   <li>Ensure the input PCM data matches the parameters defined in {@link AudioEncodeConfig}.</li>
 * </ul>
 */
@Keep
public class M4aSaver {

    /**
     * Passed to Mp4Wrapper.init as the number of samples per frame; AUDIO_FRAME_LENGTH, with the
     * same value, sizes the encoder frames and the read buffer.
     */
    public static final int SAMPLE_PER_FRAME = 1024; // samples per frame

    private static final String TAG = "M4aSaver";
    /**
     * Set only when init fully succeeds; it blocks a repeated init and makes startEncode and
     * stopEncode report an error before init.
     */
    private final AtomicBoolean mInitialized = new AtomicBoolean(false);
    public String mAccFilePath;
    public String mDstFilePath;
    public Mp4Wrapper mMp4Wrapper;
    public OnEncodingListener mOnEncodingListener;
    private boolean hardCodec;
    private int mAudioNumChannels;
    private int mAudioSampleRate;
    private int mEncodeBitrate;
    private int mBitDepth;
    private int mEncodeBufferSize;
    private EncodeThread mEncodeThread;
    /**
     * volatile because stopEncode writes it from the caller's thread while EncodeThread reads it.
     */
    private volatile boolean mRunning = false;
    private PcmSource mPcmDataSource;
    public AacEncoder mAacEncoder;
    /**
     * Shared by both encoding paths. The local copy of mMp4Wrapper keeps release from nulling the
     * field between the null check and the write. A negative writeAudio result is only logged and
     * returned to the encoder.
     */
    private AacEncoder.OnAacDataRecvListener mOnAacDataRecvListener = new AacEncoder.OnAacDataRecvListener() {
        @Override
        public int onAacDataRecv(byte[] outAacData, int size) {
            Mp4Wrapper mp4Wrapper = mMp4Wrapper;
            if (null != mp4Wrapper) {
                int ret = mp4Wrapper.writeAudio(outAacData, size);
                if (ret < 0) {
                    KLog.debug(TAG, "onAacDataRecv -> size:" + size + ", ret : " + ret);
                }
                return ret;
            } else {
                // Returned when the wrapper has already been released or was never created.
                return ERROR_ENCODE_IO_EXCEPTION;
            }
        }
    };

    /**
     * Constructor with default initialization enabled.
     *
     * @param destinationPath the destination M4A file path
     * @param source          the PCM source
     * @param config          the audio encoding configuration
     * @param hardCodec       flag indicating whether to use hardware encoding
     */
    public M4aSaver(@NonNull String destinationPath,
                    @NonNull PcmSource source,
                    AudioEncodeConfig config, boolean hardCodec) {
        // Delegates with needInit true, so the encoder and file wrapper are created during
        // construction; the init result is discarded, and a failure shows up later as
        // ERROR_NOT_INITIALIZED from startEncode.
        this(true, destinationPath, source, config, hardCodec);
    }

    /**
     * Constructor with initialization control.
     *
     * @param needInit        flag indicating whether to initialize components
     * @param destinationPath the destination M4A file path
     * @param source          the PCM source
     * @param config          the audio encoding configuration
     * @param hardCodec       flag indicating whether to use hardware encoding
     */
    public M4aSaver(boolean needInit,
                    @NonNull String destinationPath,
                    @NonNull PcmSource source,
                    AudioEncodeConfig config, boolean hardCodec) {
        this.mDstFilePath = destinationPath;
        this.mPcmDataSource = source;

        // config must not be null. Only channels, rate, bit depth and bit rate are copied, so
        // later changes to config have no effect here.
        this.mAudioNumChannels = config.audioNumChannels;
        this.mAudioSampleRate = config.audioSampleRate;
        this.mBitDepth = config.bitDepth;
        this.mEncodeBitrate = config.audioBitRate;
        this.hardCodec = hardCodec;
        // With needInit false, the caller must call init before startEncode, or startEncode
        // reports ERROR_NOT_INITIALIZED.
        if (needInit) {
            init();
        }
    }

    public static final int AUDIO_FRAME_LENGTH = 1024;
    public static final int ERROR_NOT_INITIALIZED = -10;
    public static final int ERROR_SOURCE_FILE_NOT_EXIST = -11;
    public static final int ERROR_SOURCE_FILE_IO_EXCEPTION = -13;
    public static final int ERROR_ENCODE_IO_EXCEPTION = -14;
    public static final int ERROR_AAC_ENCODE_FAILED = -15;
    private String mid;
    private String duration;

    private void getMidByFilePath() {
        if (mAccFilePath == null) return;
        // mid and duration are the third- and second-to-last "-" separated parts of the file name
        String tempStrs[] = mAccFilePath.split("\\.");
        // Takes the part before the last dot. For example, "a-b-c-d.ext" gives "a-b-c-d", whose
        // four pieces set mid to "b" and duration to "c". With no dot or fewer than four pieces,
        // both fields keep their earlier values, which are null at first.
        if (tempStrs.length > 1) {
            tempStrs = tempStrs[tempStrs.length - 2].split("-");
            if (tempStrs.length > 3) {
                duration = tempStrs[tempStrs.length - 2];
                mid = tempStrs[tempStrs.length - 3];
            }
        }
    }

    /**
     * Counts the mix as edited unless it exactly matches left 0.7, right 1.0, no right delay,
     * pitch 0 and reverb 0; the float comparisons are exact. Non-karaoke sources always count as
     * unedited.
     */
    private boolean isUserEditPcm() {
        if (mPcmDataSource instanceof KaraokeSource) {
            MixConfig mixConfig = ((KaraokeSource) mPcmDataSource).getMixConfig();
            if ((mixConfig.leftVolum == 0.7F) && (mixConfig.rightVolum == 1.0F) && (mixConfig.rightDelay == 0)
                    && (((KaraokeSource) mPcmDataSource).getPitch() == 0) && (((KaraokeSource) mPcmDataSource).getReverbId() == 0)) {
                return false;
            }
            return true;
        }
        return false;
    }

    private void reportSaveWork() {
        // mid fills both the mid and ugcid fields; int1 is "1" when isUserEditPcm finds a changed
        // mix.
        ReportData reportData = new ReportData("all_page#all_module#null#tvkg_terminal_equipment_synthesis#0");
        getMidByFilePath();
        reportData.putField("mid", mid);
        reportData.putField("ugcid", mid);
        reportData.putField("int1", isUserEditPcm() ? "1" : "0");
        reportData.putField("prd_times", duration);
        reportData.putField("int7", AppFlags.INSTANCE.toString());
        KLog.debug(TAG, "reportSaveWork mid " + mid + "  " + duration);
        KgReportManager.get().report(reportData);
    }

    /**
     * Called from the encode thread's finally block and from the hardware async onComplete. If
     * optimize returns a negative result, it becomes onError with that code; otherwise the
     * listener gets onComplete and a report is sent. release runs in both cases and also drops the
     * listener.
     */
    public void checkStop() {
        KLog.debug(TAG, "checkStop begin.");
        int ret = 0;
        if (null != mMp4Wrapper) {
            // With no wrapper, ret stays 0, so the completion path is taken.
            ret = mMp4Wrapper.optimize();
        }
        KLog.debug(TAG, "checkStop -> optimize : " + ret);
        if (ret < 0) {
            notifyEncodeError(ret);
        } else {
            if (null != mOnEncodingListener) {
                mOnEncodingListener.onComplete(mDstFilePath);
            }
            reportSaveWork();
        }
        release();
    }

    public int init() {
        // A repeated call after success does nothing and returns 0; a failed init leaves the flag
        // false, so init can be called again.
        if (mInitialized.get()) {
            KLog.error(TAG, "has initialized, ignore");
            return 0;
        }

        KLog.debug(TAG, "mDstFilePath " + mDstFilePath);

        if (mPcmDataSource instanceof KaraokeSource) {
            KaraokeSource source = (KaraokeSource) mPcmDataSource;
            mAccFilePath = source.getAccFilePath();
            KLog.info(TAG, "accpath " + source.getAccFilePath() + ", pitch: " + source.getPitch()
                    + ", mixConfig: " + source.getMixConfig() + ", reverbId: " + source.getReverbId());
        }

        // Bytes per read are channels × 1024 samples × bytes per sample; the defaults give 2 ×
        // 1024 × 2 = 4096 bytes, one encoder frame.
        mEncodeBufferSize = mAudioNumChannels * AUDIO_FRAME_LENGTH * mBitDepth;
        int ret;
        KLog.debug(TAG, "init -> mEncodeBufferSize:" + mEncodeBufferSize);

        //编码器初始化
        mAacEncoder = hardCodec ? new HardwareAacEncoder(mPcmDataSource) : new FdkAacEncoder();
        ret = mAacEncoder.init(
                mAudioNumChannels,
                mAudioSampleRate,
                mBitDepth,
                mEncodeBitrate,
                AUDIO_FRAME_LENGTH);
        // Any negative result aborts init before the data listener is set and before the wrapper
        // is created.
        if (ret < 0) {
            KLog.error(TAG, "init -> FdkAacEncoder init failed:" + ret);
            mInitialized.set(false);
            return ret;
        } else {
            // The listener must be in place before any encoding so that frames reach mMp4Wrapper.
            mAacEncoder.setOnAacDataRecvListener(mOnAacDataRecvListener);
        }

        //m4a wrapper初始化
        mMp4Wrapper = new Mp4Wrapper();
        ret = mMp4Wrapper.init(mDstFilePath, mAudioNumChannels, mAudioSampleRate, SAMPLE_PER_FRAME);
        // On wrapper failure, both the encoder and the wrapper are released before the error code
        // is returned.
        if (ret < 0) {
            KLog.error(TAG, "init -> Mp4Wrapper init failed:" + ret);
            mAacEncoder.release();
            mMp4Wrapper.release();
            mInitialized.set(false);
            return ret;
        }

        // The thread is created but not started; a Thread can start only once, and init runs its
        // body only once, so one saver supports one startEncode.
        mEncodeThread = new EncodeThread();
        mInitialized.set(true);
        return ret;
    }

    /**
     * 通知音频处理错误
     *
     * @param what 错误类型
     */
    public void notifyEncodeError(int what) {
        if (null != mOnEncodingListener) {
            mOnEncodingListener.onError(what);
        } else {
            KLog.error(TAG, "notifyEncodeError -> what:" + what);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Nulling the encoder and wrapper makes later frames return ERROR_ENCODE_IO_EXCEPTION, and
        // clearing the listener stops any further callbacks to the caller.
        KLog.debug(TAG, "release begin.");
        if (null != mAacEncoder) {
            mAacEncoder.release();
            mAacEncoder = null;
        } else {
            KLog.debug(TAG, "release -> no FdkAacEncoder");
        }
        if (null != mMp4Wrapper) {
            mMp4Wrapper.release();
            mMp4Wrapper = null;
        } else {
            KLog.debug(TAG, "release -> no Mp4Wrapper");
        }
        mOnEncodingListener = null;
    }

    /**
     * 设置编码状态监听者
     *
     * @param l 监听者
     */
    public void setOnEncodingListener(OnEncodingListener l) {
        mOnEncodingListener = l;
    }

    public void startEncode() {
        if (!mInitialized.get()) {
            KLog.error(TAG, "startEncode -> not initialized");
            notifyEncodeError(ERROR_NOT_INITIALIZED);
            return;
        }

        if (null == mEncodeThread) {
            KLog.warn(TAG, "startEncode -> has not create encode thread");
            notifyEncodeError(ERROR_NOT_INITIALIZED);
            return;
        }

        // The hardware codec must be started and its buffer arrays fetched before the thread calls
        // aacEncode.
        if (mAacEncoder instanceof HardwareAacEncoder) {
            ((HardwareAacEncoder) mAacEncoder).startCodec();
        }
        // mRunning is set before start so the loop condition is already true on the thread's first
        // check.
        mRunning = true;
        mEncodeThread.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void startHardEncodeAsync() {
        if (!mInitialized.get()) {
            KLog.error(TAG, "startHardEncodeAsync -> not initialized");
            notifyEncodeError(ERROR_NOT_INITIALIZED);
            return;
        }
        // The unchecked cast requires hardCodec to have been true at construction; this path
        // neither starts nor uses EncodeThread.
        HardwareAacEncoder hwAacCodec = (HardwareAacEncoder) mAacEncoder;
        hwAacCodec.startEncodeAsync(mDstFilePath, new OnEncodingListener() {
            @Override
            public void onError(int what) {
                if (null != mOnEncodingListener) {
                    mOnEncodingListener.onError(what);
                }
            }

            @Override
            public void onComplete(String filePath) {
                // The codec's end-of-stream signal ends up in checkStop, which optimizes the file,
                // notifies the caller's listener and releases the encoder.
                checkStop();
            }

            @Override
            public void onProgressUpdate(int progress, int duration) {
                if (null != mOnEncodingListener) {
                    mOnEncodingListener.onProgressUpdate(progress, duration);
                }
            }
        }, mOnAacDataRecvListener);
    }

    public void stopEncode() {
        KLog.debug(TAG, "stopEncode");
        if (!mInitialized.get()) {
            KLog.error(TAG, "startEncode -> not initialized");
            notifyEncodeError(ERROR_NOT_INITIALIZED);
            return;
        }

        // mRunning is cleared before the interrupt so that a thread whose read fails sees a
        // requested stop and only releases instead of finalizing.
        mRunning = false;

        //中断正在读写音频源数据的线程
        if (null != mEncodeThread && mEncodeThread.isAlive()) {
            KLog.debug(TAG, "mEncodeThread interrupt");
            // The interrupt can unblock a read that responds to interruption; otherwise the loop
            // exits at its next mRunning check.
            mEncodeThread.interrupt();
        }
    }

    /**
     * 编码状态监听者
     */
    @Keep
    public interface OnEncodingListener {
        /**
         * 监听音频处理完成动作
         *
         * @param filePath 生产音频文件路径
         */
        void onComplete(String filePath);

        /**
         * 监听音频编码错误动作
         *
         * @param what  错误类型
         */
        void onError(int what);

        /**
         * Both values are byte counts: bytes read so far and the total source length.
         */
        void onProgressUpdate(int progress, int total);
    }

    /**
     * 编码线程
     */
    public class EncodeThread extends Thread {

        public EncodeThread() {
            super("M4aEncoder-AudioEncodeThread");
        }

        /**
         * Used for failures before the main loop, where the finally block below is not reached.
         */
        private void closeSourceAndRelease() {
            try {
                mPcmDataSource.close();
            } catch (IOException e) {
                KLog.error(TAG, "run -> failed to close PcmDataSource: " + e.getMessage());
            }
            release();
        }

        @Override
        public void run() {
            KLog.debug(TAG, "AudioEncodeThread run begin.");
            if (null == mPcmDataSource) {
                KLog.error(TAG, "run -> src file not exist");
                notifyEncodeError(ERROR_SOURCE_FILE_NOT_EXIST);
                return;
            }

            long total = 0;
            try {
                // FileNotFoundException is caught first because it is a subclass of IOException,
                // and it maps to its own error code.
                total = mPcmDataSource.length();

            } catch (FileNotFoundException e) {
                KLog.error(TAG, "run -> " + e.getMessage());
                notifyEncodeError(ERROR_SOURCE_FILE_NOT_EXIST);
                closeSourceAndRelease();
                return;
            } catch (IOException e) {
                KLog.error(TAG, "run -> " + e.getMessage());
                notifyEncodeError(ERROR_SOURCE_FILE_IO_EXCEPTION);
                closeSourceAndRelease();
                return;
            }

            // One buffer is reused for every read; the encoder gets the read count, so a short
            // final chunk encodes only its valid bytes.
            byte[] buffer = new byte[mEncodeBufferSize];
            int read = -1;
            int done = 0;
            try {
                while (mRunning) {
                    try {
                        read = mPcmDataSource.read(buffer);
                    } catch (IOException e) {
                        if (!mRunning) {
                            KLog.debug(TAG, "run -> IO interrupted by stopEncode, exiting loop.");
                            break;
                        }
                        KLog.error(TAG, "run -> " + e.getMessage());
                        notifyEncodeError(ERROR_ENCODE_IO_EXCEPTION);
                        // Returning still runs the finally block; mRunning is still true, so the
                        // partial file goes through checkStop after onError.
                        return;
                    }
                    // Only -1 ends the stream here; a read of 0 is passed to the encoder and the
                    // loop continues.
                    if (read != -1) {

                        if (mAacEncoder != null) {
                            // An encode failure clears mRunning, so finally only releases and
                            // does not finalize after onError has been sent.
                            int ret = mAacEncoder.aacEncode(buffer, read);
                            if (ret < 0) {
                                KLog.debug(TAG, "run -> encode failed : " + ret);
                                notifyEncodeError(ERROR_AAC_ENCODE_FAILED);
                                mRunning = false;
                                return;
                            }
                        } else {
                            KLog.warn(TAG, "run -> mAacEncoder is null, exiting loop.");
                            // Breaking with mRunning still true leads to checkStop in the finally
                            // block.
                            break;
                        }
                        done += read;
                        // The total is cast to int, so progress assumes a source under 2 GB.
                        if (null != mOnEncodingListener) mOnEncodingListener.onProgressUpdate(done, (int) total);

                    } else {
                        KLog.debug(TAG, "run ->  read end:" + read);
                        break;
                    }
                }
            } finally {
                try {
                    mPcmDataSource.close();
                } catch (IOException e) {
                    KLog.error(TAG, "run -> failed to close PcmDataSource: " + e.getMessage());
                }

                // mRunning still true means the loop ended on end of data or an error, so the file
                // is finalized. False means stopEncode ran or encoding failed, so resources are
                // only released.
                if (mRunning) {
                    mRunning = false;
                    checkStop();
                } else {
                    KLog.debug(TAG, "AudioEncodeThread stopped by request.");
                    release();
                }
                KLog.debug(TAG, "AudioEncodeThread run end.");
            }
        }
    }

}
