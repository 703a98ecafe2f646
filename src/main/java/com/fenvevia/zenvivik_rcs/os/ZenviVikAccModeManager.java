/*
 * Implements IZenviVikAccModeManager on RCS through two handles on the acc mode service. The
 * AccModeManager is taken once from the Context and shared by the listener, lock-creation and
 * validation calls. Lock, suspend and whitelist calls instead look up a new IAccModeManager proxy
 * from ServiceManager on each call. Client listeners go through a callback holder whose inner
 * IAccModeListener stubs forward status changes. getAccModeStatus has no RCS equivalent and always
 * throws.
 */
package com.fenvevia.zenvivik_rcs.os;

import android.content.Context;
import android.os.AccModeManager;
import android.os.IAccModeListener;
import android.os.IAccModeManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.WorkSource;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;
import com.fenvevia.zenvivik.os.IZenviVikAccModeListener;
import com.fenvevia.zenvivik.os.IZenviVikAccModeManager;

import zenvivik.compat.AccLockWrapper;
import zenvivik.compat.Singleton;

/**
 * Bridges IZenviVikAccModeManager to the RCS acc mode service. Listeners and lock creation go
 * through AccModeManager, while lock, suspend and whitelist calls go straight to the binder.
 */
@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class ZenviVikAccModeManager implements IZenviVikAccModeManager {

    /**
     * Cast from getSystemService("accmodemanager"). If that service is absent the value is null,
     * and addListener, removeListener and newAccLock then dereference null.
     */
    public final AccModeManager accModeManager;

    public ZenviVikAccModeManager(Context context) {
        accModeManager = ((AccModeManager) context.getSystemService("accmodemanager"));
    }

    @Override
    public void acquireAccLock(IBinder lock, int level, String tag, String packageName, WorkSource ws, String historyTag) throws RemoteException {
        // The proxy is looked up on every call instead of cached, so each call uses whatever
        // binder is currently registered under "accmodemanager". The lock argument is the caller's
        // token binder, and releaseAccLock takes the same token back.
        IBinder iBinder = ServiceManager.getService("accmodemanager");
        IAccModeManager accModeManagerService = IAccModeManager.Stub.asInterface(iBinder);
        accModeManagerService.acquireAccLock(lock, level, tag, packageName, ws, historyTag);
    }

    @Override
    public int getAccModeStatus() throws UnsupportedTargetPlatformException{
        // Always throws; callers cannot read the acc mode status on this platform.
        throw new UnsupportedTargetPlatformException("rcs 没有 getAccModeStatus 方法！");
    }

    /**
     * Each added IZenviVikAccModeListener gets its own inner binder stub that forwards
     * onStatusChange.
     */
    public ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> listeners =
            new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
                @Override
                public IAccModeListener createInnerCallback(IZenviVikAccModeListener listener) {
                    // @Keep stops code shrinking from removing onStatusChange, which carries no
                    // @Override.
                    return new IAccModeListener.Stub() {
                        @Keep
                        public void onStatusChange(boolean b) throws RemoteException {
                            listener.onStatusChange(b);
                        }
                    };
                }
            };

    @Override
    public void addListener(IZenviVikAccModeListener listener) {
        // The method reference registers the inner stub with AccModeManager. addListener declares
        // no RemoteException, so the ignoring variant keeps that checked exception from reaching
        // the caller.
        listeners.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    @NonNull
    public IZenviVikAccLock newAccLock(int acc, @NonNull String tag) {
        AccModeManager.AccLock accLock = accModeManager.newAccLock(acc, tag);
        // Callers only ever see the IZenviVikAccLock wrapper, never the platform AccLock.
        return new AccLockWrapper(accLock);
    }

    @Override
    public void releaseAccLock(IBinder lock, int level) throws RemoteException {
        IBinder iBinder = ServiceManager.getService("accmodemanager");
        IAccModeManager accModeManagerService = IAccModeManager.Stub.asInterface(iBinder);
        // Takes the same token binder and level shape as acquireAccLock, again through a freshly
        // looked-up proxy.
        accModeManagerService.releaseAccLock(lock, level);
    }

    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        listeners.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @Override
    public void requestSuspending(int acc) throws RemoteException {
        IBinder iBinder = ServiceManager.getService("accmodemanager");
        IAccModeManager accModeManagerService = IAccModeManager.Stub.asInterface(iBinder);
        // acc goes to the service as given, with no range check on this side.
        accModeManagerService.requestSuspending(acc);
    }

    @Override
    public void rmPkg2AccWhiteList(String packageName) throws RemoteException {
        IBinder iBinder = ServiceManager.getService("accmodemanager");
        IAccModeManager accModeManagerService = IAccModeManager.Stub.asInterface(iBinder);
        // Removal and addition to the whitelist mirror each other: each takes only a package name
        // and does its own proxy lookup.
        accModeManagerService.rmPkg2AccWhiteList(packageName);
    }

    @Override
    public void setPkg2AccWhiteList(String packageName) throws RemoteException {
        IBinder iBinder = ServiceManager.getService("accmodemanager");
        IAccModeManager accModeManagerService = IAccModeManager.Stub.asInterface(iBinder);
        accModeManagerService.setPkg2AccWhiteList(packageName);
    }

    @Override
    public void validateAccLockParameters(int acc, String tag) {
        // Delegates to the static platform check, so any exception it raises for a bad acc or tag
        // reaches the caller unchanged.
        AccModeManager.validateAccLockParameters(acc, tag);
    }

    /**
     * Standalone forwarding stub around one client listener; the listener holder above builds its
     * own anonymous stubs instead of this class.
     */
    public static class AccModeListenerStub extends IAccModeListener.Stub {

        private final IZenviVikAccModeListener listener;

        public AccModeListenerStub(IZenviVikAccModeListener listener) {
            this.listener = listener;
        }

        public void onStatusChange(boolean statusChange) throws RemoteException {
            this.listener.onStatusChange(statusChange);
        }
    }

}
