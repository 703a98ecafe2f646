/*
 * Wraps native audio-analysis routines in a Java object. The static initializer loads the native
 * library once for the class and records whether that worked. init passes the channel count and
 * sample rate to native code. The remaining methods forward directly to their native counterparts.
 * Only init checks the load flag; every other call reaches native code without it.
 */
package com.tencent.karaoke.audiobasesdk.detect;

import com.tencent.karaoke.audiobasesdk.AudiobaseContext;

import zenvivik.compat.Logger;

class EnvQualityMonitor {
    private static String TAG;
    private static boolean mIsLoaded;
    /**
     * Set to 0 in the constructor; no Java code here reads or changes it afterwards.
     */
    private long nativeHandle;

    private native int native_destroy();

    private native int native_feed(byte[] bArr, int i2);

    private native float native_fetch();

    private native float[] native_getFeatureThreshold();

    private native float native_getTriggerTime();

    private native int native_init(int i2, int i3);

    private native int native_reset();

    private native int native_setTriggerTime(float f2);

    private static native int native_testAQM(String str, String str2);

    public EnvQualityMonitor() {
        this.nativeHandle = 0L;
    }

    static {
        TAG = "AudioQualityMonitor";
        // Runs once when the class is first used, so every instance shares this result.
        mIsLoaded = AudiobaseContext.loadLibrary();
    }

    public static int testAQM(String path, String confFile) {
        return native_testAQM(path, confFile);
    }

    public int feed(byte[] data, int len) {
        return native_feed(data, len);
    }

    public float fetchEnvBKG() {
        return native_fetch();
    }

    public float[] getFeatureThreshold() {
        return native_getFeatureThreshold();
    }

    public float getTriggerTime() {
        return native_getTriggerTime();
    }

    public int init(int channels, int sampleRate) {
        // When the library did not load, init logs the flag and returns -1 without calling native
        // code.
        if (mIsLoaded) {
            return native_init(channels, sampleRate);
        }
        Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
        return -1;
    }

    public int reset() {
        return native_reset();
    }

    public int setTriggerTime(float trigger_time_sec) {
        return native_setTriggerTime(trigger_time_sec);
    }

    public int unInit() {
        return native_destroy();
    }
}
