/*
 * Implements the ZenviVik acc-mode manager on top of the platform service registered as
 * "accmodemanager". Lock acquire and release, suspend requests and the two whitelist calls fetch
 * that service's binder from ServiceManager on each call and use the AIDL interface directly.
 * Listener registration, lock creation and parameter checks go through the AccModeManager taken
 * from the Context at construction. Listeners pass through listenerHolder, which turns each
 * ZenviVik listener into a platform IAccModeListener stub. getAccModeStatus has no counterpart and
 * always throws.
 */
package zenvivik.services;

import android.content.Context;
import android.os.AccModeManager;
import android.os.IAccModeListener;
import android.os.IAccModeManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;
import com.fenvevia.zenvivik.os.IZenviVikAccModeListener;
import com.fenvevia.zenvivik.os.IZenviVikAccModeManager;

import zenvivik.compat.AccLockAdapter;
import zenvivik.compat.Singleton;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class AccModeManagerImpl implements IZenviVikAccModeManager {
    // Set once in the constructor and used only by the listener methods and newAccLock; the
    // binder-level calls below never touch it.
    public final AccModeManager accModeManager;

    public AccModeManagerImpl(Context context) {
        accModeManager = (AccModeManager) context.getSystemService("accmodemanager");
    }

    @Override
    public void acquireAccLock(IBinder token, int type, String callPkg, String callFrom, WorkSource workSource, String callPid) throws RemoteException {
        // The binder is looked up again on every call and never stored. releaseAccLock,
        // requestSuspending and the two whitelist methods repeat this same lookup.
        IAccModeManager manager = IAccModeManager.Stub.asInterface(
                ServiceManager.getService("accmodemanager"));

        // All six arguments reach the service unchanged, and a RemoteException from it propagates
        // to the caller.
        manager.acquireAccLock(token, type, callPkg, callFrom, workSource, callPid);
    }

    // Forwards status changes to one ZenviVik listener. The holder below builds its own anonymous
    // stub rather than using this class.
    public static class AccModeListenerAdapter extends IAccModeListener.Stub {
        private final IZenviVikAccModeListener listener;

        public AccModeListenerAdapter(IZenviVikAccModeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStatusChange(boolean flag) throws RemoteException {
            listener.onStatusChange(flag);
        }
    }

    // Wraps ZenviVik listeners into the platform's binder callbacks.
    public ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> listenerHolder = new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
        @Override
        public IAccModeListener createInnerCallback(IZenviVikAccModeListener listener) {
            return new IAccModeListener.Stub() {
                @Override
                public void onStatusChange(boolean b) throws RemoteException {
                    listener.onStatusChange(b);
                }
            };
        }
    };

    @Override
    public void addListener(IZenviVikAccModeListener listener) {
        // The platform's addListener takes an IAccModeListener, so what the platform holds is a
        // binder stub of the kind createInnerCallback builds, never the ZenviVik listener itself.
        listenerHolder.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    public int getAccModeStatus() throws UnsupportedTargetPlatformException {
        // Callers on these platforms must be ready for this exception on every call.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 getAccModeStatus 方法！");
    }

    @NonNull
    @Override
    public IZenviVikAccLock newAccLock(int lockType, @NonNull String tag) {
        AccModeManager.AccLock accLock = accModeManager.newAccLock(lockType, tag);
        // The platform lock is wrapped so callers only ever see IZenviVikAccLock.
        return new AccLockAdapter(accLock);
    }

    @Override
    public void releaseAccLock(IBinder token, int type) throws RemoteException {
        IAccModeManager manager = IAccModeManager.Stub.asInterface(
                ServiceManager.getService("accmodemanager"));
        // This class keeps no record of acquired locks, so the token and type must be the caller's
        // own.
        manager.releaseAccLock(token, type);
    }

    @Override
    public void removeListener(IZenviVikAccModeListener listener) {
        // Removal is keyed by the same ZenviVik listener object that was passed to addListener.
        listenerHolder.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @Override
    public void requestSuspending(int suspendType) throws RemoteException {
        IAccModeManager manager = IAccModeManager.Stub.asInterface(
                ServiceManager.getService("accmodemanager"));
        manager.requestSuspending(suspendType);
    }

    @Override
    public void rmPkg2AccWhiteList(String pkgName) throws RemoteException {
        IAccModeManager manager = IAccModeManager.Stub.asInterface(
                ServiceManager.getService("accmodemanager"));
        manager.rmPkg2AccWhiteList(pkgName);
    }

    @Override
    public void setPkg2AccWhiteList(String pkgName) throws RemoteException {
        IAccModeManager manager = IAccModeManager.Stub.asInterface(
                ServiceManager.getService("accmodemanager"));
        manager.setPkg2AccWhiteList(pkgName);
    }

    @Override
    public void validateAccLockParameters(int lockType, String tag) {
        // This is a static platform check, so it does not depend on accModeManager.
        AccModeManager.validateAccLockParameters(lockType, tag);
    }

}
