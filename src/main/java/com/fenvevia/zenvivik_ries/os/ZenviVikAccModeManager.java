/*
 * Adapts the platform acc-mode manager to the ZenviVik interface. Listener add and remove go
 * through the accModeListeners holder, which pairs each ZenviVik listener with a binder stub and
 * hands that stub to the AccModeManager obtained from the Context. White-list, acc-lock and
 * suspend requests skip that manager and call the IAccModeManager binder interface fetched from
 * ServiceManager on each call. New locks come from the platform manager and are wrapped for
 * callers. getAccModeStatus is not supported on this platform.
 */
package com.fenvevia.zenvivik_ries.os;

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

import zenvivik.compat.AccLockAdapter2;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {
        "RIES_RUI",
        "RIES_5.0UI",
})
public class ZenviVikAccModeManager implements IZenviVikAccModeManager {

    // Each ZenviVik listener is paired with its own IAccModeListener binder stub that forwards
    // onStatusChange.
    public ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> accModeListeners = new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
        @Override
        public IAccModeListener createInnerCallback(IZenviVikAccModeListener diListener) {
            return new IAccModeListener.Stub() {
                @Keep
                public void onStatusChange(boolean mode) throws RemoteException {
                    diListener.onStatusChange(mode);
                }
            };
        }
    };
    // Fetched once in the constructor; Context.getSystemService returns null if no service is
    // registered under that name.
    public final AccModeManager accModeManager;

    public static class AccModeListenerAdapter extends IAccModeListener.Stub {
        private final IZenviVikAccModeListener listener;

        public AccModeListenerAdapter(IZenviVikAccModeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStatusChange(boolean mode) throws RemoteException {
            listener.onStatusChange(mode);
        }

    }

    public ZenviVikAccModeManager(Context context) {
        accModeManager = (AccModeManager) context.getSystemService("accmodemanager");
    }

    @Override
    public void addListener(IZenviVikAccModeListener listener) {
        // The method reference passes the paired IAccModeListener stub, not the ZenviVik listener,
        // to the platform manager.
        accModeListeners.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        // The holder looks up the stub that was registered for this listener, so the same platform
        // object is removed.
        accModeListeners.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @Override
    public void rmPkg2AccWhiteList(String pkgs) throws RemoteException {
        // Each of these binder calls looks up the "accmodemanager" service again, so this class
        // caches no proxy; a RemoteException from the service reaches the caller.
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).rmPkg2AccWhiteList(pkgs);
    }

    @Override
    public void setPkg2AccWhiteList(String pkgs) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).setPkg2AccWhiteList(pkgs);
    }

    @Override
    public void acquireAccLock(IBinder token, int level, String tag
            , String packageName, WorkSource workSource, String historyTag) throws RemoteException {
        // All six arguments are forwarded in the same order to the binder interface.
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).acquireAccLock(token, level, tag, packageName, workSource, historyTag);
    }

    @Override
    public void releaseAccLock(IBinder token, int flags) throws RemoteException {
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).releaseAccLock(token, flags);
    }

    @Override
    public void requestSuspending(int timeoutMs) throws RemoteException {
        // timeoutMs is passed through unchanged, and any range check is left to the platform
        // service.
        IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager")).requestSuspending(timeoutMs);
    }

    @Override
    @NonNull
    public IZenviVikAccLock newAccLock(int levelAndFlags, @NonNull String tag) {
        // The platform lock is wrapped in AccLockAdapter2, so callers get only the ZenviVik lock
        // interface.
        AccModeManager.AccLock accLock = accModeManager.newAccLock(levelAndFlags, tag);
        return new AccLockAdapter2(accLock);
    }

    @Override
    public int getAccModeStatus() throws UnsupportedTargetPlatformException {
        // Always throws, so callers must handle UnsupportedTargetPlatformException on this
        // platform.
        throw new UnsupportedTargetPlatformException("ries 没有 getAccModeStatus 方法！");
    }

    @Override
    public void validateAccLockParameters(int levelAndFlags, String tag) {
        // The check is done by the platform's static AccModeManager method, and whatever it throws
        // for bad input reaches the caller unchanged.
        AccModeManager.validateAccLockParameters(levelAndFlags, tag);
    }
}
