/*
 * Adapts the platform acc-mode service to the IZenviVikAccModeManager interface. Lock creation and
 * listener registration go through the AccModeManager that the constructor fetches from the
 * Context. acquireAccLock, releaseAccLock, the two whitelist methods and requestSuspending instead
 * look up the "accmodemanager" binder in ServiceManager on every call and invoke IAccModeManager
 * directly. Listeners cross the binder as stubs built by listenerHolders, so adding and removing
 * both pass through it. getAccModeStatus has no counterpart on this platform and always throws.
 */
package acc.mode.bridge;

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

import zenvivik.compat.AccLockWrapper4;
import zenvivik.compat.Singleton;

/**
 * Description: IZenviVikAccModeManager实现类
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class AccModeManagerImpl implements IZenviVikAccModeManager {
    public final AccModeManager accModeManager;

    public AccModeManagerImpl(final Context context)
    {
        // The cast relies on the service registered under "accmodemanager" being an
        // AccModeManager. newAccLock and both listener methods use this field; the binder-based
        // methods do not.
        accModeManager = (AccModeManager) context.getSystemService("accmodemanager");
    }

    @Override
    @NonNull
    public IZenviVikAccLock newAccLock(final int flags,
        @NonNull final String tag) {
        // The platform lock is wrapped in AccLockWrapper4 so callers only see the IZenviVikAccLock
        // type.
        return new AccLockWrapper4(accModeManager.newAccLock(flags, tag));
    }

    // Each IZenviVikAccModeListener gets a binder stub that forwards onStatusChange unchanged.
    // addListener and removeListener go through this holder, so the service receives the stub, not
    // the caller's listener.
    public ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener> listenerHolders = new ZenviVikCallbackHolders<IZenviVikAccModeListener, IAccModeListener>() {
        @Override
        public IAccModeListener createInnerCallback(final IZenviVikAccModeListener listener) {
            return new IAccModeListener.Stub() {
                @Override
                public void onStatusChange(final boolean in) throws RemoteException {
                    listener.onStatusChange(in);
                }
            };
        }
    };

    // Binder stub with the same forwarding as the one listenerHolders creates, holding the
    // listener in a final field.
    public static class ListenerAdapter extends IAccModeListener.Stub {
        private final IZenviVikAccModeListener listener;

        public ListenerAdapter(final IZenviVikAccModeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStatusChange(final boolean in)
            throws RemoteException
        {
            listener.onStatusChange(in);
        }
    }

    @Override
    public void addListener(final IZenviVikAccModeListener listener) {
        listenerHolders.addCallbackIgnoreRemoteException(listener, accModeManager::addListener);
    }

    @Override
    public void removeListener(final IZenviVikAccModeListener listener) {
        listenerHolders.removeCallbackIgnoreRemoteException(listener, accModeManager::removeListener);
    }

    @Override
    public void validateAccLockParameters(final int flags, final String tag) {
        // Static check delegated to AccModeManager; no binder call is made here.
        AccModeManager.validateAccLockParameters(flags, tag);
    }

    @Override
    public void acquireAccLock(final IBinder token, final int flags, final String tag,
        final String packageName, final WorkSource ws, final String historyTag) throws RemoteException {
        // The binder is looked up again on each call rather than cached, and the call goes
        // straight to IAccModeManager instead of through accModeManager; a RemoteException from
        // the service propagates to the caller.
        final IAccModeManager service = IAccModeManager.Stub.asInterface(
            ServiceManager.getService("accmodemanager"));
        service.acquireAccLock(token, flags, tag, packageName, ws, historyTag);
    }

    @Override
    public void releaseAccLock(final IBinder token, final int flags) throws RemoteException {
        final IAccModeManager service = IAccModeManager.Stub.asInterface(
            ServiceManager.getService("accmodemanager"));
        service.releaseAccLock(token, flags);
    }

    @Override
    public int getAccModeStatus() throws UnsupportedTargetPlatformException {
        // Always throws, whatever the state, so callers on this platform must catch
        // UnsupportedTargetPlatformException; the message says the interface doesn't exist on the
        // 4.0 platform.
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public void rmPkg2AccWhiteList(final String packageName) throws RemoteException {
        final IAccModeManager service = IAccModeManager.Stub.asInterface(
            ServiceManager.getService("accmodemanager"));
        service.rmPkg2AccWhiteList(packageName);
    }

    @Override
    public void requestSuspending(final int seconds) throws RemoteException {
        // The number of seconds is forwarded unchanged; no range check is made here.
        final IAccModeManager service = IAccModeManager.Stub.asInterface(
            ServiceManager.getService("accmodemanager"));
        service.requestSuspending(seconds);
    }

    @Override
    public void setPkg2AccWhiteList(final String packageName) throws RemoteException {
        final IAccModeManager service = IAccModeManager.Stub.asInterface(
            ServiceManager.getService("accmodemanager"));
        service.setPkg2AccWhiteList(packageName);
    }
}
