/*
 * Gives callers one process-wide front over the system "cross_service" manager. Getters and
 * setters forward a device type and value type to that manager, or return fixed error values when
 * the service was not obtained. The concrete BYDCrossDeviceManagerImpl keeps one IBYDCrossDevice
 * per device type. It registers itself as the service listener when the first device is added and
 * unregisters when the last is removed. Service callbacks are matched to the stored device by type
 * and re-posted on the main looper, so devices get postEvent and onError on the main thread.
 */
package android.cross;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

/**
 * Subclasses supply the device registry through addDevice and removeDevice, while every get and
 * set call is a thin forward to mCrossManager with a null check in front of it.
 */
public abstract class BYDCrossDeviceManager implements BYDCrossManager.OnBYDCrossListener {
    private static final boolean DEBUG = false;
    /**
     * Guards the check-and-create of mInstance inside getInstance.
     */
    private static final Object LOCK_OBJ = new Object();
    private static final String TAG = "BYDCrossDeviceManager";
    /**
     * Created lazily on the first getInstance call with a non-null context, always as a
     * BYDCrossDeviceManagerImpl, and never cleared afterwards.
     */
    private static BYDCrossDeviceManager mInstance = null;
    /**
     * Stays null when the context has no "cross_service" system service; each forwarding method
     * checks it first and returns an error value instead of calling through.
     */
    public BYDCrossManager mCrossManager = null;

    public BYDCrossDeviceManager(Context context) {
        Log.e(TAG, "construct enter");
        // getSystemService returns null for a name it does not know, so construction still
        // succeeds and only the later calls fall back to their error values.
        this.mCrossManager = (BYDCrossManager) context.getSystemService("cross_service");
        Log.e(TAG, "construct exit");
    }

    /**
     * Once an instance exists, the context argument is ignored, including null. Null is returned
     * only when nothing has been created yet and context is null.
     */
    public static synchronized BYDCrossDeviceManager getInstance(Context context) {
        synchronized (LOCK_OBJ) {
            if (mInstance == null) {
                if (context == null) {
                    Log.e(TAG, "getInstance: both the instance and the input con is null, can`t create the instance.");
                    return null;
                }
                // Only the Impl subclass is created here, and its constructor also reads
                // context.getMainLooper() for its handler.
                mInstance = new BYDCrossDeviceManagerImpl(context);
            }
        }
        return mInstance;
    }

    public abstract void addDevice(IBYDCrossDevice device);

    /**
     * The device must be non-null because its getType() is read, and only that type is sent to the
     * service.
     */
    public int disableDevice(IBYDCrossDevice device) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.disableDevice(device.getType());
        }
        Log.e(TAG, "disableDevice: mCrossManager is null and error exit");
        // Fixed int error value returned by every int-returning forward in this class when
        // mCrossManager is null.
        return -2147482648;
    }

    public int enableDevice(IBYDCrossDevice device) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.enableDevice(device.getType());
        }
        Log.e(TAG, "enableDevice: mCrossManager is null and error exit");
        return -2147482648;
    }

    /**
     * The types array goes to the service unchanged, alongside the device's own type.
     */
    public int enableDevice(IBYDCrossDevice device, int[] types) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.enableDevice(device.getType(), types);
        }
        Log.e(TAG, "enableDevice: mCrossManager is null and error exit");
        return -2147482648;
    }

    /**
     * Returns the service's buffer, or a four-byte error buffer built from the same int error
     * value when the service is missing.
     */
    public byte[] getBuffer(int deviceType, int type) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.getBuffer(deviceType, type);
        }
        Log.e(TAG, "getIntArray: mCrossManager is null and error exit");
        // Error code encoded big-endian into four bytes
        byte[] arrayError = new byte[4];
        // For i = 0 the shift is 0 and the lowest byte lands at index 3; for i = 3 the shift is 24
        // and the highest byte lands at index 0. The mask with 255 keeps 8 bits before the cast to
        // byte.
        for (int i = 0; i < 4; i++) {
            arrayError[3 - i] = (byte) ((-2147482648 >> (i * 8)) & 255);
        }
        return arrayError;
    }

    public float getFloat(int deviceType, int type) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.getFloat(deviceType, type);
        }
        Log.e(TAG, "getFloat: mCrossManager is null and error exit");
        // Float error value returned when mCrossManager is null.
        return -2.1474826E09F;
    }

    public float[] getFloatArray(int deviceType, int[] type) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.getFloatArray(deviceType, type);
        }
        Log.e(TAG, "getFloatArray: mCrossManager is null and error exit");
        // The fallback is a single element whatever the request size, so a type array of length 3
        // still gets a one-element result.
        return new float[]{-2.1474826E09F};
    }

    public int getInt(int deviceType, int type) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.getInt(deviceType, type);
        }
        Log.e(TAG, "getInt: mCrossManager is null and error exit");
        return -2147482648;
    }

    public int[] getIntArray(int deviceType, int[] type) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.getIntArray(deviceType, type);
        }
        Log.e(TAG, "getIntArray: mCrossManager is null and error exit");
        // As in getFloatArray, the fallback holds one element regardless of how many types were
        // asked for.
        return new int[]{-2147482648};
    }

    public abstract void removeDevice(IBYDCrossDevice device);

    public int setBuffer(int deviceType, int type, byte[] value) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.setBuffer(deviceType, type, value);
        }
        Log.e(TAG, "setBuffer: mCrossManager is null and error exit");
        return -2147482648;
    }

    public int setFloat(int deviceType, int type, float value) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.setFloat(deviceType, type, value);
        }
        Log.e(TAG, "setFloat: mCrossManager is null and error exit");
        return -2147482648;
    }

    /**
     * Both arrays are passed through as given; no length check between types and value happens at
     * this level.
     */
    public int setFloatArray(int deviceType, int[] types, float[] value) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.setFloatArray(deviceType, types, value);
        }
        Log.e(TAG, "setFloatArray: mCrossManager is null and error exit");
        return -2147482648;
    }

    public int setInt(int deviceType, int type, int value) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.setInt(deviceType, type, value);
        }
        Log.e(TAG, "setInt: mCrossManager is null and error exit");
        return -2147482648;
    }

    public int setIntArray(int deviceType, int[] types, int[] value) {
        BYDCrossManager crossManager = this.mCrossManager;
        if (crossManager != null) {
            return crossManager.setIntArray(deviceType, types, value);
        }
        Log.e(TAG, "setIntArray: mCrossManager is null and error exit");
        return -2147482648;
    }

    /**
     * mDevices is shared by addDevice, removeDevice and all listener callbacks, and each of them
     * works on it only inside synchronized(mDevices).
     */
    public static final class BYDCrossDeviceManagerImpl extends BYDCrossDeviceManager {
        /**
         * Keyed by device.getType(), so at most one device is held per type.
         */
        private HashMap<Integer, IBYDCrossDevice> mDevices = new HashMap<>();
        /**
         * Bound to the main looper, so each runnable posted from the callbacks runs on the main
         * thread, not on the thread that delivered the callback.
         */
        public Handler mMainHandler = null;

        public BYDCrossDeviceManagerImpl(Context context) {
            super(context);
            this.mMainHandler = new Handler(context.getMainLooper());
        }

        @Override
        public void addDevice(IBYDCrossDevice device) {
            synchronized (this.mDevices) {
                Log.e(BYDCrossDeviceManager.TAG, "addDevice: enter " + device.getType());
                // Adding a second device with an already stored type is ignored: the first device
                // stays and no registration happens.
                if (!this.mDevices.containsKey(Integer.valueOf(device.getType()))) {
                    this.mDevices.put(Integer.valueOf(device.getType()), device);
                    Log.e(BYDCrossDeviceManager.TAG, "addDevice: " + this.mDevices.size());
                    // Register with the service once the first device is added
                    if (this.mDevices.size() == 1) {
                        // If mCrossManager is null the device is still stored, but no service
                        // callbacks will ever reach it.
                        BYDCrossManager crossManager = this.mCrossManager;
                        if (crossManager != null) {
                            crossManager.registerListener(this);
                        }
                    }
                    Log.e(BYDCrossDeviceManager.TAG, "addDevice: exit" + device.getType());
                }
            }
        }

        /**
         * Events for a type with no stored device are dropped. The device is looked up under the
         * lock, but postEvent runs later on the main thread, so the device captured here still
         * gets the event even if it is removed in between.
         */
        @Override // android.cross.BYDCrossManager.OnBYDCrossListener
        public void onChanged(final int device_type, final int event_type, final float value, final Object data) {
            synchronized (this.mDevices) {
                if (this.mDevices.containsKey(Integer.valueOf(device_type))) {
                    final IBYDCrossDevice device = this.mDevices.get(Integer.valueOf(device_type));
                    if (device != null) {
                        this.mMainHandler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                device.postEvent(device_type, event_type, value, data);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Int-valued counterpart of the float callback, with the same lookup by type and
         * main-thread delivery.
         */
        @Override // android.cross.BYDCrossManager.OnBYDCrossListener
        public void onChanged(final int device_type, final int event_type, final int value, final Object data) {
            synchronized (this.mDevices) {
                if (this.mDevices.containsKey(Integer.valueOf(device_type))) {
                    final IBYDCrossDevice device = this.mDevices.get(Integer.valueOf(device_type));
                    if (device != null) {
                        this.mMainHandler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                device.postEvent(device_type, event_type, value, data);
                            }
                        });
                    }
                }
            }
        }

        /**
         * The byte array reference is handed to the device as received, without copying.
         */
        @Override // android.cross.BYDCrossManager.OnBYDCrossListener
        public void onChanged(final int device_type, final int event_type, final byte[] value, final Object data) {
            synchronized (this.mDevices) {
                if (this.mDevices.containsKey(Integer.valueOf(device_type))) {
                    final IBYDCrossDevice device = this.mDevices.get(Integer.valueOf(device_type));
                    if (device != null) {
                        this.mMainHandler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                device.postEvent(device_type, event_type, value, data);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Broadcasts the error to every stored device, posting one runnable per device; three
         * stored devices give three posts.
         */
        @Override // android.cross.BYDCrossManager.OnBYDCrossListener
        public void onError(final int errorCode, final String errorMeg) {
            synchronized (this.mDevices) {
                Log.e(BYDCrossDeviceManager.TAG, "onError: errCode is " + errorCode);
                Log.e(BYDCrossDeviceManager.TAG, "onError: errMessage is " + errorMeg);
                for (Integer key : this.mDevices.keySet()) {
                    final IBYDCrossDevice device = this.mDevices.get(key);
                    if (device != null) {
                        this.mMainHandler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                device.onError(errorCode, errorMeg);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Removal goes by type alone, so passing any device object with the same type removes the
         * stored one.
         */
        @Override
        public void removeDevice(IBYDCrossDevice device) {
            synchronized (this.mDevices) {
                // When the type is not stored nothing changes and no unregister call is made.
                if (this.mDevices.containsKey(Integer.valueOf(device.getType()))) {
                    this.mDevices.remove(Integer.valueOf(device.getType()));
                    // Unregister from the service once the last device is removed
                    if (this.mDevices.size() == 0) {
                        BYDCrossManager crossManager = this.mCrossManager;
                        if (crossManager != null) {
                            crossManager.unregisterListener(this);
                        }
                    }
                }
            }
        }
    }
}
