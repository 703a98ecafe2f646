/*
 * Gives Java methods for a native audio engine that takes a reference sample rate and channel
 * count, far-end and near-end byte buffers with their lengths, a reference state and a
 * delay-estimation method. Each public method first checks the shared static flag set when the
 * native library loads. If loading failed, it logs and returns a fixed fallback instead of calling
 * native code. init takes the setup values, and unInit calls native_destroy.
 */
package com.tencent.karaoke.audiobasesdk.aec;

import androidx.annotation.IntDef;

import com.tencent.karaoke.audiobasesdk.AudiobaseContext;

import zenvivik.compat.Logger;

public class AudioAECMonitor {

    private static String TAG = "AudioAECMonitor";
    private long nativeHandle;
    /**
     * Set once during class initialization from AudiobaseContext.loadLibrary(). Checking it first
     * keeps the wrappers from calling a native method whose library is absent, which in Java
     * throws UnsatisfiedLinkError.
     */
    private static boolean mIsLoaded = AudiobaseContext.loadLibrary();


    /**
     * IntDef only drives lint checks on annotated parameters. At runtime any int still reaches
     * native code unchanged.
     */
    @IntDef({AEC4RCD_REF_STATE.AEC4RCD_REF_NULL,
            AEC4RCD_REF_STATE.AEC4RCD_REF_ACC,
            AEC4RCD_REF_STATE.AEC4RCD_REF_MSC})
    public @interface AEC4RCD_REF_STATE {
        int AEC4RCD_REF_NULL = 0x00;
        int AEC4RCD_REF_ACC = 0x01;
        int AEC4RCD_REF_MSC = 0x02;
    }

    /**
     * These codes run from -6000 to -6009, so they never equal the -1 that the wrappers below
     * return when the library did not load.
     */
    public interface PROCESS_ERROR_CODE {
        int NNaecErrorEmptyPointer = -6000;
        int NNaecErrorSpkCh = -6001;
        int NNaecErrorInit = -6002;
        int NNaecErrorReset = -6003;
        int NNaecErrorEnable = -6004;
        int NNaecErrorBlockProcess = -6005;
        int NNaecErrorDiffFS = -6006;
        int NNaecErrorDelay = -6007;
        int NNaecErrorFarEndGet = -6008;
        int NNaecErrorMdfScrewUp = -6009;
    }

    /**
     * Values for setDelayEstMethod. They span 0 to 2, which keeps the -1 fallback of
     * getDelayEstMethod distinguishable from a real method.
     */
    @IntDef({
            AEC_DELAY_METHOD.METHOD_NONE,
            AEC_DELAY_METHOD.METHOD_AEC3,
            AEC_DELAY_METHOD.METHOD_AECM
    })
    public @interface AEC_DELAY_METHOD {
        int METHOD_NONE = 0x00;
        int METHOD_AEC3 = 0x01;
        int METHOD_AECM = 0x02;
    }

    public native int native_init(int processSampleRate, int refSampleRate, int channels);

    public native int native_processFarData(byte[] wave_data, int length);

    public native int native_processFarDataWithType(byte[] wave_data, int length,
            int refState);

    public native int native_processNearData(byte[] wave_data, int length);

    public native int native_destroy();

    public native int native_setRefState(int refState);

    private native String native_getDelayInfo();

    private native float native_getDelayTimeInMs();

    public native int native_getLastError();

    public native boolean native_getEnabled();

    public native boolean native_setEnabled(boolean state);

    private native boolean native_setDelayEstMethod(@AEC_DELAY_METHOD int method);

    private native int native_getDelayEstMethod();


    /**
     * The refChannels argument is passed as the native channels parameter. A -1 result here means
     * the library did not load, not a native failure.
     */
    public int init(int processSampleRate, int refSampleRate, int refChannels){
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return -1;
        } else {
            return native_init(processSampleRate, refSampleRate, refChannels);
        }
    }

    public int processFarData(byte[] data, int length) {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return -1;
        } else {
            return native_processFarData(data, length);
        }

    }

    /**
     * Unlike the two-argument overload, this calls native_processFarDataWithType and passes the
     * reference state along with the buffer.
     */
    public int processFarData(byte[] data, int length, @AEC4RCD_REF_STATE int state) {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return -1;
        } else {
            return native_processFarDataWithType(data, length, state);
        }

    }

    public int processNearData(byte[] data, int length) {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return -1;
        } else {
            return native_processNearData(data, length);
        }

    }

    /**
     * Delegates to native_destroy.
     */
    public int unInit() {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return -1;
        } else {
            return native_destroy();
        }

    }

    public int setRefState(@AEC4RCD_REF_STATE int state) {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return -1;
        } else {
            return native_setRefState(state);
        }

    }

    /**
     * An empty string is returned both when the library is missing and possibly by native code, so
     * callers cannot tell the two apart from the result.
     */
    public String getDelayInfo(){
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return "";
        } else {
            return native_getDelayInfo();
        }

    }

    /**
     * When the library is missing this returns 0f, which reads as a zero-millisecond delay.
     */
    public float getDelayTimeInMs() {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return 0f;
        } else {
            return native_getDelayTimeInMs();
        }
    }

    /**
     * Returns false when the library did not load, the same value as a disabled state.
     */
    public boolean getEnabled() {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return false;
        } else {
            return native_getEnabled();
        }
    }

    public boolean setDelayEstMethod(@AEC_DELAY_METHOD int method) {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return false;
        } else {
            return native_setDelayEstMethod(method);
        }
    }

    /**
     * Returns -1 when the library did not load, a value outside every AEC_DELAY_METHOD constant.
     */
    public int getDelayEstMethod() {
        if (!mIsLoaded) {
            Logger.info(TAG, "mIsLoaded is " + mIsLoaded);
            return -1;
        } else {
            return native_getDelayEstMethod();
        }
    }

}
