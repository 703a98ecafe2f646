/*
 * Static helpers for 16-bit PCM audio. They convert between milliseconds, sample positions and
 * byte offsets, using 44100 Hz stereo at 2 bytes per sample by default. They also compute loudness
 * in decibels from byte or short buffers. They estimate recording latency once from platform audio
 * services and cache it in a static field. computeSeekTimeMs builds on timeMsToBytePosition to
 * measure a seek distance in bytes.
 */
package privinix.support.audio.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.annotation.Keep;

import com.lordaren.ktv.log.KLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import privinix.support.audio.source.AudioSource;

@Keep
public final class AudioUtils {
    /**
     * Cached latency estimate; only a positive value is reused, so a zero estimate is recomputed
     * on every call.
     */
    private static int estimateRecordDataLatencyMS;
    public static final int CHANNEL_STEREO = 2;
    private static final int DEFAULT_BIT_DEPTH = 2; // 比特位深度
    private static final int DEFAULT_CHANNELS = 2; // 声道2
    private static final int DEFAULT_SAMPLE_RATE = 44100; // 44.1k采样率
    public static final int SAMPLE_BYTE_LENGTH = 2; // 采样单位大小
    public static final int SAMPLE_RATE_IN_HZ = 44100; // 采样率

    /**
     * Returns the mean, not the sum; for example, {1, 2, 4} gives 7 / 3 ≈ 2.33, and an empty array
     * gives 0.
     */
    public static float arraySum(int[] array) {
        if (array.length == 0) {
            return 0.0f;
        }
        int sum = 0;
        for (int item : array) {
            sum += item;
        }
        return (1.0f * sum) / array.length;
    }

    public static int byteSizeToSamplePosition(int size, int channels, int bytes) {
        return size / (channels * bytes);
    }

    public static int byteSizeToTimeMillis(int byteSize) {
        return byteSizeToTimeMillis(byteSize, SAMPLE_RATE_IN_HZ, SAMPLE_BYTE_LENGTH, 2);
    }

    public static int byteSizeToTimeMillis(int byteSize, int rate, int bytesPerSample, int channel) {
        // For example, 176400 bytes / 2 bytes / 2 channels / 44100 Hz = 1 s, which gives 1000 ms.
        return (int) ((((((double) byteSize) / ((double) bytesPerSample)) / ((double) channel)) / ((double) rate)) * 1000.0d);
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking makes the byte unsigned, so -1 becomes 255 and is written as "FF".
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    public static double calculateVolume(byte[] referenceBuffer, int bytesRead) {
        double average = 0.0d;
        short sample = 0;
        int i = 0;
        while (i + 1 < bytesRead) {
            int byteVal = referenceBuffer[i] & 255;
            byte byteVal2 = (byte) (referenceBuffer[i + 1] & 255);
            // Bytes are read in little-endian pairs: the low byte comes first and the high byte is
            // shifted left by 8.
            sample = (short) (byteVal + (byteVal2 << 8));
            if (sample >= 32768) {
                sample = (short) (65535 - sample);
            }
            average += (double) Math.abs(sample);
            i += 2;
        }
        // The mean absolute amplitude is halved and 1 is added before log10, so an all-zero buffer
        // gives 20 * log10(1) = 0.
        return Math.log10((average / ((double) referenceBuffer.length)) / ((double) 2.0f) + 1.0d) * 20.0d;
    }

    public static double calculateVolume(short[] audioData, int bufferSize) {
        if (bufferSize <= 0 || audioData == null) {
            return 0.0d;
        }
        long v = 0;
        for (int i = 0; i < bufferSize; i++) {
            v += (long) (audioData[i] * audioData[i]);
        }
        // Mean-square power in dB; for example, every sample at 100 gives 10 * log10(10000) = 40.
        // All-zero samples give log10(0), which is negative infinity.
        return Math.log10(((double) v) / ((double) bufferSize)) * 10.0d;
    }

    public static boolean checkContain(String content, String key) {
        return content != null && content.contains(key);
    }

    public static int computeSeekTimeMs(AudioSource source, long timeMs) {
        if (source == null) {
            return 0;
        }
        long currentPos = source.getCurrentTimeSafe();
        long expectPos = timeMs;
        int startBytePosition = timeMsToBytePosition(currentPos);
        int endBytePosition = timeMsToBytePosition(expectPos);
        // A byte distance, not milliseconds; for example, moving from 1000 ms to 2000 ms gives
        // 352800 - 176400 = 176400. It is negative when seeking backward.
        return (int) ((endBytePosition - startBytePosition));
    }

    /**
     * 获取录音输入延迟
     */
    public static int getAudioRecordLatencyMs(Context context) {
        if (estimateRecordDataLatencyMS > 0) {
            return estimateRecordDataLatencyMS;
        }
        int audioManagerLatency = 0, audioTrackLatency = 0;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            // Reflection on AudioManager's getOutputLatency(int). Any lookup or invocation failure
            // is logged and leaves the output latency at 0.
            Method method = AudioManager.class.getDeclaredMethod("getOutputLatency", new Class[]{int.class});
            System.out.println("getMethod(,):" + method);
            method.setAccessible(true);
            try {
                audioManagerLatency = (int) method.invoke(audioManager, AudioManager.STREAM_MUSIC);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            KLog.info("AudioUtils", "method.invoke(,):" + audioManagerLatency);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        boolean hasProFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO);
        // On devices declaring the pro-audio feature, the output latency alone is taken as the
        // estimate.
        if (hasProFeature) {
            estimateRecordDataLatencyMS = audioManagerLatency;
        } else {
            int sampleRate = 44100;
            int systemConfigChannel = AudioFormat.CHANNEL_OUT_STEREO;
            int playBufferSize = AudioTrack.getMinBufferSize(sampleRate, systemConfigChannel,
                    AudioFormat.ENCODING_PCM_16BIT);
            // Dividing by 4 (2 channels × 2 bytes) turns buffer bytes into frames. Integer
            // division by the rate then yields whole seconds, so for example 7056 bytes → 1764
            // frames → 0.
            int sampleCount = playBufferSize / 4;
            //这个buffer缓冲区里数据播放完成的理论时间
            int bufferTime = sampleCount / sampleRate;//秒
            audioTrackLatency = audioManagerLatency + bufferTime;
            // The output latency is counted twice here: once directly and once inside
            // audioTrackLatency.
            estimateRecordDataLatencyMS = audioManagerLatency + audioTrackLatency;
        }
        KLog.info("AudioUtils", "estimateLatency hasProFeature=" + hasProFeature
                + ", audioManagerLatency=" + audioManagerLatency + ", audioTrackLatency="
                + audioTrackLatency + ", estimateRecordDataLatencyMS="
                + estimateRecordDataLatencyMS);
        // Returns the cached estimate, the same value later calls return.
        return estimateRecordDataLatencyMS;
    }

    /**
     * AudioSource信息
     */
    public static String getAudioSourceInfo(AudioSource source) {
        return source != null ? source.toString() : "unable to get";
    }

    public static float getBitDepth(int bitrate, int channel, int sampleRate) {
        return bitrate / (channel * sampleRate);
    }

    public static float getBitrate(int sampleRate, int sampleSizeInBits, int channels) {
        // For example, 44100 Hz × 16 bits × 2 channels = 1411200.
        return sampleRate * sampleSizeInBits * channels;
    }

    public static boolean isEmpty(byte[] array, int length) {
        boolean isEmpty = true;
        // Returns true for a null or empty array or a non-positive length. Otherwise it returns
        // true only if every byte of the whole array is zero.
        if (array != null && array.length > 0 && length > 0) {
            for (byte item : array) {
                if (item != 0) { //非空数据
                    isEmpty = false;
                    break;
                }
            }
        }
        return isEmpty;
    }

    public static int samplePositionToBytes(float samplePosition, long sampleRate) {
        if (sampleRate <= 0) {
            return 0;
        }
        // For example, sample 44100 at 44100 Hz → 1000 ms → 176400 bytes. A non-positive rate
        // returns 0.
        float ms = (samplePosition / sampleRate) * 1000;
        int posBytes = timeMsToBytePosition((int) ms);
        return posBytes;
    }

    public static int samplePositionToTimeMs(float samplePosition, long sampleRate) {
        if (sampleRate <= 0) {
            return 0;
        }
        float ms = (samplePosition / sampleRate) * 1000;
        int posMs = (int) ms;
        return posMs;
    }

    public static int timeMsToBytePosition(long timeMs) {
        return timeMsToBytePosition(timeMs, SAMPLE_RATE_IN_HZ, SAMPLE_BYTE_LENGTH, 2);
    }

    public static int timeMsToBytePosition(long timeMs, int rate, int bytesPerSample) {
        return timeMsToBytePosition(timeMs, rate, bytesPerSample, 2);
    }

    public static int timeMsToBytePosition(long timeMs, int rate, int bytesPerSample, int channels) {
        // The sample index is truncated; for example, 10 ms at 44100 Hz → 441 samples → 441 × 2 ×
        // 2 = 1764 bytes.
        int userPositionSample = (int) ((timeMs / 1000f) * (float) rate);
        return userPositionSample * channels * bytesPerSample;
    }

    public static int timeMsToSamplePosition(float timeMs, long sampleRate) {
        // For example, 1000 ms at 48000 Hz gives sample 48000.
        return (int) (timeMs * sampleRate / 1000);
    }

}
