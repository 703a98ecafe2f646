package com.fenvevia.autoiot.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the car IoT service's event callback (an AIDL interface of the head unit's IoT service). asInterface hands back a
 * service published in this process and null for any other binder: no IoT service runs here.
 */
public interface IAutoiotEventListener extends IInterface {
    void onDeviceConnected(String deviceId) throws RemoteException;

    void onDeviceDisconnected(String deviceId) throws RemoteException;

    void onNewDeviceDiscovered(java.util.List<String> deviceIds) throws RemoteException;

    void onDeviceLeave(String deviceId) throws RemoteException;

    void onDeviceDeleted(String deviceId) throws RemoteException;

    void onReadResult(String deviceId, String attrId, String attrVal, AutoiotProfile profile) throws RemoteException;

    void onWriteResult(String deviceId, String attrId, String attrVal, boolean success) throws RemoteException;

    void onDeviceChanged(String deviceId, String attrId, String attrVal) throws RemoteException;

    void onDeviceChangedWithData(String deviceId, String attrId, String attrVal, AutoiotProfile profile) throws RemoteException;

    abstract class Stub extends Binder implements IAutoiotEventListener {
        private static final String DESCRIPTOR = "com.fenvevia.autoiot.service.IAutoiotEventListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAutoiotEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAutoiotEventListener ? (IAutoiotEventListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
