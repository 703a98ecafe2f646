/*
 * Captures audio with an AudioRecord, hands each read block to listeners through
 * notifyReceiveAudioFrame and can echo it to an AudioTrackDevice. Each lifecycle step runs as a
 * SafeAction posted to one static worker thread shared by all instances: prepare builds the
 * recorder, open starts the blocking read loop, resume rebuilds and restarts it after a long
 * pause, and close tears everything down. While the loop runs it occupies that thread, so later
 * actions queue behind it. Callers end it from their own thread through two volatile flags:
 * isRunningRecord, cleared by close, and paused, set by pause with the reason longPause.
 */
package privinix.support.audio.devices.input;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.tencent.karaoketv.audiochannel.AudioFrame;
import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.WorkerThread2;

import java.io.IOException;

import privinix.support.audio.AudioSettings;
import privinix.support.audio.devices.output.AudioTrackDevice;
import privinix.support.audio.utils.AudioUtils;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;

@Keep
public class AudioRecorderReceiver extends AudioReceiver {
    private static final int AUDIORECORD_ERROR_SETUP_NATIVEINITFAILED = -20;
    private static final int AUDIORECORD_ERROR_SETUP_INVALIDSOURCE = -19;
    private static final int AUDIORECORD_ERROR_SETUP_INVALIDFORMAT = -18;
    private static final int AUDIORECORD_ERROR_SETUP_INVALIDCHANNELMASK =-17;
    private static final int AUDIORECORD_ERROR_SETUP_ZEROFRAMECOUNT = -16;

    /**
     * A listener dispatch that takes longer than this many milliseconds is logged as a warning.
     */
    private static final long CALLBACK_MAX_TIME = 10;
    /**
     * A read that returns in less than this many milliseconds is logged as too fast.
     */
    private static final long READ_MIN_COST_TIME = 10;
    private static final String TAG = "AudioRecorderReceiver";
    private static final TagLogger LOG = new TagLogger(TAG, true);
    /**
     * One thread for every instance, so actions from all receivers run one at a time, and the
     * priority set in prepareInternal applies to all of them.
     */
    private static final WorkerThread2 RECORDER_THREAD = new WorkerThread2("AudioRecorderReceiver");
    /**
     * Size in bytes of one read block; the AudioRecord buffer is created with twice this size.
     */
    private int audioRecordBufferSize;
    private AudioRecord audioRecord;
    private AudioOutput audioOutput;
    /**
     * Seeded from the echo setting and only read in prepareInternal, so a change through
     * setReceiveAudioToOutput takes effect at the next prepare.
     */
    private boolean isOutputToTrack = false;
    /**
     * True once the current recorder has started; stopAudioRecorderInternal clears it so the next
     * recordInternal calls startRecording on the rebuilt recorder.
     */
    private boolean isRecording = false;

    private PrepareAction prepareAction = new PrepareAction();
    private RecordAction recordAction = new RecordAction();
    private StopAction stopAction = new StopAction();
    private ResumePauseAction resumePauseAction = new ResumePauseAction();
    /**
     * Written by open and close on the caller's thread and read by the loop on the worker thread;
     * false ends the loop after its current read.
     */
    private volatile boolean isRunningRecord = false;
    /**
     * Converted to a sample offset at the configured rate and subtracted from the playback
     * position given with each frame.
     */
    public int estimateRecordDataLatencyMS = 0;
    private AudioParams audioParams;
    private int audioSource = MediaRecorder.AudioSource.DEFAULT;
    private boolean isOpenDebugLog = false;
    /**
     * Set by createAudioRecord from the new recorder's state; recordInternal does nothing while it
     * is false.
     */
    private boolean isInitialized = false;
    private AudioDeviceInfo mAudioDeviceInfo = null;
    /**
     * Set on the worker thread when prepareInternal finishes; resume is ignored until then.
     */
    private volatile boolean isPrepared = false;


    private String getDeviceInfoInfo(AudioDeviceInfo info) {
        return info == null ? null : (info.getProductName() + "," + info.getId() + "," + info.getType() + "," + info.isSource());
    }

    public AudioRecorderReceiver(AudioParams audioParams) {
        super();
        this.audioParams = audioParams;
        this.isOutputToTrack = AudioSettings.isEchoEnabled();
        this.isOpenDebugLog = (Boolean) GlobalConfig.INSTANCE.getScoreLogOption().getValue();
    }

    private void handleError(int errorCode, Exception exception) {
        log("AudioRecord Error: " + errorCode + ", Exception=" + exception.toString());
    }

    /**
     * Logs the known negative read codes: -16 to -20 match the setup failures above, and -6, -3,
     * -2 and -1 are the platform's dead object, invalid operation, bad value and generic error.
     * Any other value, including every non-negative size, returns without logging.
     */
    private void handleErrorRead(int error) {
        Exception exception;
        switch (error) {
            case -16:
            case -17:
            case -18:
            case -19:
            case -20:
                exception = new Exception("AudioRecord_ERROR :" + error);
                break;
            case -6:
                exception = new Exception("the object is not valid anymore and" +
                        "needs to be recreated. The dead object error code is not returned if some data was" +
                        "successfully transferred. In this case, the error is returned at the next read");
                break;
            case -3:
                exception = new Exception("the object isn't properly initialized");
                break;
            case -2:
                exception = new Exception("the parameters don't resolve to valid data and indexes");
                break;
            case -1:
                exception = new Exception("unknown error");
                break;
            default:
                return;
        }
        handleError(error, exception);
    }

    private static void log(String message) {
        LOG.log(message);
    }

    @Override
    public void open(int seekTimeMS) throws IOException {
        isRunningRecord = true;
        recordAction.post();
    }

    private void prepareInternal() throws Throwable {
        log("prepareInternal start ");
        // Re-preparing first tears down the old recorder and echo output; stopInternal also drops
        // any queued record or prepare action.
        if (audioRecord != null) {
            stopInternal();
            audioRecord = null;
        }
        Runtime runtime = Runtime.getRuntime();
        // Free heap headroom in MiB. For example, a 512 MiB maximum with 384 MiB allocated gives
        // 128, which selects audio priority with 4 or more cores, a more favorable priority with 2
        // or 3, and the default 0 otherwise.
        long remainMemory = (runtime.maxMemory() - runtime.totalMemory()) / (1 << 20);
        int processors = runtime.availableProcessors();
        int priority;
        if (remainMemory > 100) {
            if (processors >= 4) {
                priority = Process.THREAD_PRIORITY_AUDIO;
            } else if (processors >= 2) {
                priority = Process.THREAD_PRIORITY_MORE_FAVORABLE;
            } else {
                priority = 0;
            }
        } else {
            priority = 0;
        }
        RECORDER_THREAD.setPriority(priority);
        log("create audioRecord start processors=" + processors + ",remainMemory=" + remainMemory);
        audioRecord = createAudioRecord();
        if (isOutputToTrack) {
            audioOutput = new AudioTrackDevice(audioParams);
        }
        isPrepared = true;
    }

    private void recordInternal() throws IOException {
        log("recordInternal start ");
        if (audioRecord == null) {
            log("audioRecord stop now ");
            return;
        }

        if (!isInitialized) {
            log("audioRecord is not initialized");
            return;
        }

        // startRecording is skipped if an earlier call already succeeded; success is judged by the
        // recording state, since startRecording reports no result.
        if (!isRecording) {
            audioRecord.startRecording();
            isRecording = audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        }

        if (!isRecording) {
            log("AudioRecord ERROR : startRecording is failed");
            return;
        }

        if (audioOutput != null) {
            log("audioOutput start start ");
            audioOutput.setVolume(1f);
            audioOutput.start();
            log("audioOutput start end ");
        }

        int blockSize = audioRecordBufferSize;

        // Blocks at or below 4096 bytes are raised to exactly 4096.
        if (blockSize <= 4096) {
            log("recording byteSize = " + blockSize + ", but the minSize should be 4096 Bytes");
            blockSize = 4096;
        }

        // One zeroed pooled block is reused by every read and returned to the pool after the loop.
        PooledByteBlock block = PooledByteBlock.obtainCleared(blockSize);

        // counts consecutive read errors, reset by any successful read
        int errorCount = 0;
        // The loop ends on close(), on a longPause, on a dead-object read error, or after 25
        // consecutive failed reads.
        while (isRunningRecord && !resumePauseAction.paused) {
            final long startReadTime = SystemClock.uptimeMillis();
            int readSize = audioRecord.read(block.getData(), 0, block.getCapacity());

            long readCostTime = SystemClock.uptimeMillis() - startReadTime;
            if (readCostTime < READ_MIN_COST_TIME) {
                KLog.warn(TAG, "[WARNING] " + "read size: " + readSize + ", readCostTime " + readCostTime + ", AudioRecord read too fast!");
            }

            if (readSize > 0) {
                block.setEffectiveSize(readSize);
                AudioFrame audioFrame = new AudioFrame(block.getData(), readSize);
                // Frames are stamped with the playback position moved back by the estimated input
                // latency.
                int latencyPos = AudioUtils.timeMsToSamplePosition(estimateRecordDataLatencyMS, (int) audioParams.sampleRate);

                if (isOpenDebugLog) {
                    KLog.debug(TAG, "latencyPos " + latencyPos);
                }

                final long startDispatchTime = SystemClock.uptimeMillis();

                notifyReceiveAudioFrame(audioFrame, getPlaybackPosition() - latencyPos, 0);

                final long callbackCostTime = SystemClock.uptimeMillis() - startDispatchTime;
                if (callbackCostTime > CALLBACK_MAX_TIME) {
                    KLog.warn(TAG, "dispatch AudioInput block: " + callbackCostTime);
                }
                // The echo output gets the same frame after the listeners; a write failure is only
                // logged and reading goes on.
                if (audioOutput != null) {
                    try {
                        audioOutput.write(audioFrame);
                    } catch (IOException e) {
                        log("write track over" + Log.getStackTraceString(e));
                    }
                }
            }
            block.reset(readSize < 0);
            // Any non-negative read, even an empty one, clears the error streak; only negative
            // codes count towards the limit of 25.
            if (readSize >= 0) {
                errorCount = 0;
                continue;
            }
            handleErrorRead(readSize);
            errorCount++;

            // A dead recorder has to be recreated, so the loop stops at once rather than waiting
            // for 25 failures.
            if (readSize == AudioRecord.ERROR_DEAD_OBJECT) {
                isRunningRecord = false;
            }

            if (isRunningRecord && errorCount >= 25) {
                isRunningRecord = false;
            }
        }

        block.release();

        // stop to release
        if (resumePauseAction.paused && isRunningRecord && isRecording) {
            log("isRunningRecord: " + isRunningRecord + ", resumePauseAction.isPause: " + resumePauseAction.paused);
            stopAudioRecorderInternal();
            log("pause -> release audio record");
        }
    }

    /**
     * Releases only the AudioRecord and clears isRecording; unlike stopInternal it leaves
     * audioOutput in place.
     */
    private void stopAudioRecorderInternal() {
        recordAction.cancel();
        prepareAction.cancel();
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
        audioRecord = null;
    }

    /**
     * Full teardown used by close and by re-prepare: drops queued record and prepare actions, then
     * stops and releases both the recorder and the echo output.
     */
    private void stopInternal() throws Throwable {
        log(" stopInternal -> stop -> release");
        recordAction.cancel();
        prepareAction.cancel();
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
        audioRecord = null;
        if (audioOutput != null) {
            audioOutput.stop();
            audioOutput.release();
        }
        audioOutput = null;
    }

    @Override
    public void setReceiveAudioToOutput(boolean isOutput) {
        this.isOutputToTrack = isOutput;
    }

    @Override
    public void resume(String reason) throws IOException {
        super.resume(reason);
        if (!isRunningRecord) {
            return;
        }
        if (!isPrepared) {
            return;
        }

        resumePauseAction.cancel();
        resumePauseAction.post();
    }

    private void resumeInternal() throws IOException {
        // Acts only after a longPause; clearing the flag before restarting lets the new loop run.
        if (!resumePauseAction.paused) {
            return;
        }
        resumePauseAction.paused = false;
        if (audioRecord != null) {
            // An existing recorder that is initialized or recording is left alone and no loop is
            // started; after the pause path has released it, audioRecord is null, so a new one is
            // built and the loop restarts on this worker thread.
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED || audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                return;
            }
        }

        audioRecord = createAudioRecord();
        log("resumeInternal createAudioRecord getRecordingState " + audioRecord.getRecordingState());
        recordInternal();
    }

    @Override
    public void pause(String reason) throws IOException {
        super.pause(reason);
        if (TextUtils.equals(reason, "longPause")) {
            resumePauseAction.cancel();
            resumePauseAction.setPause(true);
        }
    }

    @Override
    public void prepare() {
        log("prepare start ");
        recordAction.cancel();
        prepareAction.post();
    }

    /**
     * Must be called before {@link #prepare()}.
     *
     * @param audioSource the recording source, see {@link MediaRecorder.AudioSource}
     */
    public void setAudioSource(int audioSource) {
        // The guard checks for a live recorder, so the source can change again once stopInternal
        // has released it.
        if (audioRecord != null) {
            throw new IllegalStateException("setAudioSource must call before prepare()");
        }
        this.audioSource = audioSource;
    }


    @Override
    public int getAudioSource() {
        return audioSource;
    }


    public AudioRecord createAudioRecord() {
        long sampleRate = audioParams.sampleRate;
        int channelCount = audioParams.channelCount;
        int bitDepth = audioParams.bitDepth;

        log("sampleRate=" + sampleRate + "  channelCount=" + channelCount + "  bitDept=" + bitDepth + ", audioSource=" + audioSource + ", preferredDevice=" + getPreferredDevice());

        // Any channel count other than 1 is treated as stereo, and any bitDepth other than 1 as
        // 16-bit PCM.
        int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int audioFormat = bitDepth == 1 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;

        // The configured size is used unless the platform minimum is larger; a setting of zero or
        // less falls back to 4096.
        int setMinBufferSize = (Integer) AudioSettings.getBufferSize().getValue();
        setMinBufferSize = setMinBufferSize > 0 ? setMinBufferSize : 4096;

        int minSize = AudioRecord.getMinBufferSize((int) sampleRate, channelConfig, audioFormat);

        if (minSize > setMinBufferSize) {
            audioRecordBufferSize = minSize;
        } else {
            audioRecordBufferSize = setMinBufferSize;
            log("recording audioRecordBufferSize = " + audioRecordBufferSize);
        }

        // Rounds up to a multiple of 4. For example, a minimum of 7105 becomes 7106 and then 7108,
        // while 4096 stays as it is and gives an 8192-byte recorder buffer.
        if (audioRecordBufferSize % 2 != 0) {
            audioRecordBufferSize += 1;
        }

        while (audioRecordBufferSize % 4 != 0) {
            audioRecordBufferSize += 2;
        }

        log("audioRecordBufferSize =" + audioRecordBufferSize);
        AudioRecord result = AudioRecordFactory.createAudioRecord(audioSource, (int) sampleRate, channelConfig, audioFormat, audioRecordBufferSize << 1);

        // A preferred device, if one is set, is requested on the new recorder before its state is
        // checked.
        if (result != null && getPreferredDevice() != null) {
            result.setPreferredDevice(getPreferredDevice());
        }

        // A null or uninitialized recorder is still returned, with isInitialized false so that
        // recordInternal refuses to start it.
        if (result != null && result.getState() == AudioRecord.STATE_INITIALIZED) {
            isInitialized = true;
            mAudioDeviceInfo = result.getRoutedDevice();
            log("createAudioRecord  mAudioDeviceInfo = " + getDeviceInfoInfo(mAudioDeviceInfo));
            log("createAudioRecord mAudioDeviceInfo  audioSource=" + result.getAudioSource() + ",audioSessionId=" + result.getAudioSessionId());
            log("createAudioRecord -> AudioRecord is STATE_INITIALIZED");
        } else {
            isInitialized = false;
            log("createAudioRecord -> AudioRecord is STATE_UNINITIALIZED");
        }
        return result;
    }

    
    @Override
    public void close() throws IOException {
        isRunningRecord = false;
        recordAction.cancel();
        prepareAction.cancel();
        stopAction.post();
    }

    
    @Override
    public int getConnectedDeviceTypes() {
        return 1;
    }


    @Override
    public AudioDeviceInfo getDeviceInfo() {
        return mAudioDeviceInfo;
    }

    @Keep
    public abstract static class SafeAction implements Runnable {
        private SafeAction() {
        }

        public void cancel() {
            RECORDER_THREAD.removeCallbacks(this);
        }

        public void post() {
            RECORDER_THREAD.removeCallbacks(this);
            RECORDER_THREAD.post(this);
        }

        @Override
        public final void run() {
            try {
                onExecute();
            } catch (Throwable e) {
                Log.e(TAG, "SafeAction.exception", e);
            }
        }

        public abstract void onExecute() throws Throwable;
    }

    @Keep
    public class PrepareAction extends SafeAction {
        private PrepareAction() {
            super();
        }

        @Override
        public void onExecute() throws Throwable {
            prepareInternal();
        }
    }

    @Keep
    public class RecordAction extends SafeAction {
        private RecordAction() {
            super();
        }

        @Override
        public void onExecute() throws Throwable {
            recordInternal();
        }
    }

    @Keep
    public class StopAction extends SafeAction {
        private StopAction() {
            super();
        }

        @Override
        public void onExecute() throws Throwable {
            stopInternal();
        }
    }

    public class ResumePauseAction extends SafeAction {
        /**
         * Written by pause on the caller's thread and read by the read loop and resumeInternal on
         * the worker thread.
         */
        private volatile boolean paused = false;

        private ResumePauseAction() {
            super();
        }

        public void setPause(boolean value) {
            this.paused = value;
        }

        @Override
        public void onExecute() throws Throwable {
            resumeInternal();
        }
    }
}
