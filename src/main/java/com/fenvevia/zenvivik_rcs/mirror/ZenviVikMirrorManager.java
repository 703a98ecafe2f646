/*
 * Wraps the platform MirrorManager singleton behind IZenviVikMirrorManager for RCS. Client
 * listeners live in a ZenviVikCallbackHolders subclass whose createInnerCallback returns a fresh
 * MirrorManager.Listener for a given client listener. The static helpers below are handed to that
 * holder as the steps that register or unregister such inner listeners with
 * MirrorManager.getInstance(). Each platform MirrorState reaching an inner listener is wrapped in
 * a MirrorStateAdapter before the client sees it, and ZenviVikMirrorManagerService.setMirrorState
 * later unwraps that adapter.
 */
package com.fenvevia.zenvivik_rcs.mirror;

import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorListener;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManager;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorManager;
import com.fenvevia.mirror.MirrorState;

import zenvivik.compat.MirrorStateAdapter;
import zenvivik.compat.Singleton;

/**
 * Adapts the RCS MirrorManager to IZenviVikMirrorManager. Only listener registration works here.
 */
@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class ZenviVikMirrorManager implements IZenviVikMirrorManager {

    /**
     * Both static helpers fetch MirrorManager.getInstance() on every call instead of holding a
     * reference, and let RemoteException propagate to whoever invokes them.
     */
    public static void unregisterSystemListener(MirrorManager.Listener l) throws RemoteException {
        MirrorManager.getInstance().unregisterListener(l);
    }

    public static void registerSystemListener(MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().registerListener(listener);
    }

    /**
     * RCS has no platform equivalent, so this always throws instead of returning a state.
     */
    @Override
    public IZenviVikMirrorState getMirrorState() throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("rcs不存在getMirrorState方法");
    }

    /**
     * Shared by registerListener and unregisterListener, which pair each client listener with the
     * static platform helpers above.
     */
    public ZenviVik_rcs_MirrorListeners listeners = new ZenviVik_rcs_MirrorListeners();

    @Override
    public void registerListener(IZenviVikMirrorListener l) {
        // registerListener declares no RemoteException, so the holder's IgnoreRemoteException
        // variant keeps that checked exception from reaching the caller.
        listeners.addCallbackIgnoreRemoteException(l, ZenviVikMirrorManager::registerSystemListener);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener l, Looper looper) throws UnsupportedTargetPlatformException {
        // Looper-targeted delivery has no RCS counterpart; only the single-argument overload
        // registers anything.
        throw new UnsupportedTargetPlatformException("rcs不存在registerListener(IZenviVikMirrorListener l, Looper looper)方法");
    }

    @Override
    public void unregisterListener(IZenviVikMirrorListener l) {
        listeners.removeCallbackIgnoreRemoteException(l, ZenviVikMirrorManager::unregisterSystemListener);
    }

    public static class ZenviVik_rcs_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikMirrorListener, MirrorManager.Listener> {

        @Override
        public MirrorManager.Listener createInnerCallback(IZenviVikMirrorListener listener) {
            // A new anonymous listener closes over the client listener. @Keep guards
            // onMirrorStateChanged, which carries no @Override, from being removed or renamed by
            // code shrinking.
            return new MirrorManager.Listener() {
                @Keep
                public void onMirrorStateChanged(MirrorState mirrorState) {
                    // Every incoming state gets a new adapter.
                    // ZenviVikMirrorManagerService.setMirrorState relies on receiving this adapter
                    // type.
                    MirrorStateAdapter adapter = new MirrorStateAdapter(mirrorState);
                    listener.onMirrorStateChanged(adapter);
                }
            };
        }
    }
}
