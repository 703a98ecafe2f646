package com.tencent.karaoke.audiobasesdk;

/**
 * Stand-in for the audio base SDK's mixer (the SDK is native code no JVM package runs). Mixes two
 * 44.1 kHz stereo 16-bit PCM streams: accompaniment times leftVolum plus voice times rightVolum,
 * the voice held back by rightDelay ms, clipped to 16 bits.
 */
public class KaraMixer implements java.io.Closeable {
    private static final int BYTES_PER_MS = 44100 * 2 * 2 / 1000;
    private MixConfig config = new MixConfig();
    private byte[] delayLine = new byte[0];
    private int delayBytes = 0;

    public int init(MixConfig config) {
        setMix(config);
        return 0;
    }

    public void setMix(MixConfig config) {
        if (config == null) {
            return;
        }
        this.config = config;
        int wanted = Math.max(0, config.rightDelay) * BYTES_PER_MS & ~3;
        if (wanted != delayBytes) {
            delayBytes = wanted;
            delayLine = new byte[wanted];
        }
    }

    /**
     * @return the bytes written to out, or -1 when both inputs have ended (each length -1) or out
     * cannot hold them
     */
    public int mix(byte[] acc, int accLen, byte[] voice, int voiceLen, byte[] out, int outLen, MixConfig mixConfig) {
        MixConfig c = mixConfig != null ? mixConfig : config;
        if (accLen < 0 && voiceLen < 0) {
            return -1;
        }
        int len = Math.max(accLen, voiceLen) & ~1;
        if (len > outLen || out == null) {
            return -1;
        }
        byte[] delayed = delay(voice, voiceLen);
        for (int i = 0; i + 1 < len; i += 2) {
            int a = i + 1 < accLen ? (short) ((acc[i] & 0xff) | (acc[i + 1] << 8)) : 0;
            int v = i + 1 < voiceLen ? (short) ((delayed[i] & 0xff) | (delayed[i + 1] << 8)) : 0;
            int s = Math.round(a * c.leftVolum + v * c.rightVolum);
            s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
            out[i] = (byte) s;
            out[i + 1] = (byte) (s >> 8);
        }
        return len;
    }

    private byte[] delay(byte[] voice, int voiceLen) {
        if (delayBytes == 0 || voice == null) {
            return voice;
        }
        byte[] joined = new byte[delayBytes + voiceLen];
        System.arraycopy(delayLine, 0, joined, 0, delayBytes);
        System.arraycopy(voice, 0, joined, delayBytes, voiceLen);
        System.arraycopy(joined, voiceLen, delayLine, 0, delayBytes);
        return joined;
    }

    public void destory() {
        delayLine = new byte[0];
        delayBytes = 0;
    }

    /** Same as destory(). */
    @Override
    public void close() {
        destory();
    }
}
