package com.tencent.karaoketv.audiochannel;

/**
 * One block of PCM: either bytes in byteBuffer or 16-bit samples in buffer; size counts the
 * entries used.
 */
public class AudioFrame {
    public byte[] byteBuffer;
    public short[] buffer;
    public int size;

    public AudioFrame() {
    }

    public AudioFrame(byte[] data, int size) {
        this.byteBuffer = data;
        this.size = size;
    }

    public boolean isByteData() {
        return byteBuffer != null;
    }
}
