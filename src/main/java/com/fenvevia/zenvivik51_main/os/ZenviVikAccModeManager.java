/*
 * Adapts the platform acc-mode service to IZenviVikAccModeManager on the Di5.1_5.0UI platform.
 * Adding and removing listeners and creating new locks go through the AccModeManager taken from
 * the Context in the constructor. Status queries, lock acquire and release, suspend requests and
 * whitelist edits instead look up the "accmodemanager" binder from ServiceManager on every call
 * and invoke it through IAccModeManager.Stub.asInterface. Caller listeners live in
 * accModeListeners, whose stubs pass status changes back to them.
 */
package com.fenvevia.zenvivik51_main.os;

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

import zenvivik.compat.ZenviVikAccLockImpl;
import zenvivik.compat.Singleton;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikAccModeManager implements IZenviVikAccModeManager {
    /**
     * Stays null unless the platform check in the constructor passes, so addListener,
     * removeListener and newAccLock depend on that check having succeeded; the methods that look
     * the binder up by name don't read this field.
     */
    public AccModeManager accModeManager = null;

    public ZenviVikAccModeManager(Context context) {
        if (ZenviVikPlatformImpl.isPlatform("Di5.1_5.0UI", false)) {
            // Fetched under the same service name that the direct ServiceManager lookups further
            // down use, so both paths reach one service.
            accModeManager = (AccModeManager)context.getSystemService("accmodemanager");
        }
    }

    /**
     * Holds caller listeners together with the platform IAccModeListener stubs that
     * createInnerCallback builds for them; addListener and removeListener both go through this one
     * holder.
     */
    public final ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> accModeListeners =
            new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
        @Override
        public IAccModeListener createInnerCallback(IZenviVikAccModeListener callback) {
            // A new stub is made for each caller listener; the service calls it on a binder
            // thread, and it passes the on/off flag straight to the caller's listener.
            return new IAccModeListener.Stub() {
                // @Keep stops code shrinking from removing or renaming a method that only the
                // binder framework calls by name.
                @Keep
                @Override
                public void onStatusChange(boolean onOff) throws RemoteException {
                    callback.onStatusChange(onOff);
                }
            };
        }
    };

    /**
     * Target of the method reference in addListener: the holder hands it the platform-side stub,
     * which is then registered with the service.
     */
    private void addAccModeListener(IAccModeListener listener) throws RemoteException {
        accModeManager.addListener(listener);
    }
    @Override
    public void addListener(IZenviVikAccModeListener listener) {
        // The IgnoreRemoteException variant lets this method declare no checked RemoteException
        // even though addAccModeListener can throw one.
        accModeListeners.addCallbackIgnoreRemoteException(listener, this::addAccModeListener);
    }

    @Override
    public int getAccModeStatus() throws UnsupportedTargetPlatformException, RemoteException {
        // Looks the binder up by name on every call instead of using accModeManager, so this path
        // does not depend on the constructor's platform check.
        return IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).getAccModeStatus();
    }

    @Override
    @NonNull
    public IZenviVikAccLock newAccLock(int backend, @NonNull String tag) {
        // Wraps the platform lock so callers only see the IZenviVikAccLock interface; backend and
        // tag are passed through unchanged.
        return new ZenviVikAccLockImpl(accModeManager.newAccLock(backend, tag));
    }

    @Override
    public void acquireAccLock(IBinder iBinder, int backend, String tag, String packageName,
            WorkSource workSource, String historyTag) throws RemoteException {
        // All six arguments go to the remote service unchanged; the caller's iBinder is the token
        // that releaseAccLock must later pass with the same backend.
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).acquireAccLock(iBinder,
                backend, tag, packageName, workSource, historyTag);
    }

    @Override
    public void releaseAccLock(IBinder iBinder, int backend) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).releaseAccLock(iBinder,
                backend);
    }

    private void removeAccModeListener(IAccModeListener listener) throws RemoteException {
        accModeManager.removeListener(listener);
    }
    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        // Mirror of addListener: the same holder supplies the stub for this listener to
        // removeAccModeListener.
        accModeListeners.removeCallbackIgnoreRemoteException(listener, this::removeAccModeListener);
    }

    @Override
    public void requestSuspending(int enable) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).requestSuspending(enable);
    }

    @Override
    public void rmPkg2AccWhiteList(String pkg) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).rmPkg2AccWhiteList(pkg);
    }

    @Override
    public void setPkg2AccWhiteList(String pkg) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).setPkg2AccWhiteList(pkg);
    }

    @Override
    public void validateAccLockParameters(int backend, String tag) {
        // Static check on the platform class, so it needs neither accModeManager nor a binder
        // lookup.
        AccModeManager.validateAccLockParameters(backend, tag);
    }
}
