/*
 * Exposes the platform service registered as "accmodemanager" through the ZenviVik interface.
 * Status queries, lock acquire and release, suspend requests and whitelist edits each fetch the
 * binder from ServiceManager and call it directly. Listener registration and lock creation instead
 * use the AccModeManager taken once from the Context. callbackHolders turns each ZenviVik listener
 * into a platform stub before the manager sees it.
 */
package com.fenvevia.zenvivik_DiR.os;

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

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;
import com.fenvevia.zenvivik.os.IZenviVikAccModeListener;
import com.fenvevia.zenvivik.os.IZenviVikAccModeManager;

import zenvivik.compat.AccLockWrapper5;
import zenvivik.compat.Singleton;

/**
 * Adapter from IZenviVikAccModeManager onto the platform service registered as "accmodemanager", for
 * DiR_RUI only.
 */
@Platform(
  versions = {"DiR_RUI"}
)
@Singleton(
  singleton = true
)
public class ZenviVikAccModeManager implements IZenviVikAccModeManager {

    // Set once in the constructor and used only by addListener, removeListener and newAccLock; the
    // other methods go to the binder instead.
    public final AccModeManager accModeManager;

    // Builds one IAccModeListener.Stub per ZenviVik listener, and its onStatusChange passes the
    // boolean straight through, so the platform side only ever holds the stub.
    public final ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> callbackHolders
            = new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
        @Override
        public IAccModeListener createInnerCallback(IZenviVikAccModeListener listener) {
            return new IAccModeListener.Stub() {
                @Keep
                public void onStatusChange(boolean status) throws RemoteException {
                    listener.onStatusChange(status);
                }
            };
        }
    };

    public ZenviVikAccModeManager(Context context) {
        // The cast throws ClassCastException during construction if the returned service object is
        // not an AccModeManager.
        accModeManager = (AccModeManager) context.getSystemService("accmodemanager");
    }

    @Override
    public int getAccModeStatus() throws RemoteException {
        // The binder is looked up by name on every call rather than cached, so each call reaches
        // whatever service is registered at that moment; the int status is returned as the service
        // gives it.
        return IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).getAccModeStatus();
    }

    @Override
    public void acquireAccLock(IBinder token, int flags, String tag, String packageName, WorkSource workSource, String historyTag) throws RemoteException {
        // All six arguments pass through unchanged; releaseAccLock takes the same token later.
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).acquireAccLock(token, flags, tag, packageName, workSource, historyTag);
    }

    @Override
    public void releaseAccLock(IBinder token, int flags) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).releaseAccLock(token, flags);
    }

    @Override
    public void requestSuspending(int flags) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).requestSuspending(flags);
    }

    @Override
    public void setPkg2AccWhiteList(String packageName) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).setPkg2AccWhiteList(packageName);
    }

    @Override
    public void rmPkg2AccWhiteList(String packageName) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).rmPkg2AccWhiteList(packageName);
    }

    @Override
    public void addListener(IZenviVikAccModeListener listener) {
        // The holder creates the wrapping stub and passes it to accModeManager.addListener; as the
        // method name says, a RemoteException from that call does not reach the caller.
        callbackHolders.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        // The method reference takes an IAccModeListener, so the manager is handed a platform
        // listener from the holder, not the ZenviVik listener itself.
        callbackHolders.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @Override
    @NonNull
    public IZenviVikAccLock newAccLock(int flags, @NonNull String tag) {
        AccModeManager.AccLock lock = accModeManager.newAccLock(flags, tag);
        // The platform lock is wrapped so that callers only see IZenviVikAccLock.
        return new AccLockWrapper5(lock);
    }

    @Override
    public void validateAccLockParameters(int flags, String tag) {
        // Delegates to the static platform check and uses no instance state.
        AccModeManager.validateAccLockParameters(flags, tag);
    }
}
