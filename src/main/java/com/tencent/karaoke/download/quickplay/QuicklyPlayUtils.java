/*
 * Holds static tuning values for quick play: a buffer size, a piece size, an on/off flag, and a
 * throttle factor chosen by how far a length has passed a threshold.
 */
package com.tencent.karaoke.download.quickplay;

import quavolix.common.utils.Logger;

public class QuicklyPlayUtils {

    private final static Logger.LogBuilder log = Logger.newBuilder("QuicklyPlayUtils");

    public static int bufferSize = 40 * 1024;
    public static int pieceSize = 25 * 1024;
    public static boolean enabled = false;

    public static int getBufferSize() {
        // The fields are public and mutable, so a zero or negative value set elsewhere falls back
        // to 40 KiB (40960 bytes).
        if (bufferSize > 0) {
            return bufferSize;
        }
        return 40 * 1024;
    }

    /**
     * With accThreshold 1000, curLen 500 gives 100, 1500 gives 50, and 2000 or more gives 10.
     */
    public static int getThrottleFactor(long curLen, long accThreshold) {
        if (curLen < accThreshold) {
            return 100;
        } else if (curLen < accThreshold * 2) {
            return 50;
        }
        return 10;
    }

    public static int getPieceSize() {
        if (pieceSize > 0) {
            return pieceSize;
        }
        return 25 * 1024;
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
