/*
 * Adapts the platform acc-mode service to IZenviVikAccModeManager through two routes. Listener
 * registration and lock creation use the AccModeManager taken from Context at construction.
 * Status, lock acquire and release, whitelist and suspend calls instead fetch the "accmodemanager"
 * binder from ServiceManager on each call and use its IAccModeManager proxy. Caller listeners
 * reach the platform only as IAccModeListener stubs built by accListenerHolder.
 */
package com.fenvevia.zenvivik51.os;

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

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;
import com.fenvevia.zenvivik.os.IZenviVikAccModeListener;
import com.fenvevia.zenvivik.os.IZenviVikAccModeManager;

import zenvivik.compat.AccLockWrapper3;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
public class ZenviVikAccModeManager implements IZenviVikAccModeManager {
    // createInnerCallback builds one Binder stub per caller listener, and the holder hands that
    // stub, not the caller's object, to the platform method it is given.
    public final ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> accListenerHolder
            = new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
        @Override
        public IAccModeListener createInnerCallback(IZenviVikAccModeListener delegate) {
            return new IAccModeListener.Stub() {
                @Keep
                @Override
                public void onStatusChange(boolean enable) throws RemoteException {
                    // If the service lives in another process, this runs on a Binder thread, so
                    // the delegate should not assume it is on the main thread.
                    delegate.onStatusChange(enable);
                }
            };
        }
    };
    // Left null unless isPlatform reports "Di5.1_5.0UI"; addListener, removeListener and
    // newAccLock all go through it.
    public AccModeManager accModeManager;

    public ZenviVikAccModeManager(Context context) {
        if (ZenviVikPlatformImpl.isPlatform("Di5.1_5.0UI")) {
            accModeManager = (AccModeManager) context.getSystemService("accmodemanager");
        }
    }

    @Override
    public int getAccModeStatus() throws UnsupportedTargetPlatformException, RemoteException {
        // The binder is looked up by name on every call rather than cached, so each call reaches
        // whatever is registered under "accmodemanager" at that moment.
        IAccModeManager service = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        return service.getAccModeStatus();
    }

    @Override
    public void addListener(IZenviVikAccModeListener listener) {
        accListenerHolder.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        accListenerHolder.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @Override
    public void validateAccLockParameters(int lockType, String displayId) {
        // A static call on the platform class, so it does not depend on accModeManager.
        AccModeManager.validateAccLockParameters(lockType, displayId);
    }

    @NonNull
    @Override
    public IZenviVikAccLock newAccLock(int lockType, @NonNull String displayId) {
        AccModeManager.AccLock accLock = accModeManager.newAccLock(lockType, displayId);
        // Callers get the lock only through the IZenviVikAccLock wrapper, never as the platform
        // AccLock type.
        return new AccLockWrapper3(accLock);
    }

    @Override
    public void acquireAccLock(IBinder token, int lockType, String tag, String key, WorkSource workSource, String transactionName) throws RemoteException {
        IAccModeManager service = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        // All six arguments go to the service unchanged; releaseAccLock later identifies the lock
        // by the same token and lockType.
        service.acquireAccLock(token, lockType, tag, key, workSource, transactionName);
    }

    @Override
    public void releaseAccLock(IBinder token, int lockType) throws RemoteException {
        IAccModeManager service = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        service.releaseAccLock(token, lockType);
    }

    @Override
    public void setPkg2AccWhiteList(String pkgName) throws RemoteException {
        IAccModeManager service = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        service.setPkg2AccWhiteList(pkgName);
    }

    @Override
    public void rmPkg2AccWhiteList(String pkgName) throws RemoteException {
        IAccModeManager service = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        service.rmPkg2AccWhiteList(pkgName);
    }

    @Override
    public void requestSuspending(int delayTimeSeconds) throws RemoteException {
        IAccModeManager service = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        service.requestSuspending(delayTimeSeconds);
    }
}
