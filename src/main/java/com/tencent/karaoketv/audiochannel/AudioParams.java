package com.tencent.karaoketv.audiochannel;

/**
 * PCM format of an audio device: sample rate in Hz, channel count and bytes per sample.
 */
public class AudioParams {
    public long sampleRate = 44100;
    public int channelCount = 2;
    public int bitDepth = 2;

    @Override
    public String toString() {
        return "AudioParams{sampleRate=" + sampleRate + ", channelCount=" + channelCount
                + ", bitDepth=" + bitDepth + "}";
    }
}
