/*
 * Converts between audio durations and byte lengths of interleaved PCM. The defaults are 44100 Hz,
 * 2 channels and 2 bytes per sample, and the last argument of each four-argument overload is
 * multiplied in directly as bytes per sample. The sample-frame count is cast to int before the
 * multiply, while bytesToMillis returns an unrounded double.
 */
package com.tencent.karaoke.recordsdk.media.util;

public class PcmConverter {

    /**
     * 将秒数转换为byte的长度
     */
    public static int secondsToBytes(final float seconds) {
        int samplingRate = 44100;
        int channelCount = 2;
        int bitsPerSample = 16;
        //bits to bytes
        bitsPerSample /= 8;
        // The frame count is truncated before scaling. For example, 1.5 s gives 66150 frames,
        // times 2 channels times 2 bytes, which is 264600 bytes, so the result is always a whole
        // number of frames.
        int pcmAudioDataLength = (int) (samplingRate * seconds);
        pcmAudioDataLength = pcmAudioDataLength * channelCount * bitsPerSample;
        return pcmAudioDataLength;
    }

    public static int millisToBytes(int millis) {
        return millisToBytes(millis, 44100, 2, 2);
    }

    public static int millisToBytes(int millis, int samplingRate, int channelCount, int bitsPerSample) {
        // For example, 10 ms gives 441 frames, times 2 times 2, which is 1764 bytes; 1 ms gives
        // 44.1, truncated to 44 frames, which is 176 bytes.
        int pcmAudioDataLength = (int) (samplingRate * (millis / 1000f));
        pcmAudioDataLength = pcmAudioDataLength * channelCount * bitsPerSample;
        return pcmAudioDataLength;
    }

    public static double bytesToMillis(int bytes) {
        return bytesToMillis(bytes, 44100, 2, 2);
    }

    public static double bytesToMillis(int bytes, int samplingRate, int channelCount, int bitsPerSample) {
        // Reversing the example above, 1764 / 2 / 2 / 44100 * 1000 gives 10.0 ms, and a byte count
        // that is not a whole frame yields a fractional value.
        double millis = ((double) bytes / (double) channelCount / (double) bitsPerSample / samplingRate) * 1000;
        return millis;
    }
}
