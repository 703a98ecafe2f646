package com.tencent.karaoke.decodesdk;

/**
 * Stand-in for the decode SDK's decoder contract (the SDK is native code no JVM package runs).
 * Decoders give interleaved 16-bit PCM; decode returns the bytes written, -22 at the end of the
 * stream, other negative values on errors.
 */
public abstract class AbstractM4aDecoder {
    public static final int ERROR_EOF = -22;

    public abstract int init(String filePath);

    public abstract int init(String filePath, boolean isEncrypt);

    public abstract int init(String obbM4aFile, String oriM4aFile);

    public abstract int init(String obbM4aFile, String oriM4aFile, boolean isEncrypt);

    public abstract int decode(int bufLen, byte[] buffer);

    /**
     * Decodes into two buffers at once, for a decoder opened on two files.
     */
    public abstract int decode(int bufLen, byte[] buffer, int bufLen2, byte[] buffer2);

    /**
     * Decodes bufLen bytes, then skips stepLength bytes.
     */
    public abstract int decodeSnapShot(int bufLen, byte[] buffer, int stepLength);

    /**
     * @return the position reached in ms, or negative on failure
     */
    public abstract int seekTo(int timeMs);

    /** Position of the next decoded byte, in ms. */
    public abstract int getCurrentTime();

    /** PCM frames decoded since the start of the stream. */
    public abstract int getDecodePosition();

    public abstract int getDuration();

    public abstract int getFrameSize();

    public abstract M4AInformation getAudioInformation();

    public abstract int release();
}
