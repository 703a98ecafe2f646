package com.tencent.karaoke.recordsdk.media.audio;

/**
 * Tells whether a block of 16-bit little-endian PCM is silent: no sample above 1/1000 of full
 * scale.
 */
public final class SilenceDetector {
    private static final int THRESHOLD = 32;

    private SilenceDetector() {
    }

    public static boolean isSilent(byte[] buf, int count) {
        int n = Math.min(count, buf == null ? 0 : buf.length) & ~1;
        for (int i = 0; i < n; i += 2) {
            int sample = (short) ((buf[i] & 0xff) | (buf[i + 1] << 8));
            if (sample > THRESHOLD || sample < -THRESHOLD) {
                return false;
            }
        }
        return true;
    }
}
