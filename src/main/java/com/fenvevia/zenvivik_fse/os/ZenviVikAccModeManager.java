/*
 * Adapts the platform acc-mode manager to IZenviVikAccModeManager by two routes. Listener
 * registration, lock creation and parameter validation use the AccModeManager taken from the
 * Context under "accmodemanager", and client listeners are paired with IAccModeListener stubs in
 * the listeners holder. Lock acquire and release, suspend requests and whitelist changes instead
 * look up the IAccModeManager binder under the same name on each call and invoke it directly.
 * getAccModeStatus always throws on these platforms.
 */
package com.fenvevia.zenvivik_fse.os;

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

import zenvivik.compat.FseAccLockWrapper;
import zenvivik.compat.Singleton;

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikAccModeManager implements IZenviVikAccModeManager {

    // Each client listener gets its own IAccModeListener.Stub, which forwards onStatusChange with
    // the flag unchanged. addListener and removeListener share this holder.
    public final ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> listeners =
            new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
                @Override
                public IAccModeListener createInnerCallback(final IZenviVikAccModeListener outsideListener) {
                    return new IAccModeListener.Stub() {
                        @Override
                        @Keep
                        public void onStatusChange(boolean status) throws RemoteException {
                            outsideListener.onStatusChange(status);
                        }
                    };
                }
            };
    public final AccModeManager accModeManager;

    public ZenviVikAccModeManager(Context ctx) {
        // The cast assumes the object returned for this name is an AccModeManager. A null result
        // is stored as null.
        accModeManager = (AccModeManager) ctx.getSystemService("accmodemanager");
    }

    /**
     * @inheritDoc
     */
    @Override
    public void acquireAccLock(IBinder token, int flags, String tag, String ownerPackage, WorkSource ws, String histog) throws RemoteException {
        // The binder is looked up on every call, not cached, so each call reaches the service
        // registered at that moment.
        final IAccModeManager svc = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        // All six arguments, including ws and histog, are forwarded unchanged.
        svc.acquireAccLock(token, flags, tag, ownerPackage, ws, histog);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void addListener(IZenviVikAccModeListener listener) {
        // This method declares no RemoteException, so the IgnoreRemoteException variant is used.
        // accModeManager::addListener is given an IAccModeListener from the holder, not the client
        // listener.
        listeners.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    public int getAccModeStatus() throws UnsupportedTargetPlatformException {
        // No status is ever returned here, so callers must handle
        // UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("FSE 不存在此接口");
    }

    /**
     * @inheritDoc
     */
    @NonNull
    @Override
    public IZenviVikAccLock newAccLock(int flags, @NonNull String tag) {
        // Wraps the platform lock so clients get an IZenviVikAccLock instead of the platform type.
        return new FseAccLockWrapper(accModeManager.newAccLock(flags, tag));
    }

    /**
     * @inheritDoc
     */
    @Override
    public void releaseAccLock(IBinder token, int flags) throws RemoteException {
        final IAccModeManager svc = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        svc.releaseAccLock(token, flags);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        // Removal goes through the same holder, so the platform receives an IAccModeListener
        // rather than the client listener.
        listeners.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @Override
    public void requestSuspending(int delaySecond) throws RemoteException {
        final IAccModeManager svc = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        // delaySecond is passed through with no range check here.
        svc.requestSuspending(delaySecond);
    }

    @Override
    public void rmPkg2AccWhiteList(String pkgName) throws RemoteException {
        final IAccModeManager svc = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        svc.rmPkg2AccWhiteList(pkgName);
    }

    @Override
    public void setPkg2AccWhiteList(String pkgName) throws RemoteException {
        final IAccModeManager svc = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        svc.setPkg2AccWhiteList(pkgName);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void validateAccLockParameters(int flags, String tag) {
        // Delegates to the static platform check, so any rejection of flags or tag comes from
        // AccModeManager.
        AccModeManager.validateAccLockParameters(flags, tag);
    }
}
