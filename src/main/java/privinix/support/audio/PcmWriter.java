/*
 * Writes PCM to one AudioOutput, which is either passed in or built through
 * AudioDeviceDriverManager from AudioParams and an installer. start() sizes the output buffer from
 * maxBufferSize, the device's playback buffer and minBufferSize, then starts the device. write()
 * pushes byte blocks as AudioFrames while the writer is writable and not closed. The playback
 * position is read from the device head, a backwards jump is smoothed over, and time is derived
 * from the position and the sample rate. close() hands the output back to the driver manager once
 * and nulls it, after which writes return false.
 */
package privinix.support.audio;

import android.os.SystemClock;

import com.tencent.karaoketv.audiochannel.AudioFrame;
import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.lordaren.ktv.log.TagLogger;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.audio.utils.AudioUtils;
import privinix.support.buffer.PooledByteBlock;

/**
 * PCM数据写入类
 * implements Closeable
 */
public final class PcmWriter implements Closeable {
    /*
     * 统一参数
     */
    private final TagLogger logger = new TagLogger("AudioSpeaker_PCMWriter(" + hashCode() + ")");
    /**
     * 位深
     */
    private int bitDepth = 2;

    /**
     * Stays 2 when the output is passed in directly; it is replaced only by the AudioParams
     * constructor.
     */
    private int channelCount = 2;
    /**
     * 采样率，44100 22050 8000
     */
    private int sampleRate;
    /**
     * 音频设备
     */
    private AudioOutput output;
    /**
     * Set only by the AudioParams constructor; it stays null otherwise.
     */
    private AudioOutputInstaller outputInstaller;
    /**
     * 是否已关闭
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * 最大缓冲区间
     */
    private long maxBufferSize = 16384L;
    /**
     * 此Writer写入的PCM数据总大小
     */
    private long writtenBytes = 0L;
    /**
     * 是否第一次写入数据
     */
    private AtomicBoolean firstWrite = new AtomicBoolean(false);
    /**
     * 是否处于可写状态
     */
    private boolean writable = true;

    /**
     * 最小缓冲区间
     */
    private long minBufferSize;

    /**
     * 设备缓冲区大小
     */
    private int audioOutputBufferSize;
    /**
     * 最后播放位置
     */
    private long lastPlaybackPosition = 0L;
    /**
     * 播放位置抖动次数
     */
    private long jitterCount = 0L;
    /**
     * 上次抖动时间
     */
    private long lastJitterTimeMs = 0L;
    /**
     * 缓存的播放时间
     */
    private long cachedTimeMs;

    /**
     * Constructor.
     *
     * @param audioOutput 使用的声音输出
     */
    public PcmWriter(AudioOutput audioOutput, int sampleRate) {
        // With a supplied output, bitDepth and channelCount keep their defaults of 2, and the
        // sample rate is taken as given.
        long st = SystemClock.uptimeMillis();

        logger.info2("PCMWriter.openAudioOutput start " + audioOutput);
        this.output = audioOutput;
        this.sampleRate = sampleRate;
        logger.info2("PCMWriter.openAudioOutput sampleRate = " + this.sampleRate);
        logger.info2("PCMWriter.openAudioOutput finish " + audioOutput + "  use " + (SystemClock.uptimeMillis() - st) + "ms");
    }

    /**
     * 输出新的PCMWriter
     *
     * @param params 音频参数
     */
    public PcmWriter(AudioParams params,AudioOutputInstaller installer) {
        long st = SystemClock.uptimeMillis();

        logger.info2("PCMWriter.openAudioOutput start " + output);
        this.outputInstaller = installer;
        // The driver manager builds the device from the installer and the params; the format
        // fields are copied from params afterwards.
        this.output = AudioDeviceDriverManager.getInstance().buildAudioOutput(installer,params);

        logger.info2("PCMWriter.openAudioOutput finish " + output + "  use " + (SystemClock.uptimeMillis() - st) + "ms");
        this.sampleRate = (int) params.sampleRate;
        this.channelCount = params.channelCount;
        this.bitDepth = params.bitDepth;
        logger.info2("PCMWriter.openAudioOutput sampleRate = " + this.sampleRate);
    }

    /**
     * 播放位置抖动回调
     */
    private long onPlaybackJitter(long playbackPosition, long lastPlaybackPosition) {
        // Logging and jitterCount are limited to once per second, however often the head moves
        // backwards.
        long currentTime = SystemClock.uptimeMillis();
        if (currentTime - lastJitterTimeMs > 1000) {
            lastJitterTimeMs = currentTime;
            jitterCount++;
            logger.info2("PCMWriter.onPlaybackPositionJitter playBackPosition=" + playbackPosition + ", lastPlayBackPosition=" + lastPlaybackPosition);
        }
        // Returns the previous position plus one, because the caller has not yet stored the new
        // value. For example, a last value of 48000 and a new reading of 47000 give 48001, and
        // 47000 is then stored.
        return this.lastPlaybackPosition + 1;
    }

    /**
     * 获得已经播放的PCM采样位置
     *
     * @return PCM播放位置，采样数
     */
    public long getPlaybackPosition() {
        // After close() the last known position is returned without touching the device.
        if (closed.get()) {
            return this.lastPlaybackPosition;
        }
        AudioOutput current = this.output;
        if (current != null) {
            try {
                long playbackPosition = current.getPlaybackHeadPosition();
                // A reading lower than a positive last value counts as jitter. The next reading is
                // then compared with that lower value, so the smoothing lasts for one call only.
                if (lastPlaybackPosition > 0 && lastPlaybackPosition > playbackPosition) {
                    // 播放位置抖动
                    long jitterPosition = onPlaybackJitter(playbackPosition, lastPlaybackPosition);
                    this.lastPlaybackPosition = playbackPosition;
                    return jitterPosition;
                } else {
                    this.lastPlaybackPosition = playbackPosition;
                }
            } catch (Throwable ignored) {
            }
        }
        // If the device throws, the last known position is kept.
        return lastPlaybackPosition;
    }

    /**
     * 设置音量
     *
     * @param volume
     */
    public PcmWriter setVolume(float volume) throws IOException {
        logger.info2("PCMWriter.setVolume " + volume);
        AudioOutput current = this.output;
        // Negative volumes are ignored, but this writer is still returned for chaining.
        if (current != null && volume >= 0) {
            current.setVolume(volume);
        }
        return this;
    }

    /**
     * Set最大缓冲区域
     *
     * @param maxBufferSize 最大缓冲区域
     */
    public void setMaxBufferSize(long maxBufferSize) {
        // Values below 4096 are rejected and the previous maximum stays in place.
        if (maxBufferSize < 4096) {
            logger.info2("maxBufferSizeThreshold(" + maxBufferSize + ") should more than 4096 Bytes");
            return;
        }
        this.maxBufferSize = maxBufferSize;
    }

    /**
     * 暂停音频设备的写操作
     *
     * @throws java.io.IOException
     */
    public void pause(String msg) throws IOException {
        logger.info2("PCMWriter.pause " + msg);
        // writable is cleared first, so writes stop even when the output is already closed or
        // null.
        writable = false;
        AudioOutput current = this.output;
        if (current != null && !closed.get()) {
            current.pause(msg);
        }
    }

    /**
     * 写入指定大小的PCM数据
     *
     * @param frameData 要写入的PCM数据
     */
    public boolean write(PooledByteBlock frameData) throws IOException {
        if (frameData.getEffectiveSize() <= 0) {
            return false;
        }
        return write(frameData.getData(), frameData.getEffectiveSize());
    }

    /**
     * 写入指定大小的PCM数据
     *
     * @param audio 要写入的PCM数据
     * @param size  要写入的数据长度
     */
    public boolean write(byte[] audio, int size) throws IOException {
        // Returns true only for the first successful write. Later writes return false even when
        // their data went to the device.
        if (size <= 0) {
            return false;
        }
        AudioOutput current = this.output;
        if (current != null && !closed.get()) {
            // writable is read under the same monitor that close() uses to null the output.
            synchronized (this) {
                if (!writable) {
                    return false;
                }
            }
            // Three AudioFrame objects are reused in rotation. Each one points at the caller's
            // array for this write rather than at a copy.
            int position = frameIndex % frames.length;
            AudioFrame frame = frames[position];
            if (frame == null) {

                frame = new AudioFrame();
                frames[position] = frame;
            }
            frame.size = size;
            frame.byteBuffer = audio;

            current.write(frame);

            frames[position] = frame;
            // The index stays between 1 and 3 and wraps through the modulo; for example, slot 2
            // sets it to 3, and 3 % 3 selects slot 0.
            frameIndex = position + 1;
            writtenBytes += size;
            if (firstWrite.compareAndSet(false, true)) {
                logger.info2("write end, need return! isWritePcmFrameBegin: " + firstWrite.get());
                return true;
            }
        }
        return false;
    }

    public AudioFrame[] frames = new AudioFrame[3];
    public int frameIndex = 0;

    /**
     * 获得播放卡顿的次数
     */
    public long getJitterCount() {
        // At most one jitter per second is counted, so this is a lower bound on position jumps.
        return jitterCount;
    }

    /**
     * 设置录音设备音量
     *
     * @param volume
     */
    public PcmWriter setMicVolume(float volume) throws IOException {
        logger.info2("PCMWriter.setMicVolume " + volume);
        AudioOutput current = this.output;
        if (current != null && volume >= 0) {
            current.setMicVolume(volume);
        }
        return this;
    }

    /**
     * 设置最小缓冲区域
     *
     * @param minBufferSize 最小缓冲区域
     */
    public void setMinBufferSize(long minBufferSize) {
        // There is no range check here; the value acts as a floor on the buffer size in start().
        this.minBufferSize = minBufferSize;
    }

    /**
     * 继续写操作
     */
    public void resume(String msg) throws IOException {
        logger.info2("PCMWriter.resume " + msg);
        // Writes are accepted again even when the output is closed; write() still checks closed.
        this.writable = true;
        AudioOutput current = this.output;
        if (current != null && !closed.get()) {
            current.resume(msg);
        }
    }

    /**
     * 获得已经播放时长
     *
     * @return
     */
    public long getPlaybackTimeMs() {
        long startTime = getPlaybackPosition();
        // A non-positive position returns the cached time, which is 0 before any valid position
        // has been read.
        if (startTime <= 0) {
            return cachedTimeMs;
        }
        // Converted with AudioUtils.samplePositionToTimeMs at getSampleRate(), which uses 44100
        // when no rate is set.
        cachedTimeMs = AudioUtils.samplePositionToTimeMs(startTime, getSampleRate());
        return cachedTimeMs;
    }

    @Override
    public void close() throws IOException {
        // getAndSet makes only the first call close the device.
        if (!closed.getAndSet(true)) {
            logger.info2("call close()");
            AudioOutput tempOutput = this.output;
            if (tempOutput != null) {
                AudioDeviceDriverManager.getInstance().closeAudioOutput(tempOutput);
            }
            // The output is nulled under the same monitor that write() uses to check writable.
            synchronized (this) {
                output = null;
            }
        }
    }

    /**
     * 返回使用的音频设备
     *
     * @return
     */
    public AudioOutput getOutput() {
        return output;
    }

    public AudioOutputInstaller getOutputInstaller() {
        return outputInstaller;
    }

    /**
     * 暂停音频设备的写操作
     *
     * @throws java.io.IOException
     */
    public void pause() throws IOException {
        pause(null);
    }

    /**
     * 开始工作
     *
     * @return PCMWriter本身
     * @throws java.io.IOException
     */
    public PcmWriter start() throws IOException {
        AudioOutput current = this.output;
        // A null or closed writer returns itself without starting, and the buffer size stays 0.
        if (current == null) {
            return this;
        }
        if (closed.get()) {
            return this;
        }

        long playbackBufferSize = current.getPlaybackBufferSize();
        if (playbackBufferSize <= 0) {
            // A non-positive device size is treated as unlimited, so that maxBufferSize decides.
            playbackBufferSize = Integer.MAX_VALUE;
        }
        // 设置输出缓冲区间
        audioOutputBufferSize = (int) Math.min(maxBufferSize, playbackBufferSize);
        // The minimum is applied after the maximum, so it wins. For example, a maximum of 16384
        // and a device size of 8192 give 8192, but a minimum of 12288 raises that to 12288.
        audioOutputBufferSize = (int) Math.max(audioOutputBufferSize, minBufferSize);
        logger.info2("PCMWriter.begin start() audioOutputBufferSize=" + audioOutputBufferSize + ", playbackBufferSize=" + playbackBufferSize);

        long startTime = SystemClock.uptimeMillis();
        current.start();

        long curTime = SystemClock.uptimeMillis();
        // The first position and time read here also set the starting values for jitter detection
        // and the time cache.
        logger.info2("PCMWriter.start output use " + (curTime - startTime) + "ms ,playback position = " + getPlaybackPosition() + ", playbacktime = " + getPlaybackTimeMs());

        return this;
    }

    /**
     * 获得最大缓冲区域
     *
     * @return 最大缓冲区域
     */
    public int getBufferSize() {
        // This is 0 until start() has sized the buffer.
        return audioOutputBufferSize;
    }

    public PooledByteBlock createBuffer(){
        // The size stays 0 until start has run.
        return PooledByteBlock.obtainCleared(audioOutputBufferSize);
    }

    /**
     * 返回录制时使用的AudioSessionId
     *
     * @return
     * @throws java.io.IOException
     */
    public int getAudioSessionId() throws IOException {
        AudioOutput current = this.output;
        // Returns 0 when there is no output or the writer is closed.
        if (current != null && !closed.get()) {
            return current.getAudioSessionId();
        } else {
            return 0;
        }
    }

    public final int getSampleRate() {
        // A non-positive sample rate falls back to 44100.
        return sampleRate <= 0 ? 44100 : sampleRate;
    }

    @Override
    public String toString() {
        return "[PCMWriter : " + "device = " + output + ",writeTotalSize = " + writtenBytes + "]";
    }
}
