package com.tencent.karaoke.decodesdk;

/**
 * Stand-in for the decode SDK's stream description (the SDK is native code no JVM package runs):
 * sample rate in Hz, channels, duration in ms, bitrate in bit/s, PCM frame size in samples.
 */
public class M4AInformation {
    private long sampleRate;
    private int channels;
    private int duration;
    private int bitrate;
    private int frameSize = 1024;

    public long getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(long sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(long durationMs) {
        this.duration = (int) durationMs;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    @Override
    public String toString() {
        return "M4AInformation{sampleRate=" + sampleRate + ", channels=" + channels + ", duration="
                + duration + ", bitrate=" + bitrate + "}";
    }
}
