/*
 * Converts between PCM byte counts, frame counts and playback time, using 44100 Hz, 2 channels and
 * 2 bytes per sample when the caller gives no format.
 */
package com.lordaren.ktv.pcm.util;

import androidx.annotation.Keep;

@Keep
public class PcmUtil {
    private static final int DEFAULT_BIT_DEPTH = 2;
    private static final int DEFAULT_CHANNELS = 2;
    private static final int DEFAULT_SAMPLE_RATE = 44100;

    /**
     * Truncates the first argument down to a multiple of paramInt2 / paramInt3 and returns it as
     * an int; for example (1001, 4, 10) gives 1001/4*10 = 2502.5, cut to 2502, then
     * 2502*100/10*4/100 = 1000.8, cut to 1000.
     */
    public static int correctSeekPosition(int paramInt1, int paramInt2, int paramInt3) {
        float f1 = paramInt1;
        paramInt1 = paramInt2;
        float f2 = paramInt3;
        return (int)(((int)(f1 / paramInt1 * f2) * 100) / f2 * paramInt1 / 100.0F);
    }

    public static int frameSizeToByteSize(int paramInt1, int paramInt2) {
        // Multiplies the two arguments by 2 channels and 2 bytes per sample, so 100 by 1 gives 400
        // bytes.
        return paramInt1 * paramInt2 * 2 * 2;
    }

    public static int frameSizeToByteSize(int paramInt1, int paramInt2, int paramInt3) {
        return paramInt1 * paramInt2 * paramInt3 * 2;
    }

    public static double byteSizeToTimeMillis(long paramInt) {
        return byteSizeToTimeMillis(paramInt, 44100, 2, 2);
    }

    /**
     * Divides the bytes by paramInt3, then by paramInt4, then by the sample rate, and scales to
     * milliseconds; at the defaults, 176400 bytes / 2 / 2 / 44100 gives 1000 ms.
     */
    public static double byteSizeToTimeMillis(long paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        double d1 = paramInt1;
        double d2 = paramInt3;
        d1 /= d2;
        d2 = paramInt4;
        d1 /= d2;
        d2 = paramInt2;
        return d1 / d2 * 1000.0D;
    }

    public static int timeMillisToByteSize(int paramInt) {
        return timeMillisToByteSize(paramInt, 44100, 2, 2);
    }

    public static int timeMillisToByteSize(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        float f = paramInt2;
        // The frame count is cut to an int before it is multiplied by paramInt3 and paramInt4, so
        // the result is always a whole number of frames; at the defaults, 1000 ms gives 44100 * 2
        // * 2 = 176400.
        return (int)(paramInt1 / 1000.0F * f) * paramInt3 * paramInt4;
    }

    public static int timeSToByteSize(float paramFloat) {
        // Takes seconds rather than milliseconds; 0.5 s gives 22050 frames, which is 88200 bytes.
        return (int)(paramFloat * 44100.0F) * 2 * 2;
    }
}
