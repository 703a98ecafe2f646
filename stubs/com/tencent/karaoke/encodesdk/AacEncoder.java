package com.tencent.karaoke.encodesdk;

/**
 * Stand-in for the encode SDK's AAC encoder contract (the SDK is native code no JVM package
 * runs): PCM in through aacEncode, ADTS frames out to the listener.
 */
public abstract class AacEncoder {
    protected OnAacDataRecvListener mListener;

    public interface OnAacDataRecvListener {
        /**
         * @return negative when the frame could not be taken
         */
        int onAacDataRecv(byte[] aacData, int size);
    }

    public void setOnAacDataRecvListener(OnAacDataRecvListener listener) {
        this.mListener = listener;
    }

    /**
     * @return 0 on success, negative on failure
     */
    public abstract int init(int channelCount, int sampleRate, int sampleBits, int bitrate, int frameSize);

    public abstract int init(int channelCount, int sampleRate, int sampleBits, int bitrate, int frameSize, int extraSize);

    /**
     * @return the encoded bytes handed to the listener, negative on failure
     */
    public abstract int aacEncode(byte[] pcm, int length);

    public abstract int release();
}
