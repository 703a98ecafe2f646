/*
 * Bridges IZenviVikAccModeManager callers to the platform acc-mode service along two paths. One is
 * a binder proxy looked up by name on every call. The other is the AccModeManager that the
 * constructor caches from the context. For listener registration, each caller listener is wrapped
 * in a platform stub kept in listenerHolders, so status changes travel from the platform through
 * that stub back to the caller. Locks from newAccLock are returned inside AccLockWrapper2, so
 * callers receive an IZenviVikAccLock rather than the platform lock type.
 */
package com.fenvevia.zenvivik50.os;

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

import zenvivik.compat.AccLockWrapper2;
import zenvivik.compat.Singleton;

/**
 * Adapts the platform AccModeManager to IZenviVikAccModeManager. Lock, whitelist and suspend calls
 * go straight to the "accmodemanager" binder. Listener, status and lock-object calls use the
 * AccModeManager obtained from the context.
 */
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikAccModeManager implements IZenviVikAccModeManager {
    /**
     * Set once in the constructor. Only the listener, lock-object, status and lock-validation
     * paths use it; the other methods bypass it and talk to the binder directly.
     */
    public final AccModeManager accModeManager;

    /**
     * Each registered IZenviVikAccModeListener gets an IAccModeListener stub built here, and
     * accModeManager only ever sees that stub, not the caller's listener.
     */
    public ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> listenerHolders =
            new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
                @Override
                public IAccModeListener createInnerCallback(IZenviVikAccModeListener listener) {
                    // The stub captures the caller listener and forwards onStatusChange with the
                    // flag unchanged. A RemoteException thrown by the caller's listener propagates
                    // out of this stub method.
                    return new IAccModeListener.Stub() {
                        @Keep
                        @Override
                        public void onStatusChange(boolean enabled) throws RemoteException {
                            listener.onStatusChange(enabled);
                        }
                    };
                }
            };

    public ZenviVikAccModeManager(Context context) {
        this.accModeManager = (AccModeManager) context.getSystemService("accmodemanager");
    }

    @Override
    public void acquireAccLock(IBinder binder, int type, String timeout, String reason, WorkSource worksource, String lockTimeout) throws RemoteException {
        // The binder is looked up on every call and not kept, so each call reaches whatever the
        // service manager returns at that moment. If getService returns null, asInterface returns
        // null, and the call two lines down throws NullPointerException.
        IBinder service = ServiceManager.getService("accmodemanager");
        IAccModeManager ems = IAccModeManager.Stub.asInterface(service);

        // All six arguments pass through untouched, including the two string-typed timeout values.
        ems.acquireAccLock(binder, type, timeout, reason, worksource, lockTimeout);
    }

    @Override
    public void releaseAccLock(IBinder binder, int type) throws RemoteException {
        IBinder service = ServiceManager.getService("accmodemanager");
        IAccModeManager ems = IAccModeManager.Stub.asInterface(service);

        ems.releaseAccLock(binder, type);
    }

    @Override
    public void setPkg2AccWhiteList(String str) throws RemoteException {
        IBinder service = ServiceManager.getService("accmodemanager");
        IAccModeManager ems = IAccModeManager.Stub.asInterface(service);

        ems.setPkg2AccWhiteList(str);
    }

    @Override
    public void rmPkg2AccWhiteList(String str) throws RemoteException {
        IBinder service = ServiceManager.getService("accmodemanager");
        IAccModeManager ems = IAccModeManager.Stub.asInterface(service);

        ems.rmPkg2AccWhiteList(str);
    }

    @Override
    public void addListener(IZenviVikAccModeListener listener) {
        // The method reference is the registration step given to the holder. Its parameter type is
        // IAccModeListener, so accModeManager receives the stub from createInnerCallback.
        listenerHolders.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        // Removal goes through the same holder as addListener, using
        // accModeManager::removeListener as the step.
        listenerHolders.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @NonNull
    @Override
    public IZenviVikAccLock newAccLock(int i, @NonNull String str) {
        // The lock is created through the cached manager, not the binder, then wrapped to fit the
        // IZenviVikAccLock interface.
        AccModeManager.AccLock lock = accModeManager.newAccLock(i, str);
        return new AccLockWrapper2(lock);
    }

    @Override
    public int getAccModeStatus() {
        return accModeManager.getAccModeStatus();
    }

    @Override
    public void validateAccLockParameters(int i, String str) {
        // Static platform call that needs no manager instance; anything it throws for bad
        // parameters reaches the caller unchanged.
        AccModeManager.validateAccLockParameters(i, str);
    }

    @Override
    public void requestSuspending(int timeout) throws RemoteException {
        IBinder service = ServiceManager.getService("accmodemanager");
        IAccModeManager ems = IAccModeManager.Stub.asInterface(service);

        ems.requestSuspending(timeout);
    }

    /**
     * Standalone stub with the same onStatusChange forwarding as the one built in listenerHolders;
     * its listener is fixed in a final field by the constructor.
     */
    public static class ListenerForwarder extends IAccModeListener.Stub {
        private final IZenviVikAccModeListener listener;

        public ListenerForwarder(IZenviVikAccModeListener listener) {
            this.listener = listener;
        }

        public void onStatusChange(boolean enable) throws RemoteException {
            listener.onStatusChange(enable);
        }
    }
}
