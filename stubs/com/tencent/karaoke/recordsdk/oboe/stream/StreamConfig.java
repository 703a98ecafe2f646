/*
 * Each setter stores its value and returns the same object for chaining. addFrameCapacity is the
 * exception: it adds to frameCapacity, which starts at zero, so repeated calls accumulate.
 */
package com.tencent.karaoke.recordsdk.oboe.stream;

/**
 * Stand-in for the record SDK's Oboe stream configuration (the Oboe streams are native code, not
 * on a JVM): it keeps the values it is given for whoever opens a stream.
 */
public final class StreamConfig {
    public final boolean input;
    public int sampleRate;
    public int channel;
    public int enableHardWare;
    public int originBitDepth;
    public int frameCapacity;
    public int mixCount;
    public int streamType;
    public int useFloat;
    public boolean enableAec;
    public boolean enableOriginSave;
    public int inputDeviceId;
    public boolean enableDebugSave;

    public StreamConfig(boolean input) {
        this.input = input;
    }

    public StreamConfig sampleRate(int value) {
        sampleRate = value;
        return this;
    }

    public StreamConfig channel(int value) {
        channel = value;
        return this;
    }

    public StreamConfig enableHardWare(int value) {
        enableHardWare = value;
        return this;
    }

    public StreamConfig originBitDepth(int value) {
        originBitDepth = value;
        return this;
    }

    public StreamConfig addFrameCapacity(int value) {
        frameCapacity += value;
        return this;
    }

    public StreamConfig mixCount(int value) {
        mixCount = value;
        return this;
    }

    public StreamConfig streamType(int value) {
        streamType = value;
        return this;
    }

    public StreamConfig useFloat(int value) {
        useFloat = value;
        return this;
    }

    public StreamConfig enableAec(boolean value) {
        enableAec = value;
        return this;
    }

    public StreamConfig enableOriginSave(boolean value) {
        enableOriginSave = value;
        return this;
    }

    public StreamConfig inputDeviceId(int value) {
        inputDeviceId = value;
        return this;
    }

    public StreamConfig enableDebugSave(boolean value) {
        enableDebugSave = value;
        return this;
    }
}
