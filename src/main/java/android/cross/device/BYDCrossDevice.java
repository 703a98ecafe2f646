/*
 * Holds one process-wide device object on top of AbsBYDCrossDevice, reporting type 1000 along with
 * the get and set permission strings. getInstance builds it on the first call with the Context
 * passed then, and later callers get that same object whatever Context they pass. The listener
 * methods log, skip null listeners and hand the rest to the superclass.
 */
package android.cross.device;

import android.content.Context;
import android.cross.AbsBYDCrossDevice;
import android.util.Log;

public final class BYDCrossDevice extends AbsBYDCrossDevice {
    public static final String CROSS_GET_PERM = "android.permission.BYD_CROSS_GET";
    public static final String CROSS_SET_PERM = "android.permission.BYD_CROSS_SET";
    private static final boolean DEBUG = true;
    public static final String TAG = "BYDCrossDevice";

    private final Context mContext;
    /**
     * Read by getDevicetype and holds 1000, the same value getType returns; nothing in this class
     * writes it after initialization.
     */
    private static int mDeviceType = 1000;
    private static BYDCrossDevice mInstance = null;

    @Override // android.cross.AbsBYDCrossDevice, android.cross.IBYDCrossDevice
    public int[] getFeatureList() {
        return null;
    }

    public void getAllStatus() {
    }

    @Override // android.cross.AbsBYDCrossDevice, android.cross.IBYDCrossDevice
    public int getDevicetype() {
        return mDeviceType;
    }

    private BYDCrossDevice(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Both the synchronized modifier and the inner block lock BYDCrossDevice.class, the same
     * re-entrant monitor. The check and create steps therefore run for one thread at a time, and
     * only one instance is made.
     */
    public static synchronized BYDCrossDevice getInstance(Context context) {
        BYDCrossDevice instance;
        synchronized (BYDCrossDevice.class) {
            if (mInstance == null) {
                mInstance = new BYDCrossDevice(context);
            }
            instance = mInstance;
        }
        return instance;
    }

    /**
     * A null listener is logged and ignored; otherwise permList goes to the superclass unchecked,
     * together with the listener.
     */
    public void registerListener(AbsBYDCrossListener listener, int[] permList) {
        Log.i(TAG, "registerListener2");
        if (listener != null) {
            super.registerListener(listener, permList);
        }
    }

    public void unregisterListener(AbsBYDCrossListener listener) {
        Log.i(TAG, "unregisterListener");
        if (listener != null) {
            super.unregisterListener(listener);
        }
    }

    @Override // android.cross.AbsBYDCrossDevice, android.cross.IBYDCrossDevice
    public int getType() {
        return 1000;
    }

    @Override // android.cross.AbsBYDCrossDevice, android.cross.IBYDCrossDevice
    public String getGetPermission() {
        return "android.permission.BYD_CROSS_GET";
    }

    @Override // android.cross.AbsBYDCrossDevice, android.cross.IBYDCrossDevice
    public String getSetPermission() {
        return "android.permission.BYD_CROSS_SET";
    }
}
