package com.fenvevia.autoiot.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the car IoT service (an AIDL interface of the head unit's IoT service). asInterface hands back a
 * service published in this process and null for any other binder: no IoT service runs here.
 */
public interface IAutoiotInterface extends IInterface {
    boolean autoiotConnected(String deviceId) throws RemoteException;

    boolean autoiotReadChr(String deviceId, String attrId, String attrVal) throws RemoteException;

    boolean autoiotWriteChr(AutoiotProfile profile, String deviceId, String attrId, String attrVal) throws RemoteException;

    java.util.List<String> getDeviceList() throws RemoteException;

    void registerListener(IAutoiotEventListener listener) throws RemoteException;

    void unregisterListener(IAutoiotEventListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IAutoiotInterface {
        private static final String DESCRIPTOR = "com.fenvevia.autoiot.service.IAutoiotInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAutoiotInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAutoiotInterface ? (IAutoiotInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
