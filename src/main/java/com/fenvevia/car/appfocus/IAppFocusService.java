/*
 * Binder contract for resource focus, in which every call that changes state names the caller by
 * app code and package name, and focus changes come back through an IAppFocusCallback. Stub
 * attaches itself under DESCRIPTOR, and asInterface resolves only that in-process object; it
 * builds no proxy, so a binder from another process yields null.
 */
package com.fenvevia.car.appfocus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Resource (audio, screen) focus between apps. Binder interface of the car service; asInterface hands back a
 * service published in this process and null for any other binder.
 */
public interface IAppFocusService extends IInterface {
    int getCurrentResourceFocusAppCode(int resourceType) throws RemoteException;

    String getCurrentResourceFocusPackageName(int resourceType) throws RemoteException;

    void registerResourceFocusChanged(int resourceType, int appCode, String packageName, IAppFocusCallback callback) throws RemoteException;

    int releaseResourceFocus(int resourceType, int appCode, String packageName) throws RemoteException;

    int requestResourceFocus(int resourceType, int appCode, String packageName) throws RemoteException;

    void unregisterResourceFocusChanged(int resourceType, int appCode, String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IAppFocusService {
        private static final String DESCRIPTOR = "com.fenvevia.car.appfocus.IAppFocusService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAppFocusService asInterface(IBinder binder) {
            // A null binder yields null instead of a NullPointerException.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAppFocusService ? (IAppFocusService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so asBinder hands back the same object that asInterface
            // later finds.
            return this;
        }
    }
}
