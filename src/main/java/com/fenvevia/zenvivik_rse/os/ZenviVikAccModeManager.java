/*
 * Implements IZenviVikAccModeManager over the system ACC mode service for the RSE_5.0UI and
 * RSE_RUI platforms. Adding and removing listeners and creating locks go through the
 * AccModeManager taken from the Context at construction. listenerHolder pairs each client listener
 * with an IAccModeListener.Stub that forwards onStatusChange. Lock acquire and release, suspend
 * requests and the package whitelist calls instead fetch the "accmodemanager" binder from
 * ServiceManager on every call and invoke IAccModeManager directly. getAccModeStatus has no
 * counterpart here and always throws.
 */
package com.fenvevia.zenvivik_rse.os;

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

import zenvivik.compat.AccLockAdapter;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikAccModeManager implements IZenviVikAccModeManager {

    // Each client listener gets its own binder stub. The add and remove paths both go through this
    // holder, so the platform receives the stub and never the client object.
    public final ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> listenerHolder = new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {

        @Override
        public IAccModeListener createInnerCallback(IZenviVikAccModeListener listener) {
            return new IAccModeListener.Stub() {

                @Keep
                public void onStatusChange(boolean isEnterAcc) throws RemoteException {
                    listener.onStatusChange(isEnterAcc);
                }
            };
        }
    };

    public final AccModeManager accModeManager;

    public ZenviVikAccModeManager(Context context) {
        // Obtained under the same service name used for the ServiceManager lookups below. If that
        // service is absent, getSystemService returns null, and the listener and lock methods then
        // throw NullPointerException.
        accModeManager = (AccModeManager) context.getSystemService("accmodemanager");
    }


    @Override
    public void acquireAccLock(IBinder token, int flags, String tag, String packageName, WorkSource workSource, String historyTag) throws RemoteException {
        // The binder is fetched fresh on each call, so each call uses whatever service is
        // registered at that moment. If getService returns null, asInterface also returns null and
        // the next line throws NullPointerException.
        IAccModeManager iAccModeManager = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        iAccModeManager.acquireAccLock(token, flags, tag, packageName, workSource, historyTag);
    }


    @Override
    public void addListener(IZenviVikAccModeListener listener) {

        // The method reference receives the IAccModeListener stub from createInnerCallback and
        // hands it to AccModeManager.addListener.
        listenerHolder.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    public int getAccModeStatus() throws UnsupportedTargetPlatformException {
        // Always throws, since this platform has no status query. Callers must catch
        // UnsupportedTargetPlatformException or learn the state through onStatusChange.
        throw new UnsupportedTargetPlatformException("RSE 没有 getAccModeStatus 方法！");
    }

    @NonNull
    @Override
    public IZenviVikAccLock newAccLock(int flags, @NonNull String tag) {
        // The platform lock is wrapped in AccLockAdapter so callers see only IZenviVikAccLock.
        AccModeManager.AccLock accLock = accModeManager.newAccLock(flags, tag);
        return new AccLockAdapter(accLock);
    }

    @Override
    public void releaseAccLock(IBinder token, int flags) throws RemoteException {
        IAccModeManager iAccModeManager = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        iAccModeManager.releaseAccLock(token, flags);
    }

    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        // Removal goes through the same holder as addListener, which supplies the platform
        // listener passed to AccModeManager.removeListener.
        listenerHolder.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @Override
    public void requestSuspending(int flags) throws RemoteException {
        // Like the other direct binder calls, this looks the service up again rather than reusing
        // accModeManager.
        IAccModeManager iAccModeManager = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        iAccModeManager.requestSuspending(flags);
    }

    @Override
    public void rmPkg2AccWhiteList(String packageName) throws RemoteException {
        IAccModeManager iAccModeManager = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        iAccModeManager.rmPkg2AccWhiteList(packageName);
    }

    @Override
    public void setPkg2AccWhiteList(String packageName) throws RemoteException {
        IAccModeManager iAccModeManager = IAccModeManager.Stub.asInterface(ServiceManager.getService("accmodemanager"));
        iAccModeManager.setPkg2AccWhiteList(packageName);
    }

    @Override
    public void validateAccLockParameters(int flags, String tag) {
        // Static check delegated to AccModeManager. Any exception it throws for the given flags or
        // tag reaches the caller unchanged.
        AccModeManager.validateAccLockParameters(flags, tag);
    }


    // Standalone binder adapter that forwards onStatusChange to the wrapped client listener, with
    // the same forwarding as the anonymous stub in listenerHolder.
    public static class ListenerStub extends IAccModeListener.Stub {

        private final IZenviVikAccModeListener listener;

        public ListenerStub(IZenviVikAccModeListener listener) {
            this.listener = listener;
        }

        public void onStatusChange(boolean isEnterAcc) throws RemoteException {
            listener.onStatusChange(isEnterAcc);
        }
    }

}
