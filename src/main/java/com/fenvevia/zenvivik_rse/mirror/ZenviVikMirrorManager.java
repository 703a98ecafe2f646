/*
 * Adapts the platform MirrorManager singleton to IZenviVikMirrorManager for the RSE_5.0UI and
 * RSE_RUI platforms. Client IZenviVikMirrorListener objects pass through a
 * ZenviVik_rse_MirrorListeners holder, which pairs each one with a MirrorManager.Listener. That
 * listener wraps each incoming MirrorState in MirrorStateWrapper5 before forwarding it. Both
 * registration and unregistration go through the holder, which hands the static helpers the
 * platform listener to add or remove. Reads of the current state are wrapped the same way.
 */
package com.fenvevia.zenvivik_rse.mirror;

import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorListener;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManager;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorManager;
import com.fenvevia.mirror.MirrorState;

import zenvivik.compat.MirrorStateWrapper5;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikMirrorManager implements IZenviVikMirrorManager {

    public static void unregisterMirrorListener(MirrorManager.Listener listener) throws RemoteException{
        MirrorManager.getInstance().unregisterListener(listener);
    }

    // The argument order is swapped relative to MirrorManager.registerListener, which takes the
    // listener first and the looper second.
    public static void registerMirrorListener(Looper looper, MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().registerListener(listener, looper);
    }

    public ZenviVik_rse_MirrorListeners listeners = new ZenviVik_rse_MirrorListeners();

    @Override
    public void registerListener(IZenviVikMirrorListener listener) {
        // Delegates with a null Looper, so the choice of callback thread is left to MirrorManager.
        registerListener(listener, null);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener, Looper looper) {
        // The lambda receives the MirrorManager.Listener built by createInnerCallback, not the
        // client listener, and registers that with the given looper.
        listeners.addCallbackIgnoreRemoteException(listener, zenvivikMirrorListener ->
                registerMirrorListener(looper, zenvivikMirrorListener)
        );
    }

    @Override
    public void unregisterListener(IZenviVikMirrorListener listener) {
        // Removal goes through the same holder as registration, which supplies the platform
        // listener that is passed to MirrorManager.
        listeners.removeCallbackIgnoreRemoteException(listener, mirrorListener ->
                unregisterMirrorListener(mirrorListener)
        );
    }

    @Override
    public IZenviVikMirrorState getMirrorState() {
        MirrorState mirrorState = MirrorManager.getInstance().getMirrorState();
        // A null platform state is returned as null rather than wrapped, so callers must check for
        // null.
        if (mirrorState == null) return null;
        return new MirrorStateWrapper5(mirrorState);
    }

    public static class ZenviVik_rse_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikMirrorListener, MirrorManager.Listener> {

        @Override
        public MirrorManager.Listener createInnerCallback(IZenviVikMirrorListener listener) {
            return new MirrorManager.Listener() {
                @Keep
                public void onMirrorStateChanged(MirrorState mirrorState) {
                    // Each callback allocates a fresh wrapper, so the client never sees the
                    // platform MirrorState type directly.
                    MirrorStateWrapper5 stateWrapper5 = new MirrorStateWrapper5(mirrorState);
                    listener.onMirrorStateChanged(stateWrapper5);
                }
            };
        }
    }

}
