/*
 * Holds a process-wide volatile flag that is true until setHigh changes it.
 */
package com.lordaren.ktv.midi.util;

import androidx.annotation.Keep;

@Keep
public class PerformanceUtil {

    /**
     * 是否为高性能设备
     */
    private static volatile boolean isHigh = true;

    public static boolean isHigh() {
        return isHigh;
    }

    public static void setHigh(boolean high) {
        isHigh = high;
    }
}
