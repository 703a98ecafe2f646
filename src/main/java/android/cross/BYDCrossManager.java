/*
 * Bridges Java callers to a native vehicle-data layer. The public get, set and enable methods
 * check their arguments and the static mForbidCall switch, then call the matching private native
 * method; when they refuse, they return a negative result code instead. Events flow the other way
 * through the static dispatch methods, which pass each value to every entry of a static listener
 * list shared by all instances. Constructing an instance stores it in mInstance and runs init,
 * which starts the native side and registers a built-in listener. The dispatch methods deliver
 * nothing until some instance has been constructed.
 */
package android.cross;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class BYDCrossManager {
    private static final String TAG = "BYDCrossManager";
    private static final boolean DEBUG = false;

    /**
     * Equal to Integer.MIN_VALUE. The command results below sit just above it, at MIN_VALUE plus
     * 1000 (FAILED), 1001 (BUSY), 1002 (TIMEOUT) and 1003 (INVALID_VALUE), so every failure code
     * is negative and distinct from 0 for success.
     */
    public static final int UNKNOWN_ERROR = -2147483648;

    public static final int BYDAUTO_COMMAND_RESULT_SUCCESS = 0;
    public static final int BYDAUTO_COMMAND_RESULT_FAILED = -2147482648;
    public static final int BYDAUTO_COMMAND_RESULT_TIMEOUT = -2147482646;
    public static final int BYDAUTO_COMMAND_RESULT_BUSY = -2147482647;
    public static final int BYDAUTO_COMMAND_RESULT_INVALID_VALUE = -2147482645;

    private boolean mInitialized;
    /**
     * Public, static and overwritten by each constructor, so it refers to the most recently built
     * manager; the dispatch methods only test it for null.
     */
    public static BYDCrossManager mInstance;
    private Context mContext;
    private List<String> mItems;

    /**
     * When true, every public call and dispatch returns early after logging, with a failure code
     * where a value is expected; being static, it applies to all instances at once.
     */
    private static boolean mForbidCall;

    /**
     * Static, so listeners registered through any instance receive every dispatched event; it also
     * serves as the lock for registration and dispatch. Being a list, it can hold the same
     * listener twice, and that listener is then called once per entry.
     */
    private static ArrayList<OnBYDCrossListener> mOnBYDCrossListeners = new ArrayList<OnBYDCrossListener>();

    public BYDCrossManager(Context context) {
        mInitialized = false;
        // Set before init so the static dispatch methods can deliver events as soon as the native
        // side starts calling them.
        mInstance = this;
        mContext = context;
        init();
    }

    public static void dispatchError(int errorCode, String errorMsg) {
        Log.e(TAG, "dispatchError: errCode is " + errorCode);
        Log.e(TAG, "dispatchError: errMessage is " + errorMsg);
        if (mForbidCall) {
            Log.e(TAG, "dispatchError: FORBID!");
            return;
        }
        if (null != mInstance) {
            synchronized (mOnBYDCrossListeners) {
                // Iterating under the list's lock keeps a concurrent add or remove from changing
                // the list mid-loop; a listener that throws is logged and skipped, so the rest
                // still receive the error.
                for (final OnBYDCrossListener listener : (ArrayList<OnBYDCrossListener>) mOnBYDCrossListeners) {
                    if (null != listener) {
                        try {
                            // A null message is replaced with fixed text only for code -1; a null
                            // message with any other code is passed on as null.
                            if (null == errorMsg) {
                                if (-1 == errorCode) {
                                    listener.onError(errorCode, "The CrossService died!");
                                } else {
                                    listener.onError(errorCode, null);
                                }
                            } else {
                                listener.onError(errorCode, errorMsg);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "dispatchError: call " + listener + ".onChanged error");
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of the three overloads calls the onChanged variant with the same payload type and
     * passes null as the last argument.
     */
    public static void dispatchNativeEvent(int eventType, int eventParam, float eventData) {
        if (mForbidCall) {
            Log.e(TAG, "dispatchNativeEvent: FORBID!");
            return;
        }
        if (null != mInstance) {
            synchronized (mOnBYDCrossListeners) {
                for (final OnBYDCrossListener listener : (ArrayList<OnBYDCrossListener>) mOnBYDCrossListeners) {
                    if (null != listener) {
                        try {
                            listener.onChanged(eventType, eventParam, eventData, null);
                        } catch (Exception e) {
                            Log.e(TAG, "dispatchNativeEvent: call " + listener + ".onChanged error");
                        }
                    }
                }
            }
        }
    }

    public static void dispatchNativeEvent(int eventType, int eventParam, int eventData) {
        if (mForbidCall) {
            Log.e(TAG, "dispatchNativeEvent: FORBID!");
            return;
        }
        if (null != mInstance) {
            synchronized (mOnBYDCrossListeners) {
                for (final OnBYDCrossListener listener : (ArrayList<OnBYDCrossListener>) mOnBYDCrossListeners) {
                    if (null != listener) {
                        try {
                            listener.onChanged(eventType, eventParam, eventData, null);
                        } catch (Exception e) {
                            Log.e(TAG, "dispatchNativeEvent: call " + listener + ".onChanged error");
                        }
                    }
                }
            }
        }
    }

    public static void dispatchNativeEvent(int eventType, int eventParam, byte[] eventData) {
        if (mForbidCall) {
            Log.e(TAG, "dispatchNativeEvent: FORBID!");
            return;
        }
        // Null or empty payloads are dropped without logging, so listeners never receive a
        // zero-length array.
        if (null != eventData && eventData.length > 0) {
            if (null != mInstance) {
                // One copy is made before the loop and handed to every listener, so no listener
                // can alter the caller's array; a change one listener makes to the copy is seen by
                // the listeners after it.
                byte[] tmpData = new byte[eventData.length];
                System.arraycopy(eventData, 0, tmpData, 0, eventData.length);
                synchronized (mOnBYDCrossListeners) {
                    for (final OnBYDCrossListener listener : (ArrayList<OnBYDCrossListener>) mOnBYDCrossListeners) {
                        if (null != listener) {
                            try {
                                listener.onChanged(eventType, eventParam, tmpData, null);
                            } catch (Exception e) {
                                Log.e(TAG, "dispatchNativeEvent: call " + listener + ".onChanged error");
                            }
                        }
                    }
                }
            }
        }
    }

    public static void dispatchResponse(int type, int id, int ret) {
    }

    /**
     * The mInitialized guard under the instance lock makes the setup run once per instance:
     * nativeInit first, then device 0 is enabled, then the built-in listener is registered. If the
     * shared list was empty, that registration brings it to one entry and so switches on the
     * native observer. The result is just mInitialized, which is true after the first call.
     */
    private boolean init() {
        synchronized (this) {
            if (!mInitialized) {
                mInitialized = true;
                nativeInit();
                enableDevice(0);
                registerListener(onBYDCrossListener);
            }
        }
        return mInitialized ? true : false;
    }

    /**
     * Returns the native result unchanged, or FAILED when calls are forbidden; device is not
     * range-checked here.
     */
    public int disableDevice(int device) {
        if (mForbidCall) {
            Log.e(TAG, "disableDevice: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        return nativeDisableDevice(device);
    }

    public int enableDevice(int device) {
        if (mForbidCall) {
            Log.e(TAG, "enableDevice: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        return nativeEnableDevice(device);
    }

    public int enableDevice(int device, int[] eventType) {
        if (mForbidCall) {
            Log.e(TAG, "enableDevice: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        return nativeEnableDevice(device, eventType);
    }

    public int getInt(int _listenerAllIds, int _type) {
        if (mForbidCall) {
            Log.e(TAG, "getInt: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        return nativeGetInt(_listenerAllIds, _type);
    }

    /**
     * Argument errors take precedence over the forbid switch: a null or empty params yields
     * INVALID_VALUE even when calls are forbidden. Each failure comes back as a one-element array
     * holding the code, so callers tell it from a real one-element result by its value.
     */
    public int[] getIntArray(int eventType, int[] params) {
        if (params == null) {
            Log.e(TAG, "getIntByArray: the eventType is null ");
            return new int[] {BYDAUTO_COMMAND_RESULT_INVALID_VALUE};
        }
        if (params.length == 0) {
            Log.e(TAG, "getIntByArray: the eventType len is " + params.length);
            return new int[] {BYDAUTO_COMMAND_RESULT_INVALID_VALUE};
        }
        if (mForbidCall) {
            Log.e(TAG, "getIntArray: FORBID!");
            return new int[] {BYDAUTO_COMMAND_RESULT_FAILED};
        }
        return nativeGetIntArray(eventType, params);
    }

    /**
     * The int failure code is widened to float, which rounds -2147482648 to -2147482624 (floats
     * this large step by 128). A comparison against the int constant therefore matches only if
     * done in float arithmetic.
     */
    public float getFloat(int _listenerAllIds, int _type) {
        if (mForbidCall) {
            Log.e(TAG, "getFloat: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        return nativeGetFloat(_listenerAllIds, _type);
    }

    /**
     * Unlike getIntArray, a null or empty params yields FAILED rather than INVALID_VALUE, again as
     * a one-element array.
     */
    public float[] getFloatArray(int eventType, int[] params) {
        if (params == null) {
            Log.e(TAG, "getFloatByArray: the eventType is null ");
            return new float[] {BYDAUTO_COMMAND_RESULT_FAILED};
        }
        if (params.length == 0) {
            Log.e(TAG, "getFloatByArray: the eventType len is " + params.length);
            return new float[] {BYDAUTO_COMMAND_RESULT_FAILED};
        }
        if (mForbidCall) {
            Log.e(TAG, "getFloatArray: FORBID!");
            return new float[] {BYDAUTO_COMMAND_RESULT_FAILED};
        }
        return nativeGetFloatArray(eventType, params);
    }

    public byte[] getBuffer(int _listenerAllIds, int _type) {
        if (mForbidCall) {
            Log.e(TAG, "getBuffer: FORBID!");
            // encode the failure code big-endian into a 4-byte buffer
            byte[] fBuf = new byte[4];
            int currentVal = BYDAUTO_COMMAND_RESULT_FAILED;
            for (int index = 0; index < fBuf.length; index++) {
                // Index 0 takes the lowest byte and writes it to the last slot, and the mask
                // strips sign-extended bits. With FAILED = 0x800003E8 the buffer becomes 80 00 03
                // E8.
                fBuf[fBuf.length - index - 1] = (byte)((currentVal >> (index * 8)) & 0xff);
            }
            return fBuf;
        }
        return nativeGetBuffer(_listenerAllIds, _type);
    }

    /**
     * The observer is switched on only when this add leaves exactly one entry, that is, when the
     * list goes from empty to non-empty. Later adds, including duplicates of the same listener,
     * make no native call.
     */
    public void registerListener(OnBYDCrossListener _dispatchIds) {
        Log.e(TAG, "registerListener: enter");
        if (mForbidCall) {
            Log.e(TAG, "registerListener: FORBID!");
            return;
        }
        synchronized (mOnBYDCrossListeners) {
            mOnBYDCrossListeners.add(_dispatchIds);
        }
        if (mOnBYDCrossListeners.size() == 1) {
            nativeEnableObserver();
        }
        Log.e(TAG, "registerListener: exit");
    }

    /**
     * Removes one occurrence, matched by equals. The native observer is switched off only when the
     * list becomes empty, which cannot happen while the built-in listener from init is still
     * registered.
     */
    public void unregisterListener(OnBYDCrossListener _dispatchIds) {
        if (mForbidCall) {
            Log.e(TAG, "unregisterListener: FORBID!");
            return;
        }
        synchronized (mOnBYDCrossListeners) {
            mOnBYDCrossListeners.remove(_dispatchIds);
        }
        if (mOnBYDCrossListeners.size() == 0) {
            nativeDisableObserver();
        }
    }

    /**
     * Unlike the array setters, _data goes to the native call without a null or length check.
     */
    public int setBuffer(int _listenerAllIds, int _type, byte[] _data) {
        if (mForbidCall) {
            Log.e(TAG, "setBuffer: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        return nativeSetBuffer(_listenerAllIds, _type, _data);
    }

    public int setInt(int _listenerAllIds, int _type, int _data) {
        if (mForbidCall) {
            Log.e(TAG, "setInt: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        return nativeSetInt(_listenerAllIds, _type, _data);
    }

    public int setFloat(int _listenerAllIds, int _type, float _data) {
        if (mForbidCall) {
            Log.e(TAG, "setFloat: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        return nativeSetFloat(_listenerAllIds, _type, _data);
    }

    /**
     * The null checks run before the forbid switch and the length checks after it. So, with an
     * empty array, the result is FAILED when calls are forbidden and INVALID_VALUE otherwise.
     */
    public int setIntArray(int eventType, int[] params, int[] value) {
        if (params == null) {
            Log.e(TAG, "setIntArray: the eventType is null ");
            return BYDAUTO_COMMAND_RESULT_INVALID_VALUE;
        }
        if (value == null) {
            Log.e(TAG, "setIntArray: the value is null ");
            return BYDAUTO_COMMAND_RESULT_INVALID_VALUE;
        }
        if (mForbidCall) {
            Log.e(TAG, "setIntArray: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        if (params.length == 0) {
            Log.e(TAG, "setIntArray: the params len is " + params.length);
            return BYDAUTO_COMMAND_RESULT_INVALID_VALUE;
        }

        if (value.length == 0) {
            Log.e(TAG, "setIntArray: the value len is " + value.length);
            return BYDAUTO_COMMAND_RESULT_INVALID_VALUE;
        }

        return nativeSetIntArray(eventType, params, value);
    }

    public int setFloatArray(int eventType, int[] params, float[] value) {
        if (value == null) {
            Log.e(TAG, "setFloat: the value is null ");
            return BYDAUTO_COMMAND_RESULT_INVALID_VALUE;
        }
        if (params == null) {
            Log.e(TAG, "setFloat: the eventType is null ");
            return BYDAUTO_COMMAND_RESULT_INVALID_VALUE;
        }
        if (mForbidCall) {
            Log.e(TAG, "setFloatArray: FORBID!");
            return BYDAUTO_COMMAND_RESULT_FAILED;
        }
        if (params.length == 0) {
            Log.e(TAG, "setFloat: the eventType len is " + params.length);
            return BYDAUTO_COMMAND_RESULT_INVALID_VALUE;
        }

        if (value.length == 0) {
            Log.e(TAG, "setFloat: the value len is " + value.length);
            return BYDAUTO_COMMAND_RESULT_INVALID_VALUE;
        }

        return nativeSetFloatArray(eventType, params, value);
    }

    /**
     * Fed by the static dispatch methods: onError comes from dispatchError, and each onChanged
     * from the dispatchNativeEvent overload with the same payload type. This class always passes
     * null as the object argument.
     */
    public interface OnBYDCrossListener {
        public void onError(int errorCode, String errorMsg);
        public void onChanged(int eventType, int eventParam, float eventData, Object object);
        public void onChanged(int eventType, int eventParam, int eventData, Object object);
        public void onChanged(int eventType, int eventParam, byte[] eventData, Object object);
    }

    /**
     * All its bodies are empty. Registering it in init is what takes the shared list from empty to
     * one entry and so starts the native observer.
     */
    public OnBYDCrossListener onBYDCrossListener = new OnBYDCrossListener() {
        @Override
        public void onError(int errorCode, String errorMsg) {
        }

        @Override
        public void onChanged(int eventType, int eventParam, float eventData, Object object) {
        }

        @Override
        public void onChanged(int eventType, int eventParam, int eventData, Object object) {
        }

        @Override
        public void onChanged(int eventType, int eventParam, byte[] eventData, Object object) {
        }
    };

    /**
     * nativeInit is called only from init, and the observer pair only from register and unregister
     * on count changes; each public wrapper calls its one native method after its own checks.
     */
    private native void nativeInit();
    private native int nativeDisableDevice(int device);
    private native int nativeEnableDevice(int device);
    private native int nativeEnableDevice(int device, int[] eventType);
    private native int nativeGetInt(int _listenerAllIds, int _type);
    private native int[] nativeGetIntArray(int eventType, int[] params);
    private native float nativeGetFloat(int _listenerAllIds, int _type);
    private native float[] nativeGetFloatArray(int eventType, int[] params);
    private native byte[] nativeGetBuffer(int _listenerAllIds, int _type);
    private native void nativeEnableObserver();
    private native void nativeDisableObserver();
    private native int nativeSetBuffer(int _listenerAllIds, int _type, byte[] _data);
    private native int nativeSetInt(int _listenerAllIds, int _type, int _data);
    private native int nativeSetFloat(int _listenerAllIds, int _type, float _data);
    private native int nativeSetIntArray(int eventType, int[] params, int[] value);
    private native int nativeSetFloatArray(int eventType, int[] params, float[] value);
}
